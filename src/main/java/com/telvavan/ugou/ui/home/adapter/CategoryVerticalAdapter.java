/*
 * Adapter for an AdapterView that renders LayoutDatas in item_category rows. It sizes each image
 * from a LayoutStyle and shows or hides the title according to a LayoutAreas, both fixed at
 * construction. Rows are reused through the binding kept in each view's tag.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CategoryItemBinding;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.LayoutStyle;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryVerticalAdapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatasList = new ArrayList<>();
    private LayoutStyle layoutStyle;
    private LayoutAreas layoutAreas;
    /**
     * layoutAreas must not be null, since getView reads its dataTitleStatus for every row;
     * layoutStyle may be null.
     */
    public CategoryVerticalAdapter(LayoutStyle layoutStyle,LayoutAreas layoutAreas) {
        this.layoutStyle = layoutStyle;
        this.layoutAreas = layoutAreas;
    }

    /**
     * Appends and always notifies, even for a null list.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored with no refresh; otherwise the list is cleared and refilled through
     * addData.
     */
    public void replaceData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.clear();
            addData(datas);
        }
    }

    @Override
    public int getCount() {
        return null != mLayoutDatasList?mLayoutDatasList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CategoryItemBinding binding;
        if (null == view) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_category, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (CategoryItemBinding) view.getTag();
        }
        // Without a style the image keeps the size given in the layout XML.
        if (layoutStyle != null) {
            ViewGroup.LayoutParams lp = binding.ivImg.getLayoutParams();
            lp.width = UiUtils.getLineWidth(layoutStyle);
            lp.height = UiUtils.getDataHeight(layoutStyle);
            binding.ivImg.setLayoutParams(lp);
        }
        // The title's visibility is set both ways on each bind, so a reused row never keeps the
        // state of its former item; when shown, the title matches the image width.
        if(layoutAreas.dataTitleStatus){
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setWidth(UiUtils.getLineWidth(layoutStyle));
        }else{
            binding.tvTitle.setVisibility(View.GONE);
        }

        // binding variable ids of the item data and its area
        binding.setVariable(78,mLayoutDatasList.get(i));
        binding.setVariable(77,layoutAreas);
        return view;
    }
}
