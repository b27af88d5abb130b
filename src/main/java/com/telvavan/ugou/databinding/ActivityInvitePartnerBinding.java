/*
 * Connects the invite-partner screen's views to an InvitePartnerViewModel so that taps on the
 * poster, QR code, share and back images are routed to the view model's onShareClick. Setting the
 * view model registers it for change notices and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings later reads and clears these bits and rewires the four click listeners when
 * either bit is set. mDirtyFlags is shared by the setters, the change callback and
 * executeBindings, and each of them touches it inside synchronized(this).
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityInvitePartnerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound attribute to their slots in the array mapBindings
     * fills; the constructor's casts put avatarImage at 5 and introText at 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_invite_partner_touxiang, 5);
        sViewsWithIds.put(R.id.activity_invite_partner_jieshao, 6);
    }
    // views
    public final android.widget.TextView introText;
    public final android.widget.ImageView posterImage;
    public final android.widget.ImageView qrCodeImage;
    public final com.telvavan.ugou.ui.view.CircleImageView avatarImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.ImageView backImage;
    private final android.widget.FrameLayout rootLayout;
    // variables
    private com.telvavan.ugou.viewModel.InvitePartnerViewModel viewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnShareClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityInvitePartnerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and setViewModel uses slot 0.
        super(bindingComponent, root, 1);
        // Walks root once into a 7-entry array: index 0 is the root, 1 to 4 are the tagged images,
        // and 5 and 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.introText = (android.widget.TextView) bindings[6];
        this.posterImage = (android.widget.ImageView) bindings[4];
        // Clears the binding tag mapBindings read, as is done for each tagged view here; the
        // id-only views keep their tags.
        this.posterImage.setTag(null);
        this.qrCodeImage = (android.widget.ImageView) bindings[3];
        this.qrCodeImage.setTag(null);
        this.avatarImage = (com.telvavan.ugou.ui.view.CircleImageView) bindings[5];
        this.shareImage = (android.widget.ImageView) bindings[2];
        this.shareImage.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone stands for a full refresh, and executeBindings tests it through
                // mask 0x3 together with the view-model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings clears it, whether a setter,
            // a change notice or invalidateAll set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only this id is accepted, and its value is cast to InvitePartnerViewModel, so any
            // other type throws ClassCastException; every other id returns false and changes
            // nothing.
            if (139 == variableId) {
                setViewModel((com.telvavan.ugou.viewModel.InvitePartnerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.InvitePartnerViewModel ViewModel) {
        // Moves the observer in slot 0 onto the new view model before storing it, so that model's
        // notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.InvitePartnerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.InvitePartnerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; a notice for any other field returns
            // false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a change that lands while the views
            // are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.InvitePartnerViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnShareClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the listener stays null, and the calls below remove any earlier
            // click handler from the four images.
            if (viewModel != null) {
                // read viewModel.onShareClick
                viewModelOnShareClickAndroidViewViewOnClickListener = (((mViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // The same listener instance goes on all four images, so a tap on any of them
                // calls onShareClick with the tapped view.
                this.posterImage.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
                this.qrCodeImage.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
                this.shareImage.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
                this.backImage.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
        }
    }
    public static com.telvavan.ugou.databinding.ActivityInvitePartnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's tag by throwing RuntimeException, so
        // a binding is never built over another layout.
        if (!"layout/activity_invite_partner_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityInvitePartnerBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.telvavan.ugou.viewModel.InvitePartnerViewModel value;
        /**
         * Returns null for a null view model, so a caller that uses the result installs no
         * listener.
         */
        public OnClickListenerImpl setValue(com.telvavan.ugou.viewModel.InvitePartnerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever view model the last setValue stored.
            this.value.onShareClick(arg0);
        }
    }
}
