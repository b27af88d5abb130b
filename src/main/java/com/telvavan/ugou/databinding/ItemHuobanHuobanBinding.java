/*
 * Fills one partner list row from a FriendListData list entry: the avatar URL, the user name, and
 * the total consume and total income amounts. Each amount is shown as a string resource followed
 * by CommonUtils.formatPrice of the value. The entry is not observed, so a row changes only when
 * setItem is called again or the binding is invalidated; both set the dirty mask and ask for a
 * rebind. executeBindings then takes and clears the mask before writing the four views, and the
 * other views are only looked up by id for the caller.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class ItemHuobanHuobanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 come from these ids. Slots 0 to 4 are the root, avatar, name, consume and
     * income views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shape_partner_icon_rank, 5);
        sViewsWithIds.put(R.id.item_huobanbase_civrl, 6);
        sViewsWithIds.put(R.id.ll_pa_name, 7);
        sViewsWithIds.put(R.id.iv_level, 8);
        sViewsWithIds.put(R.id.item_huobanbase_left_container, 9);
        sViewsWithIds.put(R.id.item_huobanbase_youshouru, 10);
    }

    public final CircleImageView avatar;
    public final RelativeLayout avatarContainer;
    public final TextView consumeLabel;
    public final LinearLayout leftContainer;
    public final ImageView levelIcon;
    public final TextView incomeLabel;
    public final TextView nameLabel;
    public final LinearLayout nameContainer;
    public final TextView rankLabel;
    public final TextView yearIncomeLabel;
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. The starting value of -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the item without registering it for change events, sets bit 0x1 and schedules a
     * rebind. Later edits to the same object's fields show only after another setItem or
     * invalidateAll.
     */
    public void setItem(FriendListData.DataBean.PageBean.ListBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    private FriendListData.DataBean.PageBean.ListBean item;

    public ItemHuobanHuobanBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are used, hence the 0 here and the always-false onFieldChange.
        super(bindingComponent, root, 0);
        // There are 11 view slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.avatarContainer = (RelativeLayout) bindings[6];
        this.consumeLabel = (TextView) bindings[3];
        this.consumeLabel.setTag(null);
        this.leftContainer = (LinearLayout) bindings[9];
        this.incomeLabel = (TextView) bindings[4];
        this.incomeLabel.setTag(null);
        this.nameLabel = (TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.yearIncomeLabel = (TextView) bindings[10];
        this.levelIcon = (ImageView) bindings[8];
        this.nameContainer = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankLabel = (TextView) bindings[5];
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
        // 80 is the id setItem sends through notifyPropertyChanged; any other id returns false.
        if (80 == variableId) {
            setItem((FriendListData.DataBean.PageBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask under the lock, so a setItem that arrives during the pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemConsume = 0.0;
        double itemTotalIncome = 0.0;
        String itemUserPic = null;
        String itemUserName = null;
        String consumeLabelResourcesGetStringTotalConsumeItemGetPrice = null;
        String stringValueOfItemGetTotalIncome = null;
        FriendListData.DataBean.PageBean.ListBean item = this.item;
        String incomeLabelResourcesGetStringTotalIncomeItemGetPrice = null;

        // Either a new item (0x1) or a full refresh (0x2) recomputes all four values together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name and picture null and both amounts at 0.0. The labels
                // then still show their prefixes followed by formatPrice(0.0).
                if (item != null) {
                    // read item.consume
                    itemConsume = item.consume;
                    // read item.userPic
                    itemUserPic = item.userPic;
                    // read item.userName
                    itemUserName = item.userName;
                    // read item.totalIncome
                    itemTotalIncome = item.totalIncome;
                }


                // format item.consume
                consumeLabelResourcesGetStringTotalConsumeItemGetPrice = CommonUtils.formatPrice(itemConsume);



                // format item.totalIncome
                stringValueOfItemGetTotalIncome = CommonUtils.formatPrice(itemTotalIncome);


            // The prefix is read from the view's own resources. For example, a consume of 12.5
            // gives the total_consume string followed directly by formatPrice(12.5), with no
            // separator added here.
            consumeLabelResourcesGetStringTotalConsumeItemGetPrice = consumeLabel.getResources().getString(R.string.total_consume) + consumeLabelResourcesGetStringTotalConsumeItemGetPrice;


            incomeLabelResourcesGetStringTotalIncomeItemGetPrice = incomeLabel.getResources().getString(R.string.total_income) + stringValueOfItemGetTotalIncome;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes to bindCircleImageUrl even when it is null.
            BindingAdapters.bindCircleImageUrl(this.avatar, itemUserPic);
            TextViewBindingAdapter.setText(this.consumeLabel, consumeLabelResourcesGetStringTotalConsumeItemGetPrice);
            TextViewBindingAdapter.setText(this.incomeLabel, incomeLabelResourcesGetStringTotalIncomeItemGetPrice);
            TextViewBindingAdapter.setText(this.nameLabel, itemUserName);
        }
    }
    public static ItemHuobanHuobanBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's tag, including a null tag.
        if (!"layout/item_huoban_huoban_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHuobanHuobanBinding(bindingComponent, view);
    }
}
