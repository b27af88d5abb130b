/*
 * Wires a SearchViewModel's clearHistory method to the button of the history search footer.
 * setViewModel registers the model as observable slot 0 and requests a pass. executeBindings then
 * hands the model to one reused ViewModelClickListener and sets it on the button, or sets no
 * listener when there is no model. Bit 0x1 marks a model change and 0x2 a full rebind; both fall
 * inside the 0x3 mask, so either one reapplies the listener.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.viewModel.SearchViewModel;

public class FooterHistorySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root and the button are found by layout tags rather than ids, so the constructor clears
     * both tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout layout;
    private final android.widget.Button searchButton;
    // variables
    private SearchViewModel viewModel;
    // listeners
    private ViewModelClickListener clickListener;

    public FooterHistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.searchButton = (android.widget.Button) bindings[1];
        this.searchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FooterHistorySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/footer_history_search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterHistorySearchBinding(bindingComponent, view);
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
            // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty and schedules a rebind. Other field ids are ignored,
     * since the listener depends only on which model is held.
     */
    private boolean onViewModelChange(SearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 119 is handled; any other id returns false without touching the
        // binding.
        if (119 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // Moves the change observer from the old model to the new one, or removes it when the new
        // model is null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.SearchViewModel viewModel = this.viewModel;
        com.telvavan.ugou.databinding.FooterHistorySearchBinding.ViewModelClickListener viewModelClickListener = null;

        // With a null model this block is skipped, viewModelClickListener stays null and the
        // button's listener is removed below. With a model, the shared listener receives it and is
        // returned.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {

                if (clickListener == null) {
                    clickListener = new ViewModelClickListener();
                }
                viewModelClickListener = clickListener.setValue(viewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is reapplied on any dirty pass, even when the same listener instance is
            // already set.
            this.searchButton.setOnClickListener(viewModelClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private SearchViewModel value;
        /**
         * Returns null for a null model, so the caller sets no listener rather than one whose
         * onClick would dereference null.
         */
        public ViewModelClickListener setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clearHistory on whichever model the last pass stored.
            this.value.clearHistory(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
