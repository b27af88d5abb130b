/*
 * Holds two identifiers, onid and odno, an errMsg string and ten double amounts, each behind a
 * plain getter and setter. The setters store any value given, including negatives or NaN, and
 * nothing here relates the amounts to each other; for example it never checks that the payed parts
 * plus noPayAmount add up to amount.
 */
package com.telvavan.ugou.model;

public class ContinuePayData extends BaseModel{
    private String errMsg;
    private int onid;
    private String odno;
    private double amount;
    private double payedWallet;
    /**
     * comsion, ub and voucher each have a payed counterpart next to them; the two values of each
     * pair are stored separately and never compared.
     */
    private double comsion;
    private double payedComsion;
    private double ub;
    private double payedUb;
    private double voucher;
    private double payedVoucher;
    private double payedMoney;
    /**
     * noPayAmount is stored as set, not computed from amount minus the payed fields; any double
     * left unset reads as 0.0.
     */
    private double noPayAmount;

    public double getAmount() {
        return amount;
    }

    public double getComsion() {
        return comsion;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public double getNoPayAmount() {
        return noPayAmount;
    }

    public String getOdno() {
        return odno;
    }

    public int getOnid() {
        return onid;
    }

    public double getPayedComsion() {
        return payedComsion;
    }

    public double getPayedMoney() {
        return payedMoney;
    }

    public double getPayedUb() {
        return payedUb;
    }

    public double getPayedVoucher() {
        return payedVoucher;
    }

    public double getPayedWallet() {
        return payedWallet;
    }

    public double getUb() {
        return ub;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setComsion(double comsion) {
        this.comsion = comsion;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setNoPayAmount(double noPayAmount) {
        this.noPayAmount = noPayAmount;
    }

    public void setOdno(String odno) {
        this.odno = odno;
    }

    public void setOnid(int onid) {
        this.onid = onid;
    }

    public void setPayedComsion(double payedComsion) {
        this.payedComsion = payedComsion;
    }

    public void setPayedMoney(double payedMoney) {
        this.payedMoney = payedMoney;
    }

    public void setPayedUb(double payedUb) {
        this.payedUb = payedUb;
    }

    public void setPayedVoucher(double payedVoucher) {
        this.payedVoucher = payedVoucher;
    }

    public void setPayedWallet(double payedWallet) {
        this.payedWallet = payedWallet;
    }

    public void setUb(double ub) {
        this.ub = ub;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }
}
