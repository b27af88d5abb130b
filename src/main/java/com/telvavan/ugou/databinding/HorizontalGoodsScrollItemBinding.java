/*
 * Binds a BrandGoods entry to a row showing its name, a bean amount behind one resource prefix and
 * a price behind another. Unlike the LayoutDatas rows, the entry is never observed: the
 * constructor reserves no slot, setGoods registers no listener and onFieldChange always returns
 * false. Changes inside an entry therefore reach the texts only after another setGoods or
 * invalidateAll call. The image view is located by id and is never written here, so its content is
 * left to the caller.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BrandGoodsList;

public class HorizontalGoodsScrollItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.item_image to index 4, so mapBindings puts that view, which has no binding
        // tag, into bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 4);
    }

    public final TextView ubeanText;
    public final ImageView imageView;
    private final LinearLayout layout;
    private final TextView nameText;
    private final TextView priceText;
    private BrandGoodsList.BrandGoodses.Page.BrandGoods goods;
    private long mDirtyFlags = -1L;

    public HorizontalGoodsScrollItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches the absence of updateRegistration in setGoods.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ubeanText = (TextView) bindings[3];
        this.ubeanText.setTag(null);
        // Unlike the text views, this one keeps its tag, since it was located by id.
        this.imageView = (ImageView) bindings[4];
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HorizontalGoodsScrollItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_horizontal_goods_scroll_layout_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HorizontalGoodsScrollItemBinding(bindingComponent, view);
    }

    public void setGoods(BrandGoodsList.BrandGoodses.Page.BrandGoods goods) {
        this.goods = goods;
        synchronized (this) {
            mDirtyFlags |= 1;

        }
        // Announced under id 25, the same id setVariable dispatches to setGoods.
        super.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock so a bit set during the
            // view updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfUbeanText = null;
        java.lang.String stringValueOfPriceText = null;
        java.math.BigDecimal goodsUbean = null;
        java.lang.String goodsName = null;
        java.lang.Object goodsPrice = null;
        BrandGoodsList.BrandGoodses.Page.BrandGoods goods = this.goods;

        if ((dirtyFlags & 0x3L) != 0) {


            // With goods null the three fields stay null, so both prefixed texts end in the
            // literal text null and the name text is set to null.
            if (goods != null) {
                // read goods.name
                goodsName = goods.name;
                // read goods.ubean
                goodsUbean = goods.ubean;
                // read goods.price
                goodsPrice = goods.price;
            }


            // read @string/u_bean+goods.ubean
            stringValueOfUbeanText = ubeanText.getResources().getString(R.string.u_bean) + goodsUbean;
            // read @string/yuan_sign+goods.price
            stringValueOfPriceText = priceText.getResources().getString(R.string.yuan_sign) + goodsPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ubeanText, stringValueOfUbeanText);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfPriceText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field notice is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false; a value of the wrong type under 25 fails the cast.
            case 25:
                setGoods((BrandGoodsList.BrandGoodses.Page.BrandGoods) variable);
                return true;
        }
        return false;
    }

}
