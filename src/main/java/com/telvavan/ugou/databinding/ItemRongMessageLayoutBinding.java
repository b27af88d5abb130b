/*
 * Binds one conversation row: setConversation stores a Conversation and flags a rebind.
 * executeBindings derives the avatar, name, time, background colour and unread badge from it. The
 * conversation is not observed, so the row changes only through setConversation or invalidateAll.
 * Each pass also records in the higher bits of its local flag copy which branch each condition
 * took, and the unread text is chosen from those bits.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.DateUtils;
import com.telvavan.ugou.utils.BindingAdapters;

import io.rong.imlib.model.Conversation;

public class ItemRongMessageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the message content view is found by id; the root and slots 1 to 4 are tagged views
     * that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatarImage;
    public final TextView messageContentText;
    public final TextView nameText;
    public final TextView unreadCountText;
    private Conversation mConversation;
    private final RelativeLayout rootLayout;
    private final TextView timeText;
    /**
     * Bit 1 means a new conversation and bit 2 a full invalidation. The start value of -1 keeps
     * every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.message_content, 5);
    }

    public ItemRongMessageLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // No observable slots, so changes inside the Conversation object itself never trigger a
        // rebind.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.messageContentText = (TextView) bindings[5];
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.unreadCountText = (TextView) bindings[3];
        this.unreadCountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 40:
                setConversation((Conversation) variable);
                return true;
            default:
                return false;
        }
    }

    public void setConversation(Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String objectName = null;
        String portraitUrl = null;
        Conversation conversation = this.mConversation;
        int unread = 0;
        int backgroundColor;
        int visibility;
        boolean overLimit;
        String time;
        // Mask 3 covers both real bits. Bits 4 to 128 are set only on the local copy inside this
        // block and never on mDirtyFlags.
        if ((dirtyFlags & 3) != 0) {
            long receivedTime;
            boolean top;
            if (conversation != null) {
                objectName = conversation.getObjectName();
                receivedTime = conversation.getReceivedTime();
                portraitUrl = conversation.getPortraitUrl();
                top = conversation.isTop();
                unread = conversation.getUnreadMessageCount();
            } else {
                top = false;
                receivedTime = 0;
            }
            // Higher flag bits record which side of each conditional was taken
            if ((dirtyFlags & 3) != 0) {
                if (top) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            time = DateUtils.formatDateMinute(receivedTime);
            // Conversations on top get the background colour resource and all others get white;
            // the colour int is turned into a drawable when it is applied.
            backgroundColor = top ? getColorFromResource(this.rootLayout, R.color.background) : getColorFromResource(this.rootLayout, R.color.white);
            // Example: 150 unread sets overLimit and bit 128. 5 unread sets bit 64 and bit 4. 0
            // unread sets bit 64 and bit 8.
            overLimit = unread > 99;
            boolean noUnread = unread == 0;
            if ((dirtyFlags & 3) != 0) {
                if (overLimit) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (noUnread) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the badge disappears only when the unread
            // count is 0.
            visibility = noUnread ? 8 : 0;
        } else {
            overLimit = false;
            objectName = null;
            time = null;
            portraitUrl = null;
            unread = 0;
            backgroundColor = 0;
            visibility = 0;
        }
        // With bit 64 set (count of 99 or less), the text is the count followed by the null_str
        // resource string; for 5 that is 5 plus that string. Otherwise it starts as null.
        String unreadText = (dirtyFlags & 64) != 0 ? unread + this.unreadCountText.getResources().getString(R.string.null_str) : null;
        if ((dirtyFlags & 3) != 0) {
            // Above 99 the text is replaced by the add99 resource string, so a count of 150 never
            // shows its number.
            if (overLimit) {
                unreadText = this.unreadCountText.getResources().getString(R.string.add99);
            }
        } else {
            // Without bit 1 or bit 2, no text is computed and the view-update block below is
            // skipped too.
            unreadText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All six view writes share one guard, so any conversation change rewrites every bound
            // view, including the avatar image load.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.timeText, time);
            BindingAdapters.bindImageUrl(this.avatarImage, portraitUrl);
            TextViewBindingAdapter.setText(this.nameText, objectName);
            TextViewBindingAdapter.setText(this.unreadCountText, unreadText);
            this.unreadCountText.setVisibility(visibility);
        }
    }

    public static ItemRongMessageLayoutBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The root view's tag must match this layout tag, or a RuntimeException naming the found
        // tag is thrown.
        if ("layout/item_rong_message_layout_0".equals(view.getTag())) {
            return new ItemRongMessageLayoutBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
