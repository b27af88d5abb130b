/*
 * Exposes the views of a title row as public fields for callers to drive directly, among them
 * three TimerTextView fields and a TimeEndLinearlayout. The binding declares no variables and
 * binds no data. The static block gives sixteen view ids the slots 1 to 16, and mapBindings
 * returns a seventeen-entry array with the LinearLayout root at slot 0. The constructor casts each
 * entry into its field, and executeBindings only clears the dirty mask.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.time.TimeEndLinearlayout;
import com.telvavan.ugou.ui.view.time.TimerTextView;

public class ItemTitleStyleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the view ids, not the field names: sale2 is slot 7 and sale1 is slot 8,
     * and tvSale2 and tvSale1 are read from those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivBotGou;
    public final LinearLayout llRoot;
    public final TimeEndLinearlayout llTime;
    public final View devideLine;
    public final View devideLine1;
    public final ImageView ivLeft;
    public final ImageView ivMore;
    public final RelativeLayout rlBot;
    public final TextView tvSale;
    public final TextView tvSale1;
    public final TextView tvSale2;
    public final TextView tvTimeBot;
    public final TextView tvTitleLeft;
    public final TextView tvTitleLeftTime;
    public final TimerTextView timerTitleRight;
    public final TimerTextView timerTimeGou;
    public final TimerTextView timerTimeGouLeft;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.title_left, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.title_right, 4);
        sViewsWithIds.put(R.id.title_left_time, 5);
        sViewsWithIds.put(R.id.sale, 6);
        sViewsWithIds.put(R.id.sale2, 7);
        sViewsWithIds.put(R.id.sale1, 8);
        sViewsWithIds.put(R.id.devide, 9);
        sViewsWithIds.put(R.id.devide1, 10);
        sViewsWithIds.put(R.id.rl_bot, 11);
        sViewsWithIds.put(R.id.time_gou, 12);
        sViewsWithIds.put(R.id.time_gou_left, 13);
        sViewsWithIds.put(R.id.time_bot, 14);
        sViewsWithIds.put(R.id.bot_gou, 15);
        sViewsWithIds.put(R.id.ll_time, 16);
    }

    public ItemTitleStyleBinding(DataBindingComponent component, View root) {
        super(component, root, 0);

        // Seventeen covers slots 0 to 16, so adding an id with a higher slot needs this count
        // raised as well.
        Object[] bindings = mapBindings(component, root, 17, sIncludes, sViewsWithIds);
        ivBotGou = (ImageView) bindings[15];
        devideLine = (View) bindings[9];
        devideLine1 = (View) bindings[10];
        ivLeft = (ImageView) bindings[1];
        ivMore = (ImageView) bindings[3];
        // llTime and the three timer fields are cast to custom view classes. The layout must
        // inflate exactly those classes at slots 16, 12, 13 and 4, or construction throws
        // ClassCastException.
        llTime = (TimeEndLinearlayout) bindings[16];
        llRoot = (LinearLayout) bindings[0];
        // Only the root is tag-cleared, because every other view was located by id.
        llRoot.setTag(null);
        rlBot = (RelativeLayout) bindings[11];
        tvSale = (TextView) bindings[6];
        tvSale1 = (TextView) bindings[8];
        tvSale2 = (TextView) bindings[7];
        tvTimeBot = (TextView) bindings[14];
        timerTimeGou = (TimerTextView) bindings[12];
        timerTimeGouLeft = (TimerTextView) bindings[13];
        tvTitleLeft = (TextView) bindings[2];
        tvTitleLeftTime = (TextView) bindings[5];
        timerTitleRight = (TimerTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten with 1 rather than ORed, since with no variables there is no
            // other bit to keep.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Throws unless the view carries this layout's tag, so only the root inflated from that layout
     * may be passed.
     */
    public static ItemTitleStyleBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_title_style_0".equals(view.getTag())) {
            return new ItemTitleStyleBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
