/*
 * Wraps a list of bank-card entries in three levels: the outer class holds a BankInfoData, which
 * holds a list of CashBankDatasBean. Each entry has an account name and number, display strings
 * for CSS, icon and name, a tail tag, a bank type and an mbid number. Every level uses private
 * fields with plain getters and setters. The outer class and each entry extend BaseModel, while
 * BankInfoData does not.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class BankInfoBean extends BaseModel {

    private BankInfoData data;

    public BankInfoData getData() {
        return data;
    }

    public void setData(BankInfoData data) {
        this.data = data;
    }

    /**
     * Not a BaseModel, so this middle level carries no errcode and gets no clone support.
     */
    public static class BankInfoData {
        /**
         * Stays null until set, and the getter returns the stored list itself, so changes made to
         * it show through this object.
         */
        private List<CashBankDatasBean> cashBankDatas;

        public List<CashBankDatasBean> getCashBankDatas() {
            return cashBankDatas;
        }

        public void setCashBankDatas(List<CashBankDatasBean> cashBankDatas) {
            this.cashBankDatas = cashBankDatas;
        }

        public static class CashBankDatasBean extends BaseModel {

            private String bank_account_name;
            /**
             * The account number is kept as a String, so leading zeros survive, and so do lengths
             * beyond the range of a long.
             */
            private String bank_account_number;
            private String bank_css;
            private String bank_icon;
            private String bank_name;
            private String bank_tail_tag;
            /**
             * bank_type and mbid are ints that stay 0 until their setters run.
             */
            private int bank_type;
            private int mbid;

            public String getBank_account_name() {
                return bank_account_name;
            }

            public void setBank_account_name(String bank_account_name) {
                this.bank_account_name = bank_account_name;
            }

            public String getBank_account_number() {
                return bank_account_number;
            }

            public void setBank_account_number(String bank_account_number) {
                this.bank_account_number = bank_account_number;
            }

            public String getBank_css() {
                return bank_css;
            }

            public void setBank_css(String bank_css) {
                this.bank_css = bank_css;
            }

            public String getBank_icon() {
                return bank_icon;
            }

            public void setBank_icon(String bank_icon) {
                this.bank_icon = bank_icon;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getBank_tail_tag() {
                return bank_tail_tag;
            }

            public void setBank_tail_tag(String bank_tail_tag) {
                this.bank_tail_tag = bank_tail_tag;
            }

            public int getBank_type() {
                return bank_type;
            }

            public void setBank_type(int bank_type) {
                this.bank_type = bank_type;
            }

            public int getMbid() {
                return mbid;
            }

            public void setMbid(int mbid) {
                this.mbid = mbid;
            }
        }
    }
}
