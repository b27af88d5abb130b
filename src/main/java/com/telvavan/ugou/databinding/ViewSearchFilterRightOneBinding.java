/*
 * Holds references to the views of a panel rooted in a DrawerLayout: two EditTexts, an
 * ExpandableListView, two NoScrollGridViews, a TabLayout with a NoScrollViewPager, and many
 * LinearLayouts, TextViews and ImageViews. The constructor maps 34 ids into slots 1 to 34, with
 * the drawer root at slot 0, then assigns each slot to a typed public field. No variables are
 * declared, so setVariable refuses every id and executeBindings only clears the flag. All view
 * updates must come from the code holding this binding. Construction goes through bind, which
 * checks the root's tag first.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ViewSearchFilterRightOneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot the constructor later reads. For example, tv_reset goes to slot 2
        // and is read back into resetText, and brand_supplier_vp goes to slot 34 and is read into
        // viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.tv_reset, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.v_bottom_line, 4);
        sViewsWithIds.put(R.id.ll_base_title_container, 5);
        sViewsWithIds.put(R.id.tv_base_title_left, 6);
        sViewsWithIds.put(R.id.tv_search_base_title, 7);
        sViewsWithIds.put(R.id.et_min_price, 8);
        sViewsWithIds.put(R.id.et_max_price, 9);
        sViewsWithIds.put(R.id.tv_all_category, 10);
        sViewsWithIds.put(R.id.ll_1, 11);
        sViewsWithIds.put(R.id.tv_search_title1, 12);
        sViewsWithIds.put(R.id.ll_expand_brand, 13);
        sViewsWithIds.put(R.id.tv_expand_brand, 14);
        sViewsWithIds.put(R.id.iv_expand_brand, 15);
        sViewsWithIds.put(R.id.nsgv_1, 16);
        sViewsWithIds.put(R.id.ll_21, 17);
        sViewsWithIds.put(R.id.tv_search_title2, 18);
        sViewsWithIds.put(R.id.ll_expand_supplier, 19);
        sViewsWithIds.put(R.id.tv_expand_supplier, 20);
        sViewsWithIds.put(R.id.iv_expand_supplier, 21);
        sViewsWithIds.put(R.id.nsgv_2, 22);
        sViewsWithIds.put(R.id.dl_two_right, 23);
        sViewsWithIds.put(R.id.tv_base_title_left2, 24);
        sViewsWithIds.put(R.id.tv_search_base_title2, 25);
        sViewsWithIds.put(R.id.tv_search_base_right2, 26);
        sViewsWithIds.put(R.id.ll_2_category, 27);
        sViewsWithIds.put(R.id.ll_all_category, 28);
        sViewsWithIds.put(R.id.tv_all_cate, 29);
        sViewsWithIds.put(R.id.iv_all_cate, 30);
        sViewsWithIds.put(R.id.elv_category, 31);
        sViewsWithIds.put(R.id.ll_2_brand_supplier, 32);
        sViewsWithIds.put(R.id.brand_supplier_tl_title, 33);
        sViewsWithIds.put(R.id.brand_supplier_vp, 34);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1, the single
     * flag this layout uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 33, from brand_supplier_tl_title.
     */
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.telvavan.ugou.ui.view.NoScrollViewPager viewPager;
    /**
     * Slot 0, the layout root; it is the only view whose tag the constructor clears.
     */
    public final android.support.v4.widget.DrawerLayout filterDrawerLayout;
    /**
     * Slot 23, from dl_two_right.
     */
    public final android.widget.LinearLayout filterContent;
    public final android.widget.ExpandableListView categoryListView;
    public final android.widget.EditText maxPriceEdit;
    public final android.widget.EditText minPriceEdit;
    public final android.widget.ImageView allCategoryCheck;
    public final android.widget.ImageView brandArrow;
    public final android.widget.ImageView supplierArrow;
    /**
     * Slot 11, from ll_1; supplierLayout below is slot 17, from ll_21.
     */
    public final android.widget.LinearLayout brandLayout;
    public final android.widget.LinearLayout supplierLayout;
    /**
     * Slot 32, from ll_2_brand_supplier.
     */
    public final android.widget.LinearLayout allValuesLayout;
    /**
     * Slot 27, from ll_2_category.
     */
    public final android.widget.LinearLayout filterLayout;
    public final android.widget.LinearLayout allCategoryLayout;
    public final android.widget.LinearLayout baseTitleContainer;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout expandBrandLayout;
    public final android.widget.LinearLayout expandSupplierLayout;
    public final com.telvavan.ugou.ui.view.NoScrollGridView brandGridView;
    public final com.telvavan.ugou.ui.view.NoScrollGridView supplierGridView;
    public final android.widget.TextView allCategoryText;
    /**
     * Slot 10, from tv_all_category, not to be confused with allCategoryText at slot 29, from
     * tv_all_cate.
     */
    public final android.widget.TextView categoryValueText;
    public final android.widget.TextView tvBaseTitleLeft;
    public final android.widget.TextView baseTitleLeft2Text;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView brandValueText;
    public final android.widget.TextView supplierValueText;
    public final android.widget.TextView resetText;
    /**
     * Slot 26, from tv_search_base_right2; allValuesTitle below is slot 25, from
     * tv_search_base_title2.
     */
    public final android.widget.TextView allValuesConfirm;
    public final android.widget.TextView searchBaseTitleText;
    public final android.widget.TextView allValuesTitle;
    public final android.widget.TextView brandTitleText;
    public final android.widget.TextView supplierTitleText;
    public final android.view.View bottomLineView;

    public ViewSearchFilterRightOneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 35 slots: the root at 0 plus the 34 ids in sViewsWithIds. A mismatched cast below throws
        // ClassCastException during construction, so each type must match the view the layout
        // declares for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[33];
        this.viewPager = (com.telvavan.ugou.ui.view.NoScrollViewPager) bindings[34];
        this.filterDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.filterDrawerLayout.setTag(null);
        this.filterContent = (android.widget.LinearLayout) bindings[23];
        this.categoryListView = (android.widget.ExpandableListView) bindings[31];
        this.maxPriceEdit = (android.widget.EditText) bindings[9];
        this.minPriceEdit = (android.widget.EditText) bindings[8];
        this.allCategoryCheck = (android.widget.ImageView) bindings[30];
        this.brandArrow = (android.widget.ImageView) bindings[15];
        this.supplierArrow = (android.widget.ImageView) bindings[21];
        this.brandLayout = (android.widget.LinearLayout) bindings[11];
        this.supplierLayout = (android.widget.LinearLayout) bindings[17];
        this.allValuesLayout = (android.widget.LinearLayout) bindings[32];
        this.filterLayout = (android.widget.LinearLayout) bindings[27];
        this.allCategoryLayout = (android.widget.LinearLayout) bindings[28];
        this.baseTitleContainer = (android.widget.LinearLayout) bindings[5];
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.expandBrandLayout = (android.widget.LinearLayout) bindings[13];
        this.expandSupplierLayout = (android.widget.LinearLayout) bindings[19];
        this.brandGridView = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[16];
        this.supplierGridView = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[22];
        this.allCategoryText = (android.widget.TextView) bindings[29];
        this.categoryValueText = (android.widget.TextView) bindings[10];
        this.tvBaseTitleLeft = (android.widget.TextView) bindings[6];
        this.baseTitleLeft2Text = (android.widget.TextView) bindings[24];
        this.confirmText = (android.widget.TextView) bindings[3];
        this.brandValueText = (android.widget.TextView) bindings[14];
        this.supplierValueText = (android.widget.TextView) bindings[20];
        this.resetText = (android.widget.TextView) bindings[2];
        this.allValuesConfirm = (android.widget.TextView) bindings[26];
        this.searchBaseTitleText = (android.widget.TextView) bindings[7];
        this.allValuesTitle = (android.widget.TextView) bindings[25];
        this.brandTitleText = (android.widget.TextView) bindings[12];
        this.supplierTitleText = (android.widget.TextView) bindings[18];
        this.bottomLineView = (android.view.View) bindings[4];
        // Attaches this binding to the root view, and only after every field has been assigned.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the 0x1 flag from invalidateAll is still set; executeBindings is the only
            // method here that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock so that a concurrent invalidateAll is not
        // lost. With no expressions to evaluate, nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewSearchFilterRightOneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view does not carry this
        // layout's marker, for example a root whose tag is null.
        if (!"layout/view_search_filter_right_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSearchFilterRightOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
