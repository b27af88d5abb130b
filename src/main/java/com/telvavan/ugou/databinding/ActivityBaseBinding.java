/*
 * Wraps the view_base frame so a base screen can reach its title, content container, three state
 * overlays and the included loading layer through typed fields. The constructor maps the inflated
 * tree into seven slots, makes the loading layer's binding a child of this one, and schedules a
 * first pass. This binding has no variables of its own. Invalidation, pending checks and execution
 * each handle the local dirty flag and then reach down to loadingLayout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The frame of the newfragmentwork base screens (layout view_base): title, the container that takes
 * the screen's own content, the retry, no-network and no-data overlays, and the included loading
 * layer.
 */
public class ActivityBaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes view_loading, whose binding sits at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_loading"},
            new int[] {6},
            new int[] {R.layout.view_loading});
        // Views with ids but no binding expressions get slots 1 to 5. Slot 0 is the root and slot
        // 6 is the include, which is why mapBindings is given seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.retry_view, 3);
        sViewsWithIds.put(R.id.data_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    private final android.widget.FrameLayout mboundView0;
    public final com.telvavan.ugou.newfragmentwork.view.TitleView titleView;
    public final android.widget.FrameLayout contentContainer;
    public final com.telvavan.ugou.newfragmentwork.view.ErrorView retryView;
    public final com.telvavan.ugou.newfragmentwork.view.NoNetworkView dataView;
    public final com.telvavan.ugou.newfragmentwork.view.NoDataView emptyView;
    public final ViewLoadingBinding loadingLayout;
    /**
     * Starts with all bits set, so the binding counts as pending from the start. The constructor's
     * invalidateAll replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observable fields this binding watches, so onFieldChange
        // is never given anything to react to.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already used the root's tag, so it is cleared here. setRootTag below
        // then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.titleView = (com.telvavan.ugou.newfragmentwork.view.TitleView) bindings[1];
        this.contentContainer = (android.widget.FrameLayout) bindings[2];
        this.retryView = (com.telvavan.ugou.newfragmentwork.view.ErrorView) bindings[3];
        this.dataView = (com.telvavan.ugou.newfragmentwork.view.NoNetworkView) bindings[4];
        this.emptyView = (com.telvavan.ugou.newfragmentwork.view.NoDataView) bindings[5];
        this.loadingLayout = (ViewLoadingBinding) bindings[6];
        // Marks loadingLayout as contained in this binding, so its rebinds are driven through this
        // one.
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        // Must come after loadingLayout is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the frame also invalidates the loading layer, so both are refreshed in the
        // same pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flag is clear here, so pending work can only remain in the included loading
        // binding.
        return loadingLayout.hasPendingBindings();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing local is bound, so the pass only executes whatever the loading binding has
        // pending.
        executeBindingsOn(loadingLayout);
    }

    public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected before the constructor
        // would cast its children.
        if (!"layout/view_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }
}
