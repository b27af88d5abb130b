/*
 * Backs a letter-grouped list of facet values. Each row shows a name and a selection mark, and the
 * first row of each group also shows a letter header. The section number is the first char of
 * sortLetters, and getPositionForSection scans for the first row with that char. The list must
 * therefore already be sorted, for example by PinyinComparator, for each header to appear only
 * once. updateListView swaps in new data and refreshes the rows.
 */
package com.telvavan.ugou.ui.view.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SearchUseFacetBean;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, since it is dereferenced directly here and in every other
        // lookup.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        final SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with a null parent, so layout_ attributes on the row's root
            // element are ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_listview, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);
            viewHolder.selectedIcon = (ImageView) view.findViewById(R.id.iv_selected);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(mContent.sortLetters);
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(list.get(position).fieldValueName);
        // Both branches set the icon and the text color because recycled rows keep whatever state
        // they had before.
        if (list.get(position).isSelected) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#FFF35F01"));
        } else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#FF333333"));
        }
        return view;
    }

    final static class ViewHolder {
        TextView tvTitle;
        TextView catalogView;
        ImageView selectedIcon;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).sortLetters.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Returns -1 when no row starts with that section char.
        return -1;
    }


    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    @SuppressWarnings("unused")
    private String getAlpha(String str) {
        // A blank string throws here, because substring(0, 1) needs at least one char left after
        // trimming.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    @Override
    public Object[] getSections() {
        // No section labels are provided; only the mapping between positions and sections is
        // implemented.
        return null;
    }
}
