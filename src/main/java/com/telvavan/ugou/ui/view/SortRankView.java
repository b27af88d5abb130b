/*
 * Row of text-only radio buttons built from a list of labels supplied after inflation.
 * setDataAndCallBack adds one button per label, each with a selector text color and a right arrow
 * icon. Each button's id is its index plus 1000. The checked-change callback subtracts 1000 to
 * report a position to the listener. Calling setDataAndCallBack again appends more buttons instead
 * of replacing them.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.UiUtils;

import java.util.List;

public class SortRankView extends LinearLayout {
    private Context mContext;
    private View rootView;
    private RadioGroup radioGroup;
    /**
     * Null until setDataAndCallBack; addRadioButtons reads it directly.
     */
    private List<String> items;

    /**
     * Stored only; the installed group callback uses the listener captured at registration.
     */
    private OnSortRankCheckedListener checkedListener;

    public SortRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public SortRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void addRadioButtons() {
        // One params object is shared by all buttons: wrap width, full height, 18 dp left margin.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(UiUtils.dp2px(18), 0, 0, 0);
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            RadioButton rb = new RadioButton(mContext);
            // A transparent button drawable hides the radio circle so only the text and arrow
            // show.
            rb.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            rb.setText(item);
            // If the color list cannot be parsed, the stack trace is printed and the button keeps
            // its default text color.
            try {
                XmlResourceParser csl = getResources().getXml(R.color.sel_text_sortrank);
                ColorStateList csl_ = ColorStateList.createFromXml(getResources(), csl);
                rb.setTextColor(csl_);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Drawable drawable = getResources().getDrawable(R.drawable.sel_arrow_sortrank);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set here
            // first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb.setCompoundDrawables(null, null, drawable, null);
            rb.setCompoundDrawablePadding(UiUtils.dp2px(20));
            rb.setTextSize(14);
            // The offset lets the listener recover the index: the third label gets id 1002 and is
            // reported as position 2.
            rb.setId(i + 1000);
            radioGroup.addView(rb, i, params);
        }
    }

    private void initView(Context context) {
        mContext = context;
        rootView = View.inflate(mContext, R.layout.sort_view, this);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.sort_view_rg);
    }

    public void setDataAndCallBack(List<String> sortRanks) {
        this.items = sortRanks;
        addRadioButtons();
    }

    public void setOnSortRankCheckedChangedListner(final OnSortRankCheckedListener listener) {
        this.checkedListener = listener;
        // Null removes the group callback entirely.
        if (listener == null) {
            radioGroup.setOnCheckedChangeListener(null);
        } else {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkId) {
                    // A cleared group reports id -1, which arrives here as position -1001.
                    listener.onRankChecked(SortRankView.this, checkId - 1000);
                }
            });
        }
    }

    public interface OnSortRankCheckedListener {
        void onRankChecked(SortRankView view, int position);
    }
}
