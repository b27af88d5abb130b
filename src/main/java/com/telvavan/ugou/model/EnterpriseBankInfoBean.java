/*
 * Wraps one EnterpriseBankInfo, which holds a bank account's display fields (account name, icon,
 * bank name, tail tag, type, id) and an optional CashStatusDataBean with a cash type and an audit
 * status code plus its name. All members are private fields behind plain getters and setters that
 * store whatever they are given.
 */
package com.telvavan.ugou.model;

public class EnterpriseBankInfoBean extends BaseModel {

    /**
     * data is null until setData runs; getData returns that same reference, so changes made
     * through it show in this object.
     */
    private EnterpriseBankInfo data;

    public EnterpriseBankInfo getData() {
        return data;
    }

    public void setData(EnterpriseBankInfo data) {
        this.data = data;
    }

    /**
     * Static nested and, unlike the wrapper, not a BaseModel subclass.
     */
    public static class EnterpriseBankInfo {
        private String bank_account_name;
        private String bank_icon;
        private String bank_name;
        private String bank_tail_tag;
        private int bank_type;
        private int id;
        /**
         * cashStatusData stays null until setCashStatusData is called, so callers of
         * getCashStatusData must allow for null.
         */
        private CashStatusDataBean cashStatusData;

        public String getBank_account_name() {
            return bank_account_name;
        }

        public String getBank_icon() {
            return bank_icon;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_tail_tag() {
            return bank_tail_tag;
        }

        public int getBank_type() {
            return bank_type;
        }

        public CashStatusDataBean getCashStatusData() {
            return cashStatusData;
        }

        public int getId() {
            return id;
        }

        public void setBank_account_name(String bank_account_name) {
            this.bank_account_name = bank_account_name;
        }

        public void setBank_icon(String bank_icon) {
            this.bank_icon = bank_icon;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_tail_tag(String bank_tail_tag) {
            this.bank_tail_tag = bank_tail_tag;
        }

        public void setBank_type(int bank_type) {
            this.bank_type = bank_type;
        }

        public void setCashStatusData(CashStatusDataBean cashStatusData) {
            this.cashStatusData = cashStatusData;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * cashType and cash_audit_status are int codes; cash_audit_status_name is a separate
         * string that nothing here keeps in step with the code.
         */
        public static class CashStatusDataBean {

            private int cashType;
            private int cash_audit_status;
            private String cash_audit_status_name;

            public int getCashType() {
                return cashType;
            }

            public int getCash_audit_status() {
                return cash_audit_status;
            }

            public String getCash_audit_status_name() {
                return cash_audit_status_name;
            }

            public void setCashType(int cashType) {
                this.cashType = cashType;
            }

            public void setCash_audit_status(int cash_audit_status) {
                this.cash_audit_status = cash_audit_status;
            }

            public void setCash_audit_status_name(String cash_audit_status_name) {
                this.cash_audit_status_name = cash_audit_status_name;
            }
        }
    }
}
