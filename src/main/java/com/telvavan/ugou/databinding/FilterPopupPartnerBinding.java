/*
 * Exposes a popup's grid and close button as public fields, so callers can attach an adapter and a
 * click listener. The constructor pulls them from the mapBindings array at the indices set in
 * sViewsWithIds, with the root at index 0. There are no bound variables, so rebinding has no
 * effect on the views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class FilterPopupPartnerBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The grid takes slot 1 and the close button slot 2; the constructor casts must use these same
    // indices.
    sViewsWithIds.put(R.id.gv, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
  }
  // views
  public final Button closeButton;
  public final GridView gridView;
  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty, so pending work is reported until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public FilterPopupPartnerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 is the array size: root plus the two mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.closeButton = (Button) bindings[2];
    this.gridView = (GridView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared once the lookup is done, and setRootTag then ties the binding to
    // the root view.
    this.rootLayout.setTag(null);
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

  public static FilterPopupPartnerBinding inflate(View root, DataBindingComponent bindingComponent) {
    // The tag check makes sure the view came from this layout; otherwise a RuntimeException
    // reports the tag it saw.
    if (!"layout/filter_popup_partner_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new FilterPopupPartnerBinding(bindingComponent, root);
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
