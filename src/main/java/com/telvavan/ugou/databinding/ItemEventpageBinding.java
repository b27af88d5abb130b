/*
 * Exposes the views of an event page item as public fields for outside code to fill: a banner
 * image with its mask, a title, a countdown text and a hot label. No data variables exist:
 * setVariable refuses every id, onFieldChange never reports a change, and executeBindings only
 * reads and clears the dirty flags. The constructor maps views by the five ids in the static
 * block, with slot 0 as the root.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemEventpageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView bannerTitleText;
    public final ImageView bigBannerImage;
    public final View bigBannerMask;
    public final TextView countdownText;
    public final TextView hotText;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public ItemEventpageBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: the root at 0 and the five registered ids at 1 to 5, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.bannerTitleText = (TextView) bindings[4];
        this.bigBannerImage = (ImageView) bindings[1];
        this.bigBannerMask = (View) bindings[5];
        this.countdownText = (TextView) bindings[3];
        this.hotText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has a tag to clear here; the other views are found by id.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemEventpageBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The expected tag names the layout this binding was built for; a mismatch throws a
        // RuntimeException that reports the tag actually found.
        if (!"layout/item_eventpage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventpageBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full refresh, and hasPendingBindings reports true until
            // executeBindings resets the flags.
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
    	return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemEventpageBinding.sViewsWithIds.put(R.id.item_eventpage_bigbanner, 1);
        ItemEventpageBinding.sViewsWithIds.put(R.id.item_eventpage_hot, 2);
        ItemEventpageBinding.sViewsWithIds.put(R.id.item_eventpage_daojishi, 3);
        ItemEventpageBinding.sViewsWithIds.put(R.id.item_eventpage_bannerTitle, 4);
        ItemEventpageBinding.sViewsWithIds.put(R.id.item_eventpage_bigbanner_mask, 5);
    }
}
