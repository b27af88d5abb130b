/*
 * Binds the agent-list layout to an AgentListViewModel so that taps on its two action text views
 * reach the view model's onClick. setViewModel registers the model as observable slot 0, sets
 * dirty bit 1 and requests a rebind. A whole-object change notification from the model sets the
 * same bit through onFieldChange. executeBindings wraps the current model in a reused
 * DailishangbaseClickHandler and installs it on both text views, or clears their listeners when no
 * model is set. The list, the have and have-not containers and the description text are exposed
 * but receive no bound values.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.wealth.AgentListViewModel;

public class DailishangbaseLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views without binding expressions are found by id and take slots 3 to 6. The tagged root (0)
     * and the two clickable text views (1, 2) fill the slots below them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.dailishangbase_ll_havenot, 3);
        VIEWS_WITH_IDS.put(R.id.dailishangbase_shuoming, 4);
        VIEWS_WITH_IDS.put(R.id.dailishangbase_ll_have, 5);
        VIEWS_WITH_IDS.put(R.id.dailishangbase_ptrlv, 6);
    }

    private final FrameLayout mboundView0;
    public final TextView firstActionText;
    public final TextView secondActionText;
    public final LinearLayout haveLayout;
    public final RelativeLayout havenotLayout;
    public final PullToRefreshListView listView;
    public final TextView descriptionText;
    private DailishangbaseClickHandler mViewModelClickH;
    private AgentListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public DailishangbaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, which holds the view model through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);

        // Seven slots in total: 0 to 2 come from binding tags and 3 to 6 from VIEWS_WITH_IDS. The
        // casts below depend on these exact indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.firstActionText = (TextView) bindings[2];
        this.firstActionText.setTag(null);
        this.secondActionText = (TextView) bindings[1];
        this.secondActionText.setTag(null);
        this.haveLayout = (LinearLayout) bindings[5];
        this.havenotLayout = (RelativeLayout) bindings[3];
        this.listView = (PullToRefreshListView) bindings[6];
        this.descriptionText = (TextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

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
        boolean variableSet = true;
        switch (variableId) {
            // Id 43 is the only variable this binding accepts. The cast makes a value of any other
            // type throw ClassCastException, while null passes through.
            case 43:
                setViewModel((com.telvavan.ugou.viewModel.wealth.AgentListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AgentListViewModel ViewModel) {
        // Registering before storing makes the model's later change events arrive at onFieldChange
        // as local id 0. Passing a different model moves the registration to it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AgentListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AgentListViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. A change to any other property returns false
        // and triggers no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.wealth.AgentListViewModel viewModel = mViewModel;
        // This stays null when no view model is set, so both text views end up with their click
        // listeners removed.
        DailishangbaseClickHandler viewModelClickH = null;

        if ((dirtyFlags & 3) != 0) {

            // The handler is created on first use and reused afterwards. setViewModel returns the
            // handler, or null for a null model.
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelClickH = (((mViewModelClickH == null) ? (mViewModelClickH = new DailishangbaseClickHandler()) : mViewModelClickH).setViewModel(viewModel));
            }
        }
        // Both views share one handler, so a tap on either calls the same view model onClick with
        // the tapped view as its argument.
        if ((dirtyFlags & 3) != 0) {

            this.firstActionText.setOnClickListener(viewModelClickH);
            this.secondActionText.setOnClickListener(viewModelClickH);
        }
    }

    public static DailishangbaseLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // The check is on the root's tag; a mismatch or a missing tag throws a RuntimeException
        // naming the tag it found.
        if (!"layout/dailishangbase_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DailishangbaseLayoutBinding(bindingComponent, root);
    }

    // Forwards clicks to the bound view model.
    public static class DailishangbaseClickHandler implements android.view.View.OnClickListener {
        private AgentListViewModel value;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener to remove the listener.
         */
        public DailishangbaseClickHandler setViewModel(AgentListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
