/*
 * An empty-state panel whose constructors each inflate the no-data layout and wire its back
 * button. Clicks travel through NoDataViewOnClickListener into onBackClicked and on to the
 * listener set with setOnBackClickListner, if one exists.
 */
package com.telvavan.ugou.ui.view.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.NoDataViewBinding;

public class NoDataView extends LinearLayout {

    private OnBackClickListener backClickListener;

    private NoDataViewBinding binding;

    public NoDataView(Context context) {
        super(context);
        init(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.no_data_view, this, false);
        addView(binding.getRoot());
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnBack.setOnClickListener(NoDataViewOnClickListener.create(this));
    }

    /**
     * Package-private so the listener class in this package can call it; the clicked view argument
     * is unused, and clicks made before any listener is set are dropped.
     */
    final void onBackClicked(View w) {
        if (backClickListener != null) {
            backClickListener.onBackClick(this);
        }
    }

    /**
     * 返回按钮点击回调
     */
    public interface OnBackClickListener {

        void onBackClick(NoDataView noInternet);
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setOnBackClickListner(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }
}
