/*
 * Response model whose data carries only failType, an int code whose meanings are listed on the
 * field; it reads 0 when absent, the same as the success code.
 */
package com.telvavan.ugou.model;

public class CheckApplyAgentData extends BaseModel {

    /**
     * data : {"failType":5}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * failType : 5
         */

        //失败类型：0(成功)，1余额不足，2升级订单失败，3网络出错(等级信息无变化)，4
        // 等级信息状态不合法（无法升级）,5队列满，请稍后再打开(当前列表中已存在七个升级用户)，兜底错误，该错误下不能升级 99
        public int failType;
    }
}
