/*
 * Binds a tab item layout to two plain variables: a title string and an integer badge count. The
 * layout is a RelativeLayout holding a title TextView and a badge TextView. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed. Bit 0x1 marks the title, 0x2 the
 * count and 0x4 a full refresh from invalidateAll. Neither variable is observed, so new values
 * reach the views only through the setters, setVariable or invalidateAll.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class MessageTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, mapBindings locates every view here by its
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView badgeView;
    // variables
    private String tabTitle;
    private int badgeCount;
    // runtime
    private long mDirtyFlags = -1L;

    public MessageTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 3-slot array: slot 0 is the root, 1 the title and 2 the badge,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each tag-located view has its lookup tag cleared once found; setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[2];
        this.badgeView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The views start with a null title and a count of 0, so
        // the badge starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR: bit 0x4 is covered by both masks in
                // executeBindings (0x5 and 0x6), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was told there are 0 observed fields, so no change notification ever reaches this
        // binding and false is always returned.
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
        // An unknown id returns false so the caller can tell this layout lacks that variable. A
        // wrong type at 130 fails the cast, and null at 76 fails when unboxed to int.
        if (130 == variableId) {
            setTabTitle((String) variable);
        }
        else if (76 == variableId) {
            setBadgeCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabTitle(String TabTitle) {
        this.tabTitle = TabTitle;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    public void setBadgeCount(int BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a setter running while views are written sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabTitle = this.tabTitle;
        int badgeCount = this.badgeCount;
        boolean badgeCountZero = false;
        boolean badgeCountOver99 = false;
        int badgeVisibility = 0;
        java.lang.String badgeCountText = null;
        java.lang.String badgeText = null;

        // Mask 0x6 means the count changed or a full refresh is pending. Only then are the two
        // comparisons and the visibility recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            badgeCountZero = ((badgeCount) == (0));
            badgeCountOver99 = (badgeCount) > (99);

            if((dirtyFlags & 0x6L) != 0) {
                // These local bits record which branch of each test applies; 0x8, set for counts
                // of 99 or less, decides below whether the numeric text is built.
                if(badgeCountZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(badgeCountOver99) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the badge is hidden when there is nothing to count
                badgeVisibility = ((badgeCountZero) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Example: a count of 5 gives "5" followed by the null_str resource text. A count
                // of 0 also gets numeric text even though the badge is then hidden.
                badgeCountText = (badgeCount) + (badgeView.getResources().getString(R.string.null_str));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Counts above 99 use the add99 resource text instead. For example, 150 leaves 0x8
                // clear and badgeCountText null, so add99 is shown. A negative count such as -3 is
                // neither zero nor above 99, so it shows "-3" plus null_str and stays visible.
                badgeText = ((badgeCountOver99) ? (badgeView.getResources().getString(R.string.add99)) : (badgeCountText));
        }
        // Mask 0x5 means the title changed or a full refresh is pending; title updates do not
        // depend on the badge bits.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tabTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badgeText);
            this.badgeView.setVisibility(badgeVisibility);
        }
    }

    public static MessageTabBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws
        // RuntimeException rather than binding the wrong views.
        if (!"layout/item_message_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageTabBinding(bindingComponent, view);
    }
}
