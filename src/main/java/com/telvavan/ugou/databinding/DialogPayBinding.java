/*
 * Exposes the views of a payment dialog as typed public fields: a money text, a cancel text, a pay
 * button and two further texts. The constructor gets them from the array built by mapBindings,
 * indexed by the numbers in sViewsWithIds. No variables or observables are bound, so every rebind
 * only resets the dirty flag and callers fill the views themselves.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class DialogPayBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot it will occupy, so the field order below does not matter, but
    // the indices must match: the pay button is slot 3 because pay_dialog_btn maps to 3.
    sViewsWithIds.put(R.id.tv_pay_money, 1);
    sViewsWithIds.put(R.id.tv_cancel_pay, 2);
    sViewsWithIds.put(R.id.pay_dialog_btn, 3);
    sViewsWithIds.put(R.id.tv_second, 4);
    sViewsWithIds.put(R.id.tv_bot, 5);
  }
  // views
  private final LinearLayout rootLayout;
  public final Button payButton;
  public final TextView bottomText;
  public final TextView cancelPayText;
  public final TextView payMoneyText;
  public final TextView secondText;

  /**
   * Starts with all bits set, so hasPendingBindings is true until executeBindings runs once.
   */
  private long mDirtyFlags = -1L;

  public DialogPayBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 6 covers the root at index 0 plus the five mapped views at 1 to 5; a smaller count would
    // leave no room for the highest index.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared once the lookup has used it, and setRootTag below then ties this
    // binding to the root view.
    this.rootLayout.setTag(null);
    this.payButton = (Button) bindings[3];
    this.bottomText = (TextView) bindings[5];
    this.cancelPayText = (TextView) bindings[2];
    this.payMoneyText = (TextView) bindings[1];
    this.secondText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static DialogPayBinding inflate(View root, DataBindingComponent bindingComponent) {
    // Guards against inflating a different layout: a root whose tag does not match, including an
    // untagged one, is rejected with a RuntimeException.
    if (!"layout/dialog_pay_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new DialogPayBinding(bindingComponent, root);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
