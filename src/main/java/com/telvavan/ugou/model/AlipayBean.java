/*
 * Wraps a nested AlipayData holding one payURL string, with a toString on both levels so that
 * printing the outer object also prints the URL.
 */
package com.telvavan.ugou.model;

public class AlipayBean extends BaseModel {

    private AlipayData data;


    public AlipayData getData() {
        return data;
    }

    public void setData(AlipayData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AlipayBean{" +
                "data=" + data +
                '}';
    }

    public static class AlipayData {

        private String payURL;


        public String getPayURL() {
            return payURL;
        }

        public void setPayURL(String payURL) {
            this.payURL = payURL;
        }

        @Override
        public String toString() {
            // A null payURL prints as 'null' inside the quotes.
            return "AlipayData{" +
                    "payURL='" + payURL + '\'' +
                    '}';
        }
    }
}
