/*
 * Fills the order-success screen from a PayFinishViewModel. setViewModel or an observed change
 * sets bits in dirtyFlags and requests a rebind. executeBindings later reads the view model's
 * payFinishData field, the order data in it and that order's address, writes link man, mobile,
 * address, total, order number and creation time into text views, and attaches click listeners to
 * the two buttons. Three observable slots are re-registered on every pass (0 view model, 1
 * address, 2 order field), so both replacing the order or address object and changes inside it are
 * tracked. Bit masks decide which views a given change touches.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.ui.view.GetFocusScrollView;
import com.telvavan.ugou.ui.view.base.GoodsSellLikeHotCakes;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.PayFinishViewModel;

public class OrderSuccessfulBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that no binding writes get ids here; slots 1 to 8 hold the bound buttons and
        // text views, which are found through their binding tags instead.
        sViewsWithIds.put(R.id.order_succ_txt_layout, 9);
        sViewsWithIds.put(R.id.order_succ_img, 10);
        sViewsWithIds.put(R.id.order_succ_txt, 11);
        sViewsWithIds.put(R.id.order_succ_hot_goods, 12);
    }

    public final GoodsSellLikeHotCakes hotCakes;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView successImage;
    public final TextView successTextView;
    public final LinearLayout textLayout;
    // 0x1: view model, 0x2: address, 0x4: order field, 0x8: invalidate all
    private long dirtyFlags = -1L;
    /**
     * Created lazily on the first pass that has a view model and reused afterwards; the second
     * delegate works the same way.
     */
    private FirstClickDelegate firstDelegate;
    private SecondClickDelegate secondDelegate;
    private final GetFocusScrollView scrollView;
    private final TextView linkManView;
    private final TextView mobileView;
    private final TextView addressView;
    private final TextView totalView;
    private final TextView orderNoView;
    private final TextView createTimeView;
    private PayFinishViewModel viewModel;

    public OrderSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        // Three local observable slots, matching the ids 0 to 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        // 13 slots: the root at 0, bound views at 1 to 8, and ids 9 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.scrollView = (GetFocusScrollView) bindings[0];
        // Each bound view's binding tag is cleared once mapBindings has read it; the views found
        // by id keep their tags untouched.
        this.scrollView.setTag(null);
        this.linkManView = (TextView) bindings[3];
        this.linkManView.setTag(null);
        this.mobileView = (TextView) bindings[4];
        this.mobileView.setTag(null);
        this.addressView = (TextView) bindings[5];
        this.addressView.setTag(null);
        this.totalView = (TextView) bindings[6];
        this.totalView.setTag(null);
        this.orderNoView = (TextView) bindings[7];
        this.orderNoView.setTag(null);
        this.createTimeView = (TextView) bindings[8];
        this.createTimeView.setTag(null);
        this.hotCakes = (GoodsSellLikeHotCakes) bindings[12];
        this.successImage = (ImageView) bindings[10];
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);
        this.successTextView = (TextView) bindings[11];
        this.textLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderSuccessfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view not inflated from activity_order_successful, including one with a null
        // tag.
        if (!"layout/activity_order_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderSuccessfulBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x8 falls inside every mask executeBindings checks (0xf, 0xd and 0x9), so
                    // the next pass refreshes all text views and both listeners.
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 104 is the id this binding uses for its view model variable; setViewModel reports
            // the same id to notifyPropertyChanged.
            case 104:
                setViewModel((PayFinishViewModel) variable);
                break;
            // Any other id is reported back as not handled.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler acts only on fieldId
        // 0 and turns it into that slot's dirty bit; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PayFinishViewModel) object, fieldId);
            case 1:
                return onChangeAddress((AddressDatasBean) object, fieldId);
            case 2:
                return onChangeOrderField((ObservableField<PayFinishOrderBean.PayFinishOrderData>) object, fieldId);
        }
        return false;
    }
    /**
     * Setting 0x1 makes the next pass rebuild the listeners and every text, because 0x1 passes the
     * 0xf, 0xd and 0x9 tests.
     */
    private boolean onChangeViewModel(PayFinishViewModel ViewModel, int fieldId) {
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
    /**
     * 0x2 alone passes only the 0xf test: 0x2 & 0xd and 0x2 & 0x9 are both 0. An address change
     * therefore rewrites the link man, mobile and address texts but leaves the totals and
     * listeners as they were.
     */
    private boolean onChangeAddress(AddressDatasBean Address, int fieldId) {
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
     * 0x4 passes the 0xf and 0xd tests but not 0x9, so a new order value rewrites all six texts
     * without touching the buttons.
     */
    private boolean onChangeOrderField(ObservableField<PayFinishOrderBean.PayFinishOrderData> orderField, int fieldId) {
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

    public void setViewModel(PayFinishViewModel ViewModel) {
        // Moves slot 0's registration to the new view model before storing it, so later changes to
        // that model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 104 that setVariable accepts, then requests a
        // rebind so that executeBindings runs later.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so flags set while this pass runs are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayFinishViewModel viewModel = this.viewModel;
        String orderNo = null;
        String createTime = null;
        String addressLinkMan = null;
        String addressAddress = null;
        String addressMobile = null;
        String addressStreet = null;
        String totalText = null;
        String regionText = null;
        boolean streetIsNull = false;
        FirstClickDelegate firstListener = null;
        SecondClickDelegate secondListener = null;

        // 0xf covers every input bit; when none is set, this pass writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // The listeners depend only on the view model, so they are rebuilt for 0x1 or 0x8
            // (mask 0x9); with a null view model both stay null and the buttons get no listener.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                if (firstDelegate == null) {
                    firstDelegate = new FirstClickDelegate();
                }
                firstListener = firstDelegate.setViewModel(viewModel);
                if (secondDelegate == null) {
                    secondDelegate = new SecondClickDelegate();
                }
                secondListener = secondDelegate.setViewModel(viewModel);
            }

            ObservableField<PayFinishOrderBean.PayFinishOrderData> orderField = null;
            if (viewModel != null) {
                orderField = viewModel.payFinishData;
            }
            // Re-registering on each pass follows whatever object payFinishData currently holds,
            // so swapping in a new field is observed too; a null field leaves the slot empty.
            updateRegistration(2, orderField);

            PayFinishOrderBean.PayFinishOrderData orderData = null;
            if (orderField != null) {
                orderData = orderField.get();
            }

            AddressDatasBean address = null;
            if (orderData != null) {
                address = orderData.getAddressData();
            }
            // The address nested in the order data is tracked the same way, so edits to the
            // address object raise 0x2.
            updateRegistration(1, address);

            String addressCity = null;
            String addressProvince = null;
            String addressArea = null;
            if (address != null) {
                addressCity = address.getCity();
                addressProvince = address.getProvince();
                addressAddress = address.getAddress();
                addressArea = address.getArea();
                addressMobile = address.getMobile();
                addressStreet = address.getStreet();
                addressLinkMan = address.getLinkMan();
            }

            // Province, city and area are joined in that order into the region text, which is
            // later followed by street and address.
            String provinceCity = addressProvince + addressCity;
            // The 0x10/0x20 bits record this branch only on the local copy; the street choice is
            // made again from streetIsNull below.
            streetIsNull = addressStreet == null;
            if ((dirtyFlags & 0xfL) != 0) {
                if (streetIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            regionText = provinceCity + addressArea;

            // Order number, total and creation time are read only for 0x1, 0x4 or 0x8; without
            // order data the total falls back to 0 before formatting.
            if ((dirtyFlags & 0xdL) != 0) {
                float orderTotal = 0f;
                if (orderData != null) {
                    orderNo = orderData.getOdno();
                    orderTotal = orderData.getTotal();
                    createTime = orderData.getCreateTime();
                }
                totalText = CommonUtils.formatDecimal(orderTotal);
            }
        }

        String fullAddress = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // A missing street is replaced by the null_str resource text so the rest of the
            // address still follows. For example, region "AB", a null street and address "C" give
            // "AB", then that resource text, then "C".
            fullAddress = regionText + (streetIsNull ? addressView.getResources().getString(R.string.null_str) : addressStreet) + addressAddress;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.linkManView, addressLinkMan);
            TextViewBindingAdapter.setText(this.mobileView, addressMobile);
            TextViewBindingAdapter.setText(this.addressView, fullAddress);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.totalView, totalText);
            TextViewBindingAdapter.setText(this.orderNoView, orderNo);
            TextViewBindingAdapter.setText(this.createTimeView, createTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The primary button calls the view model's onOrderButtonClick through the second
            // delegate, and the secondary button calls onBackToHomeClick through the first.
            this.primaryButton.setOnClickListener(secondListener);
            this.secondaryButton.setOnClickListener(firstListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickDelegate implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onBackToHomeClick handles clicks; it is reassigned on every
         * pass that rebuilds the listeners.
         */
        private PayFinishViewModel value;
        public OrderSuccessfulBinding.FirstClickDelegate setViewModel(PayFinishViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the button's
            // listener instead of attaching a delegate with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onBackToHomeClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as FirstClickDelegate but forwards clicks to onOrderButtonClick.
     */
    public static class SecondClickDelegate implements android.view.View.OnClickListener{
        private PayFinishViewModel value;
        public OrderSuccessfulBinding.SecondClickDelegate setViewModel(PayFinishViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onOrderButtonClick(arg0); 
        }
    }
}
