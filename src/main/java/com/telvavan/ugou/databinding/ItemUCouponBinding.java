/*
 * Renders one MemberCouponsBean as a coupon card: cover image, name, value, threshold text, expiry
 * date, a status image, a stamp, a use button, and whether the card is clickable. setCoupon, or
 * setVariable with id 88, stores the bean, registers it in observable slot 0 and sets dirty bit 1;
 * a field-0 change from the bean sets that bit again. executeBindings derives every text, drawable
 * and visibility from the bean's getters and writes them all in one final block. Higher dirty bits
 * only record which side of each condition was taken, and two of them, 256 and 1024, gate later
 * steps.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class ItemUCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnUse;
    private final CircleImageView ivCover;
    private final ImageView ivStamp;
    private final ImageView ivStatus;
    public final LinearLayout llCoupon;
    private final TextView tvExpiry;
    private final TextView tvFullPrice;
    private final TextView tvName;
    public final TextView tvPriceSymbol;
    public final TextView tvValue;
    private MemberCouponsBean mCoupon;
    private final RelativeLayout rlRoot;
    /**
     * Bit 1 is a coupon change and bit 2 is invalidateAll. Bits from 4 upward are set only inside
     * executeBindings, on its local copy of the mask.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the price symbol is located by id; slots 1 to 9 are tagged views that receive bound
        // values.
        sViewsWithIds.put(R.id.price_symbol, 10);
    }

    public ItemUCouponBinding(DataBindingComponent component, View root) {
        super(component, root, 1);

        Object[] bindings = mapBindings(component, root, 11, sIncludes, sViewsWithIds);
        llCoupon = (LinearLayout) bindings[1];
        llCoupon.setTag(null);
        btnUse = (Button) bindings[8];
        btnUse.setTag(null);
        rlRoot = (RelativeLayout) bindings[0];
        rlRoot.setTag(null);
        ivCover = (CircleImageView) bindings[2];
        ivCover.setTag(null);
        tvName = (TextView) bindings[3];
        tvName.setTag(null);
        ivStamp = (ImageView) bindings[4];
        ivStamp.setTag(null);
        tvFullPrice = (TextView) bindings[6];
        tvFullPrice.setTag(null);
        tvExpiry = (TextView) bindings[7];
        tvExpiry.setTag(null);
        ivStatus = (ImageView) bindings[9];
        ivStatus.setTag(null);
        tvValue = (TextView) bindings[5];
        tvValue.setTag(null);
        tvPriceSymbol = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 88:
                setCoupon((MemberCouponsBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoupon(MemberCouponsBean Coupon) {
        // Registers the bean as observable slot 0, so its own change notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, Coupon);
        this.mCoupon = Coupon;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoupon((MemberCouponsBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCoupon(MemberCouponsBean Coupon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public static ItemUCouponBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_u_coupon_0".equals(view.getTag())) {
            return new ItemUCouponBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults are what a null coupon yields: zero threshold, value, use type and object
        // type, and null strings.
        double condition = 0.0d;
        int ivStatusVisibility = 0;
        String expiryDate = null;
        String couponImgPath = null;
        double value = 0.0d;
        String couponName = null;
        int couponType = 0;
        MemberCouponsBean coupon = this.mCoupon;
        int couponRange = 0;
        String valueWithUnit;
        int btnUseVisibility;
        Drawable ivStatusDrawable;
        int tvFullPriceVisibility;
        boolean gou;
        String fullPriceText;
        if ((3 & dirtyFlags) != 0) {
            if (coupon != null) {
                condition = coupon.getUse_condition();
                expiryDate = coupon.getExpiry_date();
                couponImgPath = coupon.getCoverpic();
                value = coupon.getValue();
                couponName = coupon.getName();
                couponType = coupon.getUse_type();
                couponRange = coupon.getObj_type();
            }
            String fullPrice = CommonUtils.formatDecimal(condition);
            // A threshold of exactly 0.0 hides the threshold line (visibility 8, View.GONE),
            // although its text is still built.
            boolean noLimit = condition == 0.0d;
            String price = CommonUtils.formatDecimal(value);
            // Use type 0 selects the expired drawable for the status image, and any other type
            // selects the used drawable.
            boolean isExpired = couponType == 0;
            boolean isUsed = couponType == 1;
            gou = couponRange == 1;
            // These bits go only into the local mask, and of them only 1024 and 256 are read back
            // further down.
            if ((3 & dirtyFlags) != 0) {
                if (noLimit) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isExpired) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isUsed) {
                    dirtyFlags = (dirtyFlags | 128) | 32768;
                } else {
                    dirtyFlags = (dirtyFlags | 64) | 16384;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (gou) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // The threshold text is assembled as the full string, the formatted threshold, the
            // yuan string and the can_use string, in that order.
            String fullPriceLabel = this.tvFullPrice.getResources().getString(R.string.full) + fullPrice;
            tvFullPriceVisibility = noLimit ? 8 : 0;
            valueWithUnit = price + this.tvValue.getResources().getString(R.string.yuan);
            ivStatusDrawable = isExpired ? getDrawableFromResource(this.ivStatus, R.drawable.coupon_expired) : getDrawableFromResource(this.ivStatus, R.drawable.coupon_used);
            ivStatusVisibility = isUsed ? 8 : 0;
            // The button and the status image never show together: use type 1 shows only the
            // button, and every other type shows only the status image.
            btnUseVisibility = isUsed ? 0 : 8;
            String fullPriceWithUnit = fullPriceLabel + this.tvFullPrice.getResources().getString(R.string.yuan);
            fullPriceText = new StringBuilder().append(fullPriceWithUnit).append(this.tvFullPrice.getResources().getString(R.string.can_use)).toString();
        } else {
            // With neither bit 1 nor bit 2 set, nothing below is written, so these values are
            // never applied to a view.
            tvFullPriceVisibility = 0;
            valueWithUnit = null;
            couponName = null;
            gou = false;
            fullPriceText = null;
            btnUseVisibility = 0;
            ivStatusDrawable = null;
            expiryDate = null;
            couponImgPath = null;
            couponRange = 0;
        }
        // object types 1 and 5 make the coupon unclickable
        boolean notClickable;
        // Bit 1024 was set only for an object type other than 1, so type 5 is tested here; type 1
        // is covered by gou just after.
        if ((1024 & dirtyFlags) != 0) {
            notClickable = couponRange == 5;
        } else {
            notClickable = false;
        }
        boolean canUse;
        // Example: type 1 leaves notClickable false above, then gou makes it true, which sets bits
        // 32 and 512 and makes canUse false. Type 3 keeps it false, sets bits 16 and 256, and the
        // card stays clickable.
        if ((3 & dirtyFlags) != 0) {
            if (gou) {
                notClickable = true;
            }
            if ((3 & dirtyFlags) != 0) {
                if (notClickable) {
                    dirtyFlags = (dirtyFlags | 32) | 512;
                } else {
                    dirtyFlags = (dirtyFlags | 16) | 256;
                }
            }
            canUse = !notClickable;
        } else {
            notClickable = false;
            canUse = false;
        }
        // the stamp is hidden for object types 1, 3 and 5
        boolean hideStamp;
        // Bit 256 is set only when the coupon is clickable, so type 3 is checked only in that
        // case; a card that cannot be clicked is forced to hide the stamp just below.
        if ((256 & dirtyFlags) != 0) {
            hideStamp = couponRange == 3;
        } else {
            hideStamp = false;
        }
        int ivStampVisibility;
        if ((3 & dirtyFlags) != 0) {
            if (notClickable) {
                hideStamp = true;
            }
            if ((3 & dirtyFlags) != 0) {
                if (hideStamp) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            ivStampVisibility = hideStamp ? 8 : 0;
        } else {
            ivStampVisibility = 0;
        }
        // Example with a null coupon: the card is clickable, the stamp and the expired status
        // image show, the button and the threshold line are hidden, and the name and expiry get
        // null text.
        if ((3 & dirtyFlags) != 0) {
            this.llCoupon.setClickable(canUse);
            this.btnUse.setVisibility(btnUseVisibility);
            BindingAdapters.bindCircleImageUrl(this.ivCover, couponImgPath);
            TextViewBindingAdapter.setText(this.tvName, couponName);
            this.ivStamp.setVisibility(ivStampVisibility);
            this.tvFullPrice.setVisibility(tvFullPriceVisibility);
            TextViewBindingAdapter.setText(this.tvFullPrice, fullPriceText);
            TextViewBindingAdapter.setText(this.tvExpiry, expiryDate);
            this.ivStatus.setVisibility(ivStatusVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivStatus, ivStatusDrawable);
            TextViewBindingAdapter.setText(this.tvValue, valueWithUnit);
        }
    }
}
