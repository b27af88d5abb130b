/*
 * Installs its own LinearLayoutManager and tells one OnScrollPositionListener when a scroll comes
 * to rest at the top or near the bottom of the list. onScrolled records two position flags while
 * the list moves, and onScrollStateChanged reads them when the state turns idle, so a report only
 * follows scrolling.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LinearRecyclerView extends RecyclerView {
    private boolean isBottom;
    private boolean isTop;
    private LinearLayoutManager layoutManager;
    private OnScrollPositionListener listener;
    private int totalItemCount;
    private int firstVisibleItem;
    private int visibleItemCount;

    public LinearRecyclerView(Context context) {
        super(context);
        init();
    }


    public LinearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        layoutManager=new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Both callbacks can fire in the same idle event, for instance when every item
                // fits on screen and the first visible position is 0.
                if (newState==SCROLL_STATE_IDLE){
                    if (listener!=null){
                        if (isBottom){
                            listener.onBottom();
                        }
                        if (isTop){
                            listener.onTop();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listener!=null){
                    visibleItemCount=recyclerView.getChildCount();
                    totalItemCount=layoutManager.getItemCount();
                    firstVisibleItem=layoutManager.findFirstVisibleItemPosition();
                    // The bottom test is true one item early. With 20 items, first visible 10 and
                    // 9 children, 10 + 9 >= 19 holds even though item 19 is not yet on screen.
                    isBottom=(firstVisibleItem + visibleItemCount >= totalItemCount - 1);
                    isTop=(firstVisibleItem == 0);
                }
            }
        });
    }

    public void setOnScrollPositionListener(OnScrollPositionListener listener){
        this.listener=listener;
    }

    public interface OnScrollPositionListener{
        void onTop();
        void onBottom();
    }
}
