/*
 * An offline-state panel built like NoDataView: every constructor inflates the no-network layout
 * and attaches an inline retry handler. That handler forwards each click to the listener given to
 * setOnRetryClickListner and passes this view along.
 */
package com.telvavan.ugou.ui.view.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.NoNetworkViewBinding;

public class NoNetworkView extends LinearLayout {

    private OnRetryClickListener retryClickListener;

    private NoNetworkViewBinding binding;

    public NoNetworkView(Context context) {
        super(context);
        init(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.no_network_view, this, false);
        addView(binding.getRoot());
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after construction still
                // receives clicks; with none set, the click is ignored.
                if (retryClickListener != null) {
                    retryClickListener.onRetryClick(NoNetworkView.this);
                }
            }
        });
    }

    public interface OnRetryClickListener {
        void onRetryClick(NoNetworkView noNetwork);
    }

    /**
     * Replaces any earlier listener; passing null disables forwarding.
     */
    public void setOnRetryClickListner(OnRetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }
}
