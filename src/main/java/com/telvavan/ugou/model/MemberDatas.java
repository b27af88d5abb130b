/*
 * Carries one group member's id, image, name and head_man flag, and implements Parcelable so it
 * can be passed between Android components. writeToParcel writes the four fields as int, string,
 * string, int, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Adding or reordering a field means changing both methods together; otherwise
 * every value read after the change shifts by one place.
 */
package com.telvavan.ugou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDatas extends BaseModel implements Parcelable {

    /**
     * group_member_id : 111
     * group_member_name : name
     */



    private int group_member_id;
    private String group_member_img;
    private String group_member_name;
    private int head_man;

    /**
     * Kept alongside the Parcel constructor so the type can still be built empty and then filled
     * through setters.
     */
    public MemberDatas(){

    }

    /**
     * Must read in exactly the order writeToParcel writes: id, image, name, head_man. Swapping the
     * two string reads would silently exchange the image and the name.
     */
    protected MemberDatas(Parcel in) {
        group_member_id = in.readInt();
        group_member_img = in.readString();
        group_member_name = in.readString();
        head_man = in.readInt();
    }

    public static final Creator<MemberDatas> CREATOR = new Creator<MemberDatas>() {
        @Override
        public MemberDatas createFromParcel(Parcel in) {
            return new MemberDatas(in);
        }

        @Override
        public MemberDatas[] newArray(int size) {
            return new MemberDatas[size];
        }
    };

    public int getGroup_member_id() {
        return group_member_id;
    }

    public void setGroup_member_id(int group_member_id) {
        this.group_member_id = group_member_id;
    }

    public String getGroup_member_img() {
        return group_member_img;
    }

    public void setGroup_member_img(String group_member_img) {
        this.group_member_img = group_member_img;
    }

    public String getGroup_member_name() {
        return group_member_name;
    }

    public void setGroup_member_name(String group_member_name) {
        this.group_member_name = group_member_name;
    }

    public int getHead_man() {
        return head_man;
    }

    public void setHead_man(int head_man) {
        this.head_man = head_man;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(group_member_id);
        dest.writeString(group_member_img);
        dest.writeString(group_member_name);
        dest.writeInt(head_man);
    }
}
