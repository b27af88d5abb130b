/*
 * Nests a single bank-card record as data.memberBankInfoData. The record holds account, bank,
 * sub-bank, province and city names, an account number, an mbid, and a bankInfo object with its
 * own display fields, all as public fields.
 */
package com.telvavan.ugou.model;

public class BankInfoIDData extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public MemberBankInfoDataBean memberBankInfoData;

        public static class MemberBankInfoDataBean {

            /**
             * This type resolves to the nested class declared below, because a member class
             * shadows the package-level class of the same simple name.
             */
            public BankInfoBean bankInfo;
            public String bank_account_name;
            public String bank_account_number;
            public String bank_name;
            public String bank_tail_tag;
            public String city_name;
            public int mbid;
            public String province_name;
            public String sub_bank_name;

            /**
             * Shares its simple name with com.telvavan.ugou.model.BankInfoBean, so qualify the name
             * wherever both are used.
             */
            public static class BankInfoBean {

                public String ad;
                public String bankname;
                public int code;
                public String css;
                public String logo;
            }
        }
    }
}
