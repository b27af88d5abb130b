/*
 * A horizontal row that holds content beside an action area inflated from a merge layout, and
 * shows that area by scrolling its own contents left. The view does not read touches itself: a
 * caller passes events to handleTouch, which drags the scroll position within 0 to slideDistance.
 * On release it animates to fully open or fully closed through a Scroller that computeScroll moves
 * forward frame by frame. A registered OnSlideListener is told about presses and the end state
 * chosen.
 */
package com.telvavan.ugou.ui.view.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.telvavan.ugou.R;

/**
 * Slider效果的View.
 */
public class SlideView extends LinearLayout {
    private LinearLayout contentContainer;
    private android.widget.Scroller mScroller;
    private Context mContext;
    /**
     * Replaced in initView by 120 dp converted to pixels.
     */
    private int slideDistance = 120; // 普通滑动状态时候将菜单完全显示的距离.
    private int lastX = 0;
    private int lastY = 0;
    private SlideView.OnSlideListener listener;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mContext = getContext();
        mScroller = new android.widget.Scroller(mContext);
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(mContext, R.layout.activity_listview_delete_slide_view_merge, this);
        contentContainer = (LinearLayout) findViewById(R.id.view_content);

        // 设置菜单项显示的宽度.
        int dp = 120;
        // At a density of 2 this gives 240 px.
        float i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        slideDistance = Math.round(i);
    }

    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is 3 ms per pixel: closing from 200 px takes 600 ms.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs while drawing; postInvalidate asks for another frame until the Scroller reports it
        // has finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }


    /**
     * 处理用户滑动事件.
     * 1) 记录每次滑动的位移.
     * 2) 抬起手指时进行菜单展开的判定, 大于菜单四分之三距离时展开菜单, 反之回弹.
     * 监听状态: 按下为1, 抬起后展开为2, 回弹为0.
     *
     * @param event the touch event
     */
    public void handleTouch(MotionEvent event) {
        // lastX and lastY are updated at the end of every event, the press included, so each move
        // is measured from the previous event.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        int dx;
        int dy;

        Log.d("SlideView", "x=" + x + "  y=" + y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // 如果滑动未结束, 先结束滑动.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }

                if (null != listener) {
                    listener.onSlide(this, 1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - lastX;
                dy = y - lastY;


                // Drags only when horizontal motion is at least twice the vertical: dx -10 with dy
                // 4 qualifies and opens 10 px further, dx -6 with dy 4 does not.
                if (Math.abs(dx) >= Math.abs(dy) * 2) {
                    int newScrollX = scrollX - dx;
                    if (dx != 0) {
                        // Clamped so the content never scrolls right of its start or past the full
                        // menu width.
                        if (newScrollX < 0) {
                            newScrollX = 0;
                        } else if (newScrollX > slideDistance) {
                            newScrollX = slideDistance;
                        }

                        scrollTo(newScrollX, 0);
                    }
                }


                break;
            case MotionEvent.ACTION_UP:
                int newScrollX = 0;

                //  滑动超过四分之三距离显示菜单, 反之关闭.
                if (scrollX - (slideDistance * 0.75) > 0) {
                    newScrollX = slideDistance;
                } else {
                    newScrollX = 0;
                }

                smoothScrollTo(newScrollX, 0);
                if (null != listener) {
                    listener.onSlide(this, newScrollX != 0 ? 2 : 0);
                }
                break;
        }
        lastX = x;
        lastY = y;
    }

    /**
     * 设置侧滑菜单项上的按钮文字.
     *
     * @param text 按钮上的文字内容.
     */
    public void setButtonText(CharSequence text) {
        ((TextView) findViewById(R.id.delete)).setText(text);
        ((TextView) findViewById(R.id.edit)).setText(text);
    }

    /**
     * 设置SlideView内容布局.
     *
     * @param view 需要填充内容的View.
     */
    public void setContentView(View view) {
        // Adds to the inflated content container, not to this row directly.
        contentContainer.addView(view);
    }

    /**
     * 滑动状态监听.
     */
    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    /**
     * 注册滑动状态监听.
     */
    public void setOnSlideListener(SlideView.OnSlideListener listener) {
        this.listener = listener;
    }

}
