/*
 * Binds the address-management screen to an AddressListViewModel: the add button, the swipe-menu
 * list and an empty-state layout. Changes reach the views in three steps. setViewModel, or a
 * change reported on either observed object, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes those bits and updates only the views they cover. The add button's
 * listener and the list adapter follow the view model object itself, while the empty layout's
 * visibility follows the size of the view model's addressDatas list. Registration slot 0 watches
 * the view model and slot 1 watches its addressDatas field.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuRecyclerView;
import com.telvavan.ugou.viewModel.AddressListViewModel;

public class ActivityAddressManagementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, no view is looked up by id; all four views come from the tagged layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final Button addButton;
    public final SwipeMenuRecyclerView addressList;
    private final RelativeLayout rootLayout;
    private final LinearLayout emptyLayout;
    private AddressClickListener addressClickListener;
    private AddressListViewModel viewModel;
    /**
     * Bitmask of pending work: 0x1 means the view model changed, 0x2 means the address list field
     * changed, and 0x4 means a full invalidation. It starts at -1 (every bit set) until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ActivityAddressManagementBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots, used as 0 (view model) and 1
        // (addressDatas).
        super(bindingComponent, root, 2);
        // The four mapped views come in index order: 0 is the root layout, 1 the add button, 2 the
        // list and 3 the empty layout. Each setTag(null) clears the tag that was used to find that
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[1];
        this.addButton.setTag(null);
        this.addressList = (SwipeMenuRecyclerView) bindings[2];
        this.addressList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAddressManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view throws instead of being bound
        // with the wrong view indexes.
        if (!"layout/activity_address_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressManagementBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and the 0x7 masks in executeBindings, so a full
            // invalidation refreshes the listener, the adapter and the empty layout together.
            dirtyFlags = 0x4L;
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

    /**
     * Only variable id 10 is accepted, as the view model; any other id returns false and leaves
     * the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setViewModel((AddressListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddressListViewModel) object, fieldId);
            case 1:
                return onChangeAddressList((ObservableField<java.util.List<com.telvavan.ugou.model.AddressDatasBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddressListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddressList(ObservableField<java.util.List<com.telvavan.ugou.model.AddressDatasBean>> addressList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AddressListViewModel viewModel) {
        // Re-registering slot 0 before storing the field moves change observation from the
        // previous view model to the new one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnAddAddressClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.AddressDatasBean>> viewModelAddressDatas = null;
        boolean viewModelAddressDatasViewModelAddressDatasSizeInt0 = false;
        com.telvavan.ugou.ui.address.adapter.AddressAdapter viewModelAddressAdapter = null;
        com.telvavan.ugou.viewModel.AddressListViewModel viewModel = this.viewModel;
        java.util.List<com.telvavan.ugou.model.AddressDatasBean> viewModelAddressDatasGet = null;
        int addressDatasGetSize0 = 0;
        int viewModelAddressDatasViewModelAddressDatasSizeInt0View = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel::addressDatas
                viewModelAddressDatas = viewModel.addressDatas;
            }
            // Slot 1 is re-registered on every pass with whatever field the current view model
            // holds, null included, so swapping view models also swaps the observed list.
            updateRegistration(1, viewModelAddressDatas);


            // The mask 0x5 means the view model changed or everything was invalidated. A list-only
            // change (0x2) leaves the adapter and listener as they were.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel::addressAdapter
                viewModelAddressAdapter = viewModel.addressAdapter;
                // read viewModel::onAddAddressClick
                viewModelOnAddAddressClickAndroidViewViewOnClickListener = (((addressClickListener == null) ? (addressClickListener = new AddressClickListener()) : addressClickListener).setViewModel(viewModel));
            }


            if (viewModelAddressDatas != null) {
                // read viewModel.addressDatas.get()
                viewModelAddressDatasGet = viewModelAddressDatas.get();
            }


            // A null view model, field or list leaves the size at 0 and so counts as empty. For
            // example, 3 addresses give size 3, so the empty layout becomes GONE; 0 addresses make
            // it VISIBLE.
            if (viewModelAddressDatasGet != null) {
                // read viewModel.addressDatas.get().size()
                addressDatasGetSize0 = viewModelAddressDatasGet.size();
            }


            // read (viewModel.addressDatas.get().size()) == (0)
            viewModelAddressDatasViewModelAddressDatasSizeInt0 = (addressDatasGetSize0) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelAddressDatasViewModelAddressDatasSizeInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (viewModel.addressDatas.get().size()) == (0) ? View.VISIBLE : View.GONE
            viewModelAddressDatasViewModelAddressDatasSizeInt0View = ((viewModelAddressDatasViewModelAddressDatasSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.addButton.setOnClickListener(viewModelOnAddAddressClickAndroidViewViewOnClickListener);
            // The static bindAdapter on AddressListViewModel receives the list view and the view
            // model's adapter, which is null when the view model is null.
            com.telvavan.ugou.viewModel.AddressListViewModel.bindAdapter(this.addressList, viewModelAddressAdapter);
        }
        // Any pending bit updates the empty layout, because a new view model can bring a different
        // list.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyLayout.setVisibility(viewModelAddressDatasViewModelAddressDatasSizeInt0View);
        }
    }
    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener {
        /**
         * The view model whose onAddAddressClick receives each click on the add button.
         */
        private AddressListViewModel value;

        public AddressClickListener setViewModel(AddressListViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button's listener is cleared. Otherwise
            // the single instance kept in addressClickListener is reused across rebinds and only
            // retargeted.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddAddressClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.addressDatas
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.addressDatas.get().size() == 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.addressDatas.get().size() == 0 ? View.VISIBLE : View.GONE
        flag mapping end*/
}
