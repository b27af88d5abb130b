/*
 * Shows a shipment's status, courier and tracking number, plus a timeline list, from a
 * LogisticsViewModel. Three observables are tracked: slot 0 is the view model itself, slot 1 its
 * statusText and slot 2 its logisticsData. A change to any of them raises bit 1 << slot through
 * onFieldChange. executeBindings re-registers the two field observables, reads their current
 * values, and refreshes all three texts and the list adapter together.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.LogisticsViewModel;

/**
 * Binding of activity_check_logistics: status, courier and number of the shipment above its timeline.
 */
public class CheckLogisticsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 1);
        sViewsWithIds.put(R.id.company_text, 2);
        sViewsWithIds.put(R.id.number_text, 3);
        sViewsWithIds.put(R.id.logistics_list, 4);
    }

    public final android.widget.TextView statusText;
    public final android.widget.TextView companyText;
    public final android.widget.TextView numberText;
    public final android.widget.ListView logisticsList;
    private final android.widget.LinearLayout rootLayout;
    private LogisticsViewModel mViewModel;
    private long mDirtyFlags = -1;

    public CheckLogisticsBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves three observable slots, which match the registrations 0, 1
        // and 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.companyText = (android.widget.TextView) bindings[2];
        this.numberText = (android.widget.TextView) bindings[3];
        this.logisticsList = (android.widget.ListView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit above the three per-observable bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 is the same id that setViewModel notifies with. Any other id returns false.
        if (variableId == 33) {
            setViewModel((LogisticsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(LogisticsViewModel viewModel) {
        // Re-registering slot 0 moves the change listener from the old view model to the new one
        // before the reference is stored.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public LogisticsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // For example, a change in logisticsData arrives as slot 2 and raises 0x4, a change in
            // statusText raises 0x2, and a change in the view model raises 0x1. Returning true
            // asks for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticsViewModel viewModel = mViewModel;
        // Every bit lies inside 0xf, so any change reruns all four view updates. Only the bit
        // values differ.
        if ((dirtyFlags & 0xfL) != 0) {
            String status = null;
            com.telvavan.ugou.model.LogisticsData data = null;
            com.telvavan.ugou.ui.order.adapter.TimeLineAdapter adapter = null;
            if (viewModel != null) {
                // Registering again on each bind follows the observable objects that the view
                // model currently holds, so listeners stay attached even if those fields were
                // swapped.
                updateRegistration(1, viewModel.statusText);
                updateRegistration(2, viewModel.logisticsData);
                status = viewModel.statusText.get();
                data = viewModel.logisticsData.get();
                adapter = viewModel.timeLineAdapter;
            }
            // With a null view model, all three texts are set to null and the list's adapter is
            // cleared.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
            // getCompany and getNo are called only when the observable holds data. Otherwise both
            // texts get null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, data == null ? null : data.getCompany());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, data == null ? null : data.getNo());
            this.logisticsList.setAdapter(adapter);
        }
    }

    public static CheckLogisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding created for it. attachToRoot
        // decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_check_logistics, root, attachToRoot);
    }

    public static CheckLogisticsBinding bind(View view) {
        // Uses the default DataBindingComponent, then goes through the same tag check as the
        // two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckLogisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_check_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckLogisticsBinding(bindingComponent, view);
    }
}
