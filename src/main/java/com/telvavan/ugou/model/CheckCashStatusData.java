/*
 * Response model listing the user's cash-out status, with one CashStatusDatasBean per cashType
 * inside data.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * 获取用户提现状态
 */
public class CheckCashStatusData extends BaseModel {

    /**
     * errcode : S0
     * authorizeType : 0
     * data : {"cashStatusDatas":[{"cashType":1,"cash_audit_status":2,"cash_audit_status_name":"审核未通过","real_name":""},{"cashType":2,"cash_audit_status":0,"cash_audit_status_name":"未申请","real_name":""},{"cashType":3,"cash_audit_status":0,"cash_audit_status_name":"未申请","real_name":""},{"cashType":4,"cash_audit_status":3,"cash_audit_status_name":"冻结中","real_name":""}]}
     */

    public DataBean data;

    public static class DataBean {
        public List<CashStatusDatasBean> cashStatusDatas;

        /**
         * Each entry pairs the numeric cash_audit_status with its display text in
         * cash_audit_status_name, so the text can be shown without a local mapping. Finding one
         * cashType means scanning the list, since no map is built.
         */
        public static class CashStatusDatasBean {
            /**
             * cashType : 1
             * cash_audit_status : 2
             * cash_audit_status_name : 审核未通过
             */

            public int cashType;

            public int cash_audit_status;

            public String cash_audit_status_name;

            public String real_name;
        }
    }
}
