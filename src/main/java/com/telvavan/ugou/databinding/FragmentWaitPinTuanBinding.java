/*
 * Wraps the pull-to-refresh expandable list at the root of its layout. No variables or observables
 * are involved. The invalidate, pending and execute methods only set, test and clear mDirtyFlags,
 * so callers drive the list directly through expandableList.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentWaitPinTuanBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView expandableList;

  public FragmentWaitPinTuanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The list is the root and the only bound view, at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.expandableList = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[0];
    this.expandableList.setTag(null);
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
      // All variable ids are refused.
      return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot, because none is ever registered and no change can schedule a
    // rebind.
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

  public static FragmentWaitPinTuanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The tag check stops a view inflated from another layout from being wrapped.
    if (!"layout/fragment_wait_pin_tuan_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWaitPinTuanBinding(bindingComponent, view);
  }
}
