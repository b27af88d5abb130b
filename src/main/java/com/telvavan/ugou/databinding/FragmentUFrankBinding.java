/*
 * Binds a layout made of a root LinearLayout, a pull-to-refresh recycler view and an empty-hint
 * TextView to a MemberCouponPageViewModel. setViewModel and the observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock and
 * updates just the views whose bits are set. Bit 0x1 marks the view model, 0x2 its emptyTip field,
 * 0x4 its memberCoupons field and 0x8 a full invalidate, so each mask below (0x9, 0xb, 0xd) is one
 * field bit plus the model and invalidate bits.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentUFrankBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout mboundView0;
  public final com.telvavan.ugou.ui.view.recyclerview.PullToRefreshRecyclerView recyclerView;
  public final android.widget.TextView emptyHint;
  // variables
  private com.telvavan.ugou.viewModel.MemberCouponPageViewModel mViewModel;

  public FragmentUFrankBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 is the number of observable slots: slot 0 holds the view model, slot 1 emptyTip and
    // slot 2 memberCoupons, matching the cases in onFieldChange.
    super(bindingComponent, root, 3);
    // With no includes and no id map, the three views are found by their binding tags: index 0 is
    // the root, 1 the recycler view and 2 the empty hint, as the casts below show.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.emptyHint = (android.widget.TextView) bindings[2];
    this.emptyHint.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView = (com.telvavan.ugou.ui.view.recyclerview.PullToRefreshRecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone falls inside all three masks and forces text,
        // visibility and adapter to be recomputed.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
      switch(variableId) {
        // 136 is the only variable id accepted; any other id returns false so the caller knows the
        // variable was not taken.
        case 136 :
          setViewModel((com.telvavan.ugou.viewModel.MemberCouponPageViewModel) variable);
          break;
        default: 
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(com.telvavan.ugou.viewModel.MemberCouponPageViewModel viewModel) {
    // Moves the slot-0 listener from the previous model to this one, so later changes on the old
    // model no longer mark this binding dirty.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; returning true tells the base class
    // to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((com.telvavan.ugou.viewModel.MemberCouponPageViewModel) object, fieldId);
      case 1 :
        return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onMemberCouponsChanged((android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.MemberCouponsBean>>) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(com.telvavan.ugou.viewModel.MemberCouponPageViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the bit; any other property id reported by the model is ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onMemberCouponsChanged(android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.MemberCouponsBean>> MemberCoupons, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside one lock, so a change that arrives while views are
    // being written sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelMemberCouponsSize = 0;
    com.telvavan.ugou.viewModel.MemberCouponPageViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleGet = null;
    com.telvavan.ugou.ui.coupon.adapter.CouponAdapter2 viewModelCouponAdapter = null;
    boolean viewModelMemberCouponsEmpty = false;
    int emptyHintVisibility = 0;
    java.util.List<com.telvavan.ugou.model.MemberCouponsBean> viewModelMemberCouponsGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.MemberCouponsBean>> viewModelMemberCoupons = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.emptyTip;
            }
            // Runs even when the field is null, so that the observer on a previous emptyTip field
            // is dropped when the model goes away.
            updateRegistration(1, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.memberCoupons
                viewModelMemberCoupons = viewModel.memberCoupons;
            }
            updateRegistration(2, viewModelMemberCoupons);


            if (viewModelMemberCoupons != null) {
                // read viewModel.memberCoupons.get()
                viewModelMemberCouponsGet = viewModelMemberCoupons.get();
            }
            // A null model, field or list leaves the size at 0, so it counts as empty and the hint
            // is shown; a list of 3 gives size 3, empty false and View.GONE.
            if (viewModelMemberCouponsGet != null) {
                viewModelMemberCouponsSize = viewModelMemberCouponsGet.size();
            }


                // read viewModel.memberCoupons.get().size() == 0
                viewModelMemberCouponsEmpty = viewModelMemberCouponsSize == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelMemberCouponsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.memberCoupons.get().size() == 0 ? View.VISIBLE : View.GONE
                emptyHintVisibility = viewModelMemberCouponsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The adapter depends only on the model and invalidate bits, so a change to emptyTip or
        // memberCoupons alone leaves it in place.
        if ((dirtyFlags & 0x9L) != 0) {

            if (viewModel != null) {
                // read viewModel.couponAdapter
                viewModelCouponAdapter = viewModel.couponAdapter;
            }
        }
    }
    // Each view write uses the same mask as the value it writes; with only 0x2 set, only the hint
    // text is rewritten.
    if ((dirtyFlags & 0xdL) != 0) {

        this.emptyHint.setVisibility(emptyHintVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyHint, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // When the model is null, a null adapter is passed to BindingAdapters.bindAdapter.
        com.telvavan.ugou.utils.BindingAdapters.bindAdapter(this.recyclerView, viewModelCouponAdapter);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static FragmentUFrankBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Refuses any view whose tag is not this layout's tag, so a view from another layout raises
    // RuntimeException instead of failing on a cast.
    if (!"layout/fragment_u_frank_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentUFrankBinding(bindingComponent, view);
  }
}
