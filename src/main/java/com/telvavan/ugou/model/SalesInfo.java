/*
 * Wraps sale pricing information. SalesInfo holds a SalesInfoData. That holds two prices kept as
 * strings and a SaleModelBean, which gives the sale model's name and description. Every member is
 * a plain getter or setter with no checks, so any field that was never set reads back as null.
 */
package com.telvavan.ugou.model;

public class SalesInfo extends BaseModel {

    private SalesInfoData data;

    public SalesInfoData getData() {
        return data;
    }

    public void setData(SalesInfoData data) {
        this.data = data;
    }

    public static class SalesInfoData {
        /**
         * Both prices are strings, so a caller must parse them before doing any arithmetic. A
         * missing price stays null rather than 0.
         */
        private String alPrice;

        private SaleModelBean saleModel;

        private String subPrice;

        public String getAlPrice() {
            return alPrice;
        }

        public SaleModelBean getSaleModel() {
            return saleModel;
        }

        public String getSubPrice() {
            return subPrice;
        }

        public void setAlPrice(String alPrice) {
            this.alPrice = alPrice;
        }

        public void setSaleModel(SaleModelBean saleModel) {
            this.saleModel = saleModel;
        }

        public void setSubPrice(String subPrice) {
            this.subPrice = subPrice;
        }

        /**
         * Holds the sale model's display name and its description, both as unchecked strings.
         */
        public static class SaleModelBean {
            private String desc;
            private String name;

            public String getDesc() {
                return desc;
            }

            public String getName() {
                return name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
