/*
 * Fills a review-entry row. A goods image and a rating bar are filled from an EvaluateDatasBean,
 * and a RecyclerView gets its adapter and orientation from a PhotoPickerViewModel; the EditText is
 * only exposed as a field. Each object has its own observable slot and dirty bit, set by its
 * setter or by a change callback through onFieldChange. As a result, a change to one object
 * refreshes only the views that depend on it. executeBindings snapshots and clears the bits under
 * the lock, reads values from local copies of both fields, and pushes them through BindingAdapters
 * and RatingBarBindingAdapter.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.EvaluateBean;
import com.telvavan.ugou.ui.common.adapter.UploadPhotoAdapter;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.PhotoPickerViewModel;

public class GoodsCommentsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // goods_comments_content is found by id and stored at index 4 of the mapBindings array,
        // which is where the constructor reads contentEdit.
        viewsWithIds.put(R.id.goods_comments_content, 4);
    }
    // views
    public final EditText contentEdit;
    public final ImageView goodsPicView;
    public final RatingBar ratingView;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    // variables
    private EvaluateBean.DataBean.EvaluateDatasBean evaluateData;
    private PhotoPickerViewModel viewModel;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsCommentsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for evaluateData and 1 for viewModel, matching the indices used
        // in the setters and in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        // Unlike the other views, contentEdit keeps its tag; executeBindings writes nothing to it.
        this.contentEdit = (EditText) bindings[4];
        this.goodsPicView = (ImageView) bindings[1];
        this.goodsPicView.setTag(null);
        this.ratingView = (RatingBar) bindings[3];
        this.ratingView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 49 and 137 are the only variables this layout accepts; any other id leaves
        // variableSet false.
        boolean variableSet = true;
        switch(variableId) {
            // variable id of evaluateData
            case 49 :
                setEvaluateData((com.telvavan.ugou.model.EvaluateBean.DataBean.EvaluateDatasBean) variable);
                break;
            // variable id of viewModel
            case 137 :
                setViewModel((com.telvavan.ugou.viewModel.PhotoPickerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvaluateData(EvaluateBean.DataBean.EvaluateDatasBean EvaluateData) {
        // Slot 0 registration routes later property changes on this bean to onChangeEvaluateData
        // and its 0x1 bit.
        updateRegistration(0, EvaluateData);
        this.evaluateData = EvaluateData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setViewModel(PhotoPickerViewModel ViewModel) {
        // Slot 1 registration routes property changes on the view model to onChangeViewModel and
        // its 0x2 bit.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number given to updateRegistration, and it decides
                // which handler, and so which bit, is used.
                return onChangeEvaluateData((com.telvavan.ugou.model.EvaluateBean.DataBean.EvaluateDatasBean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.PhotoPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluateData(EvaluateBean.DataBean.EvaluateDatasBean EvaluateData, int fieldId) {
        switch (fieldId) {
            // any property of the object changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PhotoPickerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property of the object changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String evaluateDataGoodsPic = null;
        float evaluateDataEvaluateVal = 0f;
        int viewModelOrientation = 0;
        UploadPhotoAdapter viewModelPhotoAdapter = null;

        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter running during this
            // pass sets fresh bits for a later pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies make every read below use the same two objects, even if a setter replaces a
        // field while this pass runs.
        EvaluateBean.DataBean.EvaluateDatasBean evaluateData = this.evaluateData;
        PhotoPickerViewModel viewModel = this.viewModel;

            // Mask 0x5 means evaluateData changed or a full rebind. After setViewModel alone the
            // bits are 0x2, and 0x2 & 0x5 = 0, so the image and rating are left untouched.
            if ((dirtyFlags & 0x5L) != 0 && evaluateData != null) {
                // read evaluateData.goodsPic and evaluateData.evaluateVal
                evaluateDataGoodsPic = evaluateData.getGoodsPic();
                evaluateDataEvaluateVal = evaluateData.getEvaluateVal();
            }
            // Mask 0x6 means viewModel changed or a full rebind. A null view model leaves the
            // adapter null and the orientation 0, and those defaults are still applied below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.orientation and viewModel.photoAdapter
                viewModelOrientation = viewModel.orientation;
                viewModelPhotoAdapter = viewModel.photoAdapter;
            }
            // A null evaluateData reaches here with a null image URL and a 0f rating.
            if ((dirtyFlags & 0x5L) != 0) {

                BindingAdapters.bindImageUrl(this.goodsPicView, evaluateDataGoodsPic);
                RatingBarBindingAdapter.setRating(this.ratingView, evaluateDataEvaluateVal);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.bindAdapterWithOrientation(this.recyclerView, viewModelPhotoAdapter, viewModelOrientation);
            }
    }
    public static GoodsCommentsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including an untagged one, by
        // throwing.
        if (!"layout/item_goods_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsCommentsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): evaluateData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
