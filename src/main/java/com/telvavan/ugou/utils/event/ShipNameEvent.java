/*
 * Carries a ship name, a delivery type and a message type, each with a setter and a getter. The
 * ints default to 0 and the name to null until set.
 */
package com.telvavan.ugou.utils.event;

public class ShipNameEvent {
    private int mMsgType;
    private String shipName;
    private int deliveryType;

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }
}
