/*
 * Shows one facet's values (argument "data") in a list sorted by pinyin with a letter side bar,
 * and keeps the host GoodsListActivity's working selection list in step with the ticks.
 * onCreateView gives each value the first letter of its pinyin, sorts the list, and wires the side
 * bar and item taps. onItemPicked flips one value and rebuilds the working list from every ticked
 * item, and backupSelection copies both working lists into the committed ones. The host must be a
 * GoodsListActivity, because working and backupSelection cast getActivity() to it.
 */
package com.telvavan.ugou.ui.classify.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CharacterBinding;
import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.view.sortlistview.PinyinComparator;
import com.telvavan.ugou.ui.view.sortlistview.SortAdapter;
import com.telvavan.ugou.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "字母排序" page of the facet filter: the facet's values sorted A-Z with a letter side bar. Works on
 * the same selections of GoodsListActivity as BrandSupliterFragment (Three/Four working, One/Two
 * committed), at most 5 picks.
 */
public class CharacterFragment extends BaseFragment {
    private CharacterBinding binding;
    private SearchUseFacetBean.Data.SearchFacetFields facetField;
    private List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> list = new ArrayList<>();
    private SortAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_character, null, false);
        if (getArguments() != null) {
            facetField = (SearchUseFacetBean.Data.SearchFacetFields) getArguments().getSerializable("data");
        }
        if (facetField != null && facetField.facetFieldDatas != null) {
            for (SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas item : facetField.facetFieldDatas) {
                // The first pinyin letter becomes the section key that PinyinComparator sorts by
                // and the side bar jumps to; a null name is read as an empty string.
                item.sortLetters = PinyinUtils.getPinyin(item.fieldValueName == null ? "" : item.fieldValueName).substring(0, 1);
                list.add(item);
            }
            // Sorting runs only after every item has its letter, since the comparator compares
            // those letters.
            Collections.sort(list, new PinyinComparator());
        }
        adapter = new SortAdapter(getActivity(), list);
        binding.listView.setAdapter(adapter);
        binding.sideBar.setTextView(binding.dialogText);
        binding.sideBar.setOnTouchingLetterChangedListener(s -> {
            // A letter touch scrolls to the first row of that section; -1 means no value starts
            // with the letter, so the list stays where it is.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) binding.listView.setSelection(position);
        });
        binding.listView.setOnItemClickListener((parent, view, i, l) -> onItemPicked(i));
        return binding.getRoot();
    }

    /**
     * Brand facets ("品牌") use facetFieldsThree and every other facet uses facetFieldsFour. This is
     * only reached from item taps, which need a non-empty list and so a non-null facetField.
     */
    private List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> working() {
        GoodsListActivity activity = (GoodsListActivity) getActivity();
        return "品牌".equals(facetField.fieldName) ? activity.facetFieldsThree : activity.facetFieldsFour;
    }

    private void onItemPicked(int i) {
        List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> selected = working();
        // The limit only blocks adding. With 5 values picked, tapping a sixth shows the toast and
        // changes nothing, while tapping one of the 5 still unticks it.
        if (!list.get(i).isSelected && selected.size() >= 5) {
            Toast.makeText(getActivity(), "最多只能选5项", Toast.LENGTH_SHORT).show();
            return;
        }
        list.get(i).isSelected = !list.get(i).isSelected;
        // The working list is cleared and rebuilt, not edited, so afterwards it holds exactly this
        // list's ticked items in sorted order.
        selected.clear();
        for (SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas item : list) {
            if (item.isSelected) selected.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the contents of both committed lists (Three into One, Four into Two), so both
     * facets are committed together whichever facet this page shows.
     */
    public void backupSelection() {
        GoodsListActivity activity = (GoodsListActivity) getActivity();
        activity.facetFieldsOne.clear();
        activity.facetFieldsOne.addAll(activity.facetFieldsThree);
        activity.facetFieldsTwo.clear();
        activity.facetFieldsTwo.addAll(activity.facetFieldsFour);
    }

    @Override
    public void onVisible() {
        // Redraws the rows each time the page shows again; adapter is still null before
        // onCreateView has run.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
