/*
 * Wraps a popup layout that has only its root view: no ids are mapped and no variables are bound.
 * The constructor takes the root from slot 0 and then schedules one rebind, which only clears the
 * dirty flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FilterPopupCoudanBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * A null map means mapBindings has only the root to place, in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the first hasPendingBindings call returns true.
   */
  private long mDirtyFlags = -1L;

  public FilterPopupCoudanBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 1 is the array size for the root alone; the cast below fails if the layout's root is not a
    // LinearLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings has run.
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

  public static FilterPopupCoudanBinding inflate(View root, DataBindingComponent bindingComponent) {
    // Accepts only a root whose tag matches this layout; anything else, null included, ends in a
    // RuntimeException.
    if (!"layout/filter_popup_coudan_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new FilterPopupCoudanBinding(bindingComponent, root);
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
