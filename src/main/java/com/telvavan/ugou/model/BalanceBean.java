/*
 * Makes five balance amounts, held as Strings, passable in an Android Parcel. writeToParcel writes
 * the fields in one fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is the hook the framework calls to run that constructor.
 */
package com.telvavan.ugou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceBean implements Parcelable {
    public String totalIncome;
    public String rebateIncome;
    public String totalAgentIncome;
    public String allExpend;
    public String freezeIncome;

    /**
     * Reads in exactly the order writeToParcel writes. Because all five fields are Strings,
     * swapping two lines would not fail but would silently put, for example, rebateIncome's value
     * into totalIncome.
     */
    protected BalanceBean(Parcel in) {
        totalIncome = in.readString();
        rebateIncome = in.readString();
        totalAgentIncome = in.readString();
        allExpend = in.readString();
        freezeIncome = in.readString();
    }

    public BalanceBean(String totalIncome, String rebateIncome, String totalAgentIncome,
            String allExpend, String freezeIncome) {
        this.totalIncome = totalIncome;
        this.rebateIncome = rebateIncome;
        this.totalAgentIncome = totalAgentIncome;
        this.allExpend = allExpend;
        this.freezeIncome = freezeIncome;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalIncome);
        dest.writeString(rebateIncome);
        dest.writeString(totalAgentIncome);
        dest.writeString(allExpend);
        dest.writeString(freezeIncome);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and type must stay as they are.
     */
    public static final Creator<BalanceBean> CREATOR = new Creator<BalanceBean>() {
        @Override
        public BalanceBean createFromParcel(Parcel in) {
            return new BalanceBean(in);
        }

        @Override
        public BalanceBean[] newArray(int size) {
            return new BalanceBean[size];
        }
    };

    @Override
    public String toString() {
        return "BalanceBean{" +
                "totalIncome='" + totalIncome + '\'' +
                ", rebateIncome='" + rebateIncome + '\'' +
                ", totalAgentIncome='" + totalAgentIncome + '\'' +
                ", allExpend='" + allExpend + '\'' +
                ", freezeIncome='" + freezeIncome + '\'' +
                '}';
    }

}
