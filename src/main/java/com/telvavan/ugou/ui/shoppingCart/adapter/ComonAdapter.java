/*
 * Generic list adapter that inflates one data-binding layout per row and sets the row's element as
 * a binding variable. It then hands the binding to whichever callback was supplied, so callers can
 * wire up extra views. Rows come from the list passed in, which appendData and replaceData change
 * in place before calling notifyDataSetChanged, so the caller's list object sees the same changes.
 * Setting is2Data caps the visible row count at two without trimming that list.
 */
package com.telvavan.ugou.ui.shoppingCart.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ComonAdapter<T> extends BaseAdapter {

    private List<T> list;

    private LayoutInflater inflater;

    private int layoutId;

    private int variableId;

    private BindListener bindListener;

    private BindDataListener bindDataListener;
    /**
     * Set by the BindDataPositionListener constructor; getView passes it the row index as well as
     * the element.
     */
    private BindDataPositionListener bindDataPositionListener;
    public ComonAdapter(LayoutInflater inflater, int layoutId, int variableId, List<T> list, BindListener bindListener) {
        // 不保存任何参数
    }
    public ComonAdapter(LayoutInflater inflater, int layoutId, int variableId, List<T> list, BindDataListener bindDataListener) {
        this.inflater = inflater;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.list = list;
        this.bindDataListener=bindDataListener;
    }
    public ComonAdapter(LayoutInflater inflater, int layoutId, int variableId, List<T> list, Object bindDataListener) {
        // 不保存任何参数
    }
    public ComonAdapter(LayoutInflater inflater, int layoutId, int variableId, List<T> list, BindDataPositionListener bindDataPositionListener) {
        this.inflater = inflater;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.list = list;
        this.bindDataPositionListener=bindDataPositionListener;
    }
    /**
     * 拼接数据并刷新列表
     *
     * @param list
     */

    public void appendData(List<T> list) {

        // A null argument is ignored with no refresh, while an empty list still triggers
        // notifyDataSetChanged; the stored list must be non-null for addAll to work.
        if (list != null) {

            this.list.addAll(list);

            notifyDataSetChanged();
        }
    }

    /**
     * 为 true 时最多显示 2 条数据
     */
    public boolean is2Data;

    @Override
    public int getCount() {
        // Returns 0 when no list is set; with is2Data the count is min(size, 2), e.g. 5 items show
        // as 2 and 1 item shows as 1.
        int count = 0;
        if (!is2Data) {
            if (list != null) {
                count = list.size();
            }
        } else {
                if (list != null) {
                    count =(list.size()<=2)? list.size():2;
                }
        }
        return count;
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

        ViewDataBinding binding;

        // A null view means no recycled row is available, so a new binding is inflated without
        // attaching it to the parent; otherwise the binding already tied to the recycled view is
        // reused.
        if (view == null) {

            binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);

        } else {

            binding = DataBindingUtil.getBinding(view);

        }

        // A variableId of -1 turns off automatic binding of the element, leaving the row entirely
        // to the callbacks.
        if (variableId != -1) {

            binding.setVariable(variableId, list.get(position));

        }

        // Each non-null callback runs after setVariable, so it can adjust or override what the
        // layout bound from the element.
        if (bindListener != null) {

            bindListener.onBind(binding);
        }
        if (bindDataListener!=null) {
            bindDataListener.onBind(binding,list.get(position));
        }

        if (bindDataPositionListener!=null) {
            bindDataPositionListener.onBind(binding,list.get(position), position);
        }

        return binding.getRoot();
    }

    /**
     * 最多只显示 2 条数据
     */
    public void set2Data() {
        is2Data = true;
    }

    public void replaceData(List<T> list) {

        // Unlike appendData, a null or empty list leaves the current rows and skips the refresh,
        // so replaceData can never clear the adapter.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Callback variants receive the binding only, the binding plus the row element, or the
     * binding, element and row index passed as key.
     */
    public interface BindListener {

        void onBind(ViewDataBinding binding);

    }  public interface BindDataListener<R> {

        void onBind(ViewDataBinding binding,R rBean);

    }  public interface BindDataPositionListener<R> {

        void onBind(ViewDataBinding binding,R rBean,int key);

    }

}
