/*
 * Carries the send-packet parameters between Android components as a Parcelable. writeToParcel
 * flattens the fields, and the private Parcel constructor, reached through CREATOR, reads them
 * back in the same sequence.
 */
package com.telvavan.ugou.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于向SendBonusActivity传递services/a/bonus/send所需要的参数
 */
public class BonusSendSaveParcel implements Parcelable {
    //类型：1红包，2福利红包，3派务红包
    public int bonusType;
    //金额
    public double bonusTotal;
    //红包个数
    public int bonusCount;
    //转账接收人id
    public String toMebids;
    //红包来源:1常规，2新人
    public int bonusSourceType;
    //点击到账逻辑(0:默认点击到账、1：单个点击到账、2：一键到账)
    public int checkAll;
    //备注
    public String remark;

    /*支付密码的验证方式：
    1指纹
    2短信验证码
    3密码
    4无支付密码*/
    public int payPwdVerifyType;
    //短信验证的手机号或者登录密码
    public String payPwdVerifyValue;

    public String tfgid;
    public String rt;


    public BonusSendSaveParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is two ints, a double, three ints, then five strings, which is not the
     * declaration order. The private constructor must read in exactly this sequence, and a new
     * field has to be added at the same position in both methods, or every later value is read
     * shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bonusCount);
        dest.writeInt(this.bonusSourceType);
        dest.writeDouble(this.bonusTotal);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.checkAll);
        dest.writeInt(this.payPwdVerifyType);
        dest.writeString(this.payPwdVerifyValue);
        dest.writeString(this.remark);
        dest.writeString(this.tfgid);
        dest.writeString(this.rt);
        dest.writeString(this.toMebids);
    }

    private BonusSendSaveParcel(Parcel in) {
        this.bonusCount = in.readInt();
        this.bonusSourceType = in.readInt();
        this.bonusTotal = in.readDouble();
        this.bonusType = in.readInt();
        this.checkAll = in.readInt();
        this.payPwdVerifyType = in.readInt();
        this.payPwdVerifyValue = in.readString();
        this.remark = in.readString();
        this.tfgid = in.readString();
        this.rt = in.readString();
        this.toMebids = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel;
     * newArray only allocates an array whose slots start as null.
     */
    public static final Parcelable.Creator<BonusSendSaveParcel> CREATOR = new Parcelable.Creator<BonusSendSaveParcel>() {
        @Override
        public BonusSendSaveParcel createFromParcel(Parcel source) {
            return new BonusSendSaveParcel(source);
        }

        @Override
        public BonusSendSaveParcel[] newArray(int size) {
            return new BonusSendSaveParcel[size];
        }
    };
}
