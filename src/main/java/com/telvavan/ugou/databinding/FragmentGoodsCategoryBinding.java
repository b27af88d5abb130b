/*
 * Binds a goods category page: a SubCategoryViewModel feeds an adapter and a data list to a
 * SuperRecyclerView, and its ObservableInt count drives the text and visibility of a counter.
 * Three local ids are observed: the included no-network binding (0), the model (1) and the count
 * (2). Each change sets a bit in mDirtyFlags, and executeBindings uses masks of those bits to
 * decide which values to read and which views to write, deriving extra bits 0x20 to 0x100 from the
 * count. The count listener is registered during executeBindings itself, so it follows whatever
 * ObservableInt the model holds.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.ui.classify.adapter.CategoryAdapter;
import com.telvavan.ugou.viewModel.classify.SubCategoryViewModel;

import java.util.List;

public class FragmentGoodsCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the include sits in the container at slot 3 and gets slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3,
            new String[] {"no_network_view"},
            new int[] {4},
            new int[] {com.telvavan.ugou.R.layout.no_network_view});
        // Views with ids only are numbered 5 to 11, after the bound views at 1 to 3 and the
        // include at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_basic_title_container, 5);
        sViewsWithIds.put(R.id.v_status, 6);
        sViewsWithIds.put(R.id.tv_base_title_left, 7);
        sViewsWithIds.put(R.id.tv_search_base_title, 8);
        sViewsWithIds.put(R.id.base_title_right, 9);
        sViewsWithIds.put(R.id.tv_base_title_right, 10);
        sViewsWithIds.put(R.id.fl_child_category, 11);
    }
    public final com.telvavan.ugou.databinding.NoNetworkViewBinding noNetworkView;
    public final com.telvavan.ugou.ui.view.recyclerview.SuperRecyclerView superRecyclerView;
    public final android.widget.FrameLayout flChildCategory;
    private SubCategoryViewModel mViewModel;
    public final android.widget.LinearLayout llContainer;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout baseTitleRight;
    public final android.widget.TextView tvCount;
    public final android.view.View vStatus;
    public final android.widget.TextView tvBaseTitleLeft;
    public final android.widget.TextView tvSearchBaseTitle;
    public final android.widget.TextView tvBaseTitleRight;
    public final android.widget.LinearLayout llBasicTitleContainer;

    public FragmentGoodsCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed fields, matching the local ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseTitleRight = (android.widget.RelativeLayout) bindings[9];
        this.flChildCategory = (android.widget.FrameLayout) bindings[11];
        this.llBasicTitleContainer = (android.widget.LinearLayout) bindings[5];
        // The container at slot 3 holds the include, which is why its tag is cleared like the
        // other bound views.
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.llContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkView = (com.telvavan.ugou.databinding.NoNetworkViewBinding) bindings[4];
        setContainedBinding(this.noNetworkView);
        this.superRecyclerView = (com.telvavan.ugou.ui.view.recyclerview.SuperRecyclerView) bindings[2];
        this.superRecyclerView.setTag(null);
        this.tvBaseTitleLeft = (android.widget.TextView) bindings[7];
        this.tvBaseTitleRight = (android.widget.TextView) bindings[10];
        // tvCount at slot 1 is written by executeBindings, so its tag is cleared after mapping.
        this.tvCount = (android.widget.TextView) bindings[1];
        this.tvCount.setTag(null);
        this.tvSearchBaseTitle = (android.widget.TextView) bindings[8];
        this.vStatus = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is rebind all; being inside both 0x12, 0x1a and 0x16, it makes every branch
                // of executeBindings run.
                mDirtyFlags = 0x10L;
        }
        noNetworkView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can still be pending after this one has cleared its own bits.
        if (noNetworkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the type registered under that local id; a mismatch would
                // throw ClassCastException.
                return onChangeLayoutBinding((com.telvavan.ugou.databinding.NoNetworkViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SubCategoryViewModel) object, fieldId);
            case 2 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBinding(com.telvavan.ugou.databinding.NoNetworkViewBinding LayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SubCategoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole model (0x2), which reaches the adapter, data and count
            // branches.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property id 45 raises only 0x8, which sits only in mask 0x1a, so it re-reads getData
            // without re-reading the adapter or count.
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        switch (fieldId) {
            // A set() on the ObservableInt arrives here with field id 0 and raises 0x4, which
            // reaches only the counter branch.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SubCategoryViewModel ViewModel) {
        // Moves the model listener to the new object; the count listener is updated later, in
        // executeBindings, from the model's current count.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires change id 27, the same id that setVariable routes to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 27 is accepted; any other variable id returns false.
        switch (variableId) {
            case 27 :
                setViewModel((SubCategoryViewModel) variable);
                return true;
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
        // Holds the counter text; it is chosen through bits 0x80 and 0x100 below and applied only
        // under mask 0x16.
        java.lang.String tvCountCountInt = null;
        int viewModelIsEmptyVisibleGone = 0;
        CategoryAdapter viewModelAdapter = null;
        boolean countIntGreaterThan99 = false;
        int countInt = 0;
        SubCategoryViewModel viewModel = mViewModel;
        List<BaseEntity> viewModelData = null;
        boolean viewModelIsEmpty = false;
        ObservableInt count = null;

        // 0x1e is the union of every bit that needs the model: 0x2, 0x4, 0x8 and 0x10; a pass
        // raised only by 0x1 skips all reads.
        if ((dirtyFlags & 0x1eL) != 0) {
                    // 0x12 (model or rebind all) reads the adapter; a null model leaves it null.
                    if ((dirtyFlags & 0x12L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.adapter
                                viewModelAdapter = viewModel.adapter;
                            }
                    }
                    // 0x1a adds bit 0x8, so a property 45 change alone also refreshes the list
                    // data.
                    if ((dirtyFlags & 0x1aL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.data
                                viewModelData = viewModel.getData();
                            }
                    }
                    // 0x16 (model, count value or rebind all) covers the counter.
                    if ((dirtyFlags & 0x16L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.count
                                count = viewModel.count;
                            }
                        // Re-registering on each pass keeps the listener on the count the model
                        // holds now; with a null model or count it is removed, countInt stays 0
                        // and the counter ends up hidden.
                        updateRegistration(2, count);
                        if (count != null) {
                            // read count.get()
                            countInt = count.get();
                        }

                            // read count == 0
                            viewModelIsEmpty = countInt == 0;
                            // read count > 99
                            countIntGreaterThan99 = countInt > 99;
                        // Records the zero test as a bit: 0x40 when count is 0, otherwise 0x20.
                        if ((dirtyFlags & 0x16L) != 0) {
                            if(viewModelIsEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // Records the 99 limit as a bit: 0x100 above 99, 0x80 otherwise; only 0x80
                        // triggers the numeric text below.
                        if ((dirtyFlags & 0x16L) != 0) {
                            if(countIntGreaterThan99) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                            // read count == 0 ? View.GONE : View.VISIBLE
                            viewModelIsEmptyVisibleGone = ((viewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // For count 5, 0x80 is set and the text becomes "5" followed by the R.string.null_str
        // text; for count 0 the text is built the same way but the view is then hidden.
        if ((dirtyFlags & 0x80L) != 0) {
                // read count + @string/null_str
                tvCountCountInt = countInt + tvCount.getResources().getString(R.string.null_str);
        }
        // For count 150, 0x100 was set instead of 0x80, so the numeric text was skipped and the
        // R.string.add99 text is used.
        if ((dirtyFlags & 0x16L) != 0) {
                if(countIntGreaterThan99) {
                        tvCountCountInt = tvCount.getResources().getString(R.string.add99);
                }
        }
        else {
                // Without any 0x16 bit the text stays null, and it is not applied because the
                // setText below uses the same mask.
                tvCountCountInt = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs for a new model or a full rebind, and can pass a null adapter when the model is
            // null.
            com.telvavan.ugou.utils.BindingAdapters.bindSuperAdapter(this.superRecyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // May pass a null list when the model is null.
            com.telvavan.ugou.utils.BindingAdapters.bindData(this.superRecyclerView, viewModelData);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Text and visibility are written together, so a count of 0 both sets text and sets
            // GONE, while any other value shows the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountCountInt);
            this.tvCount.setVisibility(viewModelIsEmptyVisibleGone);
        }
        // Always runs the included binding's pass, whatever bits are set.
        executeBindingsOn(noNetworkView);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentGoodsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; anything else, null included,
        // throws.
        if (!"layout/fragment_goods_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noNetworkView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.count value
        flag 3 (0x8L): viewModel count property
        flag 4 (0x10L): rebind all
        flag 5 (0x20L): count != 0
        flag 6 (0x40L): count == 0
        flag 7 (0x80L): count <= 99
        flag 8 (0x100L): count > 99
    flag mapping end*/
}
