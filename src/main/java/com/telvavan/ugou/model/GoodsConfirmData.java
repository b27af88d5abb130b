/*
 * Holds a nested tree of plain value objects that store and return fields and compute nothing. The
 * top object keeps an integer code, a string and one DataBean. The DataBean keeps amount totals,
 * one AddressBean, one InvoiceBean and a list of SupplierGroupsBean. Each group keeps a list of
 * GoodsDatasBean and an ArrayList of CouponsBean. No method reads, checks or derives one field
 * from another, so no call order is needed: anything read before it is set comes back as null,
 * zero or false. Some members are public fields with no accessors and must be read and written
 * directly.
 */
package com.telvavan.ugou.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root holder with no constructor logic. A fresh instance has errcode 0, data null and
 * apiCacheValue null, so callers of getData must handle null before going further down the tree.
 */
public class GoodsConfirmData {

    /**
     * Stored and returned exactly as given. Nothing in this class reads it or ties it to the other
     * two fields.
     */
    private String apiCacheValue;

    /**
     * Stays null until setData is called. getData returns this same instance, so a change made
     * through it is seen by every holder of this root.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, so this class cannot tell an unset code from an explicit 0.
     */
    private int errcode;

    public String getApiCacheValue() {
        return apiCacheValue;
    }

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setApiCacheValue(String apiCacheValue) {
        this.apiCacheValue = apiCacheValue;
    }

    /**
     * Keeps the given reference without copying or checking it. Passing null clears the tree below
     * this root.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * Collects the totals, the address, the invoice and the supplier groups. It mixes private
     * fields that have accessors with public fields that have none: groupAmount, isGroupHeader,
     * levelDiscountAmount, levelDiscountDesc and levelDiscountEnable are used only by direct field
     * access.
     */
    public static class DataBean {

        /**
         * Null until setAddress is called. The getter returns the same AddressBean instance, so
         * edits made through it change this bean.
         */
        private AddressBean address;
        /**
         * Kept as an int rather than a boolean, with no range check, so any value passes through
         * unchanged. The default is 0.
         */
        private int allDeliverable;
        private double cash;
        private double discountAmount;
        /**
         * Null until set. Nothing here links it to canSubmit or to any other flag.
         */
        private String errMsg;

        /**
         * InvoiceBean is Serializable but DataBean is not, so writing this DataBean with
         * ObjectOutputStream throws NotSerializableException. Only the invoice on its own can be
         * written that way.
         */
        private InvoiceBean invoice;
        /**
         * Each total is stored by its own setter, and nothing here enforces a relation between
         * totalAmount, totalOriginalAmount, the discounts, the coupons and the freight. Callers
         * must keep them consistent. They are doubles, so arithmetic on them carries binary
         * rounding: 0.1 + 0.2 gives 0.30000000000000004. Comparisons of computed sums should round
         * first or allow a small tolerance.
         */
        private double totalAmount;
        private double totalCoupon;
        private double totalFreight;
        private double totalOriginalAmount;
        private double totalSpecialCoupon;
        /**
         * Set independently of totalAmount and totalCoupon. It is not derived from them here.
         */
        private double totalUnPayAmount;
        private double ub;
        private double voucher;

        /**
         * Null until set, not an empty list, so iteration needs a null check first. The getter
         * hands out this same list, so adding to it or removing from it through the getter changes
         * this bean.
         */
        private List<SupplierGroupsBean> supplierGroups;
        /**
         * Defaults to false. Nothing in the class sets it from errMsg, allDeliverable or the
         * totals.
         */
        private boolean canSubmit;
        /**
         * Kept separately from the requireCoupon flags on SupplierGroupsBean and GoodsDatasBean.
         * None of the three is computed from the others here.
         */
        private boolean requireCoupon;
        /**
         * Public, with no getter or setter, and 0.0 until assigned. SupplierGroupsBean has its own
         * field of the same name, and nothing keeps the two in step.
         */
        public double groupAmount;
        /**
         * A public boolean whose name already has the is prefix. It has no accessor and defaults
         * to false.
         */
        public boolean isGroupHeader;
        // 组合组优惠金额
        public double levelDiscountAmount;
        /**
         * Null until assigned. It is stored apart from levelDiscountAmount, so a caller that shows
         * one must set both.
         */
        public String levelDiscountDesc;
        /**
         * Nothing here consults this flag. levelDiscountAmount keeps whatever value it was given
         * whether the flag is true or false.
         */
        public boolean levelDiscountEnable;

        public AddressBean getAddress() {
            return address;
        }

        public int getAllDeliverable() {
            return allDeliverable;
        }

        public double getCash() {
            return cash;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<SupplierGroupsBean> getSupplierGroups() {
            return supplierGroups;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getTotalCoupon() {
            return totalCoupon;
        }

        public double getTotalFreight() {
            return totalFreight;
        }

        public double getTotalOriginalAmount() {
            return totalOriginalAmount;
        }

        public double getTotalSpecialCoupon() {
            return totalSpecialCoupon;
        }

        public double getTotalUnPayAmount() {
            return totalUnPayAmount;
        }

        public double getUb() {
            return ub;
        }

        public double getVoucher() {
            return voucher;
        }

        public boolean isCanSubmit() {
            return canSubmit;
        }

        public boolean isRequireCoupon() {
            return requireCoupon;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setAllDeliverable(int allDeliverable) {
            this.allDeliverable = allDeliverable;
        }

        public void setCanSubmit(boolean canSubmit) {
            this.canSubmit = canSubmit;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public void setRequireCoupon(boolean requireCoupon) {
            this.requireCoupon = requireCoupon;
        }

        /**
         * Keeps the caller's list without a defensive copy, so later changes the caller makes to
         * that list show up here.
         */
        public void setSupplierGroups(List<SupplierGroupsBean> supplierGroups) {
            this.supplierGroups = supplierGroups;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalCoupon(double totalCoupon) {
            this.totalCoupon = totalCoupon;
        }

        public void setTotalFreight(double totalFreight) {
            this.totalFreight = totalFreight;
        }

        public void setTotalOriginalAmount(double totalOriginalAmount) {
            this.totalOriginalAmount = totalOriginalAmount;
        }

        public void setTotalSpecialCoupon(double totalSpecialCoupon) {
            this.totalSpecialCoupon = totalSpecialCoupon;
        }

        public void setTotalUnPayAmount(double totalUnPayAmount) {
            this.totalUnPayAmount = totalUnPayAmount;
        }

        public void setUb(double ub) {
            this.ub = ub;
        }

        public void setVoucher(double voucher) {
            this.voucher = voucher;
        }

        /**
         * A plain holder with no derived values. Most ids are int, but streetId is a String, so
         * comparing or joining it with provinceId, cityId or areaId needs an explicit conversion.
         */
        public static class AddressBean {
            private String address;
            private String area;
            private int areaId;
            private String city;
            private int cityId;
            /**
             * Kept as an int flag, not a boolean. It defaults to 0, and any value is accepted.
             */
            private int isdefault;
            private String linkMan;
            private int madsid;
            private int mebid;
            /**
             * Kept as a String, so leading zeros and a leading plus sign survive where an int
             * would drop them.
             */
            private String mobile;
            private String province;
            private int provinceId;
            private int status;
            private String street;
            /**
             * A String unlike the other ids, so an unset value is null rather than 0.
             */
            private String streetId;

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getCity() {
                return city;
            }

            public int getCityId() {
                return cityId;
            }

            public int getIsdefault() {
                return isdefault;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public int getMadsid() {
                return madsid;
            }

            public int getMebid() {
                return mebid;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getStatus() {
                return status;
            }

            public String getStreet() {
                return street;
            }

            public String getStreetId() {
                return streetId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setIsdefault(int isdefault) {
                this.isdefault = isdefault;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public void setMadsid(int madsid) {
                this.madsid = madsid;
            }

            public void setMebid(int mebid) {
                this.mebid = mebid;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setStreetId(String streetId) {
                this.streetId = streetId;
            }
        }

        /**
         * Every field is a String or an int, so writing an InvoiceBean with ObjectOutputStream
         * succeeds. No serialVersionUID is declared, so the JVM computes one from the class shape.
         * Adding, removing or retyping a field changes that id, and bytes written before the
         * change then fail to read back with InvalidClassException.
         */
        public static class InvoiceBean implements Serializable {
            private String addr;
            private String bank;
            private String bankAccount;
            private String email;
            /**
             * Kept as a String, so leading zeros and letters stay intact.
             */
            private String identityNumber;
            private int mivcid;
            private String phone;
            private String remark;
            private String title;
            /**
             * titleType and type are int codes that are stored with no range check. Both default
             * to 0.
             */
            private int titleType;
            private int type;

            public String getAddr() {
                return addr;
            }

            public String getBank() {
                return bank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getEmail() {
                return email;
            }

            public String getIdentityNumber() {
                return identityNumber;
            }

            public int getMivcid() {
                return mivcid;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public int getTitleType() {
                return titleType;
            }

            public int getType() {
                return type;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setIdentityNumber(String identityNumber) {
                this.identityNumber = identityNumber;
            }

            public void setMivcid(int mivcid) {
                this.mivcid = mivcid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleType(int titleType) {
                this.titleType = titleType;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds the amounts, goods, coupons and extra public fields for one group. It is not
         * Serializable. Several setters are overloaded for int and double, and setExpiryTime for
         * int and long. Both overloads of each pair store into the same field through Java's
         * widening conversion, so the stored value does not depend on which overload the compiler
         * picks.
         */
        public static class SupplierGroupsBean {
            private double amount;
            private int astrictCount;
            private int count;
            private double coupon;
            private boolean couponStatus;
            /**
             * Typed as the concrete ArrayList, and setCoupons accepts only an ArrayList. A list
             * from Arrays.asList or List.of must be wrapped, for example new ArrayList<>(list),
             * before it can be set.
             */
            private ArrayList<CouponsBean> coupons;
            private String coverpic;
            private double discountAmount;
            /**
             * A long, so values beyond the int range fit. The int overload of the setter widens
             * its argument into this field.
             */
            private long expiryTime;
            private double freight;
            private String freightRule;
            /**
             * Public with no accessor, unlike freight and freightRule. It defaults to 0.
             */
            public int freightType;
            /**
             * Null until set, and the getter returns the stored list itself, so item edits through
             * it change this group.
             */
            private List<GoodsDatasBean> goodsDatas;
            private int gslid;
            private double notUsedCoupon;
            private double originalAmount;
            private boolean requireCoupon;
            /**
             * Its element type is unknown. Callers can read elements only as Object and can add
             * nothing to it except null.
             */
            private List<?> requireCouponGoods;
            private int sendType;
            private double specialCoupon;
            private String supplier;
            private double totalAmount;
            private double totalDiscountAmount;
            private double totalOriginalAmount;
            private double ubean;

            /**
             * Like DataBean, this group has its own groupAmount, isGroupHeader and
             * levelDiscountAmount. They are separate fields, and nothing copies values between the
             * two levels.
             */
            public double groupAmount;
            /**
             * A long, unlike gslid, which is an int. It defaults to 0.
             */
            public long groupId;
            public boolean isGroupHeader;
            // 使用优惠券后的实际商品价格
            public double useCouponPrice;
            public String useCouponPriceDesc;
            /**
             * Kept as a String, with no accessor. It is null until assigned.
             */
            public String gsnum;
            // 组合组优惠金额
            public double levelDiscountAmount;


            public double getAmount() {
                return amount;
            }

            public int getAstrictCount() {
                return astrictCount;
            }

            public int getCount() {
                return count;
            }

            public double getCoupon() {
                return coupon;
            }

            /**
             * Returns the live list, so selected or usedValue changed on one of its coupons is
             * changed in this group too.
             */
            public ArrayList<CouponsBean> getCoupons() {
                return coupons;
            }


            public String getCoverpic() {
                return coverpic;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public long getExpiryTime() {
                return expiryTime;
            }

            public double getFreight() {
                return freight;
            }

            public String getFreightRule() {
                return freightRule;
            }

            public List<GoodsDatasBean> getGoodsDatas() {
                return goodsDatas;
            }

            public int getGslid() {
                return gslid;
            }

            public double getNotUsedCoupon() {
                return notUsedCoupon;
            }

            public double getOriginalAmount() {
                return originalAmount;
            }

            public List<?> getRequireCouponGoods() {
                return requireCouponGoods;
            }

            public int getSendType() {
                return sendType;
            }

            public double getSpecialCoupon() {
                return specialCoupon;
            }

            public String getSupplier() {
                return supplier;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTotalDiscountAmount() {
                return totalDiscountAmount;
            }

            public double getTotalOriginalAmount() {
                return totalOriginalAmount;
            }

            public double getUbean() {
                return ubean;
            }

            public boolean isCouponStatus() {
                return couponStatus;
            }

            public boolean isRequireCoupon() {
                return requireCoupon;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setAstrictCount(int astrictCount) {
                this.astrictCount = astrictCount;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setCouponStatus(boolean couponStatus) {
                this.couponStatus = couponStatus;
            }

            public void setCoupons(ArrayList<CouponsBean> coupons) {
                this.coupons = coupons;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            /**
             * A call with an int argument resolves to this overload, and the value widens exactly
             * to long: 1700 is stored as 1700L. Negative values stay negative.
             */
            public void setExpiryTime(int expiryTime) {
                this.expiryTime = expiryTime;
            }

            /**
             * A call with a long argument resolves here. It stores the same field as the int
             * overload.
             */
            public void setExpiryTime(long expiryTime) {
                this.expiryTime = expiryTime;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public void setFreightRule(String freightRule) {
                this.freightRule = freightRule;
            }

            public void setGoodsDatas(List<GoodsDatasBean> goodsDatas) {
                this.goodsDatas = goodsDatas;
            }

            public void setGslid(int gslid) {
                this.gslid = gslid;
            }

            public void setNotUsedCoupon(double notUsedCoupon) {
                this.notUsedCoupon = notUsedCoupon;
            }

            public void setOriginalAmount(double originalAmount) {
                this.originalAmount = originalAmount;
            }

            /**
             * An int argument picks this overload and is widened to double: 99 is stored as 99.0.
             * Every int converts exactly, so nothing is lost.
             */
            public void setOriginalAmount(int originalAmount) {
                this.originalAmount = originalAmount;
            }

            public void setRequireCoupon(boolean requireCoupon) {
                this.requireCoupon = requireCoupon;
            }

            public void setRequireCouponGoods(List<?> requireCouponGoods) {
                this.requireCouponGoods = requireCouponGoods;
            }

            public void setSendType(int sendType) {
                this.sendType = sendType;
            }

            public void setSpecialCoupon(double specialCoupon) {
                this.specialCoupon = specialCoupon;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Same widening as setOriginalAmount(int): 250 is stored as 250.0.
             */
            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalDiscountAmount(double totalDiscountAmount) {
                this.totalDiscountAmount = totalDiscountAmount;
            }

            public void setTotalOriginalAmount(double totalOriginalAmount) {
                this.totalOriginalAmount = totalOriginalAmount;
            }

            public void setUbean(double ubean) {
                this.ubean = ubean;
            }

            /**
             * An int argument widens exactly into the double field.
             */
            public void setUbean(int ubean) {
                this.ubean = ubean;
            }

            /**
             * Holds one item line, with several separate prices: originalPrice, payPrice, price,
             * specialPrice and supplyPrice. Nothing here computes one price from another or from
             * num. groupPrice and isAllowRefund are public fields with no accessors.
             */
            public static class GoodsDatasBean {
                private int astrictCount;
                private int braid;
                private String coverpic;
                /**
                 * Kept as an int, not a boolean, with no range check.
                 */
                private int deliverable;
                private int gbid;
                private int gclsid;
                private int gift;
                private int godmoid;
                private int godsid;
                private String goodsCode;
                private int goodsType;
                private int gslid;
                private String name;
                /**
                 * Not checked against stock or astrictCount. A num above stock is stored as given.
                 */
                private int num;
                private double originalPrice;
                /**
                 * A stored flag that is not computed from num and astrictCount. It changes only
                 * through setOverLimit.
                 */
                private boolean overLimit;
                private double payPrice;
                private double price;
                /**
                 * The accessors getProperities and setProperities follow this field name as
                 * spelled, so renaming the field without them breaks callers.
                 */
                private List<String> properities;
                private boolean requireCoupon;
                private int score;
                private int sendType;
                private String skuCode;
                private String skuName;
                private double specialPrice;
                private int stock;
                private double supplyPrice;
                private double ubean;
                private double weight;

                public double groupPrice;
                /**
                 * An int despite the is prefix. It defaults to 0.
                 */
                public int isAllowRefund;

                public int getAstrictCount() {
                    return astrictCount;
                }

                public int getBraid() {
                    return braid;
                }

                public String getCoverpic() {
                    return coverpic;
                }

                public int getDeliverable() {
                    return deliverable;
                }

                public int getGbid() {
                    return gbid;
                }

                public int getGclsid() {
                    return gclsid;
                }

                public int getGift() {
                    return gift;
                }

                public int getGodmoid() {
                    return godmoid;
                }

                public int getGodsid() {
                    return godsid;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public int getGslid() {
                    return gslid;
                }

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public double getPayPrice() {
                    return payPrice;
                }

                public double getPrice() {
                    return price;
                }

                public List<String> getProperities() {
                    return properities;
                }

                public int getScore() {
                    return score;
                }

                public int getSendType() {
                    return sendType;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public String getSkuName() {
                    return skuName;
                }

                public double getSpecialPrice() {
                    return specialPrice;
                }

                public int getStock() {
                    return stock;
                }

                public double getSupplyPrice() {
                    return supplyPrice;
                }

                public double getUbean() {
                    return ubean;
                }

                public double getWeight() {
                    return weight;
                }

                public boolean isOverLimit() {
                    return overLimit;
                }

                public boolean isRequireCoupon() {
                    return requireCoupon;
                }

                public void setAstrictCount(int astrictCount) {
                    this.astrictCount = astrictCount;
                }

                public void setBraid(int braid) {
                    this.braid = braid;
                }

                public void setCoverpic(String coverpic) {
                    this.coverpic = coverpic;
                }

                public void setDeliverable(int deliverable) {
                    this.deliverable = deliverable;
                }

                public void setGbid(int gbid) {
                    this.gbid = gbid;
                }

                public void setGclsid(int gclsid) {
                    this.gclsid = gclsid;
                }

                public void setGift(int gift) {
                    this.gift = gift;
                }

                public void setGodmoid(int godmoid) {
                    this.godmoid = godmoid;
                }

                public void setGodsid(int godsid) {
                    this.godsid = godsid;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsType(int goodsType) {
                    this.goodsType = goodsType;
                }

                public void setGslid(int gslid) {
                    this.gslid = gslid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setOverLimit(boolean overLimit) {
                    this.overLimit = overLimit;
                }

                public void setPayPrice(double payPrice) {
                    this.payPrice = payPrice;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setProperities(List<String> properities) {
                    this.properities = properities;
                }

                public void setRequireCoupon(boolean requireCoupon) {
                    this.requireCoupon = requireCoupon;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setSendType(int sendType) {
                    this.sendType = sendType;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public void setSpecialPrice(double specialPrice) {
                    this.specialPrice = specialPrice;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSupplyPrice(double supplyPrice) {
                    this.supplyPrice = supplyPrice;
                }

                /**
                 * An int argument widens exactly into the double field: 12 becomes 12.0.
                 */
                public void setSupplyPrice(int supplyPrice) {
                    this.supplyPrice = supplyPrice;
                }

                public void setUbean(double ubean) {
                    this.ubean = ubean;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

            }

            /**
             * Holds one coupon. Its field names use underscores, and the accessors copy those
             * names, as in getCurr_type. Every field is a primitive or a String, so it can be
             * written with ObjectOutputStream. With no serialVersionUID declared, changing its
             * fields changes the computed id and breaks reading bytes written earlier.
             */
            public static class CouponsBean implements Serializable {

                private int coupid;
                private String coverpic;
                private int curr_type;
                private String desc;
                /**
                 * end_time, start_time and expiry_date are Strings that are never parsed here.
                 * compareTo on them is lexicographic and only matches time order if every value
                 * uses one fixed, zero-padded format.
                 */
                private String end_time;
                private String expiry_date;
                private int mcconid;
                private int mebid;
                private String name;
                private int obj_id;
                private int obj_type;
                private String start_time;
                private int type;
                private int use_condition;
                private int use_type;
                /**
                 * A double, so sums across several coupons carry binary rounding.
                 */
                private double value;

                /**
                 * State the caller changes, not derived from the other fields. It defaults to
                 * false and is not transient, so it is written along with the rest when
                 * serialized.
                 */
                private boolean selected;

                public int getCoupid() {
                    return coupid;
                }

                public String getCoverpic() {
                    return coverpic;
                }

                public int getCurr_type() {
                    return curr_type;
                }

                public String getDesc() {
                    return desc;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getExpiry_date() {
                    return expiry_date;
                }

                public int getMcconid() {
                    return mcconid;
                }

                public int getMebid() {
                    return mebid;
                }

                public String getName() {
                    return name;
                }

                public int getObj_id() {
                    return obj_id;
                }

                public int getObj_type() {
                    return obj_type;
                }

                public String getStart_time() {
                    return start_time;
                }

                public int getType() {
                    return type;
                }

                public int getUse_condition() {
                    return use_condition;
                }

                public int getUse_type() {
                    return use_type;
                }

                public double getValue() {
                    return value;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setCoupid(int coupid) {
                    this.coupid = coupid;
                }

                public void setCoverpic(String coverpic) {
                    this.coverpic = coverpic;
                }

                public void setCurr_type(int curr_type) {
                    this.curr_type = curr_type;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setExpiry_date(String expiry_date) {
                    this.expiry_date = expiry_date;
                }

                public void setMcconid(int mcconid) {
                    this.mcconid = mcconid;
                }

                public void setMebid(int mebid) {
                    this.mebid = mebid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObj_id(int obj_id) {
                    this.obj_id = obj_id;
                }

                public void setObj_type(int obj_type) {
                    this.obj_type = obj_type;
                }

                /**
                 * Only stores the flag. It does not clear usedValue or touch other coupons, so
                 * exclusive selection is up to the caller.
                 */
                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUse_condition(int use_condition) {
                    this.use_condition = use_condition;
                }

                public void setUse_type(int use_type) {
                    this.use_type = use_type;
                }

                public void setValue(double value) {
                    this.value = value;
                }

                //保存已使用的金额
                public double usedValue;
            }
        }
    }
}
