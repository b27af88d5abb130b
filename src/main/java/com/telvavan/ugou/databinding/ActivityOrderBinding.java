/*
 * Exposes the activity_order layout as typed fields and accepts an OrderConfirmPresenter under
 * variable id 105. The fields are the root plus 22 views listed in the static id table, among them
 * a ListView, a NoScollowLayout and a set of pop text views. mapBindings fills a 23-slot array
 * that the constructor casts slot by slot, so the table and the casts must change together.
 * setViewModel keeps the reference only, and executeBindings clears the dirty bits without
 * touching any view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.goodsDetail.OrderConfirmPresenter;

public class ActivityOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 22, with the root in slot 0. For example, R.id.goods_content in slot 9 is
     * cast to ListView here, and R.id.detail in slot 8 becomes detailText.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.rl_bot, 2);
        sViewsWithIds.put(R.id.ll_star, 3);
        sViewsWithIds.put(R.id.detail_star, 4);
        sViewsWithIds.put(R.id.tv_buy, 5);
        sViewsWithIds.put(R.id.all_price, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.goods_content, 9);
        sViewsWithIds.put(R.id.ll_detail, 10);
        sViewsWithIds.put(R.id.pop_all, 11);
        sViewsWithIds.put(R.id.pop_del, 12);
        sViewsWithIds.put(R.id.pop_tra, 13);
        sViewsWithIds.put(R.id.pop_u, 14);
        sViewsWithIds.put(R.id.container_star, 15);
        sViewsWithIds.put(R.id.pop_star, 16);
        sViewsWithIds.put(R.id.container_one, 17);
        sViewsWithIds.put(R.id.pop_dai, 18);
        sViewsWithIds.put(R.id.container_two, 19);
        sViewsWithIds.put(R.id.pop_ti, 20);
        sViewsWithIds.put(R.id.container_three, 21);
        sViewsWithIds.put(R.id.pop, 22);
    }
    // views
    public final TextView allPrice;
    public final RelativeLayout containerOne;
    public final RelativeLayout containerStar;
    public final RelativeLayout containerThree;
    public final RelativeLayout containerTwo;
    public final TextView detailText;
    public final TextView detailStar;
    public final ListView goodsList;
    public final ImageView imageView;
    public final com.telvavan.ugou.ui.goodsDetail.NoScollowLayout detailLayout;
    public final RelativeLayout mainLayout;
    /**
     * Slot 3, id ll_star; detailStar, just above, is slot 4, id detail_star.
     */
    public final LinearLayout starLayout;
    private final RelativeLayout rootLayout;
    public final TextView popup;
    public final TextView popAll;
    public final TextView popDai;
    public final TextView popDel;
    public final TextView popStar;
    public final TextView popTi;
    public final TextView popTra;
    public final TextView popU;
    public final RelativeLayout bottomRow;
    public final TextView buyButton;
    // variables
    private OrderConfirmPresenter viewModel;

    private long mDirtyFlags = -1L;

    public ActivityOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);

        // 23 slots: the root plus 22 id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.allPrice = (TextView) bindings[6];
        this.containerOne = (RelativeLayout) bindings[17];
        this.containerStar = (RelativeLayout) bindings[15];
        this.containerThree = (RelativeLayout) bindings[21];
        this.containerTwo = (RelativeLayout) bindings[19];
        this.detailText = (TextView) bindings[8];
        this.detailStar = (TextView) bindings[4];
        this.goodsList = (ListView) bindings[9];
        this.imageView = (ImageView) bindings[7];
        this.detailLayout = (com.telvavan.ugou.ui.goodsDetail.NoScollowLayout) bindings[10];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.starLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; no other view's tag is touched.
        this.rootLayout.setTag(null);
        this.popup = (TextView) bindings[22];
        this.popAll = (TextView) bindings[11];
        this.popDai = (TextView) bindings[18];
        this.popDel = (TextView) bindings[12];
        this.popStar = (TextView) bindings[16];
        this.popTi = (TextView) bindings[20];
        this.popTra = (TextView) bindings[13];
        this.popU = (TextView) bindings[14];
        this.bottomRow = (RelativeLayout) bindings[2];
        this.buyButton = (TextView) bindings[5];

        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resets the flags to 0x2, the full-invalidation bit; 0x1 comes only from
                // onChangeViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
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
            // Variable id 105 is the only one accepted; other ids return false without effect.
            case 105 :
                setViewModel((OrderConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderConfirmPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderConfirmPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled; other ids return false and request no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(OrderConfirmPresenter ViewModel) {
        // Stores the reference only, with no dirty bit, rebind request or registration, so setting
        // it does not by itself update any view.
        this.viewModel = ViewModel;
    }

	public static ActivityOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
	    // Throws unless the root carries this layout's tag, which keeps a view from another layout
	    // out of this constructor.
	    if (!"layout/activity_order_0".equals(view.getTag()))  {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
        return new ActivityOrderBinding(bindingComponent, view);
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so no change is lost between reading and
        // clearing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
