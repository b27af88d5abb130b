/*
 * Binds a message row's title and creation time from an observable Messages object into two
 * private text views. The icon, message_title and tv_num views are found by id and exposed for the
 * caller. setMessage, and field-0 change events on that object, set bit 0x1 of the dirty mask and
 * request a rebind. executeBindings takes and clears the mask before writing the two texts.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.ui.view.CircleImageView;

public class ItemMessageLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slots 3 to 5. Slots 1 and 2 are the title and time views, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_icon, 3);
        sViewsWithIds.put(R.id.message_title, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
    }

    /**
     * Registers the message as local field 0 so its change events reach onMessageChange, then
     * stores it, sets bit 0x1 and schedules a rebind.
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

    /**
     * Bit 0x1 marks the message and 0x2 a full refresh; the -1 start value is overwritten by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public final CircleImageView messageIcon;
    public final TextView messageTitle;
    public final TextView unreadCount;
    private final RelativeLayout rootLayout;
    /**
     * Receives the message title through binding; this is a different view from messageTitle,
     * which is left for the caller.
     */
    private final TextView titleView;
    private final TextView createTimeLabel;

    public ItemMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable local field, the message in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.createTimeLabel = (TextView) bindings[2];
        this.createTimeLabel.setTag(null);
        this.messageIcon = (CircleImageView) bindings[3];
        this.messageTitle = (TextView) bindings[4];
        this.unreadCount = (TextView) bindings[5];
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
        // 91 is the same id setMessage notifies with; any other id is refused.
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
        // Field id 0 sets bit 0x1 and returns true so a rebind follows; other field ids are
        // ignored.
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
        String messageGetCreatetime = null;
        String messageGetTitle = null;
        Messages message = this.message;

        // Either bit 0x1 or the full-refresh bit 0x2 rereads both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves both texts null.
                if (message != null) {
                    // read message.getCreatetime()
                    messageGetCreatetime = message.getCreatetime();
                    // read message.getTitle()
                    messageGetTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every qualifying pass, even if only one value changed.
            TextViewBindingAdapter.setText(this.titleView, messageGetTitle);
            TextViewBindingAdapter.setText(this.createTimeLabel, messageGetCreatetime);
        }
    }
    public static ItemMessageLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly, otherwise the call throws.
        if (!"layout/item_message_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageLayoutBinding(bindingComponent, view);
    }
}
