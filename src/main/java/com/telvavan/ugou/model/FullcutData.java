/*
 * Holds one spend-threshold promotion record as plain fields with matching getters and setters.
 * Each setter simply overwrites its field, with no validation or derived values.
 */
package com.telvavan.ugou.model;

public class FullcutData extends BaseModel {

    /**
     * Like the other int fields, this defaults to 0 when never set, so a zero threshold looks the
     * same as a missing one.
     */
    private int alCondition;       //平台满减门槛
    private String cutDesc;         //平台满减原因
    private String cutName;  // 活动标题
    private int tspfcid;  // 活动id
    private int useCondition; // 活动条件
    private int value;  // 满减的数值

    public int getAlCondition() {
        return alCondition;
    }

    public String getCutDesc() {
        return cutDesc;
    }

    public String getCutName() {
        return cutName;
    }

    public int getTspfcid() {
        return tspfcid;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public int getValue() {
        return value;
    }

    public void setAlCondition(int alCondition) {
        this.alCondition = alCondition;
    }

    public void setCutDesc(String cutDesc) {
        this.cutDesc = cutDesc;
    }

    public void setCutName(String cutName) {
        this.cutName = cutName;
    }

    public void setTspfcid(int tspfcid) {
        this.tspfcid = tspfcid;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order and wraps the two text fields in single
        // quotes, so an unset one prints as 'null'.
        return "FullcutData{" +
                "alCondition=" + alCondition +
                ", cutDesc='" + cutDesc + '\'' +
                ", cutName='" + cutName + '\'' +
                ", tspfcid=" + tspfcid +
                ", useCondition=" + useCondition +
                ", value=" + value +
                '}';
    }
}
