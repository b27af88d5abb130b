/*
 * Response model for a cash-out tax calculation, with every amount delivered as a String inside
 * data.
 */
package com.telvavan.ugou.model;

public class CalculationOfTaxData extends BaseModel {

    /**
     * data : {"add_tax":"中央教育费附加","cash_money":"1000.00","area_education_tax":"0.00","after_tax_money":"859.99","build_tax":"0.00","education_tax":"20","person_tax":"80.01","tax_total":"140.01"}
     */
    public DataBean data;

    /**
     * In the sample, after_tax_money equals cash_money minus tax_total (1000.00 - 140.01 =
     * 859.99). Because the values are strings, any such arithmetic has to parse them first.
     */
    public static class DataBean {
        /**
         * add_tax : 中央教育费附加
         * cash_money : 1000.00
         * area_education_tax : 0.00
         * after_tax_money : 859.99
         * build_tax : 0.00
         * education_tax : 20
         * person_tax : 80.01
         * tax_total : 140.01
         */

        public String add_tax;

        public String cash_money;

        public String area_education_tax;

        public String after_tax_money;

        public String build_tax;

        public String education_tax;

        public String person_tax;

        public String tax_total;
    }
}
