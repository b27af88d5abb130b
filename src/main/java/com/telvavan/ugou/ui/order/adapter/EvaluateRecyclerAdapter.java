/*
 * Shows one review row per ordered goods item in a RecyclerView and writes each row's rating and
 * text back into its EvaluateDatasBean, so the beans keep the user's input after rows are
 * recycled. onBindViewHolder attaches a rating listener and a per-row TextWatcher that write into
 * the bound bean. It also tracks the last touched text field in index, so focus comes back on
 * rebind. A photo-picker view model is attached per row and reused from mViewModels once that
 * row's picker has been clicked. fillEvaluateDatas turns the beans into the request bean, so it
 * reads whatever input exists when it is called.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.GoodsCommentsBinding;
import com.telvavan.ugou.model.EvaluateBean;
import com.telvavan.ugou.model.GoodsCommentsBean;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.PhotoPickerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateRecyclerAdapter extends RecyclerView.Adapter<EvaluateRecyclerAdapter.CommentViewHolder> {

    private List<EvaluateBean.DataBean.EvaluateDatasBean> mEvaluateDatas = new ArrayList<>();
    /**
     * Holds only the most recently inflated row binding. Bind code works through each holder's own
     * binding instead.
     */
    private GoodsCommentsBinding mBinding;
    /**
     * Picker view models keyed by adapter position. An entry is added when a row's picker is
     * clicked, so later binds of that position show the same model.
     */
    private Map<Integer, PhotoPickerViewModel> mViewModels = new HashMap<>();
    /**
     * Position of the text field touched last. It starts at 0, so the first row requests focus
     * until another field is touched.
     */
    private int index;
    private ActivityBaseViewBinding mActivityBaseViewBinding;

    public EvaluateRecyclerAdapter(ActivityBaseViewBinding binding) {
        this.mActivityBaseViewBinding = binding;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_comments, parent, false);
        return new CommentViewHolder(mBinding);
    }

    public void fillEvaluateDatas(GoodsCommentsBean goodsCommentsBean, List<Integer> albids) {
        List<String> albIDs = new ArrayList<>();
        List<GoodsCommentsBean.EvaluateDatasBean> evaluateDatasBeen = new ArrayList<>();
        // List.toString gives, for example, "[2, 3, 4]". Stripping the brackets leaves "2, 3, 4",
        // and every item gets that same string as its albums. An empty list gives "".
        String albidStr = albids.toString().replace("[", "").replace("]", "");
        LogUtils.error("albidStr=" + albidStr);

        // Every pass builds one bean per item from that row's data.
        for (int i = 0; i < mEvaluateDatas.size(); i++) {
            GoodsCommentsBean.EvaluateDatasBean evaluateDatasbean = new GoodsCommentsBean.EvaluateDatasBean();
            String description = mEvaluateDatas.get(i).getDescription();
            // Null or empty descriptions become "", so no item carries null text.
            String content = TextUtils.isEmpty(description) ? "" : description;
            // Casting the float rating truncates it, so 4.5 becomes 4.
            int rating = (int) mEvaluateDatas.get(i).getEvaluateVal();

            evaluateDatasbean.setGodsid(String.valueOf(mEvaluateDatas.get(i).getGodsid()));
            evaluateDatasbean.setEvaluateAlbums(albidStr);
            evaluateDatasbean.setEvaluateDesc(content);
            evaluateDatasbean.setEvaluateVal(rating);
            evaluateDatasBeen.add(evaluateDatasbean);
        }
        goodsCommentsBean.setEvaluateDatas(evaluateDatasBeen);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        final EvaluateBean.DataBean.EvaluateDatasBean evaluateDatasBean = mEvaluateDatas.get(position);
        holder.getBinding().setVariable(49, evaluateDatasBean);

        // A fresh view model is built on every bind, but a model already stored for this position
        // takes precedence over it.
        final PhotoPickerViewModel photoPickerViewModel = new PhotoPickerViewModel(mActivityBaseViewBinding);
        photoPickerViewModel.setPosition(position);
        if (mViewModels.containsKey(position)) {
            holder.getBinding().setViewModel(mViewModels.get(position));
        } else {
            holder.getBinding().setViewModel(photoPickerViewModel);
        }

        photoPickerViewModel.setClickListener(new PhotoPickerViewModel.ClickListener() {
            @Override
            public void onClick() {
                // The position captured at bind time becomes the map key.
                mViewModels.put(position, photoPickerViewModel);
            }
        });

        //给星级一个默认值
        evaluateDatasBean.setEvaluateVal(evaluateDatasBean.getEvaluateVal() != 0 ? evaluateDatasBean.getEvaluateVal() : 5);
        // The listener writes the new rating straight into this position's bean, which
        // fillEvaluateDatas later reads.
        holder.getBinding().ratingView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogUtils.error("position:" + position);
                evaluateDatasBean.setEvaluateVal(rating);
            }
        });

        // Each bind adds a new watcher, so the watcher left in the tag by the previous bind is
        // removed first. Otherwise a recycled field would keep writing into its old position's
        // bean, and the setText below would overwrite that bean's description.
        if (holder.getBinding().contentEdit.getTag() instanceof TextWatcher) {
            holder.getBinding().contentEdit.removeTextChangedListener((TextWatcher) holder.getBinding().contentEdit.getTag());
        }

        holder.getBinding().contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP records the position. Returning false lets the EditText still
                // handle the touch normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                }
                return false;
            }
        });

        // Puts focus back on the field the user was typing in when notifyDataSetChanged or
        // scrolling rebinds the rows.
        if (index == position) {
            holder.getBinding().contentEdit.requestFocus();
        } else {
            holder.getBinding().contentEdit.clearFocus();
        }

        // The text is set before the new watcher is attached, so loading the saved description
        // does not trigger a write back.
        if (TextUtils.isEmpty(evaluateDatasBean.getDescription())) {
            holder.getBinding().contentEdit.setText("");
        } else {
            holder.getBinding().contentEdit.setText(evaluateDatasBean.getDescription());
        }
        DescriptionWatcher descriptionWatcher = new DescriptionWatcher(evaluateDatasBean);
        holder.getBinding().contentEdit.addTextChangedListener(descriptionWatcher);
        holder.getBinding().contentEdit.setTag(descriptionWatcher);
    }

    /**
     * Copies the field's text into one bean after every edit. Empty input is stored as "".
     */
    class DescriptionWatcher implements TextWatcher {

        private EvaluateBean.DataBean.EvaluateDatasBean mEvaluate;

        public DescriptionWatcher(EvaluateBean.DataBean.EvaluateDatasBean evaluate) {
            mEvaluate = evaluate;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                mEvaluate.setDescription("");
            } else {
                mEvaluate.setDescription(s.toString());
            }
        }
    }

    /**
     * Appends the items and redraws. A null list still triggers the redraw.
     */
    public void addData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.addAll(evaluateDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mEvaluateDatas != null ? mEvaluateDatas.size() : 0;
    }

    /**
     * A null list leaves the current data untouched. A non-null list clears it and refills through
     * addData.
     */
    public void replaceData(List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas) {
        if (evaluateDatas != null) {
            mEvaluateDatas.clear();
            addData(evaluateDatas);
        }
    }

    /**
     * Keeps the data-binding object so bind code can reach the row's views directly.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        GoodsCommentsBinding mBinding;

        public CommentViewHolder(GoodsCommentsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public GoodsCommentsBinding getBinding() {
            return mBinding;
        }
    }

}
