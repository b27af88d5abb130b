/*
 * Collects the values for one payment request in private fields with plain getters and setters.
 * The amounts comsion, ub and voucher are doubles, madsid and mivcid are ints, and godmoids,
 * instant, orderGroups and pay_type are strings. No setter validates, so null strings, negative
 * amounts and zero ids are all stored as given.
 */
package com.telvavan.ugou.model;

public class ImmediatePayment extends BaseModel {

    /**
     * MammonBean keeps voucher, comsion and ub as strings, so moving values between the two types
     * needs parsing or formatting.
     */
    private double comsion;
    private String godmoids;
    private String instant;
    private int madsid;
    private int mivcid;
    private String orderGroups;
    private String pay_type;
    private double ub;
    private double voucher;

    public double getComsion() {
        return comsion;
    }

    public String getGodmoids() {
        return godmoids;
    }

    public String getInstant() {
        return instant;
    }

    public int getMadsid() {
        return madsid;
    }

    public int getMivcid() {
        return mivcid;
    }

    public String getOrderGroups() {
        return orderGroups;
    }

    public String getPay_type() {
        return pay_type;
    }

    public double getUb() {
        return ub;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setComsion(double comsion) {
        this.comsion = comsion;
    }

    public void setGodmoids(String godmoids) {
        this.godmoids = godmoids;
    }

    public void setInstant(String instant) {
        this.instant = instant;
    }

    public void setMadsid(int madsid) {
        this.madsid = madsid;
    }

    public void setMivcid(int mivcid) {
        this.mivcid = mivcid;
    }

    public void setOrderGroups(String orderGroups) {
        this.orderGroups = orderGroups;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setUb(double ub) {
        this.ub = ub;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }
}
