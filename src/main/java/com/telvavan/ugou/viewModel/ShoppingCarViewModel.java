/*
 * Drives the shopping cart screen: it requests cart data over HomeApi on an IO thread, takes
 * results back on the main thread through small callback objects, and flattens each successful
 * response in bindCart into the flat row list that productAdapter renders. bindCart rebuilds the
 * row list, selectedGoods and allGoods together, and the selection, delete, count and checkout
 * methods read selectedGoods, so they act on the last bound response. Once saveAddress runs,
 * addressCodeBean supplies the city and province codes for the load, delete, count and selection
 * requests. Every subscription goes into mCompositeSubscription, which onActivityDestroy
 * unsubscribes.
 */
package com.telvavan.ugou.viewModel;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ItemShoppingCarDiscountBinding;
import com.telvavan.ugou.model.AddressCodeBean;
import com.telvavan.ugou.model.GoodsData;
import com.telvavan.ugou.model.GoodsRuleData;
import com.telvavan.ugou.model.OrderGoodsGroupDatas;
import com.telvavan.ugou.model.RuleContent;
import com.telvavan.ugou.model.ShoppingCarBean;
import com.telvavan.ugou.model.ShoppingCartDatasBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.order.activity.CouDanActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.shoppingCart.adapter.ShoppingCarProductAdapter;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCarFragment;
import com.telvavan.ugou.ui.view.base.NoDataView;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingCarViewModel extends LoadingViewModel {

    public ShoppingCarProductAdapter productAdapter;
    /**
     * Held softly; every UI update calls get() and uses the result directly, so these methods
     * require the fragment to still be referenced.
     */
    public SoftReference<ShoppingCarFragment> fragmentRef;
    /**
     * One API proxy per view model; every cart request below goes through it.
     */
    HomeApi cartService = ApiClient.create(HomeApi.class);//购物车api
    /**
     * Last response passed to bindCart; toggleEditMode and onCheckoutClick read checkedNum,
     * checkStatus and errorMsg from it.
     */
    private ShoppingCarBean cartBean;
    /**
     * Null until saveAddress runs, and then the requests send null city and province codes; once
     * set, its data must be non-null.
     */
    private AddressCodeBean addressCodeBean;
    /**
     * True while the screen is in delete mode; bindCart then leaves the pay text and settle button
     * alone, so the red delete button is not overwritten by a refresh.
     */
    private boolean editing;

    /**
     * Rows the adapter shows, per store in order: a title row, then for each rule an optional rule
     * discount row; for each goods an optional goods discount row, the goods row and an optional
     * gift row; then an optional rule gift row; and last a freight row.
     */
    List<ShoppingCartDatasBean> list = new ArrayList<>();
    /**
     * Scratch reference that bindCart reuses for each row it builds.
     */
    ShoppingCartDatasBean currentItem = null;
    /**
     * Set by selectAll(true) and consumed by the next updateSelection, which then builds its ids
     * from allGoods instead of selectedGoods.
     */
    private boolean selectAllPending = false;
    /**
     * apiCacheValue of the last response bound by onCartResponse; a repeat of the same value skips
     * rebinding.
     */
    private String apiCacheValue = null;

    List<GoodsData> selectedGoods = new ArrayList<>();
    List<GoodsData> allGoods = new ArrayList<>();
    /**
     * bindCart runs for every response, so this keeps headView from being added to the recycler
     * more than once.
     */
    private boolean headerAdded = false;

    public ShoppingCarViewModel(ActivityBaseViewBinding binding, ShoppingCarFragment fragment) {
        super(binding);
        fragmentRef = new SoftReference<>(fragment);

        // The adapter is given the same list object, so rebuilding list in bindCart and then
        // calling notifyDataSetChanged updates the view.
        productAdapter = new ShoppingCarProductAdapter(list,this);
        productAdapter.setItemActionListener(new ShoppingCarProductAdapter.ItemActionListener() {
            @Override
            public void onItemAction(int position, View sharedView) {
                // Only goods rows carry goodsData, so taps on title, discount, gift and freight
                // rows do nothing.
                if (list.get(position).goodsData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("goods_id", Integer.valueOf(list.get(position).goodsData.godsid));
                    bundle.putString("goodsPicUri", list.get(position).goodsData.coverpic);
                    bundle.putString("goodsTitle", list.get(position).goodsData.name);
                    // price and ubean are read through their string form and parsed as double, so
                    // a value that does not parse throws NumberFormatException here.
                    bundle.putDouble("price", Double.parseDouble(list.get(position).goodsData.price.toString()));
                    bundle.putDouble("ubean", Double.parseDouble(list.get(position).goodsData.ubean.toString()));
                    bundle.putInt("stock", list.get(position).goodsData.stock);
                    // The on-screen bounds of the tapped goods image travel with the intent as
                    // source bounds, and the default transition is turned off right after the
                    // start.
                    Rect sourceBounds = new Rect();
                    sharedView.findViewById(R.id.iv_goods_img).getGlobalVisibleRect(sourceBounds);
                    Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                    if (bundle != null)
                        intent.putExtras(bundle);
                    intent.setSourceBounds(sourceBounds);
                    ActivityStack.getCurrentActivity().startActivity(intent);
                    ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
                }
            }
        });

        // The empty view and the no-network view both retry by reloading the whole cart.
        mActivityBaseViewBinding.noDataView.setOnBackClickListner(new NoDataView.OnBackClickListener() {
            @Override
            public void onBackClick(NoDataView view) {
                fetchCart();
            }
        });

        mActivityBaseViewBinding.noNetworkView.setOnRetryClickListner(new NoNetworkView.OnRetryClickListener() {
            @Override
            public void onRetryClick(NoNetworkView view) {
                fetchCart();
            }
        });
    }

    /**
     * addressCodeBean.data must be non-null. The three codes are copied into the app-wide bean
     * only if that bean exists, with its data created when missing; the cart is then reloaded with
     * the new codes.
     */
    final void saveAddress(AddressCodeBean addressCodeBean) {
        this.addressCodeBean = addressCodeBean;
        if (UgouApplication.addressCodeBean != null) {

            if (UgouApplication.addressCodeBean.data == null) {
                UgouApplication.addressCodeBean.data = new AddressCodeBean.ContentData();
            }

            UgouApplication.addressCodeBean.data.cityCode = addressCodeBean.data.cityCode;
            UgouApplication.addressCodeBean.data.provinceCode = addressCodeBean.data.provinceCode;
            UgouApplication.addressCodeBean.data.districtCode = addressCodeBean.data.districtCode;
        }

        fetchCart();
    }

    /**
     * On errcode "200" the response is bound with no apiCacheValue check, so every successful
     * response redraws the list; on any other code response.data must be non-null for the toast.
     */
    final void onCartRefreshed(ShoppingCarBean response) {
        controller.dispatchCartChanged(0);
        hideLoading();
        if (response.getErrcode().equals("200")) {
            bindCart(response);
        } else {

            ToastUtils.showLongToast(response.data.errorMsg);
        }
    }

    /**
     * Same handling as onCartRefreshed: notify, hide loading, then bind or toast.
     */
    final void onCartUpdated(ShoppingCarBean response) {
        controller.dispatchCartChanged(0);
        hideLoading();
        if (response.getErrcode().equals("200")) {
            bindCart(response);
        } else {
            ToastUtils.showLongToast(response.data.errorMsg);
        }
    }

    /**
     * These error handlers only dismiss the loading state; the list keeps its last bound content.
     */
    final void onLoadError(Throwable throwable) {
        hideLoading();
    }

    final void onDeleteError(Throwable throwable) {
        hideLoading();
    }

    final void onUpdateError(Throwable throwable) {
        hideLoading();
    }

    final void onSelectionError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
    }

    /**
     * Also ends the pull-to-refresh animation so the list does not stay in the refreshing state.
     */
    final void onRegionCodesError(Throwable throwable) {
        fragmentRef.get().binding.cartRecyclerView.refreshComplete();
        hideLoading();
    }

    /**
     * Besides ending loading and refresh, this shows the go-shopping text used for the empty
     * state.
     */
    final void onEmptyError(Throwable throwable) {
        hideLoading();
        fragmentRef.get().binding.cartRecyclerView.refreshComplete();
        fragmentRef.get().binding.goPlayText.setVisibility(View.VISIBLE);
    }

    /**
     * Like onCartRefreshed but without dispatchCartChanged.
     */
    final void onPriceLoaded(ShoppingCarBean response) {
        hideLoading();
        if (response.getErrcode().equals("200")) {
            bindCart(response);
        } else {
            ToastUtils.showLongToast(response.data.errorMsg);
        }
    }

    /**
     * Same as onPriceLoaded: bind on errcode "200", otherwise toast the error message.
     */
    final void onCartFetched(ShoppingCarBean response) {
        hideLoading();
        if (response.getErrcode().equals("200")) {
            bindCart(response);
        } else {
            ToastUtils.showLongToast(response.data.errorMsg);
        }
    }

    /**
     * Success path for fetchCart. With errcode "200" it binds only when apiCacheValue changed: two
     * responses both carrying "abc" bind once, and the second only ends loading and refresh. A
     * null value in either the field or the response always rebinds. Errcode "5004" opens the
     * login screen instead of a toast.
     */
    final void onCartResponse(ShoppingCarBean response) {
        fragmentRef.get().binding.goPlayText.setVisibility(View.GONE);
        controller.dispatchCartChanged(0);
        if (response.getErrcode().equals("200")) {
            if (apiCacheValue == null || !apiCacheValue.equals(response.apiCacheValue)) {
                apiCacheValue = response.apiCacheValue;
                bindCart(response);
            }
        } else {
            if (response.getErrcode().equals("5004")) {
                LoginActivity.startWithError("5004");
            } else {
                if (response.data.errorMsg != null)
                    ToastUtils.showLongToast(response.data.errorMsg);
            }
        }
        // These run on every outcome, so loading and pull-to-refresh always end after a fetch
        // response.
        hideLoading();
        fragmentRef.get().binding.cartRecyclerView.refreshComplete();
    }

    /**
     * index is the position of the tapped discount row. With a rule, the goods ids come from the
     * goods row at index + 1, or at index + 2 behind a goods discount row, and are left out when
     * neither is one. Without a rule, the selected goods go as "godmoid-num" pairs, e.g. godmoid
     * 11 x2 and 15 x1 give "11-2,15-1".
     */
    public void openCouponPage(RuleContent ruleContent, int index) {
        //打开凑单页面
        Bundle bundle = new Bundle();
        // Discount rows get the store's gslid in bindCart, so index must point at a row built with
        // one.
        bundle.putInt("gslid", list.get(index).gslid);
        if (ruleContent == null) {
            bundle.putInt("from", 2);
            bundle.putInt("rtCode", -1);
            // godmoids is put only when the last bound cart has checkStatus and at least one goods
            // is selected; otherwise the key is absent.
            if (cartBean != null && cartBean.data.checkStatus) {
                StringBuilder od_godmoids = new StringBuilder();
                int od_num;
                String od_godmoId;
                if (selectedGoods.size() > 0) {
                    for (GoodsData g : selectedGoods) {
                        od_num = g.num;
                        od_godmoId = g.godmoid + "";
                        od_godmoids.append(od_godmoId + "-" + od_num + ",");
                    }
                    od_godmoids.deleteCharAt(od_godmoids.length() - 1);
                    bundle.putString("godmoids", od_godmoids.toString());
                }
            }
        } else {
            bundle.putInt("from", 1);
            bundle.putInt("rtCode", ruleContent.rtCode);
            // Each store's rows end with a freight row, so a discount row always has a next row
            // and index + 1 stays in range.
            ShoppingCartDatasBean next = list.get(index + 1);
            if (next.goodsData == null && next.currentType == ShoppingCartDatasBean.JOIN_SINGLE_VIEW && index + 2 < list.size()) {
                next = list.get(index + 2);
            }
            if (next.goodsData != null) {
                bundle.putInt("godsid", next.goodsData.godsid);
                bundle.putInt("srbiId", next.goodsData.srbiId);
                bundle.putInt("godmoId", next.goodsData.godmoid);
            }
        }
        bundle.putBoolean("isFromShoppingCar", true);
        ActivityUtils.startActivity(CouDanActivity.class, bundle);
    }

    public void bindCart(ShoppingCarBean response) {
        // The pattern passed matches text like "-12.50元": a minus sign, digits, a dot, digits,
        // then 元.
        if (response.data.levelDiscountEnable) {                    //是否显示***元
            fragmentRef.get().starText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), response.data.levelDiscountDesc, "-[0-9]+\\.[0-9]+元"));
            if (!headerAdded) {
                fragmentRef.get().binding.cartRecyclerView.addHeaderView(fragmentRef.get().headView);
                headerAdded = true;
            }
        }

        // Stored before the rows are rebuilt, so toggleEditMode and onCheckoutClick see this
        // response.
        cartBean = response;
        // In delete mode the pay text and settle button are left untouched.
        if (!editing) {
            final String string = "实付：￥" + response.data.checkedTotal;
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // The ￥ sign, and when present everything from the first dot on, are set to 14sp:
            // "实付：￥128.50" shrinks "￥" and ".50" and leaves "128" at the view's own size.
            builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(14)), string.indexOf("￥"), string.indexOf("￥") + 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            if (string.contains(".")) {
                builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(14)), string.indexOf("."), string.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            fragmentRef.get().binding.payMoneyText.setText(builder);

            // With 3 checked goods the button reads "结算(3)" on orange; with none it reads "结算" on
            // grey.
            if (response.data.checkedNum > 0) {
                fragmentRef.get().binding.settleButton.setText("结算(" + response.data.checkedNum + ")");
                fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#ff7700"));
            } else {
                fragmentRef.get().binding.settleButton.setText("结算");
                fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#cccccc"));
            }
        }
        // Server flag; it is overridden below when no goods is selected.
        fragmentRef.get().binding.selectAllCheckBox.setChecked(response.data.selectAll);
        // All three lists are cleared together so they always describe the same response. If
        // orderGoodsGroupDatas is null they stay empty and the rest of the method, including the
        // adapter refresh, is skipped.
        list.clear();
        selectedGoods.clear();
        allGoods.clear();

        if (response.data.orderGoodsGroupDatas != null) {
            for (OrderGoodsGroupDatas store : response.data.orderGoodsGroupDatas) {
                ShoppingCartDatasBean data = new ShoppingCartDatasBean();
                List<GoodsData> goodsList = new ArrayList<>();
                data.isSelectShop = store.isSelect;
                data.supplier = store.supplier;
                // The title row keeps goodsList itself; the goods of every rule are added to it
                // below, so the row ends up holding all of the store's goods.
                data.currentType = ShoppingCartDatasBean.TITLE_VIEW;   //0表示门店
                data.orderDatas = goodsList;
                data.coverpic = store.coverpic;
                list.add(data);
                if (store.goodsRuleDatas != null && store.goodsRuleDatas.size() > 0) {
                    for (GoodsRuleData rule : store.goodsRuleDatas) {
                        if (rule.ruleContents != null && rule.ruleContents.size() > 0) {            //货品组的优惠
                            // Rule-level discount row, placed before that rule's goods.
                            currentItem = new ShoppingCartDatasBean();
                            currentItem.ruleContents = rule.ruleContents;
                            currentItem.currentType = ShoppingCartDatasBean.JOIN_SINGLE_VIEW;  //1表示优惠
                            // gslid is copied from the store so openCouponPage can read it from
                            // this row.
                            currentItem.gslid = store.gslid;
                            currentItem.ruleAdapter = new ComonAdapter<>(fragmentRef.get().getActivity().getLayoutInflater(), R
                                    .layout.item_shopping_car_discount, 116, currentItem.ruleContents, new ComonAdapter.BindDataListener() {
                                @Override
                                public void onBind(ViewDataBinding viewDataBinding, Object data) {
                                    RuleContent ruleContent = (RuleContent) data;
                                    ItemShoppingCarDiscountBinding binding = (ItemShoppingCarDiscountBinding) viewDataBinding;
                                    binding.contentText.setText(ruleContent.content);
                                    binding.ruleTypeText.setText(ruleContent.ruleType);
                                }
                            });
                            list.add(currentItem);
                        }

                        if (rule.goodsDatas != null && rule.goodsDatas.size() > 0) {
                            for (GoodsData gods : rule.goodsDatas) {
                                // Goods-level discount row, placed right before its goods row;
                                // this is why openCouponPage may skip one row to reach the goods.
                                if (gods.ruleContents != null && gods.ruleContents.size() > 0) {        //货到和货品组外面重复
                                    currentItem = new ShoppingCartDatasBean();
                                    currentItem.ruleContents = gods.ruleContents;
                                    currentItem.currentType = ShoppingCartDatasBean.JOIN_SINGLE_VIEW;                              //1表示优惠
                                    currentItem.gslid = store.gslid;
                                    currentItem.ruleAdapter = new ComonAdapter<>(fragmentRef.get().getActivity().getLayoutInflater(), R
                                            .layout
                                            .item_shopping_car_discount, 116, currentItem.ruleContents, new ComonAdapter.BindDataListener
                                            () {
                                        @Override
                                        public void onBind(ViewDataBinding viewDataBinding, Object data) {
                                            RuleContent ruleContent = (RuleContent) data;
                                            ItemShoppingCarDiscountBinding binding = (ItemShoppingCarDiscountBinding) viewDataBinding;
                                            binding.contentText.setText(ruleContent.content);
                                            binding.ruleTypeText.setText(ruleContent.ruleType);
                                        }
                                    });
                                    list.add(currentItem);
                                }
                                currentItem = new ShoppingCartDatasBean();
                                currentItem.goodsData = gods;
                                // srbiId is written onto the response's own GoodsData, and
                                // openCouponPage later sends it.
                                currentItem.goodsData.srbiId = rule.srbiId;
                                currentItem.currentType = ShoppingCartDatasBean.GOODS_VIEW;  //2表示货品
                                list.add(currentItem);
                                // selectedGoods and allGoods follow list order; selection comes
                                // from each goods' isSelect flag.
                                if (gods.isSelect) {
                                    selectedGoods.add(gods);
                                }
                                allGoods.add(gods);

                                // A goods' gift row follows its goods row.
                                if (gods.giftGoods != null && gods.giftGoods.size() > 0) {   //货到赠品优惠
                                    currentItem = new ShoppingCartDatasBean();
                                    currentItem.giftGoods = gods.giftGoods;
                                    currentItem.currentType = ShoppingCartDatasBean.GIFT_GOODS_VIEW;  //3表示赠品
                                    list.add(currentItem);
                                }
                            }

                        }
                        if (rule.goodsDatas != null) {
                            goodsList.addAll(rule.goodsDatas);
                        }
                        // The rule's gift row comes after all of that rule's goods rows.
                        if (rule.giftGoods != null && rule.giftGoods.size() > 0) {                  //货品组赠品优惠
                            currentItem = new ShoppingCartDatasBean();
                            currentItem.giftGoods = rule.giftGoods;
                            currentItem.currentType = ShoppingCartDatasBean.GIFT_GOODS_VIEW;  //3表示赠品
                            list.add(currentItem);
                        }
                    }
                }
                // The freight row closes each store, so each store adds at least two rows.
                currentItem = new ShoppingCartDatasBean();
                currentItem.amount = store.amount;
                currentItem.count = store.count;
                currentItem.freight = store.freight;
                currentItem.gslid = store.gslid;
                currentItem.freightRule = store.freightRule;
                currentItem.freightType = store.freightType;
                currentItem.currentType = ShoppingCartDatasBean.FREIGTH_VIEW;    //4表示含邮费的最底部icon
                list.add(currentItem);
            }
            // Any store adds rows, so the empty branch runs only when orderGoodsGroupDatas is an
            // empty list.
            if (list.size() > 0) {
                fragmentRef.get().binding.cartRecyclerView.setBackgroundColor(Color.parseColor("#f4f4f4"));
                fragmentRef.get().binding.selectAllCheckBox.setClickable(true);
                fragmentRef.get().binding.titleBinding.titleRightText.setVisibility(View.VISIBLE);
                fragmentRef.get().binding.bottomLayout.setVisibility(View.VISIBLE);
                fragmentRef.get().binding.topLayout.setVisibility(View.VISIBLE);
                fragmentRef.get().binding.bottomFrame.setBackgroundColor(Color.parseColor("#dcdcdc"));
                fragmentRef.get().headView.setVisibility(View.VISIBLE);
                fragmentRef.get().binding.goPlayText.setVisibility(View.GONE);
            } else {
                fragmentRef.get().binding.cartRecyclerView.setBackgroundResource(R.color.white);
                fragmentRef.get().binding.titleBinding.titleRightText.setVisibility(View.GONE);
                fragmentRef.get().binding.bottomLayout.setVisibility(View.GONE);
                fragmentRef.get().binding.topLayout.setVisibility(View.GONE);
                fragmentRef.get().binding.bottomFrame.setBackgroundColor(Color.parseColor("#ffffff"));
                fragmentRef.get().headView.setVisibility(View.GONE);
                fragmentRef.get().binding.goPlayText.setVisibility(View.VISIBLE);
            }
            productAdapter.notifyDataSetChanged();
            // With nothing selected, select-all is unchecked whatever the server flag said.
            if (selectedGoods.size() <= 0) {
                fragmentRef.get().binding.selectAllCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Checked: the pending flag makes updateSelection send every selectable goods. Unchecked:
     * selectedGoods is cleared first, so updateSelection("", true) sends an empty id string. With
     * no rows, the checkbox stops taking clicks.
     */
    public void selectAll(boolean checked) {
        if (list.size() > 0) {
            if (checked) {
                selectAllPending = true;
                updateSelection("", true);
            } else {
                selectedGoods.clear();
                updateSelection("", true);
            }
        } else {
            fragmentRef.get().binding.selectAllCheckBox.setClickable(false);
        }
    }

    /**
     * Sends cdtlid together with the ids of all selected goods.
     */
    public void deleteCartItem(String cdtlid) {
        showLoading();
        String cdtlids = "";
        for (GoodsData g : selectedGoods) {
            cdtlids +=  g.cdtlid + ",";
        }
        // Any non-empty join has at least two characters, so this only drops the trailing comma:
        // "3,7," becomes "3,7"; an empty join stays "".
        if (cdtlids.length() > 1) {
            cdtlids = cdtlids.substring(0, cdtlids.length() - 1);
        }else{
            cdtlids = "";
        }
        Integer cityCode = addressCodeBean == null ? null : addressCodeBean.data.cityCode;
        Integer provinceCode = addressCodeBean == null ? null : addressCodeBean.data.provinceCode;
        mCompositeSubscription.add(cartService.deleteCartGoods(cdtlid, cdtlids, cityCode, provinceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ShoppingCartSetAction.create
                (this), ShoppingCartErrorAction.create(this)));
    }

    /**
     * cdtlids are sent as given, with an empty string in the single-id slot.
     */
    public void deleteGoods(String cdtlids) {
        showLoading();
        Integer cityCode = addressCodeBean == null ? null : addressCodeBean.data.cityCode;
        Integer provinceCode = addressCodeBean == null ? null : addressCodeBean.data.provinceCode;
        mCompositeSubscription.add(cartService.deleteCartGoodsByIds("",cdtlids, cityCode, provinceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ShoppingCartItemAction
                .create(this), ShoppingCartErrorForwardAction.create(this)));
    }

    /**
     * Only acts when the last bind had goods, which also means cartBean is set for the leaving
     * branch. The title text decides the direction: "编辑" enters delete mode, any other text leaves
     * it.
     */
    public void toggleEditMode(View view) {
        if (allGoods.size() > 0) {
            if (fragmentRef.get().binding.titleBinding.titleRightText.getText().toString().equals("编辑")) {
                fragmentRef.get().binding.payMoneyLayout.setVisibility(View.INVISIBLE);
                fragmentRef.get().binding.settleButton.setText("删除");
                fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#ff0000"));
                fragmentRef.get().binding.titleBinding.titleRightText.setText("完成");
                editing = true;
            } else {
                // Leaving delete mode redraws the settle button from cartBean, because bindCart
                // did not touch it while editing.
                fragmentRef.get().binding.titleBinding.titleRightText.setText("编辑");
                fragmentRef.get().binding.payMoneyLayout.setVisibility(View.VISIBLE);
                if (cartBean.data.checkedNum > 0) {
                    fragmentRef.get().binding.settleButton.setText("结算(" + cartBean.data.checkedNum + ")");
                    fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#ff7700"));
                } else {
                    fragmentRef.get().binding.settleButton.setText("结算");
                    fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#cccccc"));
                }
                editing = false;
            }

        }

    }

    /**
     * Builds the full set of checked cdtlids to send. With the select-all flag pending, it takes
     * goods with goodsStatus 1, stock > 0 and not overLimit. Otherwise, add appends changedCdtlids to the
     * current selection: 3,7 plus "9" gives "3,7,9". Remove drops any id listed in the
     * comma-separated changedCdtlids: 3,7,9 minus "7" gives "3,9,". No trailing comma is trimmed here.
     */
    public void updateSelection(String changedCdtlids, boolean add) {
        showLoading();
        String cdtlids = "";
        if (selectAllPending) {
            for (GoodsData g : allGoods) {
                // The outer test adds nothing beyond the inner one; the inner test alone decides.
                if (g.goodsStatus != 2 && g.stock > 0) {
                    if (g.stock > 0 && !g.overLimit && g.goodsStatus == 1) {
                        cdtlids += g.cdtlid + ",";
                    }
                }
            }
            // Cleared right away so only this call uses the select-all path.
            selectAllPending = false;
        } else {
            for (GoodsData g : selectedGoods) {
                if (!add) {
                    // changedCdtlids is split again for each selected goods, and ids are compared
                    // as strings.
                    String[] godmois = changedCdtlids.split(",");
                    boolean repeated = false;
                    for (String godmoid : godmois) {
                        if (("" + g.cdtlid).equals(godmoid)) {
                            repeated = true;
                            break;
                        }
                    }
                    if (!repeated) {
                        cdtlids += g.cdtlid + ",";
                    }
                } else {
                    cdtlids += g.cdtlid + ",";
                }
            }

            // In the add case changedCdtlids follows the trailing comma of the current selection;
            // selectedGoods itself is not changed here, only by the next bind.
            if (add) {
                cdtlids += changedCdtlids;
            }
        }

        Integer cityCode = addressCodeBean == null ? null : addressCodeBean.data.cityCode;
        Integer provinceCode = addressCodeBean == null ? null : addressCodeBean.data.provinceCode;
        mCompositeSubscription.add(cartService.loadCheckCartData(cdtlids, cityCode, provinceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ShoppingCartUpdateAction
                .create(this), ShoppingCartRemoveErrorAction.create(this)));
    }

    public void loadRegionCodes(String cityName, String districtName, String provinceName) {  //切换规格
        // Unlike the other requests this one shows no loading state and sends no region codes.
        mCompositeSubscription.add(cartService.translateAddress(cityName, districtName, provinceName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (ShoppingCartAddressCodeAction.create(this), ShoppingCartLoadErrorAction.create(this)));
    }

    /**
     * Sends the new num for cdtlid together with all currently selected cdtlids, joined as in
     * deleteCartItem.
     */
    public void updateGoodsCount(String cdtlid, int num) {
        showLoading();
        String cdtlids = "";
        for (GoodsData g : selectedGoods) {
            cdtlids +=  g.cdtlid + ",";
        }
        if (cdtlids.length() > 1) {
            cdtlids = cdtlids.substring(0, cdtlids.length() - 1);
        }else{
            cdtlids = "";
        }
        Integer cityCode = addressCodeBean == null ? null : addressCodeBean.data.cityCode;
        Integer provinceCode = addressCodeBean == null ? null : addressCodeBean.data.provinceCode;
        // The selected ids are sent with the changed count, just as deleteCartItem sends them with
        // the deleted id.
        mCompositeSubscription.add(cartService.changeCartGoodsNum(cdtlid, cdtlids, cityCode, provinceCode, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (ShoppingCartDeleteAction.create(this), ShoppingCartSyncErrorAction.create(this)));
    }

    public void fetchCart() {   //购物车
        Integer cityCode = addressCodeBean == null ? null : addressCodeBean.data.cityCode;
        Integer provinceCode = addressCodeBean == null ? null : addressCodeBean.data.provinceCode;
        // No loading is shown here; onCartResponse ends loading and pull-to-refresh when the
        // response arrives.
        mCompositeSubscription.add(cartService.loadCartData(cityCode, provinceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CartResponseAction.wrap(this),
                ShoppingCartCheckoutErrorAction.create(this)));
    }

    /**
     * In delete mode this deletes the selected goods; otherwise it opens the order page with them.
     * Both need a bound cart with checkStatus, and a false checkStatus shows its errorMsg. With
     * nothing selected, delete shows a hint and settle does nothing.
     */
    public void onCheckoutClick() {
        if (editing) {//点击删除
            if (cartBean != null && cartBean.data.checkStatus) {
                if (selectedGoods.size() > 0) {
                    String cdtlids = "";
                    String godmoid;
                    for (GoodsData g : selectedGoods) {
                        godmoid = g.cdtlid + "";
                        cdtlids += godmoid + ",";
                    }
                    if (cdtlids.length() > 1) {
                        cdtlids = cdtlids.substring(0, cdtlids.length() - 1);
                    }else{
                        cdtlids = "";
                    }
                    // Delete mode is left and the settle button is redrawn from the cart as it was
                    // before the delete, before the request is sent.
                    editing = false;
                    fragmentRef.get().binding.payMoneyLayout.setVisibility(View.VISIBLE);

                    if (cartBean.data.checkedNum > 0) {
                        fragmentRef.get().binding.settleButton.setText("结算(" + cartBean.data.checkedNum + ")");
                        fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#ff7700"));
                    } else {
                        fragmentRef.get().binding.settleButton.setText("结算");
                        fragmentRef.get().binding.settleButton.setBackgroundColor(Color.parseColor("#cccccc"));
                    }

                    fragmentRef.get().binding.titleBinding.titleRightText.setText("编辑");
                    // The comma-joined cdtlids are passed to deleteGoods.
                    deleteGoods(cdtlids);

                } else {
                    ToastUtils.showLongToast("请选择要删除的商品");
                }
            } else if(cartBean!=null&&!cartBean.data.checkStatus){
                ToastUtils.showLongToast(cartBean.data.errorMsg);
            }
        } else {//点击结算
            if (cartBean != null && cartBean.data.checkStatus) {
                if (selectedGoods.size() > 0) {
                    // couDanMap is cleared before each order page opens.
                    UgouApplication.couDanMap.clear();
                    Bundle bundle = new Bundle();
                    String godmoids = "";
                    String od_godmoid = "";
                    String od_num = "";
                    for (GoodsData g : selectedGoods) {
                        od_num = g.num + "";
                        od_godmoid = g.godmoid + "";
                        // Unlike openCouponPage, the trailing comma is kept: godmoid 11 x2 and 15
                        // x1 give "11-2,15-1,".
                        godmoids += od_godmoid + "-" + od_num + ",";
                    }
                    bundle.putString("godmoids", godmoids);
                    ActivityUtils.startActivity(OrderActivity1.class, bundle);
                }
            }else if(cartBean!=null&&!cartBean.data.checkStatus){
                ToastUtils.showLongToast(cartBean.data.errorMsg);
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        // Pending requests are unsubscribed, so their callbacks no longer reach this view model or
        // its fragment.
        mCompositeSubscription.unsubscribe();
    }
}
