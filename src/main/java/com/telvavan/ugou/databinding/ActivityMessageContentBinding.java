/*
 * Connects one message list page's RecyclerView to the adapter held by its MessageListViewModel.
 * setViewModel, or setVariable with the viewModel id, stores the model and sets a dirty bit.
 * executeBindings then passes viewModel.messageAdapter, or null when there is no model, to
 * BindingAdapters.bindAdapter. The model is not registered as an observable, so replacing
 * messageAdapter inside it is picked up only when setViewModel is called again or the binding is
 * invalidated.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.MessageListViewModel;

/**
 * The messages of one type: the list shows the view model's messageAdapter. Bit 1 marks a new
 * view model, bit 2 a full invalidation.
 */
public class ActivityMessageContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Not final and read by executeBindings without the lock, so it is set before the rebind that
     * uses it is requested.
     */
    private MessageListViewModel viewModel;
    private long dirtyFlags = -1L;

    public ActivityMessageContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, found through the layout's binding tags: 0 for the root, 1 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMessageContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageContentBinding(bindingComponent, view);
    }

    public void setViewModel(MessageListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Or-ing keeps a pending full invalidation (bit 2) if one is already set.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers both bits. After construction the flags are 2, so 2 & 3 = 2 and the
        // adapter is bound, as null if no model is set yet. After setViewModel the flags are 1,
        // and 1 & 3 = 1 gives the same path.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindAdapter(this.recyclerView, viewModel == null ? null : viewModel.messageAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds, but bit 2 triggers the same bindAdapter call as bit 1,
            // so no update is lost.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. A variable of another type under that id fails on the
        // cast.
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((MessageListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
