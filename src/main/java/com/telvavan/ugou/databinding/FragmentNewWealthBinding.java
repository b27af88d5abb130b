/*
 * Binds the view tree of the fragment_new_wealth layout to typed fields, so fragment code can
 * reach every view listed in viewsWithIds without lookups. The static viewsWithIds table gives
 * each view resource id a slot number. The constructor hands that table to mapBindings, which
 * fills a 46-entry array, and then casts each slot into its field. The layout declares no
 * variables or observables, so setVariable and onFieldChange accept nothing and executeBindings
 * only clears dirtyFlags. bind is the checked entry point: before constructing, it rejects any
 * view whose tag does not name this layout.
 */
package com.telvavan.ugou.databinding;

import com.telvavan.ugou.R;

public class FragmentNewWealthBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout binds no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns. The constructor
     * reads each slot back by the same number, so a slot here and its cast there must change
     * together, or the field gets the wrong view or a ClassCastException.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is reserved for the root view, which the
        // constructor reads as rootLayout.
        viewsWithIds.put(R.id.frg_wealth_sv, 1);
        viewsWithIds.put(R.id.rl_top, 2);
        viewsWithIds.put(R.id.rl_wealth, 3);
        viewsWithIds.put(R.id.frg_wealth_tv_moneybigdisplay, 4);
        viewsWithIds.put(R.id.frg_wealth_tv_moneytypedisplay, 5);
        viewsWithIds.put(R.id.frg_wealth_tv_moneydisplay, 6);
        viewsWithIds.put(R.id.frg_wealth_rl_diyilan, 7);
        viewsWithIds.put(R.id.frg_wealth_tv_diyilan, 8);
        viewsWithIds.put(R.id.frg_wealth_tv_diyilanwenzi, 9);
        viewsWithIds.put(R.id.frg_wealth_rl_dierlan, 10);
        viewsWithIds.put(R.id.frg_wealth_tv_dierlan, 11);
        viewsWithIds.put(R.id.frg_wealth_tv_dierlanwenzi, 12);
        viewsWithIds.put(R.id.frg_wealth_rl_disanlan, 13);
        viewsWithIds.put(R.id.frg_wealth_tv_disanlan, 14);
        viewsWithIds.put(R.id.frg_wealth_tv_disanlanwenzi, 15);
        viewsWithIds.put(R.id.ll_mssage, 16);
        viewsWithIds.put(R.id.tv_message_msg, 17);
        viewsWithIds.put(R.id.rl_coupon, 18);
        viewsWithIds.put(R.id.iv_couponblue, 19);
        viewsWithIds.put(R.id.tv_coupon_msg, 20);
        viewsWithIds.put(R.id.rl_my_red_packet, 21);
        viewsWithIds.put(R.id.iv_my_red_packet, 22);
        viewsWithIds.put(R.id.tv_myiv_my_red_packet_msg, 23);
        viewsWithIds.put(R.id.rl_companion, 24);
        viewsWithIds.put(R.id.iv_companion, 25);
        viewsWithIds.put(R.id.tv_companion_msg, 26);
        viewsWithIds.put(R.id.rl_myagent, 27);
        viewsWithIds.put(R.id.iv_myagent, 28);
        viewsWithIds.put(R.id.tv_myagent_msg, 29);
        viewsWithIds.put(R.id.tv_myagent_num, 30);
        viewsWithIds.put(R.id.activity_goods_detail_trans, 31);
        viewsWithIds.put(R.id.rl_status, 32);
        viewsWithIds.put(R.id.v_status_bar1, 33);
        viewsWithIds.put(R.id.v_status_bar, 34);
        viewsWithIds.put(R.id.frg_wealth_biaoti1, 35);
        viewsWithIds.put(R.id.frg_wealth_zhangdan1, 36);
        viewsWithIds.put(R.id.psts1, 37);
        viewsWithIds.put(R.id.fl_wealth_kejian1, 38);
        viewsWithIds.put(R.id.frg_wealth_kejian1, 39);
        viewsWithIds.put(R.id.frg_wealth_biaoti, 40);
        viewsWithIds.put(R.id.frg_wealth_zhangdan, 41);
        viewsWithIds.put(R.id.psts, 42);
        viewsWithIds.put(R.id.fl_wealth_kejian, 43);
        viewsWithIds.put(R.id.frg_wealth_kejian, 44);
        // 45 is the highest slot, which is why the constructor asks mapBindings for an array of 46
        // entries; adding a view means raising both numbers.
        viewsWithIds.put(R.id.frg_wealth_fab_shaiyishai, 45);
    }
    /**
     * Each public view field is assigned once in the constructor from its slot and never changes
     * afterwards.
     */
    public final android.widget.RelativeLayout activityGoodsDetailTrans;
    public final android.widget.FrameLayout kejianFrame;
    public final android.widget.FrameLayout kejianFrame1;
    public final android.widget.RelativeLayout biaotiLayout;
    public final android.widget.RelativeLayout biaotiLayout1;
    public final android.widget.ImageView fabShaiyishai;
    public final android.widget.CheckBox kejianCheckBox;
    public final android.widget.CheckBox kejianCheckBox1;
    public final android.widget.RelativeLayout dierlanLayout;
    public final android.widget.RelativeLayout disanlanLayout;
    public final android.widget.RelativeLayout diyilanLayout;
    public final com.telvavan.ugou.ui.view.ListeningScrollView wealthScrollView;
    public final android.widget.TextView dierlanText;
    public final android.widget.TextView dierlanHintText;
    public final android.widget.TextView disanlanText;
    public final android.widget.TextView disanlanHintText;
    public final android.widget.TextView diyilanText;
    public final android.widget.TextView diyilanHintText;
    public final android.widget.LinearLayout moneyBigDisplay;
    public final android.widget.TextView moneyDisplay;
    public final android.widget.TextView moneyTypeDisplay;
    public final android.widget.TextView zhangdanText;
    public final android.widget.TextView zhangdan1Text;
    /**
     * Bit mask of work that is waiting for executeBindings. The initial -1 is replaced by 0x1 when
     * the constructor ends with invalidateAll, and 0x1 is the only bit this class ever sets.
     */
    private long dirtyFlags = -1;
    public final android.widget.ImageView companionIcon;
    public final android.widget.ImageView couponIcon;
    public final android.widget.ImageView redPacketIcon;
    public final android.widget.ImageView myAgentIcon;
    public final android.widget.LinearLayout messageLayout;
    /**
     * Slot 0 of the mapped array, which is the root view passed to the constructor.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip pstsTabStrip;
    public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip pstsTabStrip1;
    public final android.widget.RelativeLayout companionLayout;
    public final android.widget.RelativeLayout couponLayout;
    public final android.widget.RelativeLayout redPacketLayout;
    public final android.widget.RelativeLayout myAgentLayout;
    public final android.widget.RelativeLayout statusLayout;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.RelativeLayout wealthLayout;
    public final android.widget.TextView companionMsgText;
    public final android.widget.TextView couponMsgText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView myAgentMsgText;
    public final android.widget.TextView myAgentNumText;
    public final android.widget.TextView redPacketMsgText;
    public final android.view.View statusBarView;
    public final android.view.View statusBarView1;

    /**
     * Builds the binding over an already inflated root. All fields must be filled before
     * invalidateAll runs, because it may schedule executeBindings.
     */
    public FragmentNewWealthBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The final 0 tells ViewDataBinding that this binding observes no objects, which matches
        // onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // Walks the view hierarchy under root and places each view whose id appears in
        // viewsWithIds at its slot, with root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, includedLayouts, viewsWithIds);
        this.activityGoodsDetailTrans = (android.widget.RelativeLayout) bindings[31];
        this.kejianFrame = (android.widget.FrameLayout) bindings[43];
        this.kejianFrame1 = (android.widget.FrameLayout) bindings[38];
        this.biaotiLayout = (android.widget.RelativeLayout) bindings[40];
        this.biaotiLayout1 = (android.widget.RelativeLayout) bindings[35];
        this.fabShaiyishai = (android.widget.ImageView) bindings[45];
        this.kejianCheckBox = (android.widget.CheckBox) bindings[44];
        this.kejianCheckBox1 = (android.widget.CheckBox) bindings[39];
        this.dierlanLayout = (android.widget.RelativeLayout) bindings[10];
        this.disanlanLayout = (android.widget.RelativeLayout) bindings[13];
        this.diyilanLayout = (android.widget.RelativeLayout) bindings[7];
        this.wealthScrollView = (com.telvavan.ugou.ui.view.ListeningScrollView) bindings[1];
        this.dierlanText = (android.widget.TextView) bindings[11];
        this.dierlanHintText = (android.widget.TextView) bindings[12];
        this.disanlanText = (android.widget.TextView) bindings[14];
        this.disanlanHintText = (android.widget.TextView) bindings[15];
        this.diyilanText = (android.widget.TextView) bindings[8];
        this.diyilanHintText = (android.widget.TextView) bindings[9];
        this.moneyBigDisplay = (android.widget.LinearLayout) bindings[4];
        this.moneyDisplay = (android.widget.TextView) bindings[6];
        this.moneyTypeDisplay = (android.widget.TextView) bindings[5];
        this.zhangdanText = (android.widget.TextView) bindings[41];
        this.zhangdan1Text = (android.widget.TextView) bindings[36];
        this.companionIcon = (android.widget.ImageView) bindings[25];
        this.couponIcon = (android.widget.ImageView) bindings[19];
        this.redPacketIcon = (android.widget.ImageView) bindings[22];
        this.myAgentIcon = (android.widget.ImageView) bindings[28];
        this.messageLayout = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout left on the root for lookup, so the tag no longer
        // identifies the view once it is bound.
        this.rootLayout.setTag(null);
        this.pstsTabStrip = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[42];
        this.pstsTabStrip1 = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[37];
        this.companionLayout = (android.widget.RelativeLayout) bindings[24];
        this.couponLayout = (android.widget.RelativeLayout) bindings[18];
        this.redPacketLayout = (android.widget.RelativeLayout) bindings[21];
        this.myAgentLayout = (android.widget.RelativeLayout) bindings[27];
        this.statusLayout = (android.widget.RelativeLayout) bindings[32];
        this.topLayout = (android.widget.RelativeLayout) bindings[2];
        this.wealthLayout = (android.widget.RelativeLayout) bindings[3];
        this.companionMsgText = (android.widget.TextView) bindings[26];
        this.couponMsgText = (android.widget.TextView) bindings[20];
        this.messageText = (android.widget.TextView) bindings[17];
        this.myAgentMsgText = (android.widget.TextView) bindings[29];
        this.myAgentNumText = (android.widget.TextView) bindings[30];
        this.redPacketMsgText = (android.widget.TextView) bindings[23];
        this.statusBarView = (android.view.View) bindings[34];
        this.statusBarView1 = (android.view.View) bindings[33];
        // Stores this binding on the root view, so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks everything dirty and requests a first binding pass.
        invalidateAll();
    }

    /**
     * Sets the dirty mask to the single all-invalid bit, discarding any other bits, and then asks
     * the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock is taken because dirtyFlags is written here and read-and-cleared in
        // executeBindings, possibly on different threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observables are registered (the constructor passed 0), so no change can be handled and
     * the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the mask under the lock; no view depends on data, so nothing else runs.
     * Clearing the mask is what makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Wraps an existing view in this binding. The view must carry the layout tag that this class
     * checks, or a RuntimeException is thrown that reports the tag it found.
     */
    public static FragmentNewWealthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag names the layout the view was inflated from; a mismatch means the view belongs
        // to another layout, and the slot casts would fail.
        if (!"layout/fragment_new_wealth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewWealthBinding(bindingComponent, view);
    }
}
