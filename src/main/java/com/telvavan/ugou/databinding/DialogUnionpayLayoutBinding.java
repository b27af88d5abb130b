/*
 * Gives typed access to the views of a pay-method dialog: a cancel icon, a title, a container and
 * two option rows, each with its own container, icon and check icon. The constructor casts each
 * slot of the mapBindings array into its field by the index given in sViewsWithIds. The binding
 * has no variables or observables, so executeBindings only resets the dirty flag, and callers set
 * listeners and state on the public fields themselves.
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

public class DialogUnionpayLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 9 with the root fixed at 0; each constructor cast must use the
    // same index, for example the cancel icon at 1 and the second row's check icon at 9.
    sViewsWithIds.put(R.id.dialog_unionpay_cancel, 1);
    sViewsWithIds.put(R.id.dialog_unionpay_title, 2);
    sViewsWithIds.put(R.id.dialog_unionpay_container, 3);
    sViewsWithIds.put(R.id.dialog_unionpay_alipay_container, 4);
    sViewsWithIds.put(R.id.dialog_unionpay_alipay_icon, 5);
    sViewsWithIds.put(R.id.dialog_unionpay_alipay_icon_check, 6);
    sViewsWithIds.put(R.id.dialog_unionpay_wechatpay_container, 7);
    sViewsWithIds.put(R.id.dialog_unionpay_wechatpay_icon, 8);
    sViewsWithIds.put(R.id.dialog_unionpay_wechatpay_icon_check, 9);
  }
  // views
  public final RelativeLayout alipayContainer;
  public final ImageView alipayIcon;
  public final ImageView alipayIconCheck;
  public final ImageView dialogCancel;
  public final LinearLayout container;
  public final TextView title;
  public final RelativeLayout wechatContainer;
  public final ImageView wechatIcon;
  public final ImageView wechatIconCheck;
  private final RelativeLayout rootLayout;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings clears it; invalidateAll then
   * uses just 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogUnionpayLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 10 is the array length: root plus nine mapped views. It must exceed the highest index in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.alipayContainer = (RelativeLayout) bindings[4];
    this.alipayIcon = (ImageView) bindings[5];
    this.alipayIconCheck = (ImageView) bindings[6];
    this.dialogCancel = (ImageView) bindings[1];
    this.container = (LinearLayout) bindings[3];
    this.title = (TextView) bindings[2];
    this.wechatContainer = (RelativeLayout) bindings[7];
    this.wechatIcon = (ImageView) bindings[8];
    this.wechatIconCheck = (ImageView) bindings[9];
    // The root is a RelativeLayout here, while the option list is the LinearLayout in slot 3; a
    // layout that changes either type would fail this cast.
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag has served the lookup and is cleared, and setRootTag then links this binding
    // to the root.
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

  public static DialogUnionpayLayoutBinding inflate(View root, DataBindingComponent bindingComponent) {
    // A root inflated from any other layout, or without a tag, is refused with a RuntimeException
    // that names the tag it found.
    if (!"layout/dialog_unionpay_layout_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new DialogUnionpayLayoutBinding(bindingComponent, root);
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
