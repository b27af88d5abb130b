/*
 * Coupon picker screen. It shows a deduction-limit note and fills MemberCouponViewModel from one
 * of two sources, chosen by Intent extras. When "coupIds" is absent, it converts the serialized
 * "gates" list of order coupons into MemberCouponsBean items, marks the preselected one on the
 * view model's adapter, and passes them with "gslId" to setCoupons. Otherwise it asks the view
 * model to load by "coupIds", "selectedId" and "gslId". initData uses binding, set in
 * setContentView, and viewModel, set in createViewModel, so both of those must have run first.
 */
package com.telvavan.ugou.ui.coupon.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChooseCouponBinding;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.MemberCouponViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity {

    /**
     * Built in createViewModel over the base view binding, then attached to this screen's layout
     * binding in initData.
     */
    private MemberCouponViewModel viewModel;
    private ChooseCouponBinding binding;
    /**
     * Deduction ceiling read from the "useCouponPrice" extra; 0, which is also the default when
     * the extra is missing, hides the note.
     */
    private double useCouponPrice;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new MemberCouponViewModel(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"选择优惠券");
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0x33);
        String address = getIntent().getStringExtra("coupIds");
        useCouponPrice = getIntent().getDoubleExtra("useCouponPrice", 0);
        // The exact comparison with 0 matches the default value; a value such as 12.5 instead
        // shows the note with CommonUtils.formatDecimal(12.5) inserted.
        if (useCouponPrice == 0) {
            binding.couponPriceText.setVisibility(View.GONE);
        } else {
            binding.couponPriceText.setText("本次消费抵扣上限为￥"+ CommonUtils.formatDecimal(useCouponPrice) + ",每张优惠券仅能使用一次");
        }
        binding.setViewModel(viewModel);
        // A null "coupIds" selects the local-list path; the "gates" extra must then be present,
        // because its list is iterated without a null check.
        if (address == null) {
            List<GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean> payMoneyList = (List<GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean>) getIntent().getExtras().getSerializable("gates");
            List<MemberCouponsBean> mCoupons = new ArrayList<>();
            for (int i = 0; i < payMoneyList.size(); i++) {
                MemberCouponsBean couponsBean = new MemberCouponsBean();
                GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean data = payMoneyList.get(i);
                couponsBean.setCoverpic(data.getCoverpic());
                couponsBean.setMcconid(data.getMcconid());
                couponsBean.setExpiry_date(data.getExpiry_date());
                couponsBean.setStart_time(data.getStart_time());
                couponsBean.setCoupid(data.getCoupid());
                couponsBean.setCurr_type(data.getCurr_type());
                couponsBean.setDesc(data.getDesc());
                couponsBean.setEnd_time(data.getEnd_time());
                couponsBean.setMebid(data.getMebid());
                couponsBean.setName(data.getName());
                couponsBean.setObj_id(data.getObj_id());
                // The object title is filled from the coupon name and the object type from the
                // coupon type, since the source bean is read only through those getters.
                couponsBean.setObj_title(data.getName());
                couponsBean.setObj_type(data.getType());
                couponsBean.setType(data.getType());
                couponsBean.setUse_condition(data.getUse_condition());
                couponsBean.setUse_type(data.getUse_type());
                couponsBean.setValue(data.getValue());
                couponsBean.setChoose(data.isSelected());
                // If several incoming coupons are selected, the mcconid of the last one in the
                // list is the one kept.
                if(data.isSelected()){
                    viewModel.adapter.selectedMcconId = data.getMcconid();
                }
                mCoupons.add(couponsBean);
            }
            int gsl = getIntent().getIntExtra("gslId",0);
            viewModel.setCoupons(mCoupons,gsl);
        } else {
            // Both "gslId" and "selectedId" default to 0 when the extra is absent.
            int gsl = getIntent().getIntExtra("gslId",0);
            int selectedId  = getIntent().getIntExtra("selectedId", 0);
            viewModel.loadCoupons(address,selectedId,gsl);
        }


    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_choose_coupon, null, false);
        setContentView(binding.getRoot());
    }
}
