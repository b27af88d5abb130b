/*
 * Holds share earnings and profile figures in data: several double totals, a long friend count,
 * the nickname, the head image and the level discount settings.
 */
package com.telvavan.ugou.model;

public class ShareTotalBean extends BaseModel {
    public Data data;

    public static class Data {
        public double mouthTotal;
        public double totalAmount;
        public String head;
        public double weekTotal;
        public long friendCount;
        public double total;
        public String nickName;
        public boolean levelDiscountEnable;
        public double levelSaveAmount;
    }
}
