/*
 * Holds references to the sixteen views of the red-packet setting layout and accepts a
 * BlankViewModel under variable id 139. The constructor fills every view field from a single
 * mapBindings pass over the inflated tree and then queues a first rebind. setViewModel only keeps
 * the reference, and executeBindings only takes and clears the dirty bits. No view is written from
 * the model here.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.wealth.BlankViewModel;

public class RedPacketSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the 15 id-located views its slot, 1 to 15 in listed order; slot 0 is the root
     * ScrollView, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_redpacket_setting_tips, 1);
        sViewsWithIds.put(R.id.activity_redpacket_setting_zhanghu, 2);
        sViewsWithIds.put(R.id.activity_redpacket_setting_keyong, 3);
        sViewsWithIds.put(R.id.activity_redpacket_setting_ge_container, 4);
        sViewsWithIds.put(R.id.activity_redpacket_setting_ge, 5);
        sViewsWithIds.put(R.id.activity_redpacket_setting_shuliang, 6);
        sViewsWithIds.put(R.id.activity_redpacket_setting_jinetishi, 7);
        sViewsWithIds.put(R.id.activity_redpacket_setting_iv, 8);
        sViewsWithIds.put(R.id.activity_redpacket_setting_yuan, 9);
        sViewsWithIds.put(R.id.activity_redpacket_setting_jine, 10);
        sViewsWithIds.put(R.id.activity_redpacket_setting_tishi, 11);
        sViewsWithIds.put(R.id.activity_redpacket_setting_changmode, 12);
        sViewsWithIds.put(R.id.activity_redpacket_setting_beizhu, 13);
        sViewsWithIds.put(R.id.activity_redpacket_setting_hongbaojine, 14);
        sViewsWithIds.put(R.id.activity_redpacket_setting_fasong, 15);
    }

    // views
    public final EditText remarkEdit;
    public final TextView changeModeText;
    public final Button sendButton;
    public final TextView geLabel;
    public final RelativeLayout geContainer;
    public final TextView hongbaoAmountLabel;
    public final ImageView iconImage;
    public final EditText amountEdit;
    public final TextView amountTipText;
    public final TextView availableText;
    public final EditText countEdit;
    public final ScrollView rootScrollView;
    public final TextView tipsText;
    public final TextView tishiText;
    public final TextView yuanText;
    public final TextView accountText;
    // variables
    private BlankViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RedPacketSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot, the slot 0 that onFieldChange maps to the model.
        super(bindingComponent, root, 1);
        // Fills 16 slots: index 0 is the root and 1 to 15 are as listed in sViewsWithIds. Each
        // cast below must match the type declared in the layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.remarkEdit = (EditText) bindings[13];
        this.changeModeText = (TextView) bindings[12];
        this.sendButton = (Button) bindings[15];
        this.geLabel = (TextView) bindings[5];
        this.geContainer = (RelativeLayout) bindings[4];
        this.hongbaoAmountLabel = (TextView) bindings[14];
        this.iconImage = (ImageView) bindings[8];
        this.amountEdit = (EditText) bindings[10];
        this.amountTipText = (TextView) bindings[7];
        this.availableText = (TextView) bindings[3];
        this.countEdit = (EditText) bindings[6];
        this.rootScrollView = (ScrollView) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared after lookup.
        this.rootScrollView.setTag(null);
        this.tipsText = (TextView) bindings[1];
        this.tishiText = (TextView) bindings[11];
        this.yuanText = (TextView) bindings[9];
        this.accountText = (TextView) bindings[2];
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 and queues a pass; hasPendingBindings
        // stays true until that pass clears them.
        invalidateAll();
    }
    public static RedPacketSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with no tag.
        if (!"layout/activity_redpacket_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketSettingBinding(bindingComponent, view);
    }
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero covers the starting value, the 0x2 from invalidateAll and the 0x1 from a model
        // change.
        if (mDirtyFlags != 0) {
        return true;
        }
    }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 139 is the only accepted variable, and the cast throws if the value is not a
            // BlankViewModel. Any other id returns false.
            case 139 :
                setViewModel((BlankViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BlankViewModel viewModel) {
        // Keeps the reference only: no observer is registered, no dirty bit is set and no rebind
        // is queued.
        mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the model; a notification for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BlankViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BlankViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0, the whole-object change signal, sets bit 0x1 and reports that a rebind
            // is needed; other fields return false.
            case 0: {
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
    synchronized(this) {
        // Copies and zeroes the flags under the lock; the copy is not read afterwards, so a pass
        // only ends the pending state.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    }
}
