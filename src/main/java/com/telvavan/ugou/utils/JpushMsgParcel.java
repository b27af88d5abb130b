/*
 * Parcelable holder for a push message's object id, object type, message type and URL, so it can
 * be placed in Intents and Bundles.
 */
package com.telvavan.ugou.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class JpushMsgParcel implements Parcelable {

    //序列化对象  必须加该行
    public static final Creator<JpushMsgParcel> CREATOR = new Creator<JpushMsgParcel>() {
        @Override//从Parcel中创建对象
        public JpushMsgParcel createFromParcel(Parcel source) {
            //返回一个创建JpushMsgParcel对象，这里的参数和写入的参数要相同
            return new JpushMsgParcel(source);
        }

        @Override
        public JpushMsgParcel[] newArray(int size) {
            //返回一个存JpushMsgParcel类型的数组
            return new JpushMsgParcel[size];
        }
    };
    public int objId;
    public int objType;
    public int pushMsgType;
    public String objUrl;

    /**
     * Parameter order differs from the parcel layout: objUrl is the third argument here but is
     * written last.
     */
    public JpushMsgParcel(int objId, int objType, String objUrl, int pushMsgType) {
        this.objId = objId;
        this.objType = objType;
        this.pushMsgType = pushMsgType;
        this.objUrl = objUrl;
    }

    /**
     * Reads must follow writeToParcel's order exactly, three ints and then the string; reordering
     * either side shifts every field.
     */
    protected JpushMsgParcel(Parcel in) {
        this.objId = in.readInt();
        this.objType = in.readInt();
        this.pushMsgType = in.readInt();
        this.objUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        return "JpushMsgParcel{" +
                "objId=" + objId +
                ", objType=" + objType +
                ", pushMsgType=" + pushMsgType +
                ", objUrl='" + objUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.objId);
        dest.writeInt(this.objType);
        dest.writeInt(this.pushMsgType);
        dest.writeString(this.objUrl);
    }
}
