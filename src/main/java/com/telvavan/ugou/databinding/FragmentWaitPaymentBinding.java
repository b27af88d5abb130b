/*
 * Gives access to a root LinearLayout and a TextView found by its id, with no variables and no
 * observed fields. The constructor locates both views, and invalidateAll sets a flag that
 * executeBindings simply clears. Callers read tv and set its content themselves.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class FragmentWaitPaymentBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The view with id R.id.tv is stored at binding index 1; because it is found by id and not by
    // binding tag, the constructor clears the tag only on mboundView0.
    sViewsWithIds.put(R.id.tv, 1);
  }
  // views
  public final android.widget.TextView tv;
  private final android.widget.LinearLayout mboundView0;

  public FragmentWaitPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots in all: index 0 is the root and index 1 comes from the id map.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tv = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // No variable id is accepted.
      return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static FragmentWaitPaymentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root whose tag matches this layout is accepted; otherwise RuntimeException names the
    // tag it found.
    if (!"layout/fragment_wait_payment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWaitPaymentBinding(bindingComponent, view);
  }
}
