/*
 * Binds a horizontal category item: a LayoutAreas object controls whether the title is shown, and
 * a LayoutDatas object supplies the title text and an image URL. Setters and change callbacks OR a
 * bit into mDirtyFlags and request a rebind. The bits are 0x1 for areas, 0x2 for datas and 0x4 for
 * everything. executeBindings then takes and clears the flags under the lock and updates only the
 * view properties whose bits are set. Both model objects are registered for change notification,
 * so edits made to them later also lead to a rebind.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;

public class ItemCategoryHorizontalLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final android.widget.TextView tvTitle;

    public final android.widget.ImageView ivImage;

    public final LinearLayout container;

    private LayoutAreas mAreas;

    private LayoutDatas mDatas;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4,
     * so the first executeBindings refreshes every view.
     */
    private long mDirtyFlags = -1;

    public ItemCategoryHorizontalLayoutBinding(DataBindingComponent bindingComponent, View root) {

        // The 2 is the number of observed model objects; setAreas and setDatas register into slots
        // 0 and 1 of that range.
        super(bindingComponent, root, 2);

        // Collects the 3 tagged views into an array indexed by binding tag: 0 is the container, 1
        // the image, 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.tvTitle = (android.widget.TextView) bindings[2];

        this.tvTitle.setTag(null);

        this.ivImage = (android.widget.ImageView) bindings[1];

        this.ivImage.setTag(null);

        this.container = (LinearLayout) bindings[0];

        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already matches both the 0x5 and 0x6 masks in
            // executeBindings and so covers any pending per-variable bit.
            mDirtyFlags = 0x4L;
        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including the 0x4 left by invalidateAll, means executeBindings has not
            // yet applied the latest change.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Ids other than 77 and 78 return false, telling the caller the variable does not belong
        // to this layout.
        switch (variableId) {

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

    public void setAreas(LayoutAreas Areas) {

        // Registers the object in observed slot 0 before storing it, so its later change
        // notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Areas);

        this.mAreas = Areas;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(77);

        // Only schedules a rebind; the views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();

    }

    public void setDatas(LayoutDatas Datas) {

        // Same pattern as setAreas, using slot 1 and dirty bit 0x2.
        updateRegistration(1, Datas);

        this.mDatas = Datas;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(78);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateRegistration, 0 for areas and 1 for datas;
        // returning true asks for a rebind.
        switch (localFieldId) {

            case 0:

                return onChangeAreas((LayoutAreas) object, fieldId);

            case 1:

                return onChangeDatas((LayoutDatas) object, fieldId);

        }

        return false;

    }

    private boolean onChangeAreas(LayoutAreas Areas, int fieldId) {

        // Only fieldId 0 marks areas dirty; a notification for any other field id returns false
        // and triggers no rebind.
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

    private boolean onChangeDatas(LayoutDatas Datas, int fieldId) {

        // As with areas, only fieldId 0 counts as a change to datas.
        switch (fieldId) {

            case 0: {

                synchronized (this) {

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

        synchronized (this) {

            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        LayoutAreas Areas = mAreas;

        LayoutDatas Datas = mDatas;

        java.lang.String DatasImgUrl = null;

        java.lang.String DatasTitle = null;

        boolean AreasDataTitleStatus = false;

        int tvTitleAndroidVisibilityAreasDataTitleStatusViewVISIBLEViewINVISIBLE = 0;

        // 0x5 is the areas bit 0x1 or the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // With areas null the status stays false, so the title becomes INVISIBLE.
            if (Areas != null) {

                // read areas.dataTitleStatus

                AreasDataTitleStatus = Areas.dataTitleStatus;

            }

            if ((dirtyFlags & 0x5L) != 0) {

                // True gives View.VISIBLE; false gives View.INVISIBLE, which hides the title but
                // keeps its space in the layout, unlike GONE.
                if (AreasDataTitleStatus) {

                    dirtyFlags |= 0x10L;

                } else {

                    dirtyFlags |= 0x8L;

                }

            }

            // read areas.dataTitleStatus ? View.VISIBLE : View.INVISIBLE

            tvTitleAndroidVisibilityAreasDataTitleStatusViewVISIBLEViewINVISIBLE = AreasDataTitleStatus ? View.VISIBLE : View.INVISIBLE;

        }

        // 0x6 is the datas bit 0x2 or 0x4; with datas null both title and image URL stay null and
        // are still passed to the adapters below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (Datas != null) {

                // read datas.imgUrl

                DatasImgUrl = Datas.getImgUrl();

                // read datas.title

                DatasTitle = Datas.getTitle();

            }

        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility and content are applied under separate masks, so a change to only one
            // variable touches only its own view properties.
            this.tvTitle.setVisibility(tvTitleAndroidVisibilityAreasDataTitleStatusViewVISIBLEViewINVISIBLE);

        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, DatasTitle);

            // The image URL goes through the app's bindImageUrl adapter, null included.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.ivImage, DatasImgUrl);

        }

    }

    public static ItemCategoryHorizontalLayoutBinding inflate(View view, DataBindingComponent bindingComponent) {

        // A null or different tag fails the equals check and throws, so only a root inflated from
        // this layout is accepted.
        if (!"layout/item_category_horizontal_layout_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ItemCategoryHorizontalLayoutBinding(bindingComponent, view);

    }

}
