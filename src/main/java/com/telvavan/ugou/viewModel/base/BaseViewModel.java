/*
 * Base of the view models: holds the shared screen binding, read from a soft reference into a
 * strong field, until detachView clears both.
 */
package com.telvavan.ugou.viewModel.base;

import android.databinding.BaseObservable;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;

import java.lang.ref.SoftReference;

/**
 * ViewModel基类，所有的ViewModel都要继承此类
 */
public class BaseViewModel extends BaseObservable {

    protected SoftReference<ActivityBaseViewBinding> viewBindingRef;
    public ActivityBaseViewBinding mActivityBaseViewBinding;

    public BaseViewModel(ActivityBaseViewBinding binding) {
        viewBindingRef = new SoftReference<>(binding);
        // This strong copy keeps the binding reachable until detachView runs, and subclasses
        // null-check it before touching views.
        mActivityBaseViewBinding = viewBindingRef.get();
    }

    public void detachView() {
        if (mActivityBaseViewBinding != null) {
            mActivityBaseViewBinding = null;
        }

        if (viewBindingRef != null) {
            viewBindingRef.clear();
            viewBindingRef = null;
        }
    }

}
