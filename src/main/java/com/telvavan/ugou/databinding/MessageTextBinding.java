/*
 * Binds a message row layout to one observable Messages object, filling a time, a title and a
 * description TextView from its getters. setMessage registers the object as local field 0, so a
 * change notification from it reaches onFieldChange, sets dirty bit 0x1 and triggers a rebind.
 * invalidateAll sets 0x2 for a full refresh. executeBindings snapshots and clears the bits, then
 * reads the three strings. When the description is empty it substitutes the chakanxiangqing
 * resource text. The icon view is only located, never written.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.Messages;

public class MessageTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.iv has no binding expression, so it is found by id and placed in slot 4, after the
        // four tag-located views in slots 0 to 3.
        sViewsWithIds.put(R.id.iv, 4);
    }
    // views
    public final ImageView iconView;
    private final FrameLayout rootLayout;
    private final TextView timeView;
    private final TextView titleView;
    private final TextView descriptionView;
    // variables
    private Messages message;
    // runtime
    private long mDirtyFlags = -1L;

    public MessageTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that one local field is observed: the Messages variable
        // registered in setMessage.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Found by id rather than by tag, so no setTag(null) follows, unlike the other views.
        this.iconView = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; events for any other local id return
                // false and cause no rebind.
                return onMessageChanged((Messages) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(Messages Message, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the message changed
            case 0 :
                {
                    synchronized(this) {
                        // Only field id 0, the all-properties notification, marks the message
                        // dirty. A notification naming a single property falls through to false
                        // and does not refresh the views.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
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
        // Id 91 is the message variable; any other id returns false. A non-Messages object fails
        // the cast.
        if (91 == variableId) {
            setMessage((Messages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(Messages Message) {
        // Called before the field is stored, so the listener moves from any previous message to
        // the new one. After that, a replaced message can no longer mark this binding dirty.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a notification arriving mid-bind leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.model.Messages message = this.message;
        java.lang.String messageTitle = null;
        java.lang.String messageDescription = null;
        java.lang.String descriptionText = null;
        boolean messageDescriptionIsEmpty = false;
        java.lang.String messageCreatetime = null;

        // Mask 0x3 covers both the message bit and the full-refresh bit, so either one rereads all
        // three strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null message leaves time and title null and the description empty. The row
                // then shows blank time and title with the placeholder text.
                if (message != null) {
                    // read message.createtime
                    messageCreatetime = message.getCreatetime();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.description
                    messageDescription = message.getDescription();
                }

                // read android.text.TextUtils.isEmpty(message.description)
                messageDescriptionIsEmpty = android.text.TextUtils.isEmpty(messageDescription);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageDescriptionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null or "" description shows the chakanxiangqing resource string, while
            // any non-empty description is shown unchanged.
            descriptionText = ((messageDescriptionIsEmpty) ? (descriptionView.getResources().getString(R.string.chakanxiangqing)) : (messageDescription));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are rewritten together whenever either bit is set; there is no
            // per-property update.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, messageCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
    }

    public static MessageTextBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws
        // RuntimeException.
        if (!"layout/item_message_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageTextBinding(bindingComponent, view);
    }
}
