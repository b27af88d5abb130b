package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavan.ugou.R;

/**
 * The floating service button of the home page. Child 0 is the main button in the bottom right
 * corner; children 1..n are the menu items, fanned out on a quarter circle above and left of it
 * when the menu opens. An item tap closes the menu and reports the item's index (1..n).
 * While the button is in its menu mode (startAnimation) a tap on it opens or closes the menu;
 * after endAnimation (page scrolled far down) a tap asks the listener to return to the top.
 * Built from XML without children, it makes the main button and three items itself.
 */
public class ArcMenuLayout extends ViewGroup implements View.OnClickListener {

    private final int radius;
    private boolean open;
    private boolean returnTopMode;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnReturnTopListener onReturnTopListener;

    public ArcMenuLayout(Context context) {
        this(context, null);
    }

    public ArcMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = (int) (100 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            int[] icons = {R.mipmap.arc_menu_main, R.mipmap.arc_menu_service, R.mipmap.arc_menu_phone, R.mipmap.arc_menu_question};
            for (int icon : icons) {
                ImageView item = new ImageView(getContext());
                item.setImageResource(icon);
                addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
            if (i > 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Room for the main button plus the arc of items around it.
        int size = 0;
        for (int i = 0; i < getChildCount(); i++) {
            size = Math.max(size, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        size += getChildCount() > 1 ? radius : 0;
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int cx = getWidth() - w;
            int cy = getHeight() - h;
            if (i > 0) {
                // Items sit on a quarter circle from straight up (first) to straight left (last).
                double angle = count > 2 ? Math.PI / 2 * (i - 1) / (count - 2) : 0;
                cx -= (int) (radius * Math.sin(angle));
                cy -= (int) (radius * Math.cos(angle));
            }
            child.layout(cx, cy, cx + w, cy + h);
        }
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        if (index == 0) {
            if (returnTopMode) {
                if (onReturnTopListener != null) {
                    onReturnTopListener.onReturnTop();
                }
            } else if (open) {
                onClose();
            } else {
                onOpen();
            }
        } else {
            onClose();
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onItemClick(v, index);
            }
        }
    }

    public void onOpen() {
        open = true;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        getChildAt(0).animate().rotation(45f).setDuration(200).start();
    }

    public void onClose() {
        open = false;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        if (getChildCount() > 0) {
            getChildAt(0).animate().rotation(0f).setDuration(200).start();
        }
    }

    /** Menu mode: the main button opens the menu. */
    public void startAnimation() {
        returnTopMode = false;
        if (getChildCount() > 0) {
            getChildAt(0).setActivated(false);
        }
    }

    /** Return-to-top mode: the main button scrolls the page back up. */
    public void endAnimation() {
        returnTopMode = true;
        if (getChildCount() > 0) {
            getChildAt(0).setActivated(true);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnReturnTopListener(OnReturnTopListener listener) {
        this.onReturnTopListener = listener;
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnReturnTopListener {
        void onReturnTop();
    }
}
