/*
 * Binds the search screen, including the nested title_search layout as titleSearchBinding. From a
 * SearchViewModel, executeBindings passes the hot-words adapter and orientation to
 * BindingAdapters.bindAdapterWithOrientation for the recycler view and sets the history adapter on
 * the history list. The other lists and containers are only exposed as fields. Invalidation,
 * pending-binding checks and binding passes are all forwarded to the included binding, so the
 * title bar is refreshed whenever this binding is.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.classify.adapter.HistorySearchAdapter;
import com.telvavan.ugou.ui.classify.adapter.HotWordAdapter;
import com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout;
import com.telvavan.ugou.utils.BindingAdapters;

public class ActivitySearchBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the include entry places the title_search layout, which sits under the
        // root in slot 0, into slot 3 as its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_search"},
            new int[] {3},
            new int[] {R.layout.title_search});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 4 to 9; slots 1 and 2 are the recycler view and history
        // list, which are found by their binding tags.
        sViewsWithIds.put(R.id.lv_goods_search_words_list, 4);
        sViewsWithIds.put(R.id.ll_history, 5);
        sViewsWithIds.put(R.id.recycle_content, 6);
        sViewsWithIds.put(R.id.flow_content, 7);
        sViewsWithIds.put(R.id.flow, 8);
        sViewsWithIds.put(R.id.ll_serach_content, 9);
    }
    // views
    public final TagFlowLayout flowLayout;
    public final LinearLayout flowContent;
    public final LinearLayout historyLayout;
    public final LinearLayout searchContentLayout;
    public final ListView wordsListView;
    private final LinearLayout rootLayout;
    private final RecyclerView recycleView;
    public final LinearLayout recycleContent;
    public final ListView historyListView;
    public final TitleSearchBinding titleSearchBinding;
    // variables
    private com.telvavan.ugou.viewModel.SearchViewModel viewModel;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the included title binding and 1 for the view model, as
        // routed in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flowLayout = (TagFlowLayout) bindings[8];
        this.flowContent = (LinearLayout) bindings[7];
        this.historyLayout = (LinearLayout) bindings[5];
        this.searchContentLayout = (LinearLayout) bindings[9];
        this.wordsListView = (ListView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleView = (RecyclerView) bindings[1];
        this.recycleView.setTag(null);
        this.recycleContent = (LinearLayout) bindings[6];
        this.historyListView = (ListView) bindings[2];
        this.historyListView.setTag(null);
        this.titleSearchBinding = (TitleSearchBinding) bindings[3];
        // Links the included binding to this one as a contained child, alongside the forwarding
        // done in the methods below.
        setContainedBinding(this.titleSearchBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind here also refreshes the title bar.
        titleSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change confined to the title bar still counts as pending for this binding.
        if (titleSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
        
            // This is the only accepted id; any other id returns false.
            case 119 :
                setViewModel((com.telvavan.ugou.viewModel.SearchViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.SearchViewModel viewModel) {
        // Slot 1 is the model's slot; registering replaces any earlier model so that only the
        // current one marks bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleSearchChanged((TitleSearchBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((com.telvavan.ugou.viewModel.SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleSearchChanged(TitleSearchBinding TitleSearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0x6 mask in executeBindings; the title bar is
                        // rebound through executeBindingsOn at the end of each pass instead.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.telvavan.ugou.viewModel.SearchViewModel ViewModel, int fieldId ) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistorySearchAdapter viewModelHistoryAdapter = null;
        // These defaults are used when there is no model: orientation 0 and null adapters.
        int viewModelOrientation = 0;
        com.telvavan.ugou.viewModel.SearchViewModel viewModel = this.viewModel;
        HotWordAdapter viewModelHotWordsAdapter = null;

        // 0x6 is 0x2 (model changed) and 0x4 (full invalidation).
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.historyAdapter
                    viewModelHistoryAdapter = viewModel.historyAdapter;
                    // read viewModel.orientation
                    viewModelOrientation = viewModel.orientation;
                    // read viewModel.hotWordsAdapter
                    viewModelHotWordsAdapter = viewModel.hotWordsAdapter;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter and orientation come from the same model in one pass, so the recycler
            // view never mixes values from two models.
            BindingAdapters.bindAdapterWithOrientation(this.recycleView, viewModelHotWordsAdapter, viewModelOrientation);
            this.historyListView.setAdapter(viewModelHistoryAdapter);
        }
        // Runs the child's pass at the end of every pass, whichever bits were set.
        executeBindingsOn(titleSearchBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
