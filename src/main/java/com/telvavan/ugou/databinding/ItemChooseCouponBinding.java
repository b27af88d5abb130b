/*
 * Binds one MemberCouponsBean to a coupon row in a choose-coupon list. The row shows a checkbox,
 * cover image, expiry date, title, a formatted value with a currency suffix, and a usage-condition
 * line. setBean and change notifications from the registered bean set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and, when either bit is
 * set, recomputes every string from the bean and pushes all of them into the views. The condition
 * line is hidden with GONE when the bean's use_condition is exactly zero.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ItemChooseCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids are found by id rather than by binding tag and take indexes 7 and 8,
     * after the tagged views 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.coupon_top_layout, 7);

        sViewsWithIds.put(R.id.price_symbol, 8);

    }

    public final android.widget.CheckBox cbChoose;

    public final android.widget.LinearLayout topLayout;

    public final android.widget.TextView tvValue;

    public final android.widget.TextView tvPriceSymbol;

    private final android.widget.RelativeLayout rootLayout;

    private final android.widget.TextView tvExpiry;

    private final android.widget.TextView tvObjTitle;

    private final android.widget.TextView tvCondition;

    private final com.telvavan.ugou.ui.view.CircleImageView imgCover;

    private com.telvavan.ugou.model.MemberCouponsBean mBean;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemChooseCouponBinding(DataBindingComponent bindingComponent, View root) {

        // One observed object: the bean that setBean registers in slot 0.
        super(bindingComponent, root, 1);

        // 9 is the total view count: seven tagged views plus the two id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.cbChoose = (android.widget.CheckBox) bindings[6];

        this.cbChoose.setTag(null);

        // topLayout and tvPriceSymbol are found by id, so unlike the tagged views their tags are
        // left as they are.
        this.topLayout = (android.widget.LinearLayout) bindings[7];

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.imgCover = (com.telvavan.ugou.ui.view.CircleImageView) bindings[1];

        this.imgCover.setTag(null);

        this.tvExpiry = (android.widget.TextView) bindings[5];

        this.tvExpiry.setTag(null);

        this.tvObjTitle = (android.widget.TextView) bindings[2];

        this.tvObjTitle.setTag(null);

        this.tvCondition = (android.widget.TextView) bindings[4];

        this.tvCondition.setTag(null);

        this.tvValue = (android.widget.TextView) bindings[3];

        this.tvValue.setTag(null);

        this.tvPriceSymbol = (android.widget.TextView) bindings[8];

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass rebinds every view even when no bean
            // has been set.
            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        switch (variableId) {

            // Any other variable id leaves the binding unchanged and returns false.
            case 88:

                setBean((com.telvavan.ugou.model.MemberCouponsBean) variable);

                break;

            default:

                variableSet = false;

        }

        return variableSet;

    }

    public void setBean(com.telvavan.ugou.model.MemberCouponsBean Bean) {

        // Registers the bean in slot 0 so its change notifications reach onFieldChange; the views
        // themselves only change in executeBindings.
        updateRegistration(0, Bean);

        this.mBean = Bean;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(88);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only registered slot, so every other localFieldId returns false.
        switch (localFieldId) {

            case 0:

                return onChangeBean((com.telvavan.ugou.model.MemberCouponsBean) object, fieldId);

        }

        return false;

    }

    private boolean onChangeBean(com.telvavan.ugou.model.MemberCouponsBean Bean, int fieldId) {

        // Only fieldId 0 dirties the bean; other field ids return false and leave the views as
        // they are.
        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and clearing the flags together under the lock means a setBean during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        int BeanUseConditionJavaLangStringFormatFullBeanUseConditionNormal4DbBeanUseConditionNormal8ViewVISIBLEViewGONE = 0;

        double BeanUseCondition = 0;

        java.lang.String BeanUseConditionNormal = null;

        java.lang.String TvConditionAndroidTextContainsSymbolTvConditionString = null;

        boolean isUseConditionNone = false;

        java.lang.String TvValueAndroidTextContainsSymbolTvValueString1 = null;

        java.lang.String TvConditionAndroidTextContainsSymbolTvConditionString2 = null;

        java.lang.String BeanExpiryDate = null;

        java.lang.String BeanObjTitle = null;

        java.lang.String BeanCoverpic = null;

        boolean BeanChoose = false;

        double BeanValue = 0;

        com.telvavan.ugou.model.MemberCouponsBean Bean = mBean;

        java.lang.String BeanValueNormal8 = null;

        // 0x3 covers the bean bit 0x1 and the invalidate-all bit 0x2, so a new bean and a full
        // refresh both recompute every value here.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean every read keeps its default: use_condition and value 0, strings
            // null, checkbox false. The value text is still built from 0, and the condition row
            // ends up GONE.
            if (Bean != null) {

                // read bean.use_condition

                BeanUseCondition = Bean.getUse_condition();

                // read bean.expiry_date

                BeanExpiryDate = Bean.getExpiry_date();

                // read bean.obj_title

                BeanObjTitle = Bean.getObj_title();

                // read bean.coverpic

                BeanCoverpic = Bean.getCoverpic();

                // read bean.choose

                BeanChoose = Bean.isChoose();

                // read bean.value

                BeanValue = Bean.getValue();

            }

            // read x.f(bean.use_condition)

            BeanUseConditionNormal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(BeanUseCondition);

            // read bean.use_condition == 0

            isUseConditionNone = BeanUseCondition == 0;

            // read x.f(bean.value)

            BeanValueNormal8 = com.telvavan.ugou.utils.CommonUtils.formatDecimal(BeanValue);

            if ((dirtyFlags & 0x3L) != 0) {

                if (isUseConditionNone) {

                    dirtyFlags |= 0x8L;

                } else {

                    dirtyFlags |= 0x4L;

                }

            }

            // read @string/full + x.f(bean.use_condition)

            TvConditionAndroidTextContainsSymbolTvConditionString = (tvCondition.getResources().getString(R.string.full) + BeanUseConditionNormal);

            // read isUseConditionNone ? View.GONE : View.VISIBLE

            BeanUseConditionJavaLangStringFormatFullBeanUseConditionNormal4DbBeanUseConditionNormal8ViewVISIBLEViewGONE = isUseConditionNone ? View.GONE : View.VISIBLE;

            // read (x.f(bean.value) + @string/yuan)

            TvValueAndroidTextContainsSymbolTvValueString1 = (BeanValueNormal8 + tvValue.getResources().getString(R.string.yuan));

            // read @string/full + x.f(bean.use_condition) + @string/yuan + @string/can_use

            TvConditionAndroidTextContainsSymbolTvConditionString2 = (TvConditionAndroidTextContainsSymbolTvConditionString + tvCondition.getResources().getString(R.string.yuan) + tvCondition.getResources().getString(R.string.can_use));

        }

        // For example, use_condition 50 yields condition text made of R.string.full,
        // formatDecimal(50), R.string.yuan and R.string.can_use, and the row is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven view updates share one mask, so any change to the bean rewrites every one
            // of them.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbChoose, BeanChoose);

            // The cover URL goes through the app's circular-image adapter as read from the bean,
            // null included.
            com.telvavan.ugou.utils.BindingAdapters.bindCircleImageUrl(this.imgCover, BeanCoverpic);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiry, BeanExpiryDate);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvObjTitle, BeanObjTitle);

            // The value text is formatDecimal(value) followed by the R.string.yuan resource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, TvValueAndroidTextContainsSymbolTvValueString1);

            // GONE removes the row only when use_condition equals 0 exactly; any nonzero double,
            // even 0.001, shows it.
            this.tvCondition.setVisibility(BeanUseConditionJavaLangStringFormatFullBeanUseConditionNormal4DbBeanUseConditionNormal8ViewVISIBLEViewGONE);

            // The text is set even when the row is GONE, so it is already correct if the
            // visibility changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCondition, TvConditionAndroidTextContainsSymbolTvConditionString2);

        }

    }

    public static ItemChooseCouponBinding inflate(View view, DataBindingComponent bindingComponent) {

        // A null or different tag throws, so only a root inflated from this layout is accepted.
        if (!"layout/item_choose_coupon_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ItemChooseCouponBinding(bindingComponent, view);

    }

}
