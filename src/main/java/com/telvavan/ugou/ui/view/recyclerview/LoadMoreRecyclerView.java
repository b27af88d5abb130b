/*
 * Extends LinearRecyclerView with paging. When scrolling settles near the bottom, it shows a
 * loading footer and calls OnLoadMoreListener. It hides the footer once the wrapped adapter
 * reports changed or inserted data. setAdapter creates the HeaderFooterAdapter and its footer, so
 * loadMore and showLoadingFooter only work after it has been called. isLoading stops a second
 * request from starting before data arrives.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.telvavan.ugou.R;

public class LoadMoreRecyclerView extends LinearRecyclerView {
    private boolean isLoading=false;
    private OnLoadMoreListener onPageListener;
    private HeaderFooterAdapter adapter;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor has already run LinearRecyclerView's own private init. This
        // one then takes the single scroll-position listener slot, so calling
        // setOnScrollPositionListener from outside would stop paging.
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setOnScrollPositionListener(new OnScrollPositionListener() {
            @Override
            public void onTop() {
            }

            @Override
            public void onBottom() {
                if (null!=onPageListener&&!isLoading){
                    // isLoading is set before the callback, so data inserted synchronously inside
                    // onLoadMore still finds the flag and hides the footer again.
                    loadMore();
                    onPageListener.onLoadMore();
                }
            }
        });
    }

    private void addLoadingFooter(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_footer,null);
        adapter.addFooterView(view);
    }


    public void loadMore(){
        isLoading=true;
        showLoadingFooter();
    }

    public void showLoadingFooter() {
        adapter.setFooterVisibility(true);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter=new HeaderFooterAdapter(adapter);
        if (adapter!=null){
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    onPageLoaded();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onPageLoaded();
                }
            });
        }
        addLoadingFooter();
        super.setAdapter(this.adapter);
    }

    private void onPageLoaded(){
        if (isLoading){
            isLoading=false;
            adapter.setFooterVisibility(false);
        }
    }

    public void setOnPageListener(OnLoadMoreListener listener){
        this.onPageListener =listener;
    }

    public interface OnLoadMoreListener{
        void onLoadMore();
    }
}
