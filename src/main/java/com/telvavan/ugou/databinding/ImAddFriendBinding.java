/*
 * Binds the add-friend layout with no data variables. The constructor takes the root, a text input
 * and a clear button from the inflated tree and exposes the last two as public fields for the
 * screen to wire up. A single dirty bit exists only to run one binding pass; executeBindings
 * clears it and writes nothing to any view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;

public class ImAddFriendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.msg, 1);
        sViewsWithIds.put(R.id.clear_all, 2);
    }

    // views
    public final android.widget.ImageView clearButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText messageInput;
    private long mDirtyFlags = -1L;

    public ImAddFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0, plus the input and the button at the ids mapped
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clearButton  = ((android.widget.ImageView) bindings[2] ) ;
        this.rootLayout  = ((android.widget.LinearLayout) bindings[0] ) ;
        this.rootLayout.setTag(null);
        this.messageInput  = ((android.widget.EditText) bindings[1] ) ;
        setRootTag(root);
        invalidateAll();
    }

    public static ImAddFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ties this class to one layout; a root inflated from any other layout
        // throws instead of having its children miscast.
        if (!"layout/activity_im_addfriend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImAddFriendBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused.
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
}
