/*
 * Shows the comment form for one order: the view model from createViewModel is bound to the
 * inflated layout and asked to loadEvaluate the order id from the intent.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityGoodsCommentsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.CommentSubmitViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

public class GoodsCommentsActivity extends BaseActivity {
    private ActivityGoodsCommentsBinding goodsCommentsBinding;
    private CommentSubmitViewModel goodsCommentsViewModel;

    @Override
    public BaseViewModel createViewModel() {
        this.goodsCommentsViewModel = new CommentSubmitViewModel(getViewBinding());
        return this.goodsCommentsViewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "商品评分");
    }

    @Override
    public void initData() {
        // Extra keys are case-sensitive, so this reads "odId". An absent key gives 0, which is
        // still passed to loadEvaluate.
        int orderId = getIntent().getIntExtra("odId", 0);
        this.goodsCommentsBinding.setViewModel(this.goodsCommentsViewModel);
        this.goodsCommentsViewModel.loadEvaluate(orderId);
    }

    @Override
    public void setContentView() {
        this.goodsCommentsBinding = (ActivityGoodsCommentsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_goods_comments, null, false);
        setContentView(this.goodsCommentsBinding.getRoot());
    }
}
