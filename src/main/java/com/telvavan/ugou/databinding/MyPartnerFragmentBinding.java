/*
 * Binds the partner-list fragment layout to a FriendListViewModel by handing the model's
 * friendAdapter to the XRecyclerView. The empty-state text view is exposed by ID but is not bound.
 * setViewModel, or a whole-object change on the model, sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings applies the adapter whenever either bit is present.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.payment.adapter.PartnerListAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.FriendListViewModel;

public class MyPartnerFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvEmpty;
    public final XRecyclerView xrvPartners;
    private final RelativeLayout rlRoot;
    private FriendListViewModel viewModel;
    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // tvEmpty has no binding tag and is found by the ID empty_my_partner_layout in slot 2.
        // Slots 0 and 1 are the tagged root and recycler view.
        sViewsWithIds.put(R.id.empty_my_partner_layout, 2);
    }

    public MyPartnerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.tvEmpty = (TextView) bindings[2];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.xrvPartners = (XRecyclerView) bindings[1];
        this.xrvPartners.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyPartnerFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_my_partner carries this tag. Any other view, or one
        // with no tag, throws.
        if (!"layout/fragment_my_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPartnerFragmentBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 is the library's whole-object id. Other property ids return false and request no
     * rebind.
     */
    private boolean onChangeViewModel(FriendListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }

        return false;
    }

    /**
     * updateRegistration runs before the field is replaced, so slot 0 observes the new model, or
     * nothing for null. 96 is the variable id that setVariable routes here.
     */
    public void setViewModel(FriendListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged during the pass stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartnerListAdapter viewModelFriendAdapter = null;
        FriendListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the adapter stays null, and null is what bindAdapter
                // receives.
                if (viewModel != null) {
                    // read viewModel.friendAdapter
                    viewModelFriendAdapter = viewModel.friendAdapter;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAdapter(this.xrvPartners, viewModelFriendAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass applies the adapter even before any
            // view model is set.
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
        switch (variableId) {
            // Any variable id other than 96 is refused with false.
            case 96:
                setViewModel((com.telvavan.ugou.viewModel.FriendListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FriendListViewModel) object, fieldId);
        }
        return false;
    }
}
