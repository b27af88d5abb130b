/*
 * Holds an agent application record whose fields drive data-bound views. Four fields have
 * @Bindable getters: conversionAgentPaymentForGoods, conversionVoucher, pick_goods_num and status.
 * Their setters call notifyPropertyChanged with the matching BR id, so a bound view refreshes
 * right after each set. apagid and level are plain fields whose setters notify no one.
 */
package com.telvavan.ugou.model;

import android.databinding.Bindable;

import com.telvavan.ugou.BR;

public class LittleApplyAgentInfo extends BaseModel {
    private int apagid;
    private int conversionAgentPaymentForGoods;
    private int conversionVoucher;
    private int level;
    private int pick_goods_num;
    private int status;

    public int getApagid() {
        return apagid;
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

    @Bindable
    public int getPick_goods_num() {
        return pick_goods_num;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setApagid(int apagid) {
        this.apagid = apagid;
    }

    public void setConversionAgentPaymentForGoods(int conversionAgentPaymentForGoods) {
        this.conversionAgentPaymentForGoods = conversionAgentPaymentForGoods;
        // Each BR id passed to notifyPropertyChanged is a generated binding id chosen by
        // hand. A mismatched id notifies the wrong property.
        notifyPropertyChanged(BR.conversionAgentPaymentForGoods);
    }

    public void setConversionVoucher(int conversionVoucher) {
        this.conversionVoucher = conversionVoucher;
        notifyPropertyChanged(BR.conversionVoucher);
    }

    /**
     * Sets level without notifying, so a view bound to level keeps showing the old value until the
     * binding reads it again.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setPick_goods_num(int pick_goods_num) {
        this.pick_goods_num = pick_goods_num;
        notifyPropertyChanged(BR.pick_goods_num);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }
}
