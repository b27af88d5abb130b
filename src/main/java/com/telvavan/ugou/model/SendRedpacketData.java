/*
 * Holds the result of sending a red packet. It uses toString overrides to print itself for
 * debugging.
 */
package com.telvavan.ugou.model;

public class SendRedpacketData extends BaseModel {
    public DataBean data;

    @Override
    public String toString() {
        // Concatenating data calls DataBean.toString, or prints "null" when data is unset.
        return "SendRedpacketData{" +
                "data=" + data +
                '}';
    }

    public static class DataBean extends BaseModel{
        //如果失败failType=-1,成功=0
        public int failType;
        //获得红包id
        public int bsendid;
        //送出红包员工id
        public int mebid;
        //备注
        public String descript;
        public String errMsg;

        @Override
        public String toString() {
            // Lists failType, bsendid, mebid and descript but leaves out errMsg, so errMsg never
            // appears in the printed text.
            return "DataBean{" +
                    "failType=" + failType +
                    ", bsendid=" + bsendid +
                    ", mebid=" + mebid +
                    ", descript='" + descript + '\'' +
                    '}';
        }
    }
}
