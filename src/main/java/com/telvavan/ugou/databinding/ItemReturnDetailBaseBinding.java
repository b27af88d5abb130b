/*
 * Keeps references to a return-detail row's title, title time, content and footer text views, and
 * binds no data. It accepts no variables and observes no fields, and its bind pass only clears the
 * pending flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemReturnDetailBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * All four text views are located by layout id into slots 1 to 4; slot 0 is the tagged root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView contentText;
    public final TextView footerText;
    public final TextView titleTimeText;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.item_returndetail_base_title, 1);
        sViewsWithIds.put(R.id.item_returndetail_base_titletime, 2);
        sViewsWithIds.put(R.id.item_returndetail_base_content, 3);
        sViewsWithIds.put(R.id.item_returndetail_base_footer, 4);
    }

    public ItemReturnDetailBaseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[3];
        this.footerText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[1];
        this.titleTimeText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use. It keeps hasPendingBindings true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 1;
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
        // Every variable id is rejected, so text on these views can only be set through the public
        // fields.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemReturnDetailBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout tag; a mismatch or a missing tag throws.
        if ("layout/item_returndetail_base_0".equals(view.getTag())) {
            return new ItemReturnDetailBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
