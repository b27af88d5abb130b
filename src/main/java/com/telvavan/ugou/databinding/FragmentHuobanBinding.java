/*
 * Maps the partner list layout into typed view fields and binds nothing else. It declares no
 * variables and observes nothing, so setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty flags. Callers use the fields to reach the filter row, the
 * partner level, consume and income containers with their text views, and the pull-to-refresh list
 * without looking views up by id.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshListView;
import com.telvavan.ugou.R;

public class FragmentHuobanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 10 are located by these ids; only the root at slot 0 is located by tag.
        VIEW_IDS.put(R.id.ll_filter_p, 1);
        VIEW_IDS.put(R.id.ll_partner_level, 2);
        VIEW_IDS.put(R.id.tv_partner_level, 3);
        VIEW_IDS.put(R.id.ll_partner_consume, 4);
        VIEW_IDS.put(R.id.tv_partner_consume, 5);
        VIEW_IDS.put(R.id.ll_partner_income, 6);
        VIEW_IDS.put(R.id.tv_partner_income, 7);
        VIEW_IDS.put(R.id.ll_filter, 8);
        VIEW_IDS.put(R.id.tv_filter_btn, 9);
        VIEW_IDS.put(R.id.lv, 10);
    }

    // views
    public final LinearLayout filterContainer;
    public final LinearLayout partnerLevelContainer;
    public final LinearLayout partnerConsumeContainer;
    public final LinearLayout partnerIncomeContainer;
    public final LinearLayout filterPContainer;
    public final PullToRefreshListView listView;
    /**
     * The root is kept privately; callers reach it through the binding's root view.
     */
    private final LinearLayout rootLayout;
    public final TextView filterButton;
    public final TextView partnerConsumeText;
    public final TextView filterText;
    public final TextView partnerLevelText;
    /**
     * Starts non-zero so a pass is pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentHuobanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching an onFieldChange that handles none.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS);
        this.filterContainer = (LinearLayout) bindings[8];
        this.partnerLevelContainer = (LinearLayout) bindings[2];
        this.partnerConsumeContainer = (LinearLayout) bindings[4];
        this.partnerIncomeContainer = (LinearLayout) bindings[6];
        this.filterPContainer = (LinearLayout) bindings[1];
        this.listView = (PullToRefreshListView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared once it has been mapped.
        this.rootLayout.setTag(null);
        this.filterButton = (TextView) bindings[9];
        this.partnerConsumeText = (TextView) bindings[5];
        this.filterText = (TextView) bindings[7];
        this.partnerLevelText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentHuobanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged for this layout is rejected with a RuntimeException.
        if (!"layout/fragment_huoban_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHuobanBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No expressions are bound, so the pass only consumes the flags, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work as pending; 0x1 is the only bit this binding sets.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no children, pending work depends on this binding's own flags alone.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
