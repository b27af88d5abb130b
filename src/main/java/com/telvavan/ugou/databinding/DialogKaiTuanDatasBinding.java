/*
 * Holds typed references to the views of one dialog layout, so callers reach its list and its
 * close text without looking them up by id. mapBindings fills an array whose indices are the
 * numbers in sViewsWithIds, with slot 0 always the root, and the constructor casts each slot into
 * its field. The binding declares no variables, so setVariable accepts no id and executeBindings
 * only clears the dirty flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class DialogKaiTuanDatasBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slot indices in the array that mapBindings returns; the constructor must
    // read each view back from the same index, so the list is slot 1 and the close text is slot 2.
    sViewsWithIds.put(R.id.lv, 1);
    sViewsWithIds.put(R.id.tv_pintuan_close, 2);
  }
  // views
  public final ListView listView;
  public final TextView closeText;
  private final LinearLayout rootLayout;

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings;
   * invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogKaiTuanDatasBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 is the array size: the root in slot 0 plus the two views mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.listView = (ListView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeText = (TextView) bindings[2];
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

  public static DialogKaiTuanDatasBinding inflate(View root, DataBindingComponent bindingComponent) {
    // Only a root tagged with exactly this layout's string is accepted; any other tag, including
    // null, throws a RuntimeException that shows the tag found.
    if (!"layout/dialog_kai_tuan_datas_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new DialogKaiTuanDatasBinding(bindingComponent, root);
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
