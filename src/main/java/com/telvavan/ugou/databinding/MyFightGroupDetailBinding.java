/*
 * Holds references to the navigation bar, the scrolling detail area and the hot goods grid of the
 * group detail screen, plus one group variable. The constructor fills 13 slots: the root by its
 * tag and twelve views by id. setGroup only stores the group; executeBindings reads no variable
 * and only clears the dirty flags. Changes from the one observed source, id 0, are mapped to bit
 * 0x1.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.ui.view.NoScrollGridView;

public class MyFightGroupDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids to slots 1 to 12 for the views that are found by id rather than by binding tag.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final NoScrollGridView goodsGrid;
    public final TextView hotGoodsTitle;
    public final TextView homeText;
    public final ImageView leftIcon;
    public final TextView numText;
    public final LinearLayout homeLayout;
    public final LinearLayout moreLayout;
    public final ScrollView scrollView;
    public final TextView rightTitleText;
    private PayFinishOrderBean.PayFinishOrderData.Group group;
    /**
     * Bit 0x1 marks the group as changed and 0x2 requests a full rebind; the initial -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final FrameLayout pintuanDetailLayout;
    public final RelativeLayout rightNavLayout;
    public final RelativeLayout navLayout;

    static {
        viewIdIndex.put(R.id.nav_trans2, 1);
        viewIdIndex.put(R.id.nav_trans2_right, 2);
        viewIdIndex.put(R.id.tv_base_title_right2, 3);
        viewIdIndex.put(R.id.tv_num, 4);
        viewIdIndex.put(R.id.nav_trans2_home, 5);
        viewIdIndex.put(R.id.nav_trans2_left, 6);
        viewIdIndex.put(R.id.sv, 7);
        viewIdIndex.put(R.id.fl_pintuan_detail, 8);
        viewIdIndex.put(R.id.ll_home, 9);
        viewIdIndex.put(R.id.ll_pintuan_more, 10);
        viewIdIndex.put(R.id.hot_goods_title, 11);
        viewIdIndex.put(R.id.goods_list_gv, 12);
    }

    public MyFightGroupDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed source, handled as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Thirteen slots: the tagged root in slot 0, and the twelve id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdIndex);
        this.goodsGrid = (NoScrollGridView) bindings[12];
        this.hotGoodsTitle = (TextView) bindings[11];
        this.homeText = (TextView) bindings[5];
        this.leftIcon = (ImageView) bindings[6];
        this.numText = (TextView) bindings[4];
        this.homeLayout = (LinearLayout) bindings[9];
        this.moreLayout = (LinearLayout) bindings[10];
        this.scrollView = (ScrollView) bindings[7];
        this.rightTitleText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightNavLayout = (RelativeLayout) bindings[2];
        this.navLayout = (RelativeLayout) bindings[1];
        this.pintuanDetailLayout = (FrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-rebind bit.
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
        boolean variableSet = true;
            if (65 == variableId) {
                setGroup((PayFinishOrderBean.PayFinishOrderData.Group) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroup((PayFinishOrderBean.PayFinishOrderData.Group) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties id, sets bit 0x1 and returns true so that a rebind is
     * scheduled.
     */
    private boolean onChangeGroup(PayFinishOrderBean.PayFinishOrderData.Group group, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Stores the group without setting a dirty bit, announcing a change or registering it as an
     * observed source.
     */
    public void setGroup(PayFinishOrderBean.PayFinishOrderData.Group group) {
        this.group = group;
    }
    public static MyFightGroupDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/activity_my_fight_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFightGroupDetailBinding(bindingComponent, view);
    }
}
