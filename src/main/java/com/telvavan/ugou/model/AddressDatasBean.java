/*
 * Describes one address entry: the linked person, the mobile, the province, city, area and street
 * text with their ids, a default marker, a status, an agent-address marker and a selection flag.
 * All state is private fields behind getters and setters that store values unchanged. The street
 * id is the one location id held as a String. toString prints every field.
 */
package com.telvavan.ugou.model;

public class AddressDatasBean extends BaseModel {

    private String address;
    private String area;
    /**
     * areaId, cityId and provinceId start at 0 on a new instance and keep that value until their
     * setters run.
     */
    private int areaId;
    private String city;
    private int cityId;
    /**
     * An int rather than a boolean, so callers compare its value themselves, and the accessor pair
     * is named getIsdefault and setIsdefault.
     */
    private int isdefault;
    private String linkMan;
    private int madsid;
    private int mebid;
    private String mobile;
    private String province;
    private int provinceId;
    private int status;
    private String street;
    private int agentAddress;//代理商收货地址
    /**
     * Unlike the other location ids, streetId is a String, so it can carry values an int could
     * not, and it must be compared with equals rather than ==.
     */
    private String streetId;

    /**
     * A new instance starts with false, as Java defaults boolean fields, and only setChecked
     * changes it.
     */
    private boolean isChecked;//是否选中

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked while the field is isChecked, so the assignment needs no this
     * qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAddress() {
        return address;
    }

    public int getAgentAddress() {
        return agentAddress;
    }


    public void setAgentAddress(int agentAddress) {
        this.agentAddress = agentAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public int getMadsid() {
        return madsid;
    }

    public void setMadsid(int madsid) {
        this.madsid = madsid;
    }

    public int getMebid() {
        return mebid;
    }

    public void setMebid(int mebid) {
        this.mebid = mebid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    /**
     * Includes isChecked as well as every stored field, and wraps String values in single quotes,
     * so a null street prints as street='null' and an empty one as street=''.
     */
    @Override
    public String toString() {
        return "AddressDatasBean{" +
                "address='" + address + '\'' +
                ", area='" + area + '\'' +
                ", agentAddress=" + agentAddress +
                ", areaId=" + areaId +
                ", city='" + city + '\'' +
                ", cityId=" + cityId +
                ", isdefault=" + isdefault +
                ", linkMan='" + linkMan + '\'' +
                ", madsid=" + madsid +
                ", mebid=" + mebid +
                ", mobile='" + mobile + '\'' +
                ", province='" + province + '\'' +
                ", provinceId=" + provinceId +
                ", status=" + status +
                ", street='" + street + '\'' +
                ", streetId='" + streetId + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
