/*
 * Carries four values as strings and passes them between Android components as a Parcelable.
 * writeToParcel writes voucher, comsion, ub and agentPaymentForGoods in that order. The Parcel
 * constructor, which CREATOR calls when unmarshalling, reads them back in the same order.
 */
package com.telvavan.ugou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MammonBean implements Parcelable {
    public String voucher;
    public String comsion;
    public String ub;
    public String agentPaymentForGoods;

    public MammonBean(String voucher, String comsion, String ub, String agentPaymentForGoods) {
        this.voucher = voucher;
        this.comsion = comsion;
        this.ub = ub;
        this.agentPaymentForGoods = agentPaymentForGoods;
    }

    /**
     * The reads must stay in the exact order that writeToParcel writes. A new field must be added
     * at the same position in both methods, or values land in the wrong fields.
     */
    protected MammonBean(Parcel in) {
        voucher = in.readString();
        comsion = in.readString();
        ub = in.readString();
        agentPaymentForGoods = in.readString();
    }

    public static final Creator<MammonBean> CREATOR = new Creator<MammonBean>() {
        @Override
        public MammonBean createFromParcel(Parcel in) {
            return new MammonBean(in);
        }

        @Override
        public MammonBean[] newArray(int size) {
            return new MammonBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucher);
        dest.writeString(comsion);
        dest.writeString(ub);
        dest.writeString(agentPaymentForGoods);
    }
}
