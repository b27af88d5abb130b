package com.telvavan.ugou.model;

import android.databinding.Bindable;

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
        // Each literal passed to notifyPropertyChanged is a generated binding id kept in step by
        // hand. A mismatched id notifies the wrong property.
        notifyPropertyChanged(41);
    }

    public void setConversionVoucher(int conversionVoucher) {
        this.conversionVoucher = conversionVoucher;
        notifyPropertyChanged(42);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPick_goods_num(int pick_goods_num) {
        this.pick_goods_num = pick_goods_num;
        notifyPropertyChanged(110);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(126);
    }
}
