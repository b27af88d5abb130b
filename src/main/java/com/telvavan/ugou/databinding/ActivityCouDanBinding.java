/*
 * Gives typed access to the views of a screen made of a title bar container, several text buttons,
 * a clearable edit text, a pull-to-refresh list and a no-data layout. The layout declares no
 * variables and no observable fields, so the binding's only job is mapping the tree once in the
 * constructor. setVariable and onFieldChange reject every input, and executeBindings just clears
 * the single dirty flag that invalidateAll set. Callers work with the views only through the
 * public final fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshListView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.ClearEditText;

public class ActivityCouDanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17 come from this table in the listed order, and slot 0 is the root linear
     * layout; no other view is mapped, so every field besides the root comes from an id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView goodsComprehensiveBtn;
    public final LinearLayout goodsComprehensiveLl;
    public final TextView goodsPriceBtn;
    public final LinearLayout goodsPriceLl;
    public final TextView goodsSalesBtn;
    public final TextView goodsScoreBtn;
    public final LinearLayout titleContainer;
    public final ClearEditText searchInput;
    public final LinearLayout orderLayout;
    public final PullToRefreshListView pullListView;
    private final LinearLayout mRoot;
    public final RelativeLayout noDataLayout;
    public final TextView titleLeft;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final TextView matchContent;
    public final TextView shoppingCarText;
    /**
     * Only bit 1 is used, set by invalidateAll; -1 keeps every bit set until then, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;
    public final TextView selectText;

    static {
        sViewsWithIds.put(R.id.ll_base_title_container, 1);
        sViewsWithIds.put(R.id.tv_base_title_left, 2);
        sViewsWithIds.put(R.id.et_search_base_title, 3);
        sViewsWithIds.put(R.id.ll_order, 4);
        sViewsWithIds.put(R.id.goods_comprehensive_ll, 5);
        sViewsWithIds.put(R.id.goods_comprehensive_btn, 6);
        sViewsWithIds.put(R.id.goods_list_sales_btn, 7);
        sViewsWithIds.put(R.id.goods_list_price_ll, 8);
        sViewsWithIds.put(R.id.goods_list_price_btn, 9);
        sViewsWithIds.put(R.id.goods_list_score_btn, 10);
        sViewsWithIds.put(R.id.lv, 11);
        sViewsWithIds.put(R.id.rl_nodata, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
        sViewsWithIds.put(R.id.tv_tiaoxuan, 15);
        sViewsWithIds.put(R.id.tv_match_content, 16);
        sViewsWithIds.put(R.id.tv_shopping_car_or_order, 17);
    }

    public ActivityCouDanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, matching onFieldChange, which has no case to handle.
        super(bindingComponent, root, 0);
        // Eighteen slots: the root plus the seventeen registered ids.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.goodsComprehensiveBtn = (TextView) bindings[6];
        this.goodsComprehensiveLl = (LinearLayout) bindings[5];
        this.goodsPriceBtn = (TextView) bindings[9];
        this.goodsPriceLl = (LinearLayout) bindings[8];
        this.goodsSalesBtn = (TextView) bindings[7];
        this.goodsScoreBtn = (TextView) bindings[10];
        this.titleContainer = (LinearLayout) bindings[1];
        this.searchInput = (ClearEditText) bindings[3];
        this.orderLayout = (LinearLayout) bindings[4];
        this.pullListView = (PullToRefreshListView) bindings[11];
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag was the layout marker bind checked; once it is cleared, calling bind on
        // the same root again finds null and throws.
        this.mRoot.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[12];
        this.titleLeft = (TextView) bindings[2];
        this.emptyIcon = (ImageView) bindings[13];
        this.emptyText = (TextView) bindings[14];
        this.matchContent = (TextView) bindings[16];
        // Fields are assigned out of slot order; each cast must match the view type the layout
        // declares at that id, or construction fails with a ClassCastException.
        this.selectText = (TextView) bindings[15];
        this.shoppingCarText = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable id is recognized, so every call returns false and the value is dropped.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 and schedules executeBindings, which has nothing to write and only resets the
     * flags to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no local field id is handled and every notification
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCouDanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's plain tag must equal this layout's marker string; any other tag, including
        // null, throws a RuntimeException naming the tag found.
        if ("layout/activity_cou_dan_0".equals(view.getTag())) {
            return new ActivityCouDanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
