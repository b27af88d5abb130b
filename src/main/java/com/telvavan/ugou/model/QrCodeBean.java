/*
 * Holds a reply in one nested QrCodeData: the same errMsg and failType pair used in NoParamBean,
 * plus an end date string, a member id, a head image field, two nicknames and a URL. Every field
 * is private with a getter and setter and no logic.
 */
package com.telvavan.ugou.model;

public class QrCodeBean extends BaseModel {


    /**
     * data : {"endDateStr":"2016-08-31","errMsg":"操作成功","failType":0,"fromMebid":100009104,"head":"","myNickname":"","reNickname":"","url":""}
     */

    private QrCodeData data;

    public QrCodeData getData() {
        return data;
    }

    public void setData(QrCodeData data) {
        this.data = data;
    }

    /**
     * Unlike OrderConfirmData and PayPwdData, this nested type does not extend BaseModel.
     */
    public static class QrCodeData {
        /**
         * endDateStr : 2016-08-31
         * errMsg : 操作成功
         * failType : 0
         * fromMebid : 100009104
         * head :
         * myNickname :
         * reNickname :
         * url :
         */

        private String endDateStr;
        /**
         * failType is an int that reads 0 when unset, matching the sample's value, so a 0 alone
         * does not show the key arrived.
         */
        private String errMsg;
        private int failType;
        /**
         * fromMebid is an int; the sample value 100009104 fits, since an int holds up to
         * 2147483647.
         */
        private int fromMebid;
        private String head;
        private String myNickname;
        private String reNickname;
        private String url;

        /**
         * Returns the end date as the raw string from the reply; no parsing happens here.
         */
        public String getEndDateStr() {
            return endDateStr;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public int getFailType() {
            return failType;
        }

        public int getFromMebid() {
            return fromMebid;
        }

        public String getHead() {
            return head;
        }

        public String getMyNickname() {
            return myNickname;
        }

        public String getReNickname() {
            return reNickname;
        }

        public String getUrl() {
            return url;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public void setFromMebid(int fromMebid) {
            this.fromMebid = fromMebid;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setMyNickname(String myNickname) {
            this.myNickname = myNickname;
        }

        public void setReNickname(String reNickname) {
            this.reNickname = reNickname;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
