/*
 * Gives typed access to a header layout's root LinearLayout, a total-amount TextView and a no-data
 * LinearLayout, and binds no variables or observables. The two inner views are located by id
 * through the static map, and the root by its binding tag. The dirty flags only track whether
 * executeBindings has run since the last invalidateAll, so callers fill the text and toggle the
 * no-data layout themselves.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class HeadPendingTransformationBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The id map assigns binding index 1 to the total-amount text and index 2 to the no-data
    // layout, which is where the constructor reads them.
    sViewsWithIds.put(R.id.tv_total_amount, 1);
    sViewsWithIds.put(R.id.ll_in_nodata, 2);
  }
  // views
  public final android.widget.LinearLayout noDataLayout;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.TextView totalAmountText;

  public HeadPendingTransformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0 plus the two id-mapped views; only the root has its tag cleared,
    // because the other two are found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.noDataLayout = (android.widget.LinearLayout) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.totalAmountText = (android.widget.TextView) bindings[1];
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
      // Only the flags are cleared; no view is written, because the layout has no binding
      // expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static HeadPendingTransformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Wrapping is refused with RuntimeException when the root's tag is not this header layout's
    // tag.
    if (!"layout/head_pending_transformation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HeadPendingTransformationBinding(bindingComponent, view);
  }
}
