/*
 * Holds a reference to the pull-to-refresh expandable list that forms the root of its layout and
 * does nothing more. No variables are accepted and no observables are watched. The dirty-flag
 * handshake is kept, so hasPendingBindings reports true until executeBindings runs once and clears
 * the flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentUbBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView expandableList;

  public FragmentUbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, while mapBindings is still asked for one view, the root at index 0.
    super(bindingComponent, root, 0);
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
      // Every variable id is refused, because the layout binds no expressions.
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

  public static FragmentUbBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view carrying any other tag, or none, raises RuntimeException.
    if (!"layout/fragment_ub_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentUbBinding(bindingComponent, view);
  }
}
