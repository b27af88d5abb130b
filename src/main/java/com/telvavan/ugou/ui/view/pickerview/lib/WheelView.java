/*
 * Keeps its selection as an index plus a pixel offset: initPosition is the centred item when
 * totalScrollY is 0, and totalScrollY counts pixels scrolled since then. Finger moves change only
 * totalScrollY. Release calls smoothScroll, which works out the distance to the nearest item
 * boundary and hands it to a WheelScrollTask run on a background Timer every 10 ms. Messages to
 * the main-thread handler trigger redraws and selection callbacks. The package-private fields are
 * shared with that task.
 */
package com.telvavan.ugou.ui.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A drum of text items: the finger drags it, and on release WheelScrollTask eases it onto the
 * nearest item, which then is the selected one. Looping wheels wrap around; others stop at their
 * first and last items.
 */
public class WheelView extends View {

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SELECTED = 3000;

    /**
     * Bound to the main looper so messages sent from the Timer thread redraw and notify on the UI
     * thread. MSG_SELECTED also reports the index that getCurrentItem computes at that moment.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SELECTED) {
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        }
    };

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A daemon timer, so its thread does not keep the process alive.
     */
    private final Timer timer = new Timer(true);
    private TimerTask scrollTask;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private float lastY;
    private int visibleItems = 7;

    boolean isLoop = true;
    int initPosition;
    int totalScrollY;
    float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(0xffa8a8a8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(0xff2a2a2a);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        // Each row is twice the text height; with 17 sp at density 2, about 68 px.
        itemHeight = textSize * 2;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // A stale position past the end of a shorter list falls back to 0, and the pixel offset is
        // dropped.
        if (initPosition >= this.items.size()) {
            initPosition = 0;
        }
        totalScrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setCurrentItem(int position) {
        // Cancels any running snap first so it cannot move the wheel after the jump.
        stopScroll();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    /** Shows count items at a time (odd, the selected one in the middle). */
    protected void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row. With itemHeight 40, initPosition 3 and totalScrollY 90, index
        // is 3 + 2 = 5. A looping wheel of 4 items wraps to 1; a non-looping one clamps to 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    void stopScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
            // purge drops the cancelled task from the timer's queue.
            timer.purge();
        }
    }

    private void smoothScroll() {
        stopScroll();
        // mod is how far past the last row boundary the wheel sits, always 0..itemHeight, even for
        // negative scrolls. With itemHeight 40: at totalScrollY -50, mod is 30, past half, so the
        // offset is +10 and it snaps to -40; at 10, the offset is -10 and it snaps back to 0.
        int mod = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        int offset = mod > itemHeight / 2 ? (int) (itemHeight - mod) : -mod;
        scrollTask = new WheelScrollTask(this, offset);
        timer.schedule(scrollTask, 0, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows of height, so 7 rows at 68 px each give 476 px.
        int height = (int) (itemHeight * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // floor keeps the count right for negative scrolls. shift is the leftover 0..itemHeight
        // that moves every row up.
        int passed = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - passed * itemHeight;
        // The baseline is lowered by a third of the text size so the glyphs sit roughly centred on
        // each row's y.
        float textOffset = paintCenter.getTextSize() / 3f;
        // One extra row is drawn above and below so rows sliding in at the edges appear while
        // partly visible. For 7 rows, i runs from -4 to 4.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = initPosition + passed + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // Only the row within half a row of the middle gets the dark paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y + textOffset, center ? paintCenter : paintOuter);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintOuter);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintOuter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the delta is unaffected by the view's own
                // position. Dragging up increases totalScrollY and moves toward later items.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    // A non-looping wheel stops with its first or last item centred. For
                    // initPosition 2 and 5 items, totalScrollY stays within -2 to +2 rows.
                    float min = -initPosition * itemHeight;
                    float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Release, cancel and every other action snap the wheel onto the nearest row.
                smoothScroll();
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
