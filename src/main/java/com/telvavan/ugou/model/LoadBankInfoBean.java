/*
 * Wraps a list of bank entries two levels down: data holds a LoadBankInfoData, and its datas list
 * holds LoadBankInfoList items with ad, bankname, code, css and logo. Both nested classes are
 * static holders. Callers must null-check data and datas before walking the list.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class LoadBankInfoBean extends BaseModel {
    private LoadBankInfoData data;

    public LoadBankInfoData getData() {
        return data;
    }

    public void setData(LoadBankInfoData data) {
        this.data = data;
    }

    public static class LoadBankInfoData {
        private List<LoadBankInfoList> datas;

        public List<LoadBankInfoList> getDatas() {
            return datas;
        }

        public void setDatas(List<LoadBankInfoList> datas) {
            this.datas = datas;
        }

        /**
         * Each entry pairs a numeric code with a bankname and three strings (ad, css, logo) whose
         * contents are not interpreted here.
         */
        public static class LoadBankInfoList {
            private String ad;
            private String bankname;
            private int code;
            private String css;
            private String logo;

            public String getAd() {
                return ad;
            }

            public String getBankname() {
                return bankname;
            }

            public int getCode() {
                return code;
            }

            public String getCss() {
                return css;
            }

            public String getLogo() {
                return logo;
            }

            public void setAd(String ad) {
                this.ad = ad;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setCss(String css) {
                this.css = css;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            @Override
            public String toString() {
                // Wraps each string field in single quotes, so a null bankname prints as
                // bankname='null'. code is printed bare, as in code=3.
                return "LoadBankInfoList{" +
                        "ad='" + ad + '\'' +
                        ", bankname='" + bankname + '\'' +
                        ", code=" + code +
                        ", css='" + css + '\'' +
                        ", logo='" + logo + '\'' +
                        '}';
            }
        }
    }
}
