/*
 * Binds one goods entry to a list row: a cover picture, a price with a currency prefix, and a
 * ubean amount. setGoodsData stores the entry, sets bit 0x1, announces id 81 and requests a
 * rebind, while invalidateAll sets bit 0x2. When either bit is set, executeBindings formats both
 * numbers through CommonUtils.formatDecimal, prefixes them with resource strings and writes the
 * three bound views. The other text views and the price layout are found by id and left to outside
 * code.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GroupGoodsDataBean;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class ItemFightGroupBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final TextView goPtText;
	public final ImageView goodsImage;
	public final TextView goodsNameText;
	public final LinearLayout priceLayout;
	public final TextView priceText;
	public final TextView timerText;
	public final TextView ubeanText;
	public final TextView yiPtCountText;
	public final TextView yuanPriceText;
	/**
	 * Entry for this row; a null value makes both amounts format from zero.
	 */
	private GroupGoodsDataBean.Data.Page.ListData goodsData;
	private long dirtyFlags;
	private final LinearLayout rootLayout;

	public ItemFightGroupBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// Ten slots: slots 1 to 3 come from binding tags, which are cleared below, and slots 4 to
		// 9 come from the ids in the static block.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
				sViewsWithIds);
		this.goodsImage = (ImageView) bindings[1];
		this.goodsImage.setTag(null);
		this.priceLayout = (LinearLayout) bindings[5];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.goPtText = (TextView) bindings[8];
		this.goodsNameText = (TextView) bindings[4];
		this.ubeanText = (TextView) bindings[3];
		this.ubeanText.setTag(null);
		this.priceText = (TextView) bindings[2];
		this.priceText.setTag(null);
		this.yuanPriceText = (TextView) bindings[6];
		this.timerText = (TextView) bindings[9];
		this.yiPtCountText = (TextView) bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	public static ItemFightGroupBinding bind(final View view, final DataBindingComponent bindingComponent) {
		if (!"layout/item_fight_group_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemFightGroupBinding(bindingComponent, view);
	}

	public void setGoodsData(final GroupGoodsDataBean.Data.Page.ListData goodsData) {
		this.goodsData = goodsData;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(81);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String url = null, ubeanString = null, priceString = null;
		final GroupGoodsDataBean.Data.Page.ListData goodsData = this.goodsData;
		if ((dirtyFlags & 0x3L) != 0x0L) {
			// Defaults of zero mean that a missing entry still yields formatted price and ubean
			// strings rather than leaving them null.
			double price = (double) 0, ubean = (double) 0;
			if (goodsData != null) {
				price = goodsData.marketprice;
				url = goodsData.coverpic;
				ubean = goodsData.ubean;
			}
			final String priceStr = CommonUtils.formatDecimal(price);
			final String ubeanStr = CommonUtils.formatDecimal(ubean);
			// Each prefix is read from the resources of the view it is written to, then joined
			// with the formatted number.
			priceString = this.priceText.getResources().getString(R.string.yuan_sign) + priceStr;
			ubeanString = this.ubeanText.getResources().getString(R.string.u_bean1) + ubeanStr;
		}
		// Uses the same 0x3 mask as the computation above, so views are written only in passes
		// that recomputed their strings; a pass with no bits set leaves them untouched.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			BindingAdapters.bindImageUrl(this.goodsImage, url);
			TextViewBindingAdapter.setText(this.ubeanText, ubeanString);
			TextViewBindingAdapter.setText(this.priceText, priceString);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// Accepts only id 81 and casts to this class's entry type; any other id returns false and
		// changes nothing.
		boolean variableSet = true;
		switch (variableId) {
			case 81:
				this.setGoodsData((GroupGoodsDataBean.Data.Page.ListData) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	static {
		sViewsWithIds = new SparseIntArray();
		ItemFightGroupBinding.sViewsWithIds.put(R.id.tv_goods_name, 4);
		ItemFightGroupBinding.sViewsWithIds.put(R.id.ll_goods_price, 5);
		ItemFightGroupBinding.sViewsWithIds.put(R.id.tv_price, 6);
		ItemFightGroupBinding.sViewsWithIds.put(R.id.tv_yi_pt_count, 7);
		ItemFightGroupBinding.sViewsWithIds.put(R.id.tv_go_pt, 8);
		ItemFightGroupBinding.sViewsWithIds.put(R.id.tv_timer, 9);
	}
}
