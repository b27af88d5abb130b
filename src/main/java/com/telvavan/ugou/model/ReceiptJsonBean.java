/*
 * Describes a single receipt entry with an image URL, issuing office, ordering position, amount,
 * detail text, number and title, each behind a getter and setter. Unlike the other models here, it
 * extends nothing, so it has only these seven fields.
 */
package com.telvavan.ugou.model;

public class ReceiptJsonBean {

    /**
     * imageUrl :
     * issuingOffice : 上海市政
     * order : 0
     * receiptAmount : 1.0
     * receiptDetail : 施工费
     * receiptNumber :
     * receiptTitle :
     */

    private String imageUrl;
    private String issuingOffice;
    /**
     * order is an int that defaults to 0, the value in the sample.
     */
    private int order;
    /**
     * receiptAmount is a float, so the sample's 1.0 is exact, but decimal amounts such as 0.1 are
     * held only approximately.
     */
    private float receiptAmount;
    private String receiptDetail;
    private String receiptNumber;
    private String receiptTitle;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIssuingOffice() {
        return issuingOffice;
    }

    public int getOrder() {
        return order;
    }

    public float getReceiptAmount() {
        return receiptAmount;
    }

    public String getReceiptDetail() {
        return receiptDetail;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIssuingOffice(String issuingOffice) {
        this.issuingOffice = issuingOffice;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setReceiptAmount(float receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptDetail(String receiptDetail) {
        this.receiptDetail = receiptDetail;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }
}
