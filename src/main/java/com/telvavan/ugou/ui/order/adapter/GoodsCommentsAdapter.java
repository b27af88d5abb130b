package com.telvavan.ugou.ui.order.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.GoodsCommentsBinding;
import com.telvavan.ugou.model.EvaluateBean;
import com.telvavan.ugou.model.GoodsCommentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each evaluation entry to an item_goods_comments row.
 */
public class GoodsCommentsAdapter extends BaseAdapter {

    private List<EvaluateBean.DataBean.EvaluateDatasBean> mEvaluateDatas = new ArrayList<>();
    /**
     * Holds whichever row binding getView handled last, not a per-row binding.
     */
    private GoodsCommentsBinding mBinding;

    @Override
    public int getCount() {
        return mEvaluateDatas != null ? mEvaluateDatas.size() : 0;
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
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            mBinding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_comments, parent, false);
            convertView = mBinding.getRoot();
            // The binding is kept in the tag so recycled rows reuse it instead of inflating again.
            convertView.setTag(mBinding);
        } else {
            mBinding = (GoodsCommentsBinding) convertView.getTag();
        }

        EvaluateBean.DataBean.EvaluateDatasBean evaluateDatasBean = mEvaluateDatas.get(position);
        mBinding.setVariable(49, evaluateDatasBean);

        return convertView;
    }

    /**
     * A null list leaves the current data untouched, and an empty list clears it.
     */
    public void replaceData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.clear();
            addData(evaluateDatas);
        }
    }

    public void addData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.addAll(evaluateDatas);
        }
        // Notifies even when nothing was added.
        notifyDataSetChanged();
    }

    /**
     * Builds one bean from the text and rating of the row mBinding last bound. Every pass sets the
     * same bean, so only the last item's godsid remains. With no items, an unset bean is still
     * added.
     */
    public void setCommentsPublishClick(GoodsCommentsBean goodsCommentsBean) {
        List<String> albids = new ArrayList<>();
        List<GoodsCommentsBean.EvaluateDatasBean> evaluateDatasBeen = new ArrayList<>();
        GoodsCommentsBean.EvaluateDatasBean evaluateDatasbean = new GoodsCommentsBean.EvaluateDatasBean();

        for (int i = 0; i < mEvaluateDatas.size(); i++) {
            String content = mBinding.contentEdit.getText().toString();
            int rating = (int) mBinding.ratingView.getRating();

            evaluateDatasbean.setGodsid(String.valueOf(mEvaluateDatas.get(i).getGodsid()));
            evaluateDatasbean.setEvaluateAlbums("2,3,4");
            evaluateDatasbean.setEvaluateDesc(content);
            evaluateDatasbean.setEvaluateVal(rating);
        }
        evaluateDatasBeen.add(evaluateDatasbean);
        goodsCommentsBean.setEvaluateDatas(evaluateDatasBeen);
    }

}
