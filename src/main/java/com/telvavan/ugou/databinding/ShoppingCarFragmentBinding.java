/*
 * Binds the layout tagged "layout/fragment_shopping_car_0", which includes a title layout and a
 * no-network layout, each with its own child binding. Two view models feed it:
 * ShoppingCarViewModel supplies the RecyclerView adapter and, through a reused ClickHandler, the
 * click action for the title's right text; CartTitleViewModel is passed straight to the title
 * child binding. Dirty bits are 0x1 no-network child, 0x2 title child, 0x4 cart view model, 0x8
 * title view model and 0x10 full invalidate. executeBindings applies the values that changed and
 * then runs both child bindings, and invalidateAll and hasPendingBindings also cover the children.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.shoppingCart.adapter.ShoppingCarProductAdapter;
import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuRecyclerView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.ShoppingCarViewModel;

public class ShoppingCarFragmentBinding extends ViewDataBinding {

    /**
     * Both tables are filled in the static block below; includes is not null here because this
     * layout has included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 19 binding slots. The first setIncludes puts the title layout found under
        // slot 1 (titleContainer) into slot 5, and the second puts the no-network layout under
        // slot 4 (mainContainer) into slot 6.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(
                1,
                new String[]{"fragment_shopping_car_title"},
                new int[]{5},
                new int[]{R.layout.fragment_shopping_car_title});
        includes.setIncludes(
                4,
                new String[]{"no_network_view"},
                new int[]{6},
                new int[]{R.layout.no_network_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 18. Slots 0 to 4 are the tagged bound views, and slots
        // 5 and 6 hold the included bindings.
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.tv_localtion, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.bottom1, 10);
        sViewsWithIds.put(R.id.cb_shopping_car, 11);
        sViewsWithIds.put(R.id.ll_pay_maney, 12);
        sViewsWithIds.put(R.id.tv_pay_money, 13);
        sViewsWithIds.put(R.id.tv_freight, 14);
        sViewsWithIds.put(R.id.tv_account, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.ll, 17);
        sViewsWithIds.put(R.id.tv_go_play, 18);
    }

    // views
    public final FrameLayout bottomFrame;
    public final LinearLayout bottomLayout;
    public final CheckBox selectAllCheckBox;
    public final FrameLayout titleContainer;
    public final ShoppingCarTitleBinding titleBinding;
    public final View dividerLine;
    public final LinearLayout listContainer;
    public final LinearLayout mainContainer;
    public final LinearLayout payMoneyLayout;
    // variables
    private ShoppingCarViewModel shoppingCarViewModel;
    private CartTitleViewModel titleViewModel;
    /**
     * Starts at -1 so work is pending until invalidateAll narrows it to 0x10; the bit meanings
     * follow the flag mapping below.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final NoNetworkViewBinding noNetworkBinding;
    public final SwipeMenuRecyclerView cartRecyclerView;
    public final LinearLayout topLayout;
    public final TextView accountText;
    public final TextView settleButton;
    public final TextView freightText;
    public final TextView goPlayText;
    public final TextView locationText;
    public final TextView payMoneyText;
    /**
     * Created on first use in executeBindings and kept afterwards; each pass only swaps the view
     * model it holds.
     */
    private ClickHandler clickHandler;

    public ShoppingCarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots. onFieldChange maps 0 to the no-network binding, 1 to the title
        // binding, 2 to the cart view model and 3 to the title view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, sViewsWithIds);
        this.bottomFrame = (FrameLayout) bindings[9];
        this.bottomLayout = (LinearLayout) bindings[10];
        this.selectAllCheckBox = (CheckBox) bindings[11];
        this.titleContainer = (FrameLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.titleBinding = (ShoppingCarTitleBinding) bindings[5];
        // Attaches the included title binding to this one as a child; noNetworkBinding is attached
        // the same way below.
        setContainedBinding(this.titleBinding);
        this.dividerLine = (View) bindings[16];
        this.listContainer = (LinearLayout) bindings[17];
        this.mainContainer = (LinearLayout) bindings[4];
        this.mainContainer.setTag(null);
        this.payMoneyLayout = (LinearLayout) bindings[12];
        this.noNetworkBinding = (NoNetworkViewBinding) bindings[6];
        setContainedBinding(this.noNetworkBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartRecyclerView = (SwipeMenuRecyclerView) bindings[3];
        this.cartRecyclerView.setTag(null);
        this.topLayout = (LinearLayout) bindings[7];
        this.accountText = (TextView) bindings[15];
        this.settleButton = (TextView) bindings[2];
        this.settleButton.setTag(null);
        this.freightText = (TextView) bindings[14];
        this.goPlayText = (TextView) bindings[18];
        this.locationText = (TextView) bindings[8];
        this.payMoneyText = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks, 0x14 and 0x18, so the first pass sets the adapter, the
            // click listener and the title view model. Both children are invalidated as well, so
            // their own bindings rerun.
            dirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if either child binding reports pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 124 selects the cart view model and 132 the title view model; any other id returns
        // false.
        switch (variableId) {
            case 124:
                setShoppingCarViewModel((ShoppingCarViewModel) variable);
                return true;
            case 132:
                setTitleViewModel((CartTitleViewModel) variable);
                return true;
        }
        return false;
    }

    public void setShoppingCarViewModel(ShoppingCarViewModel ShoppingCarViewModel) {
        // Registers the cart view model in observable slot 2 and marks bit 0x4. Example: 0x4 &
        // 0x14 is not zero, so the adapter and listener are refreshed, while 0x4 & 0x18 = 0, so
        // the title child is not touched.
        updateRegistration(2, ShoppingCarViewModel);
        this.shoppingCarViewModel = ShoppingCarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    public void setTitleViewModel(CartTitleViewModel CartTitleViewModel) {
        // Slot 3 and bit 0x8. Example: 0x8 & 0x18 is not zero, so the title child receives the
        // view model, while 0x8 & 0x14 = 0, so the adapter is left alone.
        updateRegistration(3, CartTitleViewModel);
        this.titleViewModel = CartTitleViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                return onChangeTitleBinding((ShoppingCarTitleBinding) object, fieldId);
            case 2:
                return onChangeShoppingCarViewModel((ShoppingCarViewModel) object, fieldId);
            case 3:
                return onChangeTitleViewModel((CartTitleViewModel) object, fieldId);
            case 0:
                return onChangeNoNetworkBinding((NoNetworkViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x2 for field id 0. That bit keeps hasPendingBindings true until the next
     * executeBindings clears it.
     */
    private boolean onChangeTitleBinding(ShoppingCarTitleBinding TitleBinding, int fieldId) {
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

    /**
     * Only field id 0 from the cart view model marks 0x4; other field ids cause no rebind.
     */
    private boolean onChangeShoppingCarViewModel(ShoppingCarViewModel ShoppingCarViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0 from the title view model marks 0x8.
     */
    private boolean onChangeTitleViewModel(CartTitleViewModel TitleViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 from the no-network child marks bit 0x1, which stays pending until the next pass.
     */
    private boolean onChangeNoNetworkBinding(NoNetworkViewBinding NoNetworkBinding, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so updates that arrive mid-pass set fresh bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShoppingCarViewModel shoppingCarViewModel = this.shoppingCarViewModel;
        CartTitleViewModel titleViewModel = this.titleViewModel;
        ShoppingCarProductAdapter shoppingCarViewModelProductAdapter = null;
        ClickHandler shoppingCarViewModelClickHandlerWithShoppingCarViewModel = null;
        // Runs when the cart view model changed (0x4) or on a full invalidate (0x10). A null view
        // model leaves both the adapter and the listener null.
        if ((dirtyFlags & 0x14L) != 0) {

            if (shoppingCarViewModel != null) {
                // read shoppingCarViewModel::productAdapter
                shoppingCarViewModelProductAdapter = shoppingCarViewModel.productAdapter;

                // The single ClickHandler is created once and repointed at the current view model.
                // Because that view model is non-null here, setViewModel returns the handler
                // itself.
                shoppingCarViewModelClickHandlerWithShoppingCarViewModel = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setViewModel(shoppingCarViewModel));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title view model is passed on even when it is null, and the child binding
            // applies it in its own pass.
            this.titleBinding.setViewModel(titleViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.bindAdapter(this.cartRecyclerView, shoppingCarViewModelProductAdapter);
            // Sets the listener directly on the child's titleRightText view; a null listener, when
            // there is no cart view model, is set as well.
            this.titleBinding.titleRightText.setOnClickListener(shoppingCarViewModelClickHandlerWithShoppingCarViewModel);
        }
        // The children run after this binding has pushed the title view model, so the title's own
        // pass in the same frame sees the new value.
        executeBindingsOn(titleBinding);
        executeBindingsOn(noNetworkBinding);
    }

    /**
     * Accepts only a view tagged with this layout's tag; any other tag throws a RuntimeException
     * that includes the found tag.
     */
    public static ShoppingCarFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shopping_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCarFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noNetworkBinding
        flag 1 (0x2L): titleBinding
        flag 2 (0x4L): shoppingCarViewModel
        flag 3 (0x8L): titleViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        /**
         * Click listener for the title's right text (编辑/完成) that calls toggleEditMode on whichever
         * view model it currently holds.
         */
        private ShoppingCarViewModel viewModel;

        /**
         * Returns null for a null view model, so the caller installs no listener. Otherwise it
         * returns this handler, which lets the assignment and the listener setup share one
         * expression.
         */
        public ClickHandler setViewModel(ShoppingCarViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after setViewModel has returned the handler for a
            // non-null view model, and the clicked view is passed on to toggleEditMode.
            this.viewModel.toggleEditMode(arg0);
        }
    }
}
