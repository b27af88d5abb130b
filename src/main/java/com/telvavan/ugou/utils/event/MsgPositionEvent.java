/*
 * Holds a message type and a position, both ints that default to 0 and are set through setters.
 */
package com.telvavan.ugou.utils.event;

public class MsgPositionEvent {
    private int mMsgType;
    private int mPosition;

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
