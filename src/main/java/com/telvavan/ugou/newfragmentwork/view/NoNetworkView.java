/*
 * A LinearLayout that inflates view_no_network into itself and reports taps on its underlined
 * retry text to a RetryListener. Each constructor calls init, which adds the layout, underlines
 * the text and then binds its click handler. The handler reads retryListener when tapped, so the
 * listener can be attached after construction, and taps are dropped while it is null.
 */
package com.telvavan.ugou.newfragmentwork.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ViewNoNetworkBinding;
import com.telvavan.ugou.newfragmentwork.listener.RetryListener;

public class NoNetworkView extends LinearLayout {

    private ViewNoNetworkBinding binding;

    public NoNetworkView(Context context) {
        super(context);
        init(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RetryListener retryListener;

    public void setOnRetryClickListner(RetryListener retryListener){
        this.retryListener = retryListener;
    }

    private void bindRetryClick(){
        // The retry target here is the tvRetry text view, styled as an underlined link in init.
        binding.tvRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null){
                    retryListener.onRetry(v);
                }
            }
        });
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false resolves the root's layout params;
        // addView then attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_no_network, this, false);
        addView(binding.getRoot());
        // setFlags replaces the paint's whole flag set, so the underline flag is added to the
        // existing flags.
        binding.tvRetry.getPaint().setFlags(binding.tvRetry.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        bindRetryClick();
    }

    /**
     * 拦截底层view的点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, including the initial down, so the gesture is not delivered to
        // views behind this one.
        return true;
    }
}
