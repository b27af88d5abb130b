/*
 * Gives typed access to the partner-list screen's views. These are a search row holding a
 * SearchShowView, three filter rows (level, consume, income) each with a TextView, a strip with a
 * select-all CheckBox and ensure and cancel buttons, and a button inside its own RelativeLayout.
 * The constructor locates the fifteen id-mapped views plus the LinearLayout root through
 * mapBindings and exposes them as public final fields. With no observed fields and no variables,
 * the dirty-flag methods only record whether invalidateAll has run since the last executeBindings.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.searchshowview.SearchShowView;

public class ActivityMyPartnerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 15 are fixed here, and each cast in the constructor must use the same index as
     * the put for its id. For example, R.id.checkbox_selectall is 11, and bindings[11] becomes
     * cbSelectAll.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_search_p, 1);
        sViewsWithIds.put(R.id.activiy_mypartner_searchshowview, 2);
        sViewsWithIds.put(R.id.ll_filter_p, 3);
        sViewsWithIds.put(R.id.ll_partner_level, 4);
        sViewsWithIds.put(R.id.tv_partner_level, 5);
        sViewsWithIds.put(R.id.ll_partner_consume, 6);
        sViewsWithIds.put(R.id.tv_partner_consume, 7);
        sViewsWithIds.put(R.id.ll_partner_income, 8);
        sViewsWithIds.put(R.id.tv_partner_income, 9);
        sViewsWithIds.put(R.id.activity_mypartner_ll_ensureorcancel, 10);
        sViewsWithIds.put(R.id.checkbox_selectall, 11);
        sViewsWithIds.put(R.id.activity_mypartner_ensure, 12);
        sViewsWithIds.put(R.id.activity_mypartner_cancel, 13);
        sViewsWithIds.put(R.id.activity_mypartner_rl_fahongbao, 14);
        sViewsWithIds.put(R.id.activity_mypartner_btn_fahongbao, 15);
    }

    public final Button btnSendRedPacket;
    public final Button btnCancel;
    public final Button btnEnsure;
    public final LinearLayout llEnsureOrCancel;
    public final RelativeLayout rlRedPacket;
    public final SearchShowView searchShowView;
    public final CheckBox cbSelectAll;
    public final LinearLayout llFilter;
    public final LinearLayout llPartnerConsume;
    public final LinearLayout llPartnerIncome;
    public final LinearLayout llPartnerLevel;
    public final LinearLayout llSearch;
    private final LinearLayout rootLayout;
    public final TextView tvPartnerConsume;
    public final TextView tvPartnerIncome;
    public final TextView tvPartnerLevel;
    /**
     * Starts as all ones, so the binding reads as pending while it is built. The constructor's
     * invalidateAll then replaces it with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMyPartnerBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves no observable slots, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0);
        // Sixteen entries: index 0 for the root and 1 to 15 for the mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSendRedPacket = (Button) bindings[15];
        this.btnCancel = (Button) bindings[13];
        this.btnEnsure = (Button) bindings[12];
        this.llEnsureOrCancel = (LinearLayout) bindings[10];
        this.rlRedPacket = (RelativeLayout) bindings[14];
        this.searchShowView = (SearchShowView) bindings[2];
        this.cbSelectAll = (CheckBox) bindings[11];
        this.llFilter = (LinearLayout) bindings[3];
        this.llPartnerConsume = (LinearLayout) bindings[6];
        this.llPartnerIncome = (LinearLayout) bindings[8];
        this.llPartnerLevel = (LinearLayout) bindings[4];
        this.llSearch = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain layout tag is cleared here. A second bind() on the same view therefore
        // fails the tag check.
        this.rootLayout.setTag(null);
        this.tvPartnerConsume = (TextView) bindings[7];
        this.tvPartnerIncome = (TextView) bindings[9];
        this.tvPartnerLevel = (TextView) bindings[5];
        // Records this binding on the root view, so code holding only the view can get the binding
        // back.
        setRootTag(root);
        // Sets the single rebind bit and schedules executeBindings, which here only resets the
        // flags.
        invalidateAll();
    }

    public static ActivityMyPartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout's tag is accepted; any other tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_mypartner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPartnerBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The public fields are plain references, so clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled; returning false tells the caller the value was not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable is ever registered with this binding.
        switch (localFieldId) {
        }
        return false;
    }

}
