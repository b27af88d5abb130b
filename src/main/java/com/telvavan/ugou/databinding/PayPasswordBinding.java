/*
 * Drives the pay-password settings screen from a PayPasswordViewModel by comparing the current
 * PayPwdData's errcode with the errcode string resource. A match shows the set-password row, takes
 * the text from the change_pay_pwd resource and routes the change row's clicks to
 * onChangePwdClick. Otherwise the row is hidden, the text comes from set_pay_pwd and the change
 * row calls onSetPwdClick. setViewModel or an observed change sets a dirty bit and requests a
 * rebind. executeBindings re-registers the payPwdData field and the data object in it on every
 * pass, so both replacements and in-place edits are seen.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.viewModel.PayPasswordViewModel;

public class PayPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are matched by id; all four are bound views found through their binding tags.
        sViewsWithIds = null;
    }
    // 0x1: pay password data, 0x2: view model, 0x4: data field, 0x8: invalidate all
    private long dirtyFlags = -1L;
    /**
     * The three delegates are created on first need and then reused; they forward to the forget,
     * set and change password handlers in that order.
     */
    private FirstClickDelegate firstDelegate;
    private SecondClickDelegate secondDelegate;
    private ThirdClickDelegate thirdDelegate;

    private final LinearLayout containerLayout;
    private final RelativeLayout changeLayout;
    private final TextView payPwdText;
    private final RelativeLayout setPwdLayout;
    private PayPasswordViewModel viewModel;

    public PayPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the PayPwdData, 1 for the view model, and 2 for the
        // ObservableField holding the data.
        super(bindingComponent, root, 3);
        // Four slots: the root container at 0, then the change row, the text and the set-password
        // row at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.changeLayout = (RelativeLayout) bindings[1];
        this.changeLayout.setTag(null);
        this.payPwdText = (TextView) bindings[2];
        this.payPwdText.setTag(null);
        this.setPwdLayout = (RelativeLayout) bindings[3];
        this.setPwdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PayPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_pay_password, including one with no tag.
        if (!"layout/activity_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayPasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x8 lies inside both masks used later, 0xf and 0xa, so all views and both
                    // the forget and change-row listeners are refreshed.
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
            // 108 is the id of the view model variable; setViewModel reports the same id to
            // notifyPropertyChanged.
            case 108:
                setViewModel((PayPasswordViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls. Each handler acts only on fieldId 0
        // and sets that slot's bit; other ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangePayPwdData((PayPwdBean.PayPwdData) object, fieldId);
            case 1:
                return onChangeViewModel((PayPasswordViewModel) object, fieldId);
            case 2:
                return onChangePayPwdField((ObservableField<PayPwdBean.PayPwdData>) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 lies outside 0xa, so an edit inside the data object updates the text, the visibility and
     * the change row listener but not the set-password row's listener.
     */
    private boolean onChangePayPwdData(PayPwdBean.PayPwdData PayPwdData, int fieldId) {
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
    private boolean onChangeViewModel(PayPasswordViewModel ViewModel, int fieldId) {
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
     * 0x4 behaves like 0x1 and reaches only the 0xf work.
     */
    private boolean onChangePayPwdField(ObservableField<PayPwdBean.PayPwdData> payPwdField, int fieldId) {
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

    public void setViewModel(PayPasswordViewModel ViewModel) {
        // Registers the view model in slot 1 so its changes come back through onChangeViewModel
        // and set 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so bits set during this pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayPasswordViewModel viewModel = this.viewModel;
        FirstClickDelegate forgetPwdListener = null;
        boolean changeErrcodeMatches = false;
        String payPwdTextValue = null;
        int setPwdLayoutVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // The forget-password listener needs only the view model, so it is rebuilt for 0x2 or
            // 0x8 (mask 0xa); a null view model leaves it null.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                if (firstDelegate == null) {
                    firstDelegate = new FirstClickDelegate();
                }
                forgetPwdListener = firstDelegate.setViewModel(viewModel);
            }

            ObservableField<PayPwdBean.PayPwdData> payPwdField = null;
            if (viewModel != null) {
                payPwdField = viewModel.payPwdData;
            }
            // Re-registered on every pass, so both a new payPwdData field object and a new value
            // stored in it are observed; a null field leaves the slot empty.
            updateRegistration(2, payPwdField);

            PayPwdBean.PayPwdData payPwdData = null;
            if (payPwdField != null) {
                payPwdData = payPwdField.get();
            }
            updateRegistration(0, payPwdData);

            String payPwdDataErrcode = null;
            if (payPwdData != null) {
                payPwdDataErrcode = payPwdData.getErrcode();
            }

            // String.equals returns false for a null argument, so missing data or a missing
            // errcode counts as no match.
            boolean setPwdErrcodeMatches = setPwdLayout.getResources().getString(R.string.errcode).equals(payPwdDataErrcode);
            changeErrcodeMatches = changeLayout.getResources().getString(R.string.errcode).equals(payPwdDataErrcode);
            boolean textErrcodeMatches = payPwdText.getResources().getString(R.string.errcode).equals(payPwdDataErrcode);
            // 0x200 or 0x100 records the set-password row branch, 0x80 or 0x40 the change row
            // branch, and 0x20 or 0x10 the text branch; only 0x40 and 0x80 are read afterwards.
            if ((dirtyFlags & 0xfL) != 0) {
                if (setPwdErrcodeMatches) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (changeErrcodeMatches) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (textErrcodeMatches) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: an errcode equal to the resource gives VISIBLE and the change_pay_pwd text;
            // null data gives GONE and set_pay_pwd.
            setPwdLayoutVisibility = setPwdErrcodeMatches ? View.VISIBLE : View.GONE;
            payPwdTextValue = textErrcodeMatches ? payPwdText.getResources().getString(R.string.change_pay_pwd)
                    : payPwdText.getResources().getString(R.string.set_pay_pwd);
        }

        SecondClickDelegate setPwdListener = null;
        // 0x40 is set only when the errcode does not match, so the set-password delegate is built
        // only for that case.
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            if (secondDelegate == null) {
                secondDelegate = new SecondClickDelegate();
            }
            setPwdListener = secondDelegate.setViewModel(viewModel);
        }

        View.OnClickListener changeLayoutListener = null;
        // 0x80 marks the matching case, which wires the change row to onChangePwdClick through the
        // third delegate.
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
            if (thirdDelegate == null) {
                thirdDelegate = new ThirdClickDelegate();
            }
            changeLayoutListener = thirdDelegate.setViewModel(viewModel);
        }

        // When the errcode does not match, the change row takes the set-password listener instead;
        // when it matches, the row keeps the change-password listener. Outside a pass touching
        // 0xf, the value is never applied.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!changeErrcodeMatches) {
                changeLayoutListener = setPwdListener;
            }
        } else {
            changeLayoutListener = null;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            this.changeLayout.setOnClickListener(changeLayoutListener);
            TextViewBindingAdapter.setText(this.payPwdText, payPwdTextValue);
            this.setPwdLayout.setVisibility(setPwdLayoutVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Always the forget-password delegate, whatever the errcode; a row that is GONE
            // receives no taps.
            this.setPwdLayout.setOnClickListener(forgetPwdListener);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickDelegate implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onForgetPwdClick receives clicks on the set-password row.
         */
        private PayPasswordViewModel value;
        public PayPasswordBinding.FirstClickDelegate setViewModel(PayPasswordViewModel value) {
            this.value = value;
            // Null in gives null out, so executeBindings removes the listener when there is no
            // view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onForgetPwdClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onSetPwdClick; it is attached to the change row when the errcode does not
     * match.
     */
    public static class SecondClickDelegate implements android.view.View.OnClickListener{
        private PayPasswordViewModel value;
        public PayPasswordBinding.SecondClickDelegate setViewModel(PayPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSetPwdClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onChangePwdClick; it is attached to the change row when the errcode
     * matches.
     */
    public static class ThirdClickDelegate implements android.view.View.OnClickListener{
        private PayPasswordViewModel value;
        public PayPasswordBinding.ThirdClickDelegate setViewModel(PayPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onChangePwdClick(arg0); 
        }
    }
}
