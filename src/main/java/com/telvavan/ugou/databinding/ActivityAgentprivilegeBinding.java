/*
 * Binds the agent privilege activity layout to public fields: a LinearLayout root holding a
 * WebView and a TextView, with no data variables. bind checks the root view's tag. The constructor
 * maps the views by index and schedules a first rebind. executeBindings only clears the single
 * dirty bit that invalidateAll sets, so hasPendingBindings turns false after one pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityAgentprivilegeBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Positions 1 and 2 are the slots mapBindings fills for these ids; position 0 is the root,
        // which is why the array size passed below is 3.
        sViewsWithIds.put(R.id.activity_agentprivilege_webView, 1);
        sViewsWithIds.put(R.id.activity_agentprivilege_tv, 2);
    }
    // views
    public final android.widget.TextView tv;
    public final android.webkit.WebView webView;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ActivityAgentprivilegeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 reserves no observable slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tv = (android.widget.TextView) bindings[2];
        this.webView = (android.webkit.WebView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's layout marker tag, the one bind checked, is cleared; the WebView and
        // TextView are left as mapBindings returned them.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is reported as not handled here.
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityAgentprivilegeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, a null tag included,
        // before any child view is cast.
        if (!"layout/activity_agentprivilege_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgentprivilegeBinding(bindingComponent, view);
    }
}
