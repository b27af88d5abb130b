/*
 * Holds a status, a pick-goods count, voucher and payment conversion numbers, a level, an apagid
 * and a send-type flag as an observable data-binding model. The @Bindable getters for status,
 * pick_goods_num, conversionVoucher and conversionAgentPaymentForGoods pair with setters that
 * notify, so bound views refresh. level, apagid and needSetSendType change without any notice.
 */
package com.telvavan.ugou.model;

import android.databinding.Bindable;

import com.telvavan.ugou.BR;

public class BigApplyAgentInfo extends BaseModel {

    private int apagid;
    /**
     * The generated binding id for this field is BR.pick_goods_num, taken from the getter name
     * with get dropped and the first letter lowercased.
     */
    private int  pick_goods_num;
    private int conversionVoucher;
    private int conversionAgentPaymentForGoods;
    private int level;

    public boolean isNeedSetSendType() {
        return needSetSendType;
    }

    public void setNeedSetSendType(boolean needSetSendType) {
        this.needSetSendType = needSetSendType;
    }

    /**
     * Fields are declared between methods, which has no effect on access. A new instance starts
     * with needSetSendType false and every int field at 0.
     */
    private boolean needSetSendType;

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // The BR id must match the binding id generated for getStatus. The other notifying
        // setters follow the same rule.
        notifyPropertyChanged(BR.status);
    }

    private int status;

    public int getApagid() {
        return apagid;
    }

    @Bindable
    public int getPick_goods_num() {
        return pick_goods_num;
    }

    @Bindable
    public int getConversionAgentPaymentForGoods() {
        return conversionAgentPaymentForGoods;
    }

    @Bindable
    public int getConversionVoucher() {
        return conversionVoucher;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setConversionAgentPaymentForGoods(int conversionAgentPaymentForGoods) {
        this.conversionAgentPaymentForGoods = conversionAgentPaymentForGoods;
        notifyPropertyChanged(BR.conversionAgentPaymentForGoods);
    }

    public void setConversionVoucher(int conversionVoucher) {
        this.conversionVoucher = conversionVoucher;
        notifyPropertyChanged(BR.conversionVoucher);
    }

    public void setPick_goods_num(int pick_goods_num) {
        this.pick_goods_num = pick_goods_num;
        notifyPropertyChanged(BR.pick_goods_num);
    }

    public void setApagid(int apagid) {
        this.apagid = apagid;
    }
}
