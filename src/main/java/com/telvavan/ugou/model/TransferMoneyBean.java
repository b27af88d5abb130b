/*
 * Wraps the result of a transfer recipient lookup. TransferMoneyBean holds a TransferMoneyData
 * with an exist flag and the found member's head image, id, nickname and phone number. Every
 * member is a plain getter or setter with no checks. If the payload or any field was never set, it
 * reads back as null, false or 0.
 */
package com.telvavan.ugou.model;

public class TransferMoneyBean extends BaseModel {
    private TransferMoneyData data;

    public TransferMoneyData getData() {
        return data;
    }

    public void setData(TransferMoneyData data) {
        this.data = data;
    }

    public static class TransferMoneyData extends BaseModel {
        /**
         * exist : false
         * head :
         * mebid : null
         * nickName :
         */

        private boolean exist;
        private String head;
        /**
         * mebid is a primitive int, so it reads 0 when no id was set.
         */
        private int mebid;
        private String nickName;
        /**
         * phoneNum does not appear in the sample comment above, but it has the same getter and
         * setter as the other fields.
         */
        private String phoneNum;

        public String getHead() {
            return head;
        }

        public int getMebid() {
            return mebid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        /**
         * exist starts false, so an object whose flag was never set reads as not existing.
         */
        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setMebid(int mebid) {
            this.mebid = mebid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

    }
}
