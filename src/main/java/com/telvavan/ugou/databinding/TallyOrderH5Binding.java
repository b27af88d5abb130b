/*
 * Binds the H5 order page layout, exposing its WebView and holding a TallyOrderH5ViewModel
 * variable. setViewModel registers the model as observable field 0 and sets bit 0x1; a change the
 * model reports sets that bit again through onFieldChange and queues a rebind. executeBindings
 * takes and clears the flags and reads the model, but sets nothing on the views, so the page code
 * works through h5WebView directly.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.TallyOrderH5ViewModel;

/**
 * Binding of activity_tally_order_h5: the H5 order confirmation page.
 */
public class TallyOrderH5Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h5_web_view, 1);
    }

    public final android.webkit.WebView h5WebView;
    private final android.widget.LinearLayout rootLayout;
    private TallyOrderH5ViewModel mViewModel;
    /**
     * Bit 0x1 is the view model (local field 0) and bit 0x2 is invalidateAll; all bits start set,
     * so a pass is pending at first.
     */
    private long mDirtyFlags = -1;

    public TallyOrderH5Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.h5WebView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This is the same id 105 that TallyOrderBinding uses. The cast throws ClassCastException
        // if the object is not a TallyOrderH5ViewModel.
        if (variableId == 105) {
            setViewModel((TallyOrderH5ViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TallyOrderH5ViewModel viewModel) {
        // Moves the change listener from any earlier model to this one; passing null only
        // unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public TallyOrderH5ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // A change on field 0 sets 1L << 0 = 0x1, and returning true has the framework
            // schedule executeBindings.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a change reported during the pass sets
            // a new bit and queues another pass.
            mDirtyFlags = 0;
        }
        TallyOrderH5ViewModel viewModel = mViewModel;
    }

    public static TallyOrderH5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_tally_order_h5, root, attachToRoot);
    }

    public static TallyOrderH5Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null tag, or the tag of another layout, throws with the actual tag in the message.
     */
    public static TallyOrderH5Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_tally_order_h5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TallyOrderH5Binding(bindingComponent, view);
    }
}
