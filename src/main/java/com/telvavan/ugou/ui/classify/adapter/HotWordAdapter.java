/*
 * Shows hot search words as RecyclerView rows and reports taps to a single listener. Rows use data
 * binding, and the holder keeps the binding so onBindViewHolder can set the text and the click
 * handler on a reused row. addData appends words and replaceData clears the list first; both end
 * in a full refresh.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemSearchHotWordsBinding;

import java.util.ArrayList;
import java.util.List;

public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {
    private List<String> hotWords = new ArrayList<>();
    /**
     * Set through setOnHotWordClickListener, and every row tap calls it, so it must be set before
     * rows can be tapped.
     */
    private OnHotWordClickListener listener;

    @Override
    public HotWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchHotWordsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_search_hot_words,parent,false);
        return new HotWordViewHolder(binding);
    }

    public void setOnHotWordClickListener(OnHotWordClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(final HotWordViewHolder holder, final int position) {
        String word = hotWords.get(position);
        holder.getBinding().hotWordsText.setText(word);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, together with the row's
                // text view.
                listener.onHotWordClick(holder.getBinding().hotWordsText,  position);
            }
        });
    }

    public void addData(List<String> data) {
        if (data != null) {
            hotWords.addAll(data);
        }
        // The refresh runs even when data is null, so a call with null only redraws the rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hotWords != null ?hotWords.size():0;
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchHotWordsBinding binding;
        public HotWordViewHolder(ItemSearchHotWordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSearchHotWordsBinding getBinding() {
            return binding;
        }
    }

    public interface OnHotWordClickListener {
        void onHotWordClick(View view,int position);
    }

    public void replaceData(List<String> data) {
        if (data != null) {
            hotWords.clear();
            // Clearing first and then delegating to addData makes this a replace; a null list
            // leaves the words unchanged and sends no refresh.
            addData(data);
        }
    }
}
