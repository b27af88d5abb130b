/*
 * RecyclerView adapter for the shopping cart that maps each ShoppingCartDatasBean's currentType to
 * one of five data-binding layouts: shop title, discount rules, product, gift list and freight.
 * Binding wires each row's controls to ShoppingCarViewModel calls (updateSelection,
 * updateGoodsCount, deleteCartItem, openCouponPage), so the adapter forwards user actions and
 * leaves the cart state to the view model. Product rows load their cover image with Glide into a
 * per-holder target and install the click-through listener only once that load succeeds or fails.
 * The list is kept by reference and read on every bind.
 */
package com.telvavan.ugou.ui.shoppingCart.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ShoppingCarGiftBinding;
import com.telvavan.ugou.databinding.ShoppingCarProductBinding;
import com.telvavan.ugou.databinding.ViewShoppingCarDiscountBinding;
import com.telvavan.ugou.databinding.ViewShoppingCarFreightBinding;
import com.telvavan.ugou.databinding.ViewShoppingCarGiftBinding;
import com.telvavan.ugou.databinding.ViewShoppingCarTitleBinding;
import com.telvavan.ugou.model.GoodsData;
import com.telvavan.ugou.model.RuleContent;
import com.telvavan.ugou.model.ShoppingCartDatasBean;
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.ShoppingCarViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarProductAdapter extends RecyclerView.Adapter<ShoppingCarProductAdapter.BindingHolder>{
    private List<ShoppingCartDatasBean> list;
    private ShoppingCarViewModel viewModel;
    /**
     * Optional; while it is null, product rows never get a content click listener.
     */
    private ItemActionListener itemActionListener;

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * The list is stored by reference, so whoever changes it must call the adapter's notify
     * methods afterwards.
     */
    public ShoppingCarProductAdapter(List<ShoppingCartDatasBean> list, ShoppingCarViewModel viewModel){
        this.list = list;
        this.viewModel = viewModel;
    }
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindingHolder holder = null;
        ViewDataBinding binding = null;
        // Unknown types fall back to the title layout; inflating with the parent but attachToRoot
        // false lets each row keep its XML layout params without being added twice.
        switch (viewType) {
            case ShoppingCartDatasBean.TITLE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                        , R.layout.view_shopping_car_title, viewGroup, false);
                break;
            case ShoppingCartDatasBean.JOIN_SINGLE_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                            , R.layout.view_shopping_car_discount, viewGroup, false);
                break;
            case ShoppingCartDatasBean.GOODS_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                        , R.layout.item_shopping_car_product, viewGroup, false);
                break;
            case ShoppingCartDatasBean.GIFT_GOODS_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                            , R.layout.view_shopping_car_gift, viewGroup, false);
                break;
            case ShoppingCartDatasBean.FREIGTH_VIEW:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                        , R.layout.view_shopping_car_freight, viewGroup, false);
                break;
            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                        , R.layout.view_shopping_car_title, viewGroup, false);
                break;
        }
        holder = new BindingHolder(binding);
        return holder;
    }

    class  BindingHolder extends RecyclerView.ViewHolder{
        ViewDataBinding binding;
        /**
         * Glide target of the last image request for this holder, kept so a rebind can cancel it
         * before reusing the view.
         */
        SimpleTarget<Bitmap> imageTarget;
        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
        public ViewDataBinding getBinding(){
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        final ShoppingCartDatasBean bean = list.get(position);
        switch (getItemViewType(position)) {
            case ShoppingCartDatasBean.TITLE_VIEW:
                holder.getBinding().setVariable(123, bean);
                ((ViewShoppingCarTitleBinding)holder.getBinding()).selectCheckBox
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StringBuilder sb = new StringBuilder();

                                // Collects the cdtlid of each goods item in this shop that may be
                                // settled, e.g. ids 11 and 12 give "11,12," and the trailing comma
                                // is cut off before sending.
                                for (GoodsData item : bean.orderDatas) {
                                    //校验是否参与结算
                                    if (item.stock > 0 && !item.overLimit && item.goodsStatus == 1) {
                                        sb.append(item.cdtlid).append(",");
                                    }
                                }

                                // The length check skips the call when no item qualifies; whether
                                // or not a request was sent, the checkbox is then reset to
                                // unchecked, so a click alone never leaves it checked.
                                if(sb.length()>1)
                                    viewModel.updateSelection(sb.substring(0,sb.length()-1).toString(),((ViewShoppingCarTitleBinding)holder.getBinding()).selectCheckBox.isChecked());
                                ((ViewShoppingCarTitleBinding)holder.getBinding()).selectCheckBox.setChecked(false);
                            }
                        });
                break;
            case ShoppingCartDatasBean.JOIN_SINGLE_VIEW:
                ((ViewShoppingCarDiscountBinding)holder.getBinding()).setCartDatas(bean);
                ((ViewShoppingCarDiscountBinding)holder.getBinding()).discountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int rulePosition, long id) {
                        // The rule is taken from the discount list's own adapter at the clicked
                        // index.
                        RuleContent rc = (RuleContent) parent.getItemAtPosition(rulePosition) ;
                        // position is the cart row index, not the clicked rule's index
                        // (rulePosition).
                        viewModel.openCouponPage(rc ,position);
                    }
                });
                break;
            case ShoppingCartDatasBean.GOODS_VIEW:
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.setGoods(bean.goodsData);
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.executePendingBindings();
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.contentLayout.setOnClickListener(null);
                // The content click listener was just cleared, so the row stays unclickable until
                // the new load calls back; cancelling the old request keeps a late image from
                // landing on a recycled row that now shows another product.
                if (holder.imageTarget != null) {
                    Glide.clear(holder.imageTarget);
                }
                // onStart shows the stations04 placeholder; afterwards either the bitmap or, on
                // failure, the same placeholder stays in place, and both outcomes install the
                // click listener under the same condition.
                holder.imageTarget = Glide.with(UiUtils.getContext())
                        .load(bean.goodsData.coverpic)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                ((ShoppingCarProductBinding)holder.getBinding()).productContent.goodsImage.setImageResource(R.drawable.stations04);
                                if (itemActionListener != null) {
                                    // The click is enabled unless goodsStatus is 1 with no stock,
                                    // e.g. status 1 with stock 0 stays unclickable while status 2
                                    // with stock 0 is clickable.
                                    if (bean.goodsData.goodsStatus != 1 || bean.goodsData.stock > 0) {
                                        ((ShoppingCarProductBinding)holder.getBinding()).productContent.contentLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                itemActionListener.onItemAction(position,view);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ((ShoppingCarProductBinding)holder.getBinding()).productContent.goodsImage.setImageBitmap(resource);
                                if (itemActionListener != null) {
                                    if (bean.goodsData.goodsStatus != 1 || bean.goodsData.stock > 0) {
                                        ((ShoppingCarProductBinding)holder.getBinding()).productContent.contentLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The loaded bitmap is put on the application
                                                // singleton before onItemAction runs, so the handler
                                                // can read it from there.
                                                UgouApplication.getInstance().bitmap = resource;
                                                itemActionListener.onItemAction(position,view);
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onStart() {
                                ((ShoppingCarProductBinding)holder.getBinding()).productContent.goodsImage.setImageResource(R.drawable.stations04);
                            }
                        });

                // The limit given to AmountView is min(astrictCount, stock) when astrictCount is
                // positive and stock otherwise, e.g. limit 3 with stock 10 gives 3, limit 0 with
                // stock 10 gives 10, limit 12 with stock 10 gives 10.
                if (bean.goodsData.astrictCount <= 0) {
                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.amountView.setGoodsStorage(bean.goodsData.stock);
                } else {
                    if (bean.goodsData.astrictCount < bean.goodsData.stock)
                    {//出售库存量
                        ((ShoppingCarProductBinding)holder.getBinding()).productContent.amountView.setGoodsStorage(bean.goodsData.astrictCount);
                    } else {
                        ((ShoppingCarProductBinding)holder.getBinding()).productContent.amountView.setGoodsStorage(bean.goodsData.stock);
                    }
                }
                // The checkbox is hidden when stock is empty, goodsStatus is 2 or the item is over
                // limit; INVISIBLE keeps its space so the row layout does not shift.
                if (bean.goodsData.stock <= 0 || bean.goodsData.goodsStatus==2 || bean.goodsData.overLimit) {
                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.checkBox.setVisibility(View.INVISIBLE);
                } else {
                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.checkBox.setVisibility(View.VISIBLE);
                }

                // The status icon depends only on stock and overLimit, so a goodsStatus 2 item
                // that has stock hides its checkbox but shows no icon.
                if (bean.goodsData.stock <= 0 || bean.goodsData.overLimit) {
                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.statusIcon.setVisibility(View.GONE);
                }

                ((ShoppingCarProductBinding)holder.getBinding()).productContent.amountView.setDiaplayAmount(bean.goodsData.num);
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.amountView.setListener(new AmountView.FocusAndAmountListener() {
                    // Requires fragmentRef to still hold the fragment when an amount field gains
                    // focus; each focus adds the fragment's global layout listener to its root
                    // view's tree observer.
                    @Override
                    public void onEditFocused() {
                        viewModel.fragmentRef.get().binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(viewModel.fragmentRef.get().globalLayoutListener);
                    }

                    @Override
                    public void onAmountChanged(View view, int amount) {
                        // cdtlid is turned into a String by concatenation before the new count is
                        // sent.
                        viewModel.updateGoodsCount(bean.goodsData.cdtlid + "", amount);
                    }
                });
                String text;
                // specialPrice takes priority whenever it is non-null; price is used otherwise.
                if (bean.goodsData.specialPrice == null) {
                    text = "￥"+bean.goodsData.price;
                } else {
                    text = "￥"+bean.goodsData.specialPrice;
                }

                SpannableStringBuilder stype = new SpannableStringBuilder(text);
                // Shrinks the currency sign and, if there is a dot, everything from the dot to the
                // end to 14sp, e.g. for "￥12.50" the spans cover "￥" and ".50" and leave "12" at
                // the view's own size.
                stype.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(14)),text.indexOf("￥"),text.indexOf("￥")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (text.contains(".")) {
                    stype.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(14)),text.indexOf("."),text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.priceText.setText(stype);

                // The row root is a SwipeMenuLayout, and both swipe animations share one bounce
                // interpolator.
                SwipeMenuLayout productContent = (SwipeMenuLayout)holder.itemView;
                BounceInterpolator interpolator = new BounceInterpolator();
                productContent.setOpenInterpolator(interpolator);
                productContent.setCloseInterpolator(interpolator);
                ((ShoppingCarProductBinding)holder.getBinding()).productContent.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same settle check as the shop title: stock above zero, not over limit
                        // and goodsStatus 1; otherwise the click sends nothing, and the box is
                        // reset to unchecked either way.
                        if (bean.goodsData.stock > 0 && !bean.goodsData.overLimit && bean.goodsData.goodsStatus == 1) {
                            viewModel.updateSelection(bean.goodsData.cdtlid+"",
                                    ((ShoppingCarProductBinding)holder.getBinding()).productContent.checkBox.isChecked());
                        }

                        ((ShoppingCarProductBinding)holder.getBinding()).productContent.checkBox.setChecked(false);

                    }
                });

                ((ShoppingCarProductBinding)holder.getBinding()).addressMenu.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The delete button sits in the swipe menu and sends cdtlid as a String.
                        viewModel.deleteCartItem(""+ bean.goodsData.cdtlid);
                    }
                });

                break;
            case ShoppingCartDatasBean.GIFT_GOODS_VIEW:
                ((ViewShoppingCarGiftBinding)holder.getBinding()).giftList.setAdapter(new MyAdapter(bean.giftGoods));
                break;
            case ShoppingCartDatasBean.FREIGTH_VIEW:
                ((ViewShoppingCarFreightBinding)holder.getBinding()).freightTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null rule asks the view model to open the coupon page for this freight
                        // row's cart position.
                        viewModel.openCouponPage(null,position);
                    }
                });
                holder.getBinding().setVariable(123, bean);

                break;
            default:
                break;
        }
    }

    /**
     * position is the adapter position captured when the row was bound, and view is the content
     * layout that was clicked.
     */
    public interface ItemActionListener{
        void onItemAction(int position,View view);
    }

    /**
     * Nested list adapter for gift goods; it inflates a new row on every getView call without
     * reusing convertView.
     */
    public class MyAdapter extends BaseAdapter{
        List<GoodsData> list = new ArrayList<GoodsData>();
        public MyAdapter(List<GoodsData> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater comes from the fragment's activity through fragmentRef, so the fragment
            // must still be attached whenever the gift list draws.
            ShoppingCarGiftBinding firstItem =(ShoppingCarGiftBinding)DataBindingUtil.inflate(viewModel.fragmentRef.get().getActivity()
                    .getLayoutInflater(),R.layout.item_shopping_car_gift,null,false);
            firstItem.setGoods(list.get(position));
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags strikes through the price
            // while keeping the flags already set.
            firstItem.goodsPrice.getPaint().setFlags(firstItem.goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            return firstItem.getRoot();

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list!=null?list.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // currentType must equal one of the ShoppingCartDatasBean view constants to get a matching
        // layout; any other value gets the title layout and no binding.
        return list.get(position).currentType;
    }
}
