/*
 * Binds a commission header that uses the same four ids as ComsionHeaderBinding and adds a radio
 * group with two radio buttons, all inside a frame root. The constructor maps eight slots and
 * exposes the seven id-marked views as final fields. Nothing is bound from data, so setVariable
 * declines every id and executeBindings only clears the flags. Texts, clicks and check changes are
 * left to callers.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ComsionHeader2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7. R.id.mingxi lands in slot 6 and R.id.shenqing in slot 7,
     * which the constructor assigns to detailRadio and applyRadio.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ketixian_tishi, 1);
        sViewsWithIds.put(R.id.ketixian_yue, 2);
        sViewsWithIds.put(R.id.ketixian_yue_sm, 3);
        sViewsWithIds.put(R.id.ketixian_tixian, 4);
        sViewsWithIds.put(R.id.rg, 5);
        sViewsWithIds.put(R.id.mingxi, 6);
        sViewsWithIds.put(R.id.shenqing, 7);
    }
    // views
    public final android.widget.RadioButton applyRadio;
    public final android.widget.TextView balanceSmallText;
    public final android.widget.TextView balanceText;
    public final android.widget.RadioButton detailRadio;
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView tipText;
    public final android.widget.Button withdrawButton;

    public ComsionHeader2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the frame root at 0 plus seven ids. The fields are assigned out of slot
        // order, but each one is read by its own index, so the order of these lines does not
        // matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tipText = (android.widget.TextView) bindings[1];
        this.withdrawButton = (android.widget.Button) bindings[4];
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceSmallText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout marker after mapping. A later bind call on this view then
        // fails the tag check.
        this.rootLayout.setTag(null);
        this.detailRadio = (android.widget.RadioButton) bindings[6];
        this.radioGroup = (android.widget.RadioGroup) bindings[5];
        this.applyRadio = (android.widget.RadioButton) bindings[7];
        setRootTag(root);
        // Leaves the binding dirty and requests a pass, which here only resets the flags.
        invalidateAll();
    }

    public static ComsionHeader2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker, including a null tag.
        if (!"layout/frag_comsion_header2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComsionHeader2Binding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit, overwriting whatever flags were set before.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do for ComsionHeader2Binding
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock so that hasPendingBindings returns false once the
            // pass has run.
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
