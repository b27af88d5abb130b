/*
 * Wraps seven relationship counts as public ints and makes them Parcelable. writeToParcel writes
 * friendCount1 to friendCount3, then littleAgent, middleAgent, bigAgent and agentLevel, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * agent counts here run little, middle, big, the reverse of the order MemberAccountData's relation
 * group declares them, so copying between the two must go by name, not by position.
 */
package com.telvavan.ugou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberRelationDataPacel implements Parcelable {


    public int friendCount1;
    public int friendCount2;
    public int friendCount3;
    public int littleAgent;
    public int middleAgent;
    public int bigAgent;
    public int agentLevel;

    public MemberRelationDataPacel() {
    }

    /**
     * Arguments follow the parcel order, little before big; passing values in the bigAgent,
     * middleAgent, littleAgent order of the account summary type would swap the first and third
     * agent counts.
     */
    public MemberRelationDataPacel(int friendCount1, int friendCount2, int friendCount3, int littleAgent, int middleAgent, int bigAgent, int agentLevel) {
        this.friendCount1 = friendCount1;
        this.friendCount2 = friendCount2;
        this.friendCount3 = friendCount3;
        this.littleAgent = littleAgent;
        this.middleAgent = middleAgent;
        this.bigAgent = bigAgent;
        this.agentLevel = agentLevel;
    }

    /**
     * Seven untagged readInt calls, so each value is identified only by its position; any field
     * added to writeToParcel must be read here at the same point in the sequence.
     */
    protected MemberRelationDataPacel(Parcel in) {
        friendCount1 = in.readInt();
        friendCount2 = in.readInt();
        friendCount3 = in.readInt();
        littleAgent = in.readInt();
        middleAgent = in.readInt();
        bigAgent = in.readInt();
        agentLevel = in.readInt();
    }

    public static final Creator<MemberRelationDataPacel> CREATOR = new Creator<MemberRelationDataPacel>() {
        @Override
        public MemberRelationDataPacel createFromParcel(Parcel in) {
            return new MemberRelationDataPacel(in);
        }

        @Override
        public MemberRelationDataPacel[] newArray(int size) {
            return new MemberRelationDataPacel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(friendCount1);
        dest.writeInt(friendCount2);
        dest.writeInt(friendCount3);
        dest.writeInt(littleAgent);
        dest.writeInt(middleAgent);
        dest.writeInt(bigAgent);
        dest.writeInt(agentLevel);
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as the parcel, so the log output can be checked
        // against what was written.
        return "MemberRelationDataPacel{" +
                "friendCount1=" + friendCount1 +
                ", friendCount2=" + friendCount2 +
                ", friendCount3=" + friendCount3 +
                ", littleAgent=" + littleAgent +
                ", middleAgent=" + middleAgent +
                ", bigAgent=" + bigAgent +
                ", agentLevel=" + agentLevel +
                '}';
    }
}
