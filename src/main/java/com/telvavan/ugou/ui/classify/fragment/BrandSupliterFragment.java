/*
 * Shows the values of one search facet as a tappable multi-select list and keeps the hosting
 * GoodsListActivity's selection lists in step with it. When the facet's fieldName is "品牌" it uses
 * facetFieldsOne and facetFieldsThree, and otherwise it uses facetFieldsTwo and facetFieldsFour.
 * loadSelectionStates copies One or Two into Three or Four and marks the matching values on a
 * background thread, then builds the adapter on the main thread. Taps edit Three or Four, and
 * syncSelectedToActivity copies them back into One and Two.
 */
package com.telvavan.ugou.ui.classify.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.BrandOrSupplierItemBinding;
import com.telvavan.ugou.databinding.BrandSupliterBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.SearchUseFacetBean;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandSupliterFragment extends BaseFragment {
    private BrandSupliterBinding binding;
    /**
     * Read from the "data" argument; it stays null when no arguments were set, and then no
     * selection state is loaded.
     */
    private SearchUseFacetBean.Data.SearchFacetFields facetField;
    /**
     * Each entry's isSelected flag drives both the row's look and what is written back to the
     * activity.
     */
    private List<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> list=new ArrayList<>();
    private ComonAdapter<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(savedInstanceState), R.layout.fragment_brand_supliter, null, false);

        initData();
        bindItemClick();
        return binding.getRoot();
    }

    private void bindItemClick() {
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                if("品牌".equals(facetField.fieldName)){
                    // Deselecting is always allowed, but selecting is refused at five. With 5
                    // values already in facetFieldsThree, tapping an unselected sixth only shows
                    // the toast, while tapping a selected one brings the count down to 4.
                    if(!list.get(i).isSelected&&((GoodsListActivity) getActivity()).facetFieldsThree.size()>=5){
                        //超过最大数量
                        Toast.makeText(parent.getContext(),"最多只能选5项",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(i).isSelected=!list.get(i).isSelected;
                    ((GoodsListActivity) getActivity()).facetFieldsThree.clear();
                    // The activity list is rebuilt from every selected entry rather than edited in
                    // place, so it follows list order.
                    for(int j=0;j<list.size();j++){
                        if(list.get(j).isSelected){
                            ((GoodsListActivity) getActivity()).facetFieldsThree.add(list.get(j));
                        }
                    }
                }else{
                    // Same limit and rebuild as above, for facets other than "品牌".
                    if(!list.get(i).isSelected&&((GoodsListActivity) getActivity()).facetFieldsFour.size()>=5){
                        //超过最大数量
                        Toast.makeText(parent.getContext(),"最多只能选5项",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(i).isSelected=!list.get(i).isSelected;
                    ((GoodsListActivity) getActivity()).facetFieldsFour.clear();
                    for(int j=0;j<list.size();j++){
                        if(list.get(j).isSelected){
                            ((GoodsListActivity) getActivity()).facetFieldsFour.add(list.get(j));
                        }
                    }
                }
                // Redraws the rows so the toggled item's check image and color follow its new
                // flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData(){
        Bundle bundle=getArguments();
        if(bundle!=null){
            facetField= (SearchUseFacetBean.Data.SearchFacetFields) bundle.getSerializable("data");
            list.clear();
            // Clearing first keeps a repeated call from duplicating entries.
            list.addAll(facetField.facetFieldDatas);
        }

        // Without a facet, no adapter is ever created and the list view stays empty.
        if(facetField!=null)
            loadSelectionStates();
    }

    @Override
    public void onVisible() {
        getBaseViewBinding().getViewModel().hideLoading();
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Commits the working selection: facetFieldsThree is copied into facetFieldsOne and
     * facetFieldsFour into facetFieldsTwo, and these are the lists that loadSelectionStates starts
     * from.
     */
    public void syncSelectedToActivity(){
        ((GoodsListActivity) getActivity()).facetFieldsOne.clear();
        ((GoodsListActivity) getActivity()).facetFieldsOne.addAll(((GoodsListActivity) getActivity()).facetFieldsThree);
        ((GoodsListActivity) getActivity()).facetFieldsTwo.clear();
        ((GoodsListActivity) getActivity()).facetFieldsTwo.addAll(((GoodsListActivity) getActivity()).facetFieldsFour);
    }

    public void loadSelectionStates(){
        final GoodsListActivity activity = (GoodsListActivity) getActivity();
        // When the fragment is not attached there is no activity to read, so nothing loads and no
        // adapter is set.
        if(activity==null)
            return;
        // The matching runs on the pool's executor, and only the adapter setup is posted back to
        // the main thread through the application's handler.
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                if("品牌".equals(facetField.fieldName)) {
                    // Starts the working list over from the committed one, which drops any taps
                    // that were never synced.
                    activity.facetFieldsThree.clear();
                    activity.facetFieldsThree.addAll(activity.facetFieldsOne);

                    // All flags are cleared first, so values that are no longer committed show as
                    // unselected.
                    if(activity.facetFieldsOne.size()>0){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isSelected=false;
                        }
                        //已经选择
                        for (int i = 0; i < activity.facetFieldsOne.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                // Marks the first entry whose fieldValue equals a committed value.
                                // For committed {A, C} and list [A, B, C], A and C end up selected
                                // and B stays cleared; break stops at the first match.
                                if(list.get(j).fieldValue.equals(activity.facetFieldsOne.get(i).fieldValue)){
                                list.get(j).isSelected=true;
                                break;
                                }
                            }
                        }
                    }else{
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isSelected=false;
                        }
                    }

                }else{
                    // Same reset and matching as the "品牌" branch, with facetFieldsTwo as the
                    // committed list and facetFieldsFour as the working one.
                    activity.facetFieldsFour.clear();
                    activity.facetFieldsFour.addAll(activity.facetFieldsTwo);

                    if(activity.facetFieldsTwo.size()>0){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isSelected=false;
                        }
                        //已经选择
                        for (int i = 0; i < activity.facetFieldsTwo.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if(list.get(j).fieldValue.equals(activity.facetFieldsTwo.get(i).fieldValue)){
                                    list.get(j).isSelected=true;
                                    break;
                                }
                            }
                        }
                    }else{
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isSelected=false;
                        }
                    }

                }
                UgouApplication.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A new adapter over the same list is built on every load, and adapter is
                        // only assigned here on the main thread, so onVisible and taps never see a
                        // half-built one.
                        adapter = new ComonAdapter<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas>(activity.getLayoutInflater(), R.layout.item_brand_or_supliter,50, list, new ComonAdapter.BindDataListener<SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas>() {
                            @Override
                            public void onBind(ViewDataBinding binding, SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas item) {
                                BrandOrSupplierItemBinding itemBinding = (BrandOrSupplierItemBinding) binding;
                                if(item.isSelected){
                                    itemBinding.ivSelected.setVisibility(View.VISIBLE);
                                    itemBinding.tvValue.setTextColor(Color.parseColor("#FFFD5D01"));
                                }else{
                                    itemBinding.ivSelected.setVisibility(View.GONE);
                                    itemBinding.tvValue.setTextColor(Color.parseColor("#FF999999"));
                                }
                            }
                        });
                        // Until this runs the list view has no adapter and so no rows, which means
                        // the click handler's adapter.notifyDataSetChanged only runs after this
                        // point.
                        binding.listView.setAdapter(adapter);
                    }
                });
            }
        });
    }
}
