/*
 * Response model for one cash-out record, holding top-level amounts and status. A MemberInfoBean
 * adds an account and a TaxItemBean tax breakdown, and a CompanyInfoBean adds an account, sendno
 * and sendship fields and a list of receipts.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * 提现记录详情
 */
public class CashRecordDetailsData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String money;

        public String taxAmount;

        public String afterTaxAmount;

        public String cashtime;

        public int payWay;

        public MemberInfoBean memberInfo;

        public String createtime;

        public CompanyInfoBean companyInfo;

        public int crcdid;

        public int mebid;

        public int status;

        public String statusStr;

        public String crodno;

        public int type;

        public String rejectReason;
        /**
         * MemberInfoBean and CompanyInfoBean each declare the same five account fields
         * (subBankName, bankName, bankType, accountName, accountNumber) separately, so a change to
         * one class does not affect the other.
         */
        public static class MemberInfoBean {
            public TaxItemBean taxItem;


            public String subBankName;

            public String bankName;

            public int bankType;

            public String accountName;

            public String accountNumber;


            /**
             * Five tax amounts, each a String, which any sum has to parse first.
             */
            public static class TaxItemBean {

                public String cswhjssTaxAmount;

                public String zzTaxAmount;

                public String grsdTaxAmount;

                public String dfjyfjTaxAmount;

                public String jyfjTaxAmount;
            }
        }

        public static class CompanyInfoBean {
            public List<ReceiptsBean> receipts;

            public String subBankName;

            public String bankName;

            public int bankType;

            public String accountName;

            public String sendno;

            public int sendship;

            public String sendshipName;

            public String accountNumber;


            /**
             * receiptAmount is an int while the record amounts above are Strings; crcdid carries
             * the same name as the record id.
             */
            public static class ReceiptsBean {
                public int criid;

                public String receiptDetail;

                public int receiptAmount;

                public int order;

                public String imageUrl;

                public int crcdid;

                public String receiptNumber;

                public String issuingOffice;

                public String receiptTitle;
            }
        }
    }

}
