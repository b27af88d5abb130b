/*
 * Holds direct references to the views of the album layout so activity code can reach the grid,
 * the selected-image strip, the OK button and the progress bar without repeated lookups. The
 * constructor maps the inflated tree once, by resource id, into an array whose slots fill the
 * public fields, and bind checks the root tag before building one. No data variables exist, so
 * setVariable rejects every id and executeBindings only clears the dirty flags that invalidateAll
 * sets.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;

public class ActivityAlbumLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the static block fills slots
     * 1 to 6, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bottomLayout;
    public final GridView myGridView;
    public final Button okButton;
    public final ProgressBar progressBar;
    public final HorizontalScrollView scrollView;
    public final LinearLayout selectedImageLayout;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public ActivityAlbumLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set so the binding counts as pending until the first executeBindings;
        // invalidateAll at the end of the constructor narrows this to bit 0x1.
        this.dirtyFlags = -1L;
        // Seven slots: the root plus the six ids registered in the static block, and the casts
        // below depend on that slot numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout marker tag is cleared once the root has been mapped; setRootTag below then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.myGridView = (GridView) bindings[5];
        this.okButton = (Button) bindings[2];
        this.progressBar = (ProgressBar) bindings[6];
        this.scrollView = (HorizontalScrollView) bindings[3];
        this.selectedImageLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAlbumLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The tag check makes sure the view came from the expected layout; any other tag,
        // including none, throws instead of building a binding whose slots would not match.
        if (!"layout/activity_album_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumLayoutBinding(bindingComponent, view);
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
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.bottom_layout, 1);
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.ok_button, 2);
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.scrollview, 3);
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.selected_image_layout, 4);
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.myGrid, 5);
        ActivityAlbumLayoutBinding.sViewsWithIds.put(R.id.progressbar, 6);
    }
}
