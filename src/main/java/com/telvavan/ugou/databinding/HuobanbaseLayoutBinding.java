/*
 * Holds references to a partner list screen's views: a pull-to-refresh list and an empty-state
 * group with image and text, all found by resource id, plus the root layout. A
 * PartnerListViewModel can be passed through setVariable or setViewModel. setViewModel only
 * assigns the field, so setting it marks nothing dirty and requests no rebind. executeBindings
 * only takes and clears the dirty flags, so callers work with the public view fields directly.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.wealth.PartnerListViewModel;

public class HuobanbaseLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray idViews;
    static {
        // All four non-root views are found by id and take indices 1 to 4; the root sits at index
        // 0.
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.empty, 1);
        idViews.put(R.id.iv_empty, 2);
        idViews.put(R.id.empty_layout_txt, 3);
        idViews.put(R.id.huobanbase_ptrlv, 4);
    }
    // views
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.TextView emptyText;
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshListView listView;
    public final android.widget.ImageView emptyImage;
    public final android.widget.LinearLayout rootLayout;
    // variables
    private PartnerListViewModel viewModel;

    public HuobanbaseLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, 0, whose changes onFieldChange routes to onViewModelChanged.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, idViews);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[1];
        this.emptyText = (android.widget.TextView) bindings[3];
        this.listView = (com.handmark.pulltorefresh.library.expand.PullToRefreshListView) bindings[4];
        this.emptyImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped views keep their tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HuobanbaseLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's marker string, including an untagged one, is
        // rejected with a RuntimeException.
        if (!"layout/huobanbase_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HuobanbaseLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit; the next executeBindings clears it without writing
                // any view.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 71; a value of another type for that id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 71: viewModel
        if (71 == variableId) {
            setViewModel((PartnerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PartnerListViewModel ViewModel) {
        // No registration, dirty bit or rebind request follows, so views are not refreshed by this
        // call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PartnerListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(PartnerListViewModel ViewModel, int fieldId) {
        // A field id of 0 sets the viewModel bit 0x1 and reports a change; any other id returns
        // false.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false until
        // a new bit is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    */
}
