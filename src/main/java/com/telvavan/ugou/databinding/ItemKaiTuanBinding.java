/*
 * Shows one group entry from GoodsDetailV2 data. The group's head picture and name are bound from
 * an observable Group, while the tv_msg1, tv_msg and tv_go_pintuan views are only found by id for
 * the caller. setGroup registers the object so its change events reach onGroupChange, and both
 * paths set bit 0x1 of the dirty mask and request a rebind. executeBindings takes and clears that
 * mask before updating the two bound views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemKaiTuanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slots 3 to 5. Slots 1 and 2 hold the head image and the name, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg1, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.tv_go_pintuan, 5);
    }

    /**
     * Registers the group as local field 0, then records it, sets bit 0x1 and schedules a rebind.
     */
    public void setGroup(GoodsDetailV2.Goodsdetail2.GroupGoods.Group group) {
        updateRegistration(0, group);
        this.group = group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    private GoodsDetailV2.Goodsdetail2.GroupGoods.Group group;

    /**
     * Bit 0x1 marks the group and 0x2 a full refresh; invalidateAll overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public final TextView goPintuanButton;
    private final CircleImageView headImage;
    public final TextView msgLabel;
    private final TextView nameLabel;
    public final TextView tvMsg;
    private final LinearLayout rootLayout;


    public ItemKaiTuanBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable local field, the group in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (CircleImageView) bindings[1];
        this.headImage.setTag(null);
        this.nameLabel = (TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.goPintuanButton = (TextView) bindings[5];
        this.tvMsg = (TextView) bindings[4];
        this.msgLabel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 65 matches the id setGroup passes to notifyPropertyChanged; any other id is refused with
        // false.
        if (65 == variableId) {
            setGroup((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GroupGoods.Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGroupChange((GoodsDetailV2.Goodsdetail2.GroupGoods.Group) object, fieldId);
        }
        return false;
    }

    private boolean onGroupChange(GoodsDetailV2.Goodsdetail2.GroupGoods.Group group, int fieldId) {
        // Field id 0 marks the group dirty and returns true so a rebind follows; other field ids
        // change nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        String groupHeanName = null;
        String groupHeadPic = null;
        GoodsDetailV2.Goodsdetail2.GroupGoods.Group group = this.group;

        // The fields are read on a new or changed group (0x1) or on a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null group leaves both values null, and they are passed on as null.
                if (group != null) {
                    // read group.heanName
                    groupHeanName = group.heanName;
                    // read group.headPic
                    groupHeadPic = group.headPic;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindCircleImageUrl(this.headImage, groupHeadPic);
            TextViewBindingAdapter.setText(this.nameLabel, groupHeanName);
        }
    }
    public static ItemKaiTuanBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly, or the call throws.
        if (!"layout/item_kai_tuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKaiTuanBinding(bindingComponent, view);
    }
}
