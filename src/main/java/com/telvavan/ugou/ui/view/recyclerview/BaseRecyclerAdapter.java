/*
 * Holds a list of items and optional click and long-click listeners for a RecyclerView. Binding
 * attaches a wrapper that keeps the bound position to the item view. A tap or long press then goes
 * back through dispatchItemClick or dispatchItemLongClick to the listener, along with that
 * position.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 与BaseAdapter相比，RecyclerView.Adapter无需自己处理ViewHolder，基类已经帮你做了，所以，它的泛型类型是<T, VH extends RecyclerView.ViewHolder>，
 * 其中VH就是ViewHolder，
 * 而BaseAdapter只需要子类覆写getView()以便设置ViewHolder，因此它的泛型类型是<T>
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context mContext;
    public List<T> data=new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public final LayoutInflater layoutInflater;


    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        // Replaces the empty list from the field initializer. A null argument is accepted, because
        // getItemCount then reports zero.
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * 子类负责创建holder，这里返回null
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * 为item绑定点击和长按监听
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Wrappers are attached only here, so a listener set after an item is bound reaches that
        // item only once it is bound again.
        if (holder.itemView != null) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(ItemClickWrapper.create(this, position));
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(ItemLongClickWrapper.create(this, position));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Returns false, which tells the view the long press was not consumed.
     */
    private boolean onItemLongClick(int position, View v) {
        this.onItemLongClickListener.onItemLongClick(v, position);
        return false;
    }

    /**
     * Static entry point that ItemLongClickWrapper uses to reach the private handler.
     */
    static boolean dispatchItemLongClick(BaseRecyclerAdapter adapter, int position, View v) {
        return adapter.onItemLongClick(position, v);
    }

    /**
     * Called by ItemClickWrapper with the position it captured at bind time.
     */
    final void dispatchItemClick(int position, View v) {
        this.onItemClickListener.onItemClick(v, position);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);

    }
}
