/*
 * Binds a WealthViewModel's click handlers to a set of views and embeds a NoNetworkViewBinding for
 * an included layout. setViewModel and the observers set bits in mDirtyFlags, and executeBindings
 * attaches listeners when the model or invalidate bits are set. Bit 0x1 belongs to observable slot
 * 0, 0x2 to the view model and 0x4 to a full invalidate, so mask 0x6 means the model changed or
 * everything is stale. Invalidation and pending checks are forwarded to the included binding, and
 * each pass ends by running its bindings. Four small listener classes each forward a click to one
 * model method, and one instance of each is reused across passes.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class FragmentWealthBinding extends ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The included-layouts table is sized for all 35 binding slots.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(35);
    // The no_network_view layout is included inside the view at index 1 (contentLayout), and its
    // child binding is placed at index 14, where the constructor reads noNetworkView.
    sIncludes.setIncludes(1, 
      new String[] {"no_network_view"},
      new int[] {14},
      new int[] { R.layout.no_network_view });
    sViewsWithIds = new android.util.SparseIntArray();
    // Indexes 15 to 34 are found by view id instead of binding tag, so the constructor never
    // clears tags on those views; only indexes 0 to 13 get setTag(null).
    sViewsWithIds.put(R.id.rl_content, 15);
    sViewsWithIds.put(R.id.frg_wealth_biaoti, 16);
    sViewsWithIds.put(R.id.psts, 17);
    sViewsWithIds.put(R.id.fl_wealth_kejian, 18);
    sViewsWithIds.put(R.id.frg_wealth_kejian, 19);
    sViewsWithIds.put(R.id.frg_wealth_sv, 20);
    sViewsWithIds.put(R.id.frg_wealth_tv_moneydisplay, 21);
    sViewsWithIds.put(R.id.frg_wealth_tv_moneytypedisplay, 22);
    sViewsWithIds.put(R.id.frg_wealth_tv_diyilan, 23);
    sViewsWithIds.put(R.id.frg_wealth_tv_diyilanwenzi, 24);
    sViewsWithIds.put(R.id.frg_wealth_tv_dierlan, 25);
    sViewsWithIds.put(R.id.frg_wealth_tv_dierlanwenzi, 26);
    sViewsWithIds.put(R.id.frg_wealth_tv_disanlan, 27);
    sViewsWithIds.put(R.id.frg_wealth_tv_disanlanwenzi, 28);
    sViewsWithIds.put(R.id.chart, 29);
    sViewsWithIds.put(R.id.frg_wealth_tv_hongbaoyue, 30);
    sViewsWithIds.put(R.id.item_wealth_partner_tv_name, 31);
    sViewsWithIds.put(R.id.item_wealth_partner_tv_number, 32);
    sViewsWithIds.put(R.id.item_wealth_partner_tv_name1, 33);
    sViewsWithIds.put(R.id.item_wealth_partner_tv_number1, 34);
  }
  // views
  public final com.veltera.linechart.view.LineChartView lineChart;
  public final android.widget.FrameLayout kejianFrame;
  public final android.widget.RelativeLayout titleBar;
  public final android.widget.ImageView topIcon;
  public final android.widget.CheckBox kejianCheckBox;
  public final android.widget.RelativeLayout shortcutOne;
  public final android.widget.RelativeLayout shortcutTwo;
  public final android.widget.RelativeLayout shortcutThree;
  public final com.telvavan.ugou.ui.view.StretchScrollView scrollView;
  public final android.widget.TextView balanceAction;
  public final android.widget.TextView secondLanValue;
  public final android.widget.TextView secondLanLabel;
  public final android.widget.TextView thirdLanValue;
  public final android.widget.TextView thirdLanLabel;
  public final android.widget.TextView firstLanValue;
  public final android.widget.TextView firstLanLabel;
  public final android.widget.RelativeLayout partnerRowOne;
  public final android.widget.TextView partnerTextOne;
  public final android.widget.TextView redPacketBalance;
  public final android.widget.RelativeLayout rowThree;
  public final android.widget.TextView moneyDisplay;
  public final android.widget.TextView moneyTypeDisplay;
  public final android.widget.TextView rowTwoText;
  public final android.widget.TextView actionText;
  public final android.widget.TextView partnerName;
  public final android.widget.TextView partnerName2;
  public final android.widget.RelativeLayout partnerRowThree;
  public final android.widget.TextView partnerNumber;
  public final android.widget.TextView partnerNumber2;
  public final android.widget.LinearLayout contentLayout;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.RelativeLayout footerLayout;
  public final com.telvavan.ugou.databinding.NoNetworkViewBinding noNetworkView;
  public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip tabStrip;
  public final android.widget.LinearLayout contentContainer;
  // variables
  private com.telvavan.ugou.viewModel.WealthViewModel mViewModel;
  // listeners
  private MenuClickListener mMenuClickListener;
  private RowClickListener mRowClickListener;
  private TabClickListener mTabClickListener;
  private HelpClickListener mHelpClickListener;

  public FragmentWealthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Two observable slots: slot 0 is handled as the included binding and slot 1 as the view
    // model, matching onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
    this.kejianFrame = (android.widget.FrameLayout) bindings[18];
    this.lineChart = (com.veltera.linechart.view.LineChartView) bindings[29];
    this.actionText = (android.widget.TextView) bindings[2];
    this.actionText.setTag(null);
    this.balanceAction = (android.widget.TextView) bindings[12];
    this.balanceAction.setTag(null);
    this.contentContainer = (android.widget.LinearLayout) bindings[15];
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.firstLanLabel = (android.widget.TextView) bindings[24];
    this.firstLanValue = (android.widget.TextView) bindings[23];
    this.footerLayout = (android.widget.RelativeLayout) bindings[10];
    this.footerLayout.setTag(null);
    this.kejianCheckBox = (android.widget.CheckBox) bindings[19];
    this.moneyDisplay = (android.widget.TextView) bindings[21];
    this.moneyTypeDisplay = (android.widget.TextView) bindings[22];
    this.noNetworkView = (com.telvavan.ugou.databinding.NoNetworkViewBinding) bindings[14];
    // Registers the included binding as a child, so its lifecycle follows this binding.
    setContainedBinding(this.noNetworkView);
    this.partnerName = (android.widget.TextView) bindings[31];
    this.partnerName2 = (android.widget.TextView) bindings[33];
    this.partnerNumber = (android.widget.TextView) bindings[32];
    this.partnerNumber2 = (android.widget.TextView) bindings[34];
    this.partnerRowOne = (android.widget.RelativeLayout) bindings[8];
    this.partnerRowOne.setTag(null);
    this.partnerRowThree = (android.widget.RelativeLayout) bindings[11];
    this.partnerRowThree.setTag(null);
    this.partnerTextOne = (android.widget.TextView) bindings[9];
    this.partnerTextOne.setTag(null);
    this.redPacketBalance = (android.widget.TextView) bindings[30];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rowThree = (android.widget.RelativeLayout) bindings[3];
    this.rowThree.setTag(null);
    this.rowTwoText = (android.widget.TextView) bindings[7];
    this.rowTwoText.setTag(null);
    this.scrollView = (com.telvavan.ugou.ui.view.StretchScrollView) bindings[20];
    this.secondLanLabel = (android.widget.TextView) bindings[26];
    this.secondLanValue = (android.widget.TextView) bindings[25];
    this.shortcutOne = (android.widget.RelativeLayout) bindings[5];
    this.shortcutOne.setTag(null);
    this.shortcutThree = (android.widget.RelativeLayout) bindings[4];
    this.shortcutThree.setTag(null);
    this.shortcutTwo = (android.widget.RelativeLayout) bindings[6];
    this.shortcutTwo.setTag(null);
    this.tabStrip = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[17];
    this.thirdLanLabel = (android.widget.TextView) bindings[28];
    this.thirdLanValue = (android.widget.TextView) bindings[27];
    this.titleBar = (android.widget.RelativeLayout) bindings[16];
    this.topIcon = (android.widget.ImageView) bindings[13];
    this.topIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone falls inside mask 0x6, so the next pass reattaches every click listener.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated as well, so its views are also refreshed on the next
    // pass.
    noNetworkView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending here, even when this binding's own flags are
    // clear.
    if (noNetworkView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      switch(variableId) {
        // 57 is the only variable id accepted here.
        case 57 :
          setViewModel((com.telvavan.ugou.viewModel.WealthViewModel) variable);
          break;
        default: 
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(com.telvavan.ugou.viewModel.WealthViewModel viewModel) {
    // Uses slot 1; replacing the model moves the observer off the old one.
    updateRegistration(1, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNoNetworkChanged((com.telvavan.ugou.databinding.NoNetworkViewBinding) object, fieldId);
      case 1 :
        return onViewModelChanged((com.telvavan.ugou.viewModel.WealthViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onNoNetworkChanged(com.telvavan.ugou.databinding.NoNetworkViewBinding NoNetwork, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Sets bit 0x1, which lies outside mask 0x6, so no listener is reattached; the child
            // itself is still executed at the end of each pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onViewModelChanged(com.telvavan.ugou.viewModel.WealthViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener viewModelTopClick = null;
    android.view.View.OnClickListener viewModelIncomeClick = null;
    android.view.View.OnClickListener viewModelPartnerClick = null;
    com.telvavan.ugou.viewModel.WealthViewModel viewModel = mViewModel;
    android.view.View.OnClickListener viewModelBalanceLaneClick = null;

    // Listeners are built only when the model or invalidate bits are set and a model is present;
    // otherwise all four stay null and the views below lose their click handlers.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {



                // read viewModel::onTopClick
        viewModelTopClick = (((mHelpClickListener == null) ? (mHelpClickListener = new HelpClickListener()) : mHelpClickListener).setValue(viewModel));
                // read viewModel::onBalanceLaneClick
        viewModelBalanceLaneClick = (((mRowClickListener == null) ? (mRowClickListener = new RowClickListener()) : mRowClickListener).setValue(viewModel));
                // read viewModel::onIncomeClick
        viewModelIncomeClick = (((mTabClickListener == null) ? (mTabClickListener = new TabClickListener()) : mTabClickListener).setValue(viewModel));
                // read viewModel::onPartnerClick
        viewModelPartnerClick = (((mMenuClickListener == null) ? (mMenuClickListener = new MenuClickListener()) : mMenuClickListener).setValue(viewModel));
    }
    // Within this branch, onTopClick goes to actionText and topIcon, onPartnerClick to
    // footerLayout, onBalanceLaneClick to the three shortcut rows and onIncomeClick to the six
    // remaining rows and texts.
    if ((dirtyFlags & 0x6L) != 0) {

            this.actionText.setOnClickListener(viewModelTopClick);
            this.balanceAction.setOnClickListener(viewModelIncomeClick);
            this.footerLayout.setOnClickListener(viewModelPartnerClick);
            this.partnerRowOne.setOnClickListener(viewModelIncomeClick);
            this.partnerRowThree.setOnClickListener(viewModelIncomeClick);
            this.partnerTextOne.setOnClickListener(viewModelIncomeClick);
            this.rowThree.setOnClickListener(viewModelIncomeClick);
            this.rowTwoText.setOnClickListener(viewModelIncomeClick);
            this.shortcutOne.setOnClickListener(viewModelBalanceLaneClick);
            this.shortcutThree.setOnClickListener(viewModelBalanceLaneClick);
            this.shortcutTwo.setOnClickListener(viewModelBalanceLaneClick);
            this.topIcon.setOnClickListener(viewModelTopClick);
    }
    // Runs the included binding's pending work at the end of every pass, whatever bits were set
    // here.
    executeBindingsOn(noNetworkView);
  }
  // Listener Stub Implementations
  public static class TabClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.WealthViewModel value;
        /**
         * Stores the model and returns itself, or null when the model is null, so the caller can
         * pass the result straight to setOnClickListener.
         */
        public TabClickListener setValue(com.telvavan.ugou.viewModel.WealthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onIncomeClick on the model held at the last setValue call.
            this.value.onIncomeClick(view); 
        }
  }
  public static class HelpClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.WealthViewModel value;
        public HelpClickListener setValue(com.telvavan.ugou.viewModel.WealthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onTopClick; the value is only replaced on the next executeBindings pass.
            this.value.onTopClick(view); 
        }
  }
  public static class RowClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.WealthViewModel value;
        public RowClickListener setValue(com.telvavan.ugou.viewModel.WealthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onBalanceLaneClick; all three shortcut rows share this one instance.
            this.value.onBalanceLaneClick(view); 
        }
  }
  public static class MenuClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.WealthViewModel value;
        public MenuClickListener setValue(com.telvavan.ugou.viewModel.WealthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onPartnerClick; footerLayout is the only view given this listener.
            this.value.onPartnerClick(view); 
        }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static FragmentWealthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag, or RuntimeException is raised before any view is
    // cast.
    if (!"layout/fragment_wealth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentWealthBinding(bindingComponent, view);
  }
}
