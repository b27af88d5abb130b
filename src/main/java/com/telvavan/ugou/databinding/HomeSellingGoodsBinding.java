/*
 * Binds a LayoutDatas item to a row of image, title and description, and passes all three values
 * through with no formatting or prefix. Calling setDatas or setVariable, or receiving a change
 * notice with field id 0, sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes
 * and clears those bits under the instance lock and, when either bit is set, writes all three
 * values to their views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.LayoutDatas;

public class HomeSellingGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView descText;
    public final ImageView imageView;
    public final TextView titleText;
    private final LinearLayout layout;
    private LayoutDatas datas;
    private long mDirtyFlags = -1L;

    public HomeSellingGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are no included layouts and no views found only by id, so all four views are
        // located through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag( null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag( null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag( null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag( null);
        setRootTag(root);
        // Runs after every view field is assigned, because the pass it requests writes to those
        // fields.
        invalidateAll();
    }

    public static HomeSellingGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout tag, including a null tag, is rejected with
        // a RuntimeException.
        if (!"layout/item_home_selling_goods_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HomeSellingGoodsBinding(bindingComponent, view);
    }

    private boolean onDatasChanged(LayoutDatas LayoutDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A notice for field id 0 counts as a change to the whole item; other ids
                        // return false and schedule nothing.
                        mDirtyFlags |= 1;


                }
                return true;
            }
            default:
                return false;
        }
    }

    public void setDatas(LayoutDatas datas) {
        // Slot 0 is the single slot reserved by the constructor; registering here routes the new
        // item's change notices through onFieldChange.
        updateRegistration(0, datas);
        this.datas = datas;
        synchronized(this) {
            mDirtyFlags |= 1;

        }
        super.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy taken under the lock decides this pass; bits set after the reset wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = null;
        java.lang.String datasTitle = null;
        java.lang.String datasDesc = null;
        java.lang.String imgUrl = null;
        java.lang.String desc = null;
        LayoutDatas datas = this.datas;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the description, image URL and title all stay null and are
                // handed to the views and the image adapter as null.
                if (datas != null) {
                    // read datas.desc
                    desc = datas.getDesc();
                    // read datas.imgUrl
                    imgUrl = datas.getImgUrl();
                    // read datas.title
                    datasTitle = datas.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                datasDesc = desc;
                utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = imgUrl;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descText, datasDesc);
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.imageView, utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl);
            TextViewBindingAdapter.setText(this.titleText, datasTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, which still satisfies the 0x3 mask in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so only notices from the LayoutDatas item can trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onDatasChanged((LayoutDatas) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 78 is the same id setDatas announces through notifyPropertyChanged.
            case 78 :
                setDatas((LayoutDatas) variable);
                return true;
        }
        return false;
    }

}
