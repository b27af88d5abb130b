/*
 * Shows a grid of service entries, each bound to one LayoutDatas through data binding. A tap hands
 * the entry's object id, type and URL to UrlActionRouter, with an empty string and 0 as the last
 * two arguments.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.NineServiceBinding;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.UrlActionRouter;

import java.util.ArrayList;
import java.util.List;

public class NineServiceAdapter extends RecyclerView.Adapter<NineServiceAdapter.NineServiceViewHolder> {

    private List<LayoutDatas> mLayoutDatas = new ArrayList<>();


    public NineServiceAdapter() {

    }

    @Override
    public NineServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NineServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_nine_service, parent, false);
        return new NineServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NineServiceViewHolder holder, int position) {

        final LayoutDatas datas = mLayoutDatas.get(position);
        // The listener captures this binding's datas, so a tap routes the entry shown at bind
        // time.
        holder.binding.setItem(datas);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlActionRouter.dispatch(datas.getObjId(), datas.getObjType(), datas.getObjUrl(), "", 0);
            }
        });
    }

    /**
     * Null input appends nothing but still refreshes the whole grid.
     */
    public void addData(List<LayoutDatas> list) {
        if (list != null) {
            mLayoutDatas.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLayoutDatas.size();
    }


    /**
     * Clearing happens only for non-null input, so null keeps the current entries.
     */
    public void replaceData(List<LayoutDatas> list) {
        if (list != null) {
            mLayoutDatas.clear();
            addData(list);
        }
    }

    public class NineServiceViewHolder extends RecyclerView.ViewHolder {

        NineServiceBinding binding;

        public NineServiceViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (NineServiceBinding) binding;
        }
    }
}
