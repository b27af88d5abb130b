/*
 * Binds a BrandViewModel to a footer that shows a brand name and a grid of categories.
 * setViewModel registers the model as observable slot 0. executeBindings reads the model's navData
 * field, registers that ObservableField as slot 2 and its current BrandNavData as slot 1, so a
 * change at any of the three levels sets its own dirty bit through onFieldChange. Each pass gives
 * the grid the model's adapter and the text view the brand nav name, each only when its own mask
 * of dirty bits is hit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.model.BrandNavData;
import com.telvavan.ugou.viewModel.classify.BrandViewModel;

public class FooterGoodsCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both child views are found by their layout tags rather than by id, which is why each has its
     * tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.telvavan.ugou.ui.view.NoScrollGridView categoryGrid;
    private final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView brandNameText;
    // variables
    private BrandViewModel viewModel;

    public FooterGoodsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves local field ids 0 to 2 for the model, the nav data and the
        // ObservableField holding it.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.categoryGrid = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[2];
        this.categoryGrid.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.brandNameText = (android.widget.TextView) bindings[1];
        this.brandNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FooterGoodsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/footer_goods_category_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterGoodsCategoryBinding(bindingComponent, view);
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
            // 0x8 is the full-rebind bit. It falls inside both the 0x9 and 0xf masks, so the next
            // pass sets both the adapter and the text.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 0 comes from setViewModel, and 1 and 2
        // come from executeBindings.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((BrandViewModel) object, fieldId);
            case 1 :
                return onBrandNavChange((BrandNavData) object, fieldId);
            case 2 :
                return onNavFieldChange((ObservableField<BrandNavData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. It sets the model bit 0x1, which also triggers the
     * adapter mask 0x9.
     */
    private boolean onViewModelChange(BrandViewModel ViewModel, int fieldId) {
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
    /**
     * Field id 0 sets bit 0x2. That bit is outside the adapter mask, so it refreshes only the
     * brand name.
     */
    private boolean onBrandNavChange(BrandNavData brandNav, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Field id 0 sets bit 0x4, meaning the field holds a different BrandNavData. The next pass
     * re-reads it and registers the new object.
     */
    private boolean onNavFieldChange(ObservableField<BrandNavData> navField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
        // 56 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (56 == variableId) {
            setViewModel((BrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BrandViewModel ViewModel) {
        // Registering first moves the observer from any previous model to this one, and a null
        // model unregisters. A replaced model then stops triggering rebinds.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable changed, then schedules the pass that
        // bit 0x1 requires.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.classify.adapter.FooterGoodsCategoryAdapter viewModelAdapter = null;
        java.lang.String brandNavBrandNavName = null;
        BrandViewModel viewModel = this.viewModel;
        com.telvavan.ugou.model.BrandNavData brandNav = null;
        android.databinding.ObservableField<BrandNavData> navField = null;

        // 0xf covers every bit, so the whole read chain runs whenever any flag is set. The field
        // and its value are re-registered each time, so a replaced field or object is observed
        // instead of the old one.
        if ((dirtyFlags & 0xfL) != 0) {


                // The adapter is read only for a model or full-rebind change (0x9). When only the
                // nav data changed it stays null here, but it is not applied in that case either.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }


                if (viewModel != null) {
                    // read viewModel.navData
                    navField = viewModel.navData;
                }
                // This runs even when navField is null, which drops any earlier registration for
                // slot 2.
                updateRegistration(2, navField);


                if (navField != null) {
                    // read navField.get()
                    brandNav = navField.get();
                }
                updateRegistration(1, brandNav);


                // A null model, field or nav data leaves the name null, and the text is then set
                // to null.
                if (brandNav != null) {
                    // read brandNav.brandNavName
                    brandNavBrandNavName = brandNav.getBrandNavName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: flags of 0x4, after navData's content changed, give 0x4 & 0x9 = 0, so the
            // grid keeps its adapter, while 0x4 & 0xf = 4 refreshes the text below.
            this.categoryGrid.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The read block above uses the same 0xf mask, so this always shows the value just
            // read, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, brandNavBrandNavName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): brandNav
        flag 2 (0x4L): navField
        flag 3 (0x8L): null
    flag mapping end*/
}
