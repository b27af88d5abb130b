/*
 * Carries a cash audit status and a type. Both are plain ints that default to 0 and are set and
 * read through accessors, and there is also a boolean flag exposed by isFlag.
 */
package com.telvavan.ugou.utils.event;

public class CashAuditEvent {
    private int cash_audit_status;
    private int type;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public int getCash_audit_status() {
        return cash_audit_status;
    }

    public int getType() {
        return type;
    }

    public void setCash_audit_status(int cash_audit_status) {
        this.cash_audit_status = cash_audit_status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
