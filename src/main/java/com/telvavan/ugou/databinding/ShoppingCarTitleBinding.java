/*
 * Binds a shopping-cart title layout to a CartTitleViewModel, keeping the cart-count badge and the
 * title click handler in step with it. The constructor maps the view tree into fields and
 * schedules a first full rebind. setViewModel and the observable callbacks set bits in
 * mDirtyFlags, and executeBindings consumes those bits to update the views. The view model is
 * watched in observable slot 1 and its cartCount ObservableInt in slot 0. The cartCount
 * registration is refreshed on every relevant pass, so it always follows the current view model's
 * field.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.CartTitleViewModel;

public class ShoppingCarTitleBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the mapped bindings array for views that carry an id but no
     * expression; indexes 3–8 are assigned here, while 0–2 are the root and the two
     * expression-bound views whose tags are cleared in the constructor.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 3);
        sViewsWithIds.put(R.id.ll_base_title_container, 4);
        sViewsWithIds.put(R.id.tv_base_title_left, 5);
        sViewsWithIds.put(R.id.tv_search_base_title, 6);
        sViewsWithIds.put(R.id.tv_base_title_right, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    public final RelativeLayout clickableContainer;
    public final View line;
    public final TextView cartCountText;
    public final RelativeLayout searchContainer;
    public final TextView searchTitleText;
    public final LinearLayout titleContainer;
    public final TextView titleLeftText;
    public final TextView titleRightText;
    public final View statusBar;
    // variables
    private CartTitleViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ShoppingCarTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots: slot 0 for viewModel.cartCount and slot 1 for the view
        // model itself.
        super(bindingComponent, root, 2);
        // Nine views are mapped, so indexes 0 through 8 are valid in bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clickableContainer = (android.widget.RelativeLayout) bindings[1];
        // Bound views had a binding tag for mapping; once the reference is held, the tag is
        // cleared.
        this.clickableContainer.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[0];
        this.titleContainer.setTag(null);
        this.line = (android.view.View) bindings[8];
        this.searchContainer = (android.widget.RelativeLayout) bindings[4];
        this.titleLeftText = (android.widget.TextView) bindings[5];
        this.titleRightText = (android.widget.TextView) bindings[7];
        this.cartCountText = (android.widget.TextView) bindings[2];
        this.cartCountText.setTag(null);
        this.searchTitleText = (android.widget.TextView) bindings[6];
        this.statusBar = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies every mask tested in executeBindings (0x7 and 0x6), so a full
                // invalidation recomputes the text, visibility and click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 70 is accepted; any other id returns false to report that this
            // layout does not use it.
            case 70 :
                setViewModel((CartTitleViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CartTitleViewModel viewModel) {
        // Moves the slot-1 observer from the previous view model to the new one, so its change
        // events reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that property 70 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number given to updateRegistration, which decides which
                // handler receives the change.
                return onChangeCartCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((CartTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartCount(android.databinding.ObservableInt CartCount, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the count dirty; any other property id returns false and no
            // change is reported.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(CartTitleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the view model sets 0x2, which also rebuilds the click
            // listener; other property ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updated sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt cartCount = null;
        int viewModelCartCountGet = 0;
        com.telvavan.ugou.viewModel.CartTitleViewModel viewModel = mViewModel;
        boolean viewModelCartCountGet99 = false;
        int cartCountCartCount8 = 0;
        OnClickListenerImpl viewModelOnTitleClickListener = null;

        // Any of cartCount, view model or full invalidation (mask 0x7) requires recomputing the
        // badge text and visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cartCount
                    cartCount = viewModel.cartCount;
                }
                // Re-registering slot 0 each pass keeps the observer on the current ObservableInt;
                // with a null view model cartCount stays null, the slot is cleared and the count
                // defaults to 0.
                updateRegistration(0, cartCount);


                if (cartCount != null) {
                    // read viewModel.cartCount.get()
                    viewModelCartCountGet = cartCount.get();
                }


                // read viewModel.cartCount > 99
                viewModelCartCountGet99 = viewModelCartCountGet > 99;
                // read viewModel.cartCount == 0
                boolean viewModelCartCountGet0 = viewModelCartCountGet == 0;
            // Records the outcome of the over-99 test in the local flags; 0x20 (not over 99) is
            // what later allows the numeric string to be built.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCartCountGet99) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCartCountGet0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.cartCount == 0 ? 8 : 0
                cartCountCartCount8 = ((viewModelCartCountGet0) ? (8) : (0));

            // The listener is only rebuilt when the view model changed or on full invalidation
            // (mask 0x6); one OnClickListenerImpl instance is reused, and a null view model leaves
            // the listener null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::onTitleClick
                viewModelOnTitleClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }

        // read viewModel.cartCount + cartCountText.resources.getString(R.string.null_str)
        java.lang.String cartCountCartCountResourcesGetStringString = ((dirtyFlags & 0x20L) != 0) ? (viewModelCartCountGet) + (cartCountText.getResources().getString(R.string.null_str)) : null;
        // Example: count 5 sets 0x20, so the text is "5" followed by the null_str resource; count
        // 150 replaces it with the add99 resource; count 0 builds "0" plus null_str but the view
        // is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCartCountGet99) {
                    // read viewModel.cartCount > 99 ? cartCountText.resources.getString(R.string.add99) : viewModel.cartCount + cartCountText.resources.getString(R.string.null_str)
                    cartCountCartCountResourcesGetStringString = cartCountText.getResources().getString(R.string.add99);
                }
        } else {
            // Reached only when no bit in 0x7 is set, in which case the later guard with the same
            // mask also skips the text update.
            cartCountCartCountResourcesGetStringString = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener here removes any earlier click handler when the view model is null.
            this.clickableContainer.setOnClickListener(viewModelOnTitleClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.cartCountText, cartCountCartCountResourcesGetStringString);
            // 8 is View.GONE and 0 is View.VISIBLE, so the badge is hidden exactly when the count
            // is 0, including when there is no view model.
            this.cartCountText.setVisibility(cartCountCartCount8);
        }
    }

    public static ShoppingCarTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag string is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/fragment_shopping_car_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCarTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cartCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.cartCount == 0 ? 8 : 0 == false
        flag 4 (0x10L): viewModel.cartCount == 0 ? 8 : 0 == true
        flag 5 (0x20L): viewModel.cartCount > 99 == false
        flag 6 (0x40L): viewModel.cartCount > 99 == true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.CartTitleViewModel value;
        /**
         * Returning null for a null model means callers get no listener at all rather than one
         * that would dereference null on click.
         */
        public OnClickListenerImpl setValue(com.telvavan.ugou.viewModel.CartTitleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks are forwarded to the stored view model; executeBindings only attaches this
            // instance after passing a non-null model.
            this.value.onTitleClick(arg0); 
        }
    }
}
