/*
 * Wraps a list of GroupInfo records in two layers: the outer class holds one GroupInfoListData,
 * and that holds the datas list with errMsg and failType. Callers go through getData().getDatas(),
 * and either step returns null if nothing was set.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GroupInfoList extends BaseModel {
    private GroupInfoListData data;

    public GroupInfoListData getData() {
        return data;
    }

    public void setData(GroupInfoListData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer GroupInfoList. Unlike its wrapper, it
     * does not extend BaseModel.
     */
    public static class GroupInfoListData {
        private List<GroupInfo> datas;
        private String errMsg;
        private int failType;

        public List<GroupInfo> getDatas() {
            return datas;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public int getFailType() {
            return failType;
        }

        public void setDatas(List<GroupInfo> datas) {
            this.datas = datas;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }


    }
}
