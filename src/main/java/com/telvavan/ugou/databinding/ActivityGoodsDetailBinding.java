package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.gooddetailDragView.DragLayout;
import com.telvavan.ugou.ui.view.gooddetailDragView.VerticalScrollView;

/**
 * Keeps the goods detail views in step with a GoodsDetailViewModel: click handlers, two message
 * badges, the selected state of leftLabel, and seven included layouts that all share the same view
 * model.
 */
public class ActivityGoodsDetailBinding extends ViewDataBinding {

    private final FrameLayout frameFirst;

    private final LinearLayout linearFirst;

    private final FrameLayout frameTen;

    private final FrameLayout frameFourteen;

    private final LinearLayout linearTwo;

    private final LinearLayout linearThree;

    private final TextView textEight;

    public final TextView textNine;

    public final TextView textThirteen;

    public final TextView textTwelve;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The view at index 2 hosts the content include, stored at index 21.
        sIncludes.setIncludes(2, 
            new String[] {"include_activity_detail_content"},
            new int[] {21},
            new int[] {R.layout.include_activity_detail_content});
        // The view at index 1 hosts six includes, stored at indexes 15 to 20 in this listed order.
        // The constructor casts each index to a fixed binding type, so the order here and those
        // casts must change together.
        sIncludes.setIncludes(1, 
            new String[] {"include_activity_detail_banner", "include_activity_detail_heading", "include_activity_detail_service", "include_activity_detail_pintuan", "include_activity_detail_brand", "include_activity_detail_group_products"},
            new int[] {15, 16, 17, 18, 19, 20},
            new int[] {R.layout.include_activity_detail_banner, R.layout.include_activity_detail_heading, R.layout.include_activity_detail_service, R.layout.include_activity_detail_pintuan, R.layout.include_activity_detail_brand, R.layout.include_activity_detail_group_products});
        // Maps view ids to binding indexes for views that carry no expressions but are still
        // exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 22);
        sViewsWithIds.put(R.id.activity_goods_detail_drglayout, 23);
        sViewsWithIds.put(R.id.activity_goods_detail_vsv_1, 24);
        sViewsWithIds.put(R.id.activity_goods_detail_vsv_2, 25);
        sViewsWithIds.put(R.id.detail_nav_shopping_cart, 26);
        sViewsWithIds.put(R.id.shopping_cart_bt, 27);
        sViewsWithIds.put(R.id.tv_cart_num, 28);
        sViewsWithIds.put(R.id.activity_goods_detail_unsoldout_container, 29);
        sViewsWithIds.put(R.id.activity_goods_detail_add_mart, 30);
        sViewsWithIds.put(R.id.activity_goods_detail_buynow, 31);
        sViewsWithIds.put(R.id.activity_goods_detail_soldout_container, 32);
        sViewsWithIds.put(R.id.fl_container, 33);
        sViewsWithIds.put(R.id.iv_img, 34);
        sViewsWithIds.put(R.id.activity_goods_detail_trans, 35);
        sViewsWithIds.put(R.id.rl_status, 36);
        sViewsWithIds.put(R.id.v_status_bar1, 37);
        sViewsWithIds.put(R.id.v_status_bar, 38);
        sViewsWithIds.put(R.id.activity_goods_detail_bgcolor, 39);
        sViewsWithIds.put(R.id.nav_trans2, 40);
        sViewsWithIds.put(R.id.tv_base_title_right2, 41);
        sViewsWithIds.put(R.id.nav_trans2_left, 42);
        sViewsWithIds.put(R.id.nav_trans, 43);
        sViewsWithIds.put(R.id.tv_base_title_right, 44);
        sViewsWithIds.put(R.id.nav_trans_left, 45);
        sViewsWithIds.put(R.id.anima_container, 46);
        sViewsWithIds.put(R.id.shopview, 47);
    }
    // views
    public final Button addMart;
    public final IncludeActivityDetailBannerBinding bannerBinding;
    public final ImageView bgColor;
    public final IncludeActivityDetailBrandBinding brandBinding;
    public final Button buyNow;
    public final ActivityDetailContentBinding contentBinding;
    public final DragLayout dragLayout;
    public final LinearLayout leftContainer;
    public final TextView leftLabel;
    public final ActivityDetailGroupProductsBinding groupProductsBinding;
    public final LinearLayout rightContainer;
    public final ActivityDetailPintuanBinding pintuanBinding;
    public final IncludeActivityDetailServiceBinding serviceBinding;
    public final TextView soldOutText;
    public final ActivityDetailHeadingBinding headingBinding;
    public final RelativeLayout navTrans2;
    public final RelativeLayout relativeEleven;
    public final RelativeLayout rlStatus;
    public final ImageView navTransLeft;
    public final RelativeLayout navTrans;
    public final TextView navShoppingCart;
    public final Button shoppingCartBt;
    public final ImageView shopView;
    public final TextView tvBaseTitleRight;
    public final TextView tvBaseTitleRight2;
    public final FrameLayout animaContainer;
    public final TextView tvCartNum;
    public final FrameLayout flContainer;
    public final ImageView ivImg;
    public final RelativeLayout trans;
    public final LinearLayout llContent;
    public final LinearLayout unsoldOutContainer;
    public final VerticalScrollView vsv1;
    public final VerticalScrollView vsv2;
    public final ImageView navTrans2Left;
    public final RelativeLayout relativeSeven;
    public final View vStatusBar;
    public final View vStatusBar1;
    // runtime variables
    private long mDirtyFlags = -1;
    private CartClickListener mCartClickListener;
    private MessageClickListener mMessageClickListener;
    private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel mViewModel;
    private BuyClickListener mBuyClickListener;
    private BackClickListener mBackClickListener;
    private ServiceChatClickListener mServiceChatClickListener;
    private FavoriteClickListener mFavoriteClickListener;

    public ActivityGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observable slots. The slot ids 0 to 9 used by updateRegistration and
        // onFieldChange must stay below it.
        super(bindingComponent, root, 10);
        // 48 is the view count. Indexes 0 to 14 are views with expressions, 15 to 21 are included
        // layouts and 22 to 47 are views found by id. Every index cast below must match sIncludes
        // and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.addMart = (Button) bindings[30];
        this.bannerBinding = (IncludeActivityDetailBannerBinding) bindings[15];
        // Linking the include makes it request rebinds through this binding, and its own bindings
        // run from this executeBindings.
        setContainedBinding(this.bannerBinding);
        this.bgColor = (ImageView) bindings[39];
        this.brandBinding = (IncludeActivityDetailBrandBinding) bindings[19];
        setContainedBinding(this.brandBinding);
        this.buyNow = (Button) bindings[31];
        this.contentBinding = (ActivityDetailContentBinding) bindings[21];
        setContainedBinding(this.contentBinding);
        this.dragLayout = (DragLayout) bindings[23];
        this.leftContainer = (LinearLayout) bindings[4];
        // Views with expressions are located by their tags during mapping; once mapped, the tag is
        // cleared and left free.
        this.leftContainer.setTag(null);
        this.leftLabel = (TextView) bindings[5];
        this.leftLabel.setTag(null);
        this.groupProductsBinding = (ActivityDetailGroupProductsBinding) bindings[20];
        setContainedBinding(this.groupProductsBinding);
        this.rightContainer = (LinearLayout) bindings[6];
        this.rightContainer.setTag(null);
        this.pintuanBinding = (ActivityDetailPintuanBinding) bindings[18];
        setContainedBinding(this.pintuanBinding);
        this.serviceBinding = (IncludeActivityDetailServiceBinding) bindings[17];
        setContainedBinding(this.serviceBinding);
        this.soldOutText = (TextView) bindings[32];
        this.headingBinding = (ActivityDetailHeadingBinding) bindings[16];
        setContainedBinding(this.headingBinding);
        this.trans = (RelativeLayout) bindings[35];
        this.unsoldOutContainer = (LinearLayout) bindings[29];
        this.vsv1 = (VerticalScrollView) bindings[24];
        this.vsv2 = (VerticalScrollView) bindings[25];
        this.animaContainer = (FrameLayout) bindings[46];
        this.navShoppingCart = (TextView) bindings[26];
        this.flContainer = (FrameLayout) bindings[33];
        this.ivImg = (ImageView) bindings[34];
        this.llContent = (LinearLayout) bindings[22];
        this.frameFirst = (FrameLayout) bindings[0];
        this.frameFirst.setTag(null);
        this.linearFirst = (LinearLayout) bindings[1];
        this.linearFirst.setTag(null);
        this.frameTen = (FrameLayout) bindings[10];
        this.frameTen.setTag(null);
        this.frameFourteen = (FrameLayout) bindings[14];
        this.frameFourteen.setTag(null);
        this.linearTwo = (LinearLayout) bindings[2];
        this.linearTwo.setTag(null);
        this.linearThree = (LinearLayout) bindings[3];
        this.linearThree.setTag(null);
        this.textEight = (TextView) bindings[8];
        this.textEight.setTag(null);
        this.navTrans = (RelativeLayout) bindings[43];
        this.navTrans2 = (RelativeLayout) bindings[40];
        this.textNine = (TextView) bindings[9];
        this.textNine.setTag(null);
        this.navTrans2Left = (ImageView) bindings[42];
        this.relativeSeven = (RelativeLayout) bindings[7];
        this.relativeSeven.setTag(null);
        this.textThirteen = (TextView) bindings[13];
        this.textThirteen.setTag(null);
        this.navTransLeft = (ImageView) bindings[45];
        this.relativeEleven = (RelativeLayout) bindings[11];
        this.relativeEleven.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[36];
        this.shoppingCartBt = (Button) bindings[27];
        this.shopView = (ImageView) bindings[47];
        this.tvBaseTitleRight = (TextView) bindings[44];
        this.tvBaseTitleRight2 = (TextView) bindings[41];
        this.tvCartNum = (TextView) bindings[28];
        this.textTwelve = (TextView) bindings[12];
        this.textTwelve.setTag(null);
        this.vStatusBar = (View) bindings[38];
        this.vStatusBar1 = (View) bindings[37];
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills every view and include.
        invalidateAll();
    }

    public static ActivityGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other root throws here
        // rather than having its mapped views cast wrongly.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so the next pass
                // recomputes every expression. It also replaces the initial -1 held by the field.
                mDirtyFlags = 0x400L;
        }
        // The includes are invalidated too, so a full refresh reaches their views as well.
        bannerBinding.invalidateAll();
        headingBinding.invalidateAll();
        serviceBinding.invalidateAll();
        pintuanBinding.invalidateAll();
        brandBinding.invalidateAll();
        groupProductsBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; any include with pending work also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (headingBinding.hasPendingBindings()) {
            return true;
        }
        if (serviceBinding.hasPendingBindings()) {
            return true;
        }
        if (pintuanBinding.hasPendingBindings()) {
            return true;
        }
        if (brandBinding.hasPendingBindings()) {
            return true;
        }
        if (groupProductsBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 61 is the variable id this binding accepts. Any other id returns false so the caller
            // can tell the value was not taken.
            case 61 :
                setViewModel((com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the view model and schedules a pass that rebuilds listeners, badges and the includes.
     */
    public void setViewModel(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel ViewModel) {
        // Slot 7 follows the view model's own change notices, and passing null drops that
        // observer. Null is allowed: all listeners are then removed, the badges hide and leftLabel
        // is unselected.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding learn that variable 61 changed.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets one dirty bit, 1 << slot. Slot 0 (pintuan) sets 0x1 and slot 9 (content)
        // sets 0x200; slot 4 is messageCount, 6 is selected and 7 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangePintuan((ActivityDetailPintuanBinding) object, fieldId);
            case 1 :
                return onChangeBanner((IncludeActivityDetailBannerBinding) object, fieldId);
            case 2 :
                return onChangeService((IncludeActivityDetailServiceBinding) object, fieldId);
            case 3 :
                return onChangeHeading((ActivityDetailHeadingBinding) object, fieldId);
            case 4 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 5 :
                return onChangeGroupProducts((ActivityDetailGroupProductsBinding) object, fieldId);
            case 6 :
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel) object, fieldId);
            case 8 :
                return onChangeBrand((IncludeActivityDetailBrandBinding) object, fieldId);
            case 9 :
                return onChangeContent((ActivityDetailContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePintuan(ActivityDetailPintuanBinding PintuanBinding, int fieldId) {
        // Only field id 0 marks the slot dirty. A change under any other id returns false, so no
        // rebind is requested; the same holds for every handler below.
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
    private boolean onChangeBanner(IncludeActivityDetailBannerBinding BannerBinding, int fieldId) {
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
    private boolean onChangeService(IncludeActivityDetailServiceBinding ServiceBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeading(ActivityDetailHeadingBinding HeadingBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGroupProducts(ActivityDetailGroupProductsBinding GroupProductsBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelected(ObservableField<Boolean> selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBrand(IncludeActivityDetailBrandBinding BrandBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(ActivityDetailContentBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives mid-pass then
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countVisibility = 0;
        int countValue = 0;
        boolean countOver99 = false;
        boolean countIsZero = false;
        java.lang.String countTextEight = null;
        java.lang.String countTextTwelve = null;
        java.lang.String countDisplayEight = null;
        java.lang.String countDisplayTwelve = null;
        java.lang.Boolean selectedGet = null;
        boolean selectedIsNull = false;
        boolean selectedBoolean = false;
        boolean leftLabelSelected = false;
        com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel ViewModel = mViewModel;
        ObservableInt count;
        ObservableField<Boolean> viewModelSelected;
        CartClickListener viewModelOnCartClick;
        MessageClickListener viewModelOnMessageClick;
        BackClickListener viewModelOnBackClick;
        ServiceChatClickListener viewModelOnServiceChatClick;
        BuyClickListener viewModelOnBuyClick;
        FavoriteClickListener viewModelOnFavoriteClick;

        // Bit 0x400 comes only from invalidateAll and 0x80 only from a view model change, so mask
        // 0x480 means a full refresh or a new view model. Listeners and child view models are
        // rebuilt only in those cases.
        if ((dirtyFlags & 0x480L) != 0) {

                // read viewModel.onFavoriteClick(android.view.View)
                if (ViewModel != null) {
                    // One listener per action is created lazily and kept. bind retargets it to the
                    // current view model, so the views keep the same listener object across
                    // passes.
                    if (mFavoriteClickListener == null) {
                        mFavoriteClickListener = new FavoriteClickListener();
                    }
                    viewModelOnFavoriteClick = mFavoriteClickListener.bind(ViewModel);
                } else {
                    // With no view model the listener is null, so setOnClickListener below removes
                    // the handler.
                    viewModelOnFavoriteClick = null;
                }
                // read viewModel.onServiceChatClick(android.view.View)
                if (ViewModel != null) {
                    if (mServiceChatClickListener == null) {
                        mServiceChatClickListener = new ServiceChatClickListener();
                    }
                    viewModelOnServiceChatClick = mServiceChatClickListener.bind(ViewModel);
                } else {
                    viewModelOnServiceChatClick = null;
                }
                // read viewModel.onBackClick(android.view.View)
                if (ViewModel != null) {
                    if (mBackClickListener == null) {
                        mBackClickListener = new BackClickListener();
                    }
                    viewModelOnBackClick = mBackClickListener.bind(ViewModel);
                } else {
                    viewModelOnBackClick = null;
                }
                // read viewModel.onMessageClick(android.view.View)
                if (ViewModel != null) {
                    if (mMessageClickListener == null) {
                        mMessageClickListener = new MessageClickListener();
                    }
                    viewModelOnMessageClick = mMessageClickListener.bind(ViewModel);
                } else {
                    viewModelOnMessageClick = null;
                }
                // read viewModel.onBuyClick(android.view.View)
                if (ViewModel != null) {
                    if (mBuyClickListener == null) {
                        mBuyClickListener = new BuyClickListener();
                    }
                    viewModelOnBuyClick = mBuyClickListener.bind(ViewModel);
                } else {
                    viewModelOnBuyClick = null;
                }
                // read viewModel.onCartClick(android.view.View)
                if (ViewModel != null) {
                    if (mCartClickListener == null) {
                        mCartClickListener = new CartClickListener();
                    }
                    viewModelOnCartClick = mCartClickListener.bind(ViewModel);
                } else {
                    viewModelOnCartClick = null;
                }
        } else {
            viewModelOnCartClick = null;
            viewModelOnMessageClick = null;
            viewModelOnBackClick = null;
            viewModelOnServiceChatClick = null;
            viewModelOnBuyClick = null;
            viewModelOnFavoriteClick = null;
        }
        // Mask 0x490 adds 0x10, which is set when messageCount itself reports a change. That lets
        // the badges recompute without touching the listeners.
        if ((dirtyFlags & 0x490L) != 0) {

                // read viewModel.messageCount
                count = null;
                if (ViewModel != null) {
                    // A missing view model leaves count null, which reads as 0 and hides the
                    // badges.
                    count = ViewModel.unreadCount;
                }
                // Registering slot 4 on every pass moves the observer to whatever ObservableInt
                // the view model holds now. A null count drops the observer and leaves the value
                // at 0.
                updateRegistration(4, count);
                // read viewModel.messageCount.get()
                if (count != null) {
                    countValue = count.get();
                }
                countOver99 = countValue > 99;
                countIsZero = countValue == 0;
            // The comparison results are recorded as extra bits for this pass only. Of these, only
            // 0x8000 and 0x20000 are read below, so the number-plus-suffix text is built only when
            // the count is 99 or less.
            if((dirtyFlags & 0x490L) != 0) {
                if(countOver99) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x490L) != 0) {
                if(countIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.messageCount.get() == 0 ? View.GONE : View.VISIBLE
            countVisibility = countIsZero ? View.GONE : View.VISIBLE;
        }
            // read viewModel.selected.get()

            if ((dirtyFlags & 0x4c0l) != 0) {
                viewModelSelected = null;
                if (ViewModel != null) {
                    viewModelSelected = ViewModel.favoriteFlag;
                }
                // Slot 6 is re-registered the same way, so a replaced or null selected field stops
                // being observed.
                updateRegistration(6, viewModelSelected);

                if (viewModelSelected != null) {
                    selectedGet = viewModelSelected.get();

                }
                selectedIsNull = selectedGet == null;
                if((dirtyFlags & 0x4c0l) != 0) {
                    if (selectedIsNull) {
                        dirtyFlags |= 0x4000l;
                    }

                    else {
                        dirtyFlags |= 0x2000l;
                    }
                }
            }
        // read viewModel.messageCount.get() + @string/null_str
        if ((dirtyFlags & 0x20000L) != 0) {
            // The text is the count followed by R.string.null_str, read from the view's own
            // resources.
            countTextEight = countValue + textEight.getResources().getString(R.string.null_str);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            countTextTwelve = countValue + textTwelve.getResources().getString(R.string.null_str);
        }
            // read viewModel.selected.get() == null ? false : viewModel.selected.get()
            if((dirtyFlags & 0x2000l) != 0) {
                    // Bit 0x2000 is set only when the value is non-null, so the unbox here never
                    // sees null.
                    selectedBoolean = selectedGet;
            }
        if ((dirtyFlags & 0x4c0l) != 0) {
                // Example: a null or false value gives false; true gives true.
                leftLabelSelected = selectedIsNull ? false : selectedBoolean;
        }
        // read viewModel.messageCount.get() > 99 ? @string/add99 : viewModel.messageCount.get() + @string/null_str
        if ((dirtyFlags & 0x490L) != 0) {
            // Worked values: 0 hides both badges; 5 shows 5 followed by R.string.null_str; 100
            // shows R.string.add99. Both badges always get the same text and visibility.
            countDisplayTwelve = countOver99 ? textTwelve.getResources().getString(R.string.add99) : countTextTwelve;
            countDisplayEight = countOver99 ? textEight.getResources().getString(R.string.add99) : countTextEight;
        }
        if ((dirtyFlags & 0x480l) != 0) {

            // Every include gets the same view model, null or not, but only on a full refresh or a
            // view model change.
            this.brandBinding.setViewModel(ViewModel);
            this.contentBinding.setViewModel(ViewModel);
            this.leftContainer.setOnClickListener(viewModelOnFavoriteClick);
            this.groupProductsBinding.setViewModel(ViewModel);
            this.rightContainer.setOnClickListener(viewModelOnCartClick);
            this.pintuanBinding.setViewModel(ViewModel);
            this.serviceBinding.setViewModel(ViewModel);
            this.headingBinding.setViewModel(ViewModel);
            // Two views share the back handler; buy and message each have two views below as well.
            this.frameTen.setOnClickListener(viewModelOnBackClick);
            this.frameFourteen.setOnClickListener(viewModelOnBackClick);
            this.linearThree.setOnClickListener(viewModelOnServiceChatClick);
            this.textNine.setOnClickListener(viewModelOnBuyClick);
            this.relativeSeven.setOnClickListener(viewModelOnMessageClick);
            this.textThirteen.setOnClickListener(viewModelOnBuyClick);
            this.relativeEleven.setOnClickListener(viewModelOnMessageClick);
        }
        if ((dirtyFlags & 0x4c0l) != 0) {

            this.leftLabel.setSelected(leftLabelSelected);
        }
        if ((dirtyFlags & 0x490l) != 0) {

            TextViewBindingAdapter.setText(this.textEight, countDisplayEight);
            // Only equality with 0 hides the badge, so a negative count stays visible.
            this.textEight.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.textTwelve, countDisplayTwelve);
            this.textTwelve.setVisibility(countVisibility);
        }
        // The includes run after this binding, so they already hold the view model set above in
        // this same pass.
        executeBindingsOn(bannerBinding);
        executeBindingsOn(headingBinding);
        executeBindingsOn(serviceBinding);
        executeBindingsOn(pintuanBinding);
        executeBindingsOn(brandBinding);
        executeBindingsOn(groupProductsBinding);
        executeBindingsOn(contentBinding);
    }
    /**
     * Click handler that forwards to onCartClick on the bound view model.
     */
    public static class CartClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public CartClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the caller removes the click handler instead
            // of installing one with no target.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever view model was bound last. The instance is shared, so a rebind
            // changes the target of an already installed listener too.
            viewModel.onCartClick(view); 
        }
    }
    public static class MessageClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public MessageClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onMessageClick(view); 
        }
    }
    public static class BuyClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public BuyClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onBuyClick(view); 
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public BackClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onBackClick(view); 
        }
    }
    public static class ServiceChatClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public ServiceChatClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onServiceChatClick(view); 
        }
    }
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public FavoriteClickListener bind(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onFavoriteClick(view); 
        }
    }
}
