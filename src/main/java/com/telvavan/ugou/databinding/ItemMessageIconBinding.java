/*
 * Binds one message entry with a picture into its row, taking the title, creation time and picture
 * URL from an observable Messages object. setMessage registers the object as local field 0. Both
 * the setter and a field-0 change event set bit 0x1 of the dirty mask and request a rebind.
 * executeBindings takes and clears the mask and writes all three views whenever bit 0x1 or the
 * full-refresh bit 0x2 is set. Every view is private, so callers work only through setMessage or
 * setVariable.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemMessageIconBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all four slots come through mapBindings, and the
     * constructor clears the tag on each.
     */
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Bit 0x1 marks the message and 0x2 a full refresh; the constructor's invalidateAll replaces
     * -1.
     */
    private long mDirtyFlags = -1L;

    private final TextView createTimeLabel;
    private final ImageView picImage;
    private final FrameLayout rootLayout;

    /**
     * Registers the message for change events before storing it, then sets bit 0x1 and schedules a
     * rebind.
     */
    public void setMessage(Messages message) {
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    private Messages message;
    private final TextView titleLabel;

    public ItemMessageIconBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable local field, the message in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeLabel = (TextView) bindings[1];
        this.createTimeLabel.setTag(null);
        this.picImage = (ImageView) bindings[2];
        this.picImage.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 91 is the id setMessage reports through notifyPropertyChanged; other ids return false.
        if (91 == variableId) {
            setMessage((Messages) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageChange((Messages) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChange(Messages message, int fieldId) {
        // Only field id 0 marks the row dirty and triggers a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageGetPic = null;
        String messageGetCreatetime = null;
        Messages message = this.message;
        String messageGetTitle = null;

        // Values are read on a new or changed message (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With no message, all three values stay null and are passed on as null.
                if (message != null) {
                    // read message.getPic()
                    messageGetPic = message.getPic();
                    // read message.getCreatetime()
                    messageGetCreatetime = message.getCreatetime();
                    // read message.getTitle()
                    messageGetTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.createTimeLabel, messageGetCreatetime);
            // The picture uses bindImageUrl, not the circular variant used for avatars in other
            // rows.
            BindingAdapters.bindImageUrl(this.picImage, messageGetPic);
            TextViewBindingAdapter.setText(this.titleLabel, messageGetTitle);
        }
    }
    public static ItemMessageIconBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout.
        if (!"layout/item_message_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageIconBinding(bindingComponent, view);
    }
}
