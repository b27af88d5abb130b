/*
 * Response model for an attempt to open a red packet, with public fields only. The bsendid and
 * brcvid ids use the same names as the ids in BonusDetailData, and failType, bonusTips and errMsg
 * are read together when the attempt fails.
 */
package com.telvavan.ugou.model;

public class BonusReceiveClickData extends BaseModel {

    public DataBean data; //数据

    public static class DataBean {
        public int bsendid;
        public int fromMebid;                   //发送红包的用户id
        public String fromHead;                 //发送红包的用户头像
        public String nickName;                 //昵称
        public String remark;                   //备注，红包寄语
        public int bonusStatus;                   //红包状态
        public int bonusSendType;                 //红包的类型：1红包，2福利红包，3派务红包(只有转账和红包可抢)
        public String bonusTips;                  //领取失败的话，这个是提醒
        public int failType;                   //领取失败类型：0就是失败,重试(保留字段，也许用不到)，1：领取失败，无法继续领取，2红包不存在，3打开红包失败，重试(解析失败等) 5:红包不存在\n6：余额不足\n7：0.1元红包不能领取\n8：入账失败
        public String errMsg;                  // 领取失败的错误信息
        public int brcvid;                      // 领取到的红包id
    }
}
