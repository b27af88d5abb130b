/*
 * Shows one review row per goods item in a ListView and remembers which inflated row binding
 * currently displays each position. getView keeps that position-to-binding map up to date as rows
 * are recycled. setCommentsPublishClick then reads the typed text and rating straight from those
 * views and builds one request bean per item. Items with no mapped binding get only the goods id
 * and the album string.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.databinding.DataBindingUtil;
import android.util.SparseArray;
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

public class GoodsCommentsAdapter extends BaseAdapter {

    private List<EvaluateBean.DataBean.EvaluateDatasBean> mEvaluateDatas = new ArrayList<>();
    /**
     * The binding last used by getView. Per-position bindings live in mRowBindings.
     */
    private GoodsCommentsBinding mBinding;
    /**
     * The row binding currently shown for each position.
     */
    private SparseArray<GoodsCommentsBinding> mRowBindings = new SparseArray<>();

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
            convertView.setTag(mBinding);
        } else {
            mBinding = (GoodsCommentsBinding) convertView.getTag();
        }
        // A recycled binding still mapped to its old position is unmapped first, so each binding
        // maps to at most one position. For example, a binding that moves from position 0 to 7 is
        // removed under 0 and stored under 7.
        int stale = mRowBindings.indexOfValue(mBinding);
        if (stale >= 0) {
            mRowBindings.removeAt(stale);
        }
        mRowBindings.put(position, mBinding);

        EvaluateBean.DataBean.EvaluateDatasBean evaluateDatasBean = mEvaluateDatas.get(position);
        mBinding.setVariable(49, evaluateDatasBean);

        return convertView;
    }

    public void replaceData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.clear();
            // A null list keeps the current items. Otherwise they are replaced.
            addData(evaluateDatas);
        }
    }

    public void addData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.addAll(evaluateDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds one bean per item, taking the text and rating from the row bound to that item.
     */
    public void setCommentsPublishClick(GoodsCommentsBean goodsCommentsBean) {
        List<String> albids = new ArrayList<>();
        List<GoodsCommentsBean.EvaluateDatasBean> evaluateDatasBeen = new ArrayList<>();
        // The loop walks the data list rather than the map, so the output has one bean per item,
        // in list order.
        for (int i = 0; i < mEvaluateDatas.size(); i++) {
            GoodsCommentsBean.EvaluateDatasBean evaluateDatasbean = new GoodsCommentsBean.EvaluateDatasBean();
            evaluateDatasbean.setGodsid(String.valueOf(mEvaluateDatas.get(i).getGodsid()));
            evaluateDatasbean.setEvaluateAlbums("2,3,4");
            GoodsCommentsBinding rowBinding = mRowBindings.get(i);
            // A position never drawn, or whose binding has moved to another position, has no
            // entry, so its description and rating stay unset.
            if (rowBinding != null) {
                String content = rowBinding.contentEdit.getText().toString();
                // The float rating is truncated to int, so 3.5 becomes 3.
                int rating = (int) rowBinding.ratingView.getRating();
                evaluateDatasbean.setEvaluateDesc(content);
                evaluateDatasbean.setEvaluateVal(rating);
            }
            evaluateDatasBeen.add(evaluateDatasbean);
        }
        goodsCommentsBean.setEvaluateDatas(evaluateDatasBeen);
    }

}
