/*
 * Ties the layout tagged layout/include_activity_detail_content_0 to a GoodsDetailViewModel, and
 * the one view value it sets is the grid view's adapter, taken from the view model's
 * hotGoodsAdapter. The constructor maps the views into fields and calls invalidateAll, so a first
 * binding pass is scheduled. setViewModel registers the view model in observable slot 0, sets bit
 * 0x1 and asks for a rebind. executeBindings takes and clears mDirtyFlags under the lock before it
 * applies the adapter. The other views are found by id and exposed as fields for callers to fill.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsHotbaseAdapter;
import com.telvavan.ugou.ui.view.NoScrollGridView;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class ActivityDetailContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 8 of the array that mapBindings returns. Slots 0 and 1 are the
     * root and the grid view, which are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_status, 2);
        sViewsWithIds.put(R.id.tl_goods_properties, 3);
        sViewsWithIds.put(R.id.wv_goods_properties, 4);
        sViewsWithIds.put(R.id.include_activity_detail_content_rank_container, 5);
        sViewsWithIds.put(R.id.include_activity_detail_content_desc, 6);
        sViewsWithIds.put(R.id.include_activity_detail_content_rb, 7);
        sViewsWithIds.put(R.id.include_activity_detail_hot_rexiao, 8);
    }

    // views
    public final TextView commentTitle;
    public final LinearLayout commentLayout;
    public final RatingBar ratingBar;
    private final LinearLayout rootLayout;
    public final NoScrollGridView gridView;
    public final TextView hotRexiao;
    public final RelativeLayout rlStatus;
    public final TabLayout tabLayout;
    public final WebView webView;
    private GoodsDetailViewModel mViewModel;
    /**
     * Bit 0x1 means the view model changed and 0x2 means rebind everything. The value -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commentTitle = (TextView) bindings[6];
        this.commentLayout = (LinearLayout) bindings[5];
        this.ratingBar = (RatingBar) bindings[7];
        this.gridView = (NoScrollGridView) bindings[1];
        // Clears the lookup tag, since the view is now held in a field.
        this.gridView.setTag(null);
        this.hotRexiao = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x2 alone still passes the 0x3 mask, so
            // the adapter is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                setViewModel((GoodsDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        // Listens to the new view model in slot 0, and this replaces any listener on the previous
        // one. Its changes then reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsHotbaseAdapter hotGoodsAdapter = null;
        GoodsDetailViewModel viewModel = mViewModel;
        // field mViewModel.hotGoodsAdapter
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                hotGoodsAdapter = viewModel.hotGoodsAdapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.gridView.setAdapter(hotGoodsAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GoodsDetailViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and returns true to get a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityDetailContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout and puts the actual tag into the message.
        if (!"layout/include_activity_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailContentBinding(bindingComponent, view);
    }
}
