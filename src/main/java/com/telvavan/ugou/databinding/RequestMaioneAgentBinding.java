/*
 * Binds the activity_request_maione_agent layout, exposing twenty-two views by id as public
 * fields; nothing here writes to them. It declares no variables: setVariable refuses every id,
 * onFieldChange reports no change and executeBindings only copies and clears the dirty flags. A
 * binding comes from the constructor or from bind, which checks the root view's tag first. After
 * construction one rebind is pending until executeBindings runs.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The agent application page: the buy and licence-upload part for applicants, the goods, gift address and logistics part for agents.
 */
public class RequestMaioneAgentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to the slot of the bindings array that fills the matching field;
        // slot numbers 1 to 22 follow the field order in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.apply_layout, 2);
        sViewsWithIds.put(R.id.buy_layout, 3);
        sViewsWithIds.put(R.id.licence_layout, 4);
        sViewsWithIds.put(R.id.ll_upload_pic, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tv_licence_tip, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_see_licence, 9);
        sViewsWithIds.put(R.id.gift_title, 10);
        sViewsWithIds.put(R.id.gift_layout, 11);
        sViewsWithIds.put(R.id.tv_select_addr, 12);
        sViewsWithIds.put(R.id.agent_layout, 13);
        sViewsWithIds.put(R.id.tv_goods_name, 14);
        sViewsWithIds.put(R.id.tv_sku_name, 15);
        sViewsWithIds.put(R.id.no_address_layout, 16);
        sViewsWithIds.put(R.id.address_layout, 17);
        sViewsWithIds.put(R.id.tv_link_man, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.logistics_layout, 20);
        sViewsWithIds.put(R.id.tv_see_logistics, 21);
        sViewsWithIds.put(R.id.tv_submit, 22);
    }

    /**
     * The root LinearLayout is kept privately; its layout tag is cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout applyLayout;
    public final android.widget.LinearLayout buyLayout;
    public final android.widget.LinearLayout licenceLayout;
    public final android.widget.LinearLayout llUploadPic;
    public final android.widget.ImageView iv;
    public final android.widget.TextView tvLicenceTip;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvSeeLicence;
    public final android.widget.TextView giftTitle;
    public final android.widget.LinearLayout giftLayout;
    public final android.widget.TextView tvSelectAddr;
    public final android.widget.LinearLayout agentLayout;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvSkuName;
    public final android.widget.LinearLayout noAddressLayout;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.TextView tvLinkMan;
    public final android.widget.TextView tvAddress;
    public final android.widget.LinearLayout logisticsLayout;
    public final android.widget.TextView tvSeeLogistics;
    public final android.widget.TextView tvSubmit;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public RequestMaioneAgentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the root at 0 plus the 22 ids in sViewsWithIds. A slot whose id is not found
        // in the view tree stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checks, so the root no longer carries it once
        // bound; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.applyLayout = (android.widget.LinearLayout) bindings[2];
        this.buyLayout = (android.widget.LinearLayout) bindings[3];
        this.licenceLayout = (android.widget.LinearLayout) bindings[4];
        this.llUploadPic = (android.widget.LinearLayout) bindings[5];
        this.iv = (android.widget.ImageView) bindings[6];
        this.tvLicenceTip = (android.widget.TextView) bindings[7];
        this.tvStatus = (android.widget.TextView) bindings[8];
        this.tvSeeLicence = (android.widget.TextView) bindings[9];
        this.giftTitle = (android.widget.TextView) bindings[10];
        this.giftLayout = (android.widget.LinearLayout) bindings[11];
        this.tvSelectAddr = (android.widget.TextView) bindings[12];
        this.agentLayout = (android.widget.LinearLayout) bindings[13];
        this.tvGoodsName = (android.widget.TextView) bindings[14];
        this.tvSkuName = (android.widget.TextView) bindings[15];
        this.noAddressLayout = (android.widget.LinearLayout) bindings[16];
        this.addressLayout = (android.widget.LinearLayout) bindings[17];
        this.tvLinkMan = (android.widget.TextView) bindings[18];
        this.tvAddress = (android.widget.TextView) bindings[19];
        this.logisticsLayout = (android.widget.LinearLayout) bindings[20];
        this.tvSeeLogistics = (android.widget.TextView) bindings[21];
        this.tvSubmit = (android.widget.TextView) bindings[22];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
            // Read under the same lock that invalidateAll and executeBindings use, so a partly
            // updated flag is never seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Setting the flags to 0 under the lock ends the pending state reported by
        // hasPendingBindings; no view is set afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RequestMaioneAgentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException if the view's tag is anything other than the marker for this
        // layout, including null.
        if (!"layout/activity_request_maione_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestMaioneAgentBinding(bindingComponent, view);
    }
}
