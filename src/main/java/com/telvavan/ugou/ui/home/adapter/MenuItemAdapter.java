/*
 * Adapter for a PinnedSectionListView whose rows are built by a HomeSectionBuilder, one section
 * view per LayoutAreas entry. Data comes in through the constructors, appendDatas or setDatas.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PinnedSectionListView;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.ui.home.section.HomeSectionBuilder;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter<T> extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private final static int TITLE_TYPE = 0x01;
    List<T> mDatas = new ArrayList<>();

    HomeSectionBuilder modelViewUtils;

    public MenuItemAdapter(HomeSectionBuilder modelViewUtils) {
        this.modelViewUtils = modelViewUtils;
    }

    /**
     * The given list is held, not copied, so appendDatas and setDatas change the caller's list
     * too.
     */
    public MenuItemAdapter(List<T> mDatas, HomeSectionBuilder modelViewUtils) {
        this.mDatas = mDatas;
        this.modelViewUtils = modelViewUtils;
    }

    /**
     * datas must not be null.
     */
    public void appendDatas(List<T> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas != null?mDatas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes unchanged from BaseAdapter, and pinning compares a type against
        // TITLE_TYPE (1).
        return super.getItemViewType(position);
    }

    @Override
    public boolean isItemViewTypePinned(int i) {
        return i == TITLE_TYPE;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is built on every call and the recycled view is ignored; each element must be
        // a LayoutAreas or the cast throws.
        return modelViewUtils.createSectionView((LayoutAreas) mDatas.get(i));
    }

    @Override
    public int getViewTypeCount() {
        return 0x11;
    }

    public void setDatas(List<T> datas){
        // If datas is the held list itself, clear empties it before addAll runs, which leaves no
        // rows.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void release(){

    }
}
