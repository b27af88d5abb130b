/*
 * Connects a QrCodeViewModel2 to the scan result screen. The model's qrCodeData field supplies the
 * head image and nickname, and its click methods back the join and left-action texts. setViewModel
 * stores the model and requests a rebind. executeBindings then reads qrCodeData, registers for its
 * changes so that onFieldChange can trigger later rebinds, and writes the views. Dirty bits 0x1
 * and 0x2 come from setViewModel and invalidateAll, and bit 0x4 comes from a qrCodeData change.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds activity_zxing_capture_result: the inviter found by the scan (head image and nickname), the
 * button that joins the inviter's shop and the link back to the home tab.
 */
public class ZxingCaptureResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_join, 3);
        sViewsWithIds.put(R.id.tv_left_action, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView ivHead;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvJoin;
    public final android.widget.TextView tvLeftAction;
    // variables
    private com.telvavan.ugou.viewModel.QrCodeViewModel2 viewModel;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x3.
     */
    private long mDirtyFlags = -1L;

    public ZxingCaptureResultBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed local fields; qrCodeData takes field id 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Five slots: the root, then iv_head, tv_nickname, tv_join and tv_left_action as numbered
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvJoin = (android.widget.TextView) bindings[3];
        this.tvLeftAction = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both 0x1 and 0x2, giving 0x3, so the next executeBindings also installs the
            // click listeners.
            mDirtyFlags = 0x2L | 0x1L;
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
        // Only id 139 is accepted, and any other id returns false. The cast throws
        // ClassCastException for an object of another type, while null passes and clears the
        // model.
        switch (variableId) {
            case 139:
                setViewModel((com.telvavan.ugou.viewModel.QrCodeViewModel2) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.QrCodeViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, before the rebind is
        // queued.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.QrCodeViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.QrCodeViewModel2 viewModel = this.viewModel;
        // A null model leads to a null field here, and then no view data is written.
        android.databinding.ObservableField<com.telvavan.ugou.model.QrCodeBean.QrCodeData> qrCodeData = viewModel != null ? viewModel.qrCodeData : null;
        // Registering on every run keeps the listener on the current qrCodeData, so a later set()
        // on it reaches onFieldChange with id 0.
        updateRegistration(0, qrCodeData);
        com.telvavan.ugou.model.QrCodeBean.QrCodeData data = qrCodeData != null ? qrCodeData.get() : null;
        // When data is null, the image and nickname keep whatever they showed before.
        if (data != null) {
            // The image and nickname are rewritten on every rebind, whatever bits are dirty.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.ivHead, data.getHead());
            this.tvNickname.setText(data.getReNickname());
        }
        // Listeners are set only when 0x1 or 0x2 is dirty. Example: after setViewModel, dirty is
        // 0x1, and 0x1 & 0x3 is 1, so the listeners are set. After a qrCodeData change alone,
        // dirty is 0x4, and 0x4 & 0x3 is 0, so the earlier listeners stay. A null model also
        // leaves earlier listeners in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Captured so that each listener calls the model that was current when the listener
            // was created.
            final com.telvavan.ugou.viewModel.QrCodeViewModel2 vm = viewModel;
            this.tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Join clicks are passed to the model's onRetryClick.
                    vm.onRetryClick(v);
                }
            });
            this.tvLeftAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Left-action clicks go to the model's onBackClick.
                    vm.onBackClick(v);
                }
            });
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // Marks 0x4 and returns true, so the base class queues a rebind that refreshes the
                // image and nickname but not the listeners.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Only field 0, qrCodeData, is observed; other ids report no change.
        return false;
    }

    public static ZxingCaptureResultBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_zxing_capture_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZxingCaptureResultBinding(bindingComponent, view);
    }
}
