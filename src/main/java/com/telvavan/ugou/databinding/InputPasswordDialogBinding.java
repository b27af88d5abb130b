/*
 * Connects a password-entry dialog to a PayPwdViewModel, while exposing its title, cancel icon,
 * amount texts and grid password field for callers to fill. Only one expression is bound: the view
 * in slot 1, which has no id, gets a click listener that calls the view model's onForgetPwdClick.
 * setViewModel and changes reported by the view model set dirty bits and request a rebind;
 * executeBindings then rebuilds or clears that listener.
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

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.viewModel.PayPwdViewModel;

public class InputPasswordDialogBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2 because slot 1 is the clickable text view, which has no id and is found
    // through its layout tag; slot 14 is the grid password field.
    sViewsWithIds.put(R.id.input_pwd_title, 2);
    sViewsWithIds.put(R.id.input_pwd_cancel, 3);
    sViewsWithIds.put(R.id.input_pwd_transfer_layout, 4);
    sViewsWithIds.put(R.id.input_pwd_money_txt, 5);
    sViewsWithIds.put(R.id.input_pwd_money, 6);
    sViewsWithIds.put(R.id.input_pwd_order_pay_layout, 7);
    sViewsWithIds.put(R.id.input_pwd_vouchers_txt, 8);
    sViewsWithIds.put(R.id.input_pwd_vouchers, 9);
    sViewsWithIds.put(R.id.input_pwd_withdrawal_txt, 10);
    sViewsWithIds.put(R.id.input_pwd_withdrawal, 11);
    sViewsWithIds.put(R.id.input_pwd_ub_txt, 12);
    sViewsWithIds.put(R.id.input_pwd_ub, 13);
    sViewsWithIds.put(R.id.input_pwd_et, 14);
  }
  // views
  public final ImageView inputPwdCancel;
  public final GridPasswordView inputPwdEt;
  public final TextView inputPwdMoney;
  public final TextView inputPwdMoneyTxt;
  public final RelativeLayout inputPwdOrderPayLayout;
  public final TextView inputPwdTitle;
  public final LinearLayout inputPwdTransferLayout;
  public final TextView inputPwdUb;
  public final TextView inputPwdUbTxt;
  public final TextView inputPwdVouchers;
  public final TextView inputPwdVouchersTxt;
  public final TextView inputPwdWithdrawal;
  public final TextView inputPwdWithdrawalTxt;
  private final LinearLayout rootLayout;
  // variables
  private PayPwdViewModel mViewModel;
  /**
   * Created once, on the first pass with a view model, and afterwards only rebound.
   */
  private PasswordClickListener mClickHandler;
  /**
   * The view at slot 1, kept private; only executeBindings touches it, to set or clear its click
   * listener.
   */
  private final TextView clickTarget;

  // 0x1 view model, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public InputPasswordDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 1 observer slot is enough, because only the view model itself is watched.
    super(bindingComponent, root, 1);
    // 15 covers the root at 0, the tagged text at 1 and the mapped views at 2 to 14.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.inputPwdCancel = (ImageView) bindings[3];
    this.inputPwdEt = (GridPasswordView) bindings[14];
    this.inputPwdMoney = (TextView) bindings[6];
    this.inputPwdMoneyTxt = (TextView) bindings[5];
    this.inputPwdOrderPayLayout = (RelativeLayout) bindings[7];
    this.inputPwdTitle = (TextView) bindings[2];
    this.inputPwdTransferLayout = (LinearLayout) bindings[4];
    this.inputPwdUb = (TextView) bindings[13];
    this.inputPwdUbTxt = (TextView) bindings[12];
    this.inputPwdVouchers = (TextView) bindings[9];
    this.inputPwdVouchersTxt = (TextView) bindings[8];
    this.inputPwdWithdrawal = (TextView) bindings[11];
    this.inputPwdWithdrawalTxt = (TextView) bindings[10];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.clickTarget = (TextView) bindings[1];
    // Its tag was needed only to find it and is cleared now.
    this.clickTarget.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; together with the view-model bit 0x1 it forms mask 0x3 in
      // executeBindings.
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
    boolean variableSet = true;
    // 74 is the viewModel variable's id; any other id is rejected with false.
    if (74 == variableId) {
      setViewModel((PayPwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PayPwdViewModel ViewModel) {
    // Switches observer slot 0 to the new view model, so its change notifications reach
    // onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 74, that setVariable matches.
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered; any other local id returns false.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((PayPwdViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(PayPwdViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets bit 0x1; a change reported for any other field returns false and
      // leaves the listener as it is.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public static InputPasswordDialogBinding inflate(View root, DataBindingComponent bindingComponent) {
    if (!"layout/dialog_input_password_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new InputPasswordDialogBinding(bindingComponent, root);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copied and cleared under the lock, so a bit set during this pass waits for the next one.
      mDirtyFlags = 0;
    }
    PayPwdViewModel ViewModel = mViewModel;
    PasswordClickListener ViewModelOnForgetPwdClickAndroidViewViewOnClickListener = null;

    // 0x3 means the view model changed or a full rebind is due; both rebuild the listener.
    if ((dirtyFlags & 0x3L) != 0) {


      // A null view model leaves the listener null, which clears the click listener below.
      if (ViewModel != null) {
        // read viewModel::onForgetPwdClick
        if (mClickHandler == null) {
          mClickHandler = new PasswordClickListener();
          }
        // bind returns the shared handler here because the view model is non-null.
        ViewModelOnForgetPwdClickAndroidViewViewOnClickListener = mClickHandler.bind(ViewModel);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.clickTarget.setOnClickListener(ViewModelOnForgetPwdClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
    public static class PasswordClickListener implements android.view.View.OnClickListener{
        private PayPwdViewModel value;
        @Override
                public void onClick(android.view.View view) {

            // Reached only after bind returned this instance, so value is the non-null view model
            // from the last pass.
            value.onForgetPwdClick(view);
        }

        public PasswordClickListener bind(PayPwdViewModel value) {
            this.value = value;
            // A null view model yields null, so the click listener is removed rather than pointing
            // at nothing.
            return value == null ? null : this;
        }
    }
}
