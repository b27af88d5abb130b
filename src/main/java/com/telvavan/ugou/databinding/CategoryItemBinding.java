/*
 * Binds a category tile, showing the image and title of a LayoutDatas item. Two variables are
 * accepted. areas (id 77) is only stored. datas (id 78) is registered as observable slot 1, sets
 * flag 0x2 and requests a rebind. executeBindings acts on mask 0x6, which means datas changed or
 * everything was invalidated. It then reads getImgUrl and getTitle, passing the URL to
 * BindingAdapters.bindImageUrl and the title to tvTitle. An areas change sets only 0x1, which is
 * outside that mask.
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

import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;

public class CategoryItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views reach mapBindings through their tags, which the
     * constructor clears after reading.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivImg;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    private LayoutAreas areas;
    private LayoutDatas datas;
    private long mDirtyFlags = -1;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for areas and 1 for datas, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is areas, 0x2 is datas, and 0x4 is the full refresh set here.
            mDirtyFlags = 0x4L;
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
            // 77 selects areas and 78 selects datas; any other id returns false.
            case 77:
                setAreas((LayoutAreas) variable);
                break;
            case 78:
                setDatas((LayoutDatas) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAreas(LayoutAreas areas) {
        // Stores areas without registering it, raising a flag or requesting a rebind.
        this.areas = areas;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAreas((LayoutAreas) object, fieldId);
            case 1:
                return onChangeDatas((LayoutDatas) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-object notice from areas sets 0x1; other field ids return false.
     */
    private boolean onChangeAreas(LayoutAreas areas, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * A whole-object notice from datas sets 0x2, which is inside the 0x6 mask, so the views
     * refresh on the next pass.
     */
    private boolean onChangeDatas(LayoutDatas datas, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    public void setDatas(LayoutDatas datas) {
        // Moves observation to the new datas in slot 1; passing null only drops the previous
        // registration.
        updateRegistration(1, datas);
        this.datas = datas;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 78 on this binding before the rebind is queued.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String datasImgUrl = null;
        java.lang.String datasTitle = null;
        com.telvavan.ugou.model.LayoutDatas datas = this.datas;

        // Worked case: after setDatas the flags are 0x2, and 0x2 & 0x6 is nonzero, so both values
        // are read. An areas-only notice leaves 0x1, and 0x1 & 0x6 is 0, so no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {


            // With null datas, both strings stay null and are passed on to the views as null.
            if (datas != null) {
                // read datas.imgUrl
                datasImgUrl = datas.getImgUrl();
                // read datas.title
                datasTitle = datas.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image URL goes through the app's BindingAdapters.bindImageUrl; the title uses
            // the stock TextView adapter.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.ivImg, datasImgUrl);
            TextViewBindingAdapter.setText(this.tvTitle, datasTitle);
        }
    }

    public static CategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; otherwise the call throws.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryItemBinding(bindingComponent, view);
    }
}
