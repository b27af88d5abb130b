/*
 * Describes one after-sale case as a set of optional stage records. DataBean carries the order
 * status and two ids, plus eight nested beans, one for each stage: refund, return, agreement,
 * goods sent, exchange application, validation, exchange finished and rejection. Each stage bean
 * repeats its own saleAfterStatus and time. A stage field that was not filled stays null, so
 * readers must null-check each one before use.
 */
package com.telvavan.ugou.model;

public class SaleAfterDetailData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public int orderStatus;
        public int odgid;
        public int osaid;
        public AleardyRefundDataBean aleardyRefundData;
        public AleardyReturnDataBean aleardyReturnData;

        /**
         * Refund figures are split across four float fields; nothing here sums them or checks them
         * against the money in ExchangeApplyDataBean.
         */
        public static class AleardyRefundDataBean {
            public float money;
            public float uB;
            public float voucher;
            public float comsion;
            public String saleAfterStatus;
            public String source;
            public String time;
        }

        /**
         * AleardyReturnDataBean and AleardySendDataBean have the same fields but are separate
         * types, so a value of one cannot be assigned to the other.
         */
        public static class AleardyReturnDataBean {
            public String saleAfterStatus;
            public String time;
            /**
             * freightCompanyStr and freightCompany are both strings that are set independently;
             * this class does not relate one to the other.
             */
            public String freightCompanyStr;
            public String freightNo;
            public String freightCompany;
        }
        public AgreeApplyDataBean agreeApplyData;
        /**
         * Carries the name, mobile and address strings for this stage, each of which is null if
         * absent.
         */
        public static class AgreeApplyDataBean {
            public String saleAfterStatus;
            public String time;
            public String name;
            public String mobile;
            public String address;
        }
        public AleardySendDataBean aleardySendData;
        public static class AleardySendDataBean {
            public String saleAfterStatus;
            public String time;
            public String freightCompanyStr;
            public String freightNo;
            public String freightCompany;
        }
        public ExchangeApplyDataBean exchangeApplyData;
        /**
         * Each code here is paired with a text label (saleAfterType with saleAfterTypeName,
         * goodStatus with goodsStatusStr). The two parts of each pair are set independently and
         * never checked against each other.
         */
        public static class ExchangeApplyDataBean {
            public String saleAfterStatus;
            public String time;
            public String reason;
            public String desc;
            public int num;
            public float money;
            public int saleAfterType;
            public String saleAfterTypeName;
            public int goodStatus;
            public String goodsStatusStr;
            public String remarks;
        }
        public ValidateGoodsDataBean validateGoodsData;
        public static class ValidateGoodsDataBean {
            public String saleAfterStatus;
            public String time;
        }
        public ExchangeFinishDataBean exchangeFinishData;
        public static class ExchangeFinishDataBean {
            public String saleAfterStatus;
            public String time;
        }
        public RejectApplyDataBean rejectApplyData;
        /**
         * This bean adds a remark string to the shared status and time fields.
         */
        public static class RejectApplyDataBean {
            public String saleAfterStatus;
            public String time;
            public String remark;
        }
    }
}
