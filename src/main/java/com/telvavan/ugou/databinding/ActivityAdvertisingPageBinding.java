/*
 * Holds direct references to the views of an advertising page layout, resolved once from the
 * inflated root so callers use the public fields instead of repeated lookups. It declares no bound
 * variables, so its only state is the dirty flag: invalidateAll sets it and executeBindings clears
 * it without touching any view.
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

public class ActivityAdvertisingPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * these ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.iv2, 2);
        sViewsWithIds.put(R.id.countdown, 3);
    }

    // views
    public final RelativeLayout rootLayout;
    public final TextView countdownText;
    public final ImageView icon1;
    public final ImageView icon2;

    public ActivityAdvertisingPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the array size: the root in slot 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText = (TextView) bindings[3];
        this.icon1 = (ImageView) bindings[1];
        this.icon2 = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAdvertisingPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's tag is accepted; a view inflated from any
        // other layout fails here with a RuntimeException that includes the tag it found.
        if (!"layout/activity_advertising_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertisingPageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
