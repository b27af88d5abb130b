/*
 * Exposes the activity_order1 layout as typed fields, the root plus 28 views listed in the static
 * id table, and accepts an OrderConfirmController under variable id 105. mapBindings fills a
 * 29-slot array that the constructor casts slot by slot, so the table and the casts must change
 * together. setViewModel only keeps the reference, and executeBindings clears the dirty bits
 * without writing to any view. Bit 0x1 is set by the handler for the one observable slot, and bit
 * 0x2 by invalidateAll.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.goodsDetail.OrderConfirmController;

public class ActivityOrder1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 28; only the root, in slot 0, is absent. For example, R.id.pop lands in
     * slot 28 and becomes popup, and R.id.ll_detail in slot 9 is cast to NoScollowLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.rl_bot, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.tv_buy, 4);
        sViewsWithIds.put(R.id.all_price, 5);
        sViewsWithIds.put(R.id.ll_detail1, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.goods_content, 8);
        sViewsWithIds.put(R.id.ll_detail, 9);
        sViewsWithIds.put(R.id.rl_1, 10);
        sViewsWithIds.put(R.id.pop_all, 11);
        sViewsWithIds.put(R.id.rl_2, 12);
        sViewsWithIds.put(R.id.pop_del, 13);
        sViewsWithIds.put(R.id.rl_3, 14);
        sViewsWithIds.put(R.id.tv_pintuan_msg, 15);
        sViewsWithIds.put(R.id.tv_pintuan_del, 16);
        sViewsWithIds.put(R.id.rl_4, 17);
        sViewsWithIds.put(R.id.pop_tra, 18);
        sViewsWithIds.put(R.id.rl_5, 19);
        sViewsWithIds.put(R.id.pop_u, 20);
        sViewsWithIds.put(R.id.container_star, 21);
        sViewsWithIds.put(R.id.pop_star, 22);
        sViewsWithIds.put(R.id.container_one, 23);
        sViewsWithIds.put(R.id.pop_dai, 24);
        sViewsWithIds.put(R.id.container_two, 25);
        sViewsWithIds.put(R.id.pop_ti, 26);
        sViewsWithIds.put(R.id.container_three, 27);
        sViewsWithIds.put(R.id.pop, 28);
    }
    // views
    public final TextView allPrice;
    public final RelativeLayout containerOne;
    public final RelativeLayout containerStar;
    public final RelativeLayout containerThree;
    public final RelativeLayout containerTwo;
    public final RecyclerView goodsContent;
    public final ImageView imageView;
    public final com.telvavan.ugou.ui.goodsDetail.NoScollowLayout detailLayout;
    public final LinearLayout detailLayout1;
    public final RelativeLayout mainLayout;
    public final TextView popup;
    public final TextView popAll;
    public final TextView popDai;
    public final TextView popDel;
    public final TextView popStar;
    public final TextView popTi;
    public final TextView popTra;
    public final TextView popU;
    public final RelativeLayout rootLayout;
    /**
     * rowOne to rowFive hold slots 10, 12, 14, 17 and 19, the views with ids rl_1 to rl_5.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    /**
     * bottomRow and bottomBar hold slots 2 and 3, the views with ids rl_bot and rl_bottom.
     */
    public final RelativeLayout bottomRow;
    public final RelativeLayout bottomBar;
    public final TextView buyButton;
    /**
     * groupDeleteText is slot 16, id tv_pintuan_del; groupMessageText is slot 15, id
     * tv_pintuan_msg.
     */
    public final TextView groupDeleteText;
    public final TextView groupMessageText;
    // variables
    private OrderConfirmController viewModel;

    private long mDirtyFlags = -1L;

    public ActivityOrder1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, whose changes onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);

        // 29 slots: the root plus 28 id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.allPrice = (TextView) bindings[5];
        this.containerOne = (RelativeLayout) bindings[23];
        this.containerStar = (RelativeLayout) bindings[21];
        this.containerThree = (RelativeLayout) bindings[27];
        this.containerTwo = (RelativeLayout) bindings[25];
        this.goodsContent = (RecyclerView) bindings[8];
        this.imageView = (ImageView) bindings[7];
        this.detailLayout = (com.telvavan.ugou.ui.goodsDetail.NoScollowLayout) bindings[9];
        this.detailLayout1 = (LinearLayout) bindings[6];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.popup = (TextView) bindings[28];
        this.popAll = (TextView) bindings[11];
        this.popDai = (TextView) bindings[24];
        this.popDel = (TextView) bindings[13];
        this.popStar = (TextView) bindings[22];
        this.popTi = (TextView) bindings[26];
        this.popTra = (TextView) bindings[18];
        this.popU = (TextView) bindings[20];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        this.rowOne = (RelativeLayout) bindings[10];
        this.rowTwo = (RelativeLayout) bindings[12];
        this.rowThree = (RelativeLayout) bindings[14];
        this.rowFour = (RelativeLayout) bindings[17];
        this.rowFive = (RelativeLayout) bindings[19];
        this.bottomRow = (RelativeLayout) bindings[2];
        this.bottomBar = (RelativeLayout) bindings[3];
        this.buyButton = (TextView) bindings[4];
        this.groupDeleteText = (TextView) bindings[16];
        this.groupMessageText = (TextView) bindings[15];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit, kept apart from the 0x1 bit that
                // onChangeViewModel sets.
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
            case 105 :
                // A value of another type for id 105 fails this cast with ClassCastException.
                setViewModel((OrderConfirmController) variable);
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
                return onChangeViewModel((OrderConfirmController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderConfirmController ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit and reports the change as handled; other ids return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(OrderConfirmController ViewModel) {
        // Stores the reference only: it sets no dirty bit, requests no rebind and registers no
        // listener.
        this.viewModel = ViewModel;
    }

	public static ActivityOrder1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
	    // A null tag also fails here, since equals is called on the literal.
	    if (!"layout/activity_order1_0".equals(view.getTag()))  {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
        return new ActivityOrder1Binding(bindingComponent, view);
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; any bit set after this belongs to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
