/*
 * Base for list screens: keeps one list object that adapters can be handed through getData, and
 * onRequestSuccess refills that object in place and sets the footer state from the page size.
 */
package com.telvavan.ugou.viewModel.base;

import android.databinding.Bindable;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.utils.BindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseViewModel中使用ListView、RecyclerView要继承此类
 */
public abstract class ListViewModel<T> extends LoadingViewModel {

    @Bindable
    public List<T> data = new ArrayList<>();

    /**
     * 上拉加载 footer 显示状态
     */
    @Bindable
    public int footerStatus = BindingAdapters.HORIZONTAL_ORIENTATION;

    public ListViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
    }

    /**
     * 返回数据
     *
     * @return data
     */
    public List<T> getData() {
        return data;
    }

    //加载返回的数据
    public void onRequestSuccess(List<T> list) {
        // A page of under 20 items is taken as the last one: 12 items gives VERTICAL_ORIENTATION,
        // while 20 or more gives HORIZONTAL_ORIENTATION. list must not be null.
        if (list.size() < 20){//如果返回的条目小于默认的条目，则显示已加载完
            footerStatus = BindingAdapters.VERTICAL_ORIENTATION;
        }else {
            footerStatus = BindingAdapters.HORIZONTAL_ORIENTATION;
        }
        // Clearing and refilling, rather than assigning a new list, keeps anyone holding the
        // getData reference looking at the current items.
        if (data != null)
            data.clear();
        data.addAll(list);
        notifyPropertyChanged(45);
    }


}
