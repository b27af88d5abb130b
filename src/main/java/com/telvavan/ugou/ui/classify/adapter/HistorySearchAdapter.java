/*
 * Shows saved search keywords in an AdapterView, each row holding the keyword text and a delete
 * button. Tapping a row starts GoodsListActivity with that row's keyword under "keyWord". Tapping
 * delete hands the keyword to the search history from the ConfigHub's data repository, which
 * removes it and returns the list the adapter shows from then on.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ItemHistorySearchBinding;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends BaseAdapter {
    private List<String> mHistorySearchList = new ArrayList<>();

    /**
     * Source of the data repository whose search history the delete button edits.
     */
    private ConfigHub controller;

    public HistorySearchAdapter(ConfigHub controller) {
        this.controller = controller;
    }

    /**
     * 添加数据
     *
     * @param historySearch
     */
    public void addData(List<String> historySearch) {
        // A null list adds nothing but still notifies; keywords are appended after those already
        // shown.
        if (historySearch != null) {
            mHistorySearchList.addAll(historySearch);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHistorySearchList != null ? mHistorySearchList.size() : 0;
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
        ItemHistorySearchBinding itemHistorySearchBinding;

        if (convertView == null) {
            itemHistorySearchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history_search, parent, false);
            convertView = itemHistorySearchBinding.getRoot();
            convertView.setTag(itemHistorySearchBinding);
        } else {
            itemHistorySearchBinding = (ItemHistorySearchBinding) convertView.getTag();
        }

        String historyData = mHistorySearchList.get(position);

        itemHistorySearchBinding.searchText.setText(historyData);
        // A new delete listener is attached on every bind, so a recycled row deletes the keyword
        // it now shows.
        itemHistorySearchBinding.deleteButton.setOnClickListener(new KeywordClickListener(itemHistorySearchBinding.searchText, position));

        final ItemHistorySearchBinding finalBinding = itemHistorySearchBinding;
        itemHistorySearchBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read from the text view at click time rather than captured at
                // bind, so it matches whatever this reused row displays.
                String keyword = finalBinding.searchText.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", keyword);
                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
            }
        });

        return convertView;
    }

    class KeywordClickListener implements View.OnClickListener {
        private TextView tv;
        private int position;

        public KeywordClickListener(TextView textView, int position) {
            tv = textView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The keyword comes from the row's text rather than the stored position, so removal is
            // by keyword value.
            final String keyword = tv.getText().toString();
            // The list becomes whatever removeKeywordAndGetHistory returns, so later addData and replaceData
            // act on that returned list.
            mHistorySearchList = controller.getDataRepository().getSearchHistory().removeKeywordAndGetHistory(keyword);
            notifyDataSetChanged();
        }
    }

    public void replaceData(List<String> historySearches) {
        // A null argument keeps the list; otherwise it is cleared and refilled through addData,
        // which notifies once.
        if (historySearches != null) {
            mHistorySearchList.clear();
            addData(historySearches);
        }
    }
}
