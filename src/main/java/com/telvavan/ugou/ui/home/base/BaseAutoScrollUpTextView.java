/*
 * Scrolls a list of items upward one row per tick inside a disabled ListView, looping without end.
 * setData copies the items and attaches the wrapping adapter. start posts a Runnable that calls
 * scrollToNext and reposts itself every interval milliseconds until stop removes it. Subclasses
 * give the row height in dp and the text for each item.
 */
package com.telvavan.ugou.ui.home.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAutoScrollUpTextView<T> extends ListView implements ItemTextProvider<T> {

    private ArrayList<T> data = new ArrayList<>();
    /**
     * Set in setData before the adapter is attached, so every modulo in the adapter divides by the
     * current item count.
     */
    private int dataCount;
    private Context mContext;
    private float textSize = 16f;

    /**
     * Starts at -1 and grows by one per tick; stop never resets it, so a later start resumes from
     * the same row.
     */
    private int position = -1;

    private BaseAutoScrollUpTextView<T>.AutoScrollAdapter adapter = new AutoScrollAdapter();

    //滚动多长时间，单位是毫秒
    private long interval = 1000;
    private Handler handler = new Handler();
    private int itemHeight;
    private int scrollOffset;

    public interface ItemClickListener {
        void onItemClicked(int which);
    }

    private ItemClickListener itemClickListener;

    public BaseAutoScrollUpTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAutoScrollUpTextView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Called during construction, so a subclass's getAdertisementHeight must not rely on its
        // own instance fields.
        itemHeight = convertDipToPx(getAdertisementHeight());

        init();
    }

    private int convertDipToPx(float adertisementHeight) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 30 dp at density 2.75 gives 82.5 + 0.5,
        // truncated to 83 px.
        int pixels = (int) (adertisementHeight * scale + 0.5f);
        return pixels;
    }

    /**
     * 列表向上滚动的效果实际上是一直调用setSelection定位，然后让其一直小幅度往上滚动
     */
    private void scrollToNext() {
        // The first tick scrolls by zero and selects row -1. Every later tick starts a 2000 ms
        // smooth scroll of one row height and selects the current row.
        if (position == -1) {
            scrollOffset = 0;
        } else {
            scrollOffset = itemHeight;
        }
        this.smoothScrollBy(scrollOffset, 2000);
        this.setSelection(position);
        position++;
    }

    /**
     * 每一条的高度，单位dp
     */
    protected abstract int getAdertisementHeight();


    private void init() {
        // 禁止listview的滚动
        this.setDivider(null);
        this.setFastScrollEnabled(false);
        this.setDividerHeight(0);
        //禁用滑屏监听
        this.setEnabled(false);
    }

    /**
     * 不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go on to the row views and their click listeners instead of being taken by the
        // list.
        return false;
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        dataCount = data == null ? 0 : data.size();
        this.setAdapter(adapter);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * ViewHolder类用于缓存findViewById的结果
     */
    static class ViewHolder {
        TextView textView;
    }

    private class AutoScrollAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            // Two or more items report Integer.MAX_VALUE rows so the scroll never reaches an end;
            // zero or one item reports the real count.
            int count = data == null ? 0 : data.size();
            if (count > 1)
                count = Integer.MAX_VALUE;
            return count;
        }

        @Override
        public Object getItem(int index) {
            // With 3 items, row 7 maps to item 7 % 3 = 1.
            return data.get(index % dataCount);
        }

        @Override
        public long getItemId(int index) {
            return index % dataCount;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_headlines_layout, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.item_headlines_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            T item = data.get(position % dataCount);
            //设置TextView来代表留白背景高度，从而间接支持任意高度
            holder.textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, convertDipToPx(getAdertisementHeight())));
            holder.textView.setTextSize(textSize);    //设置字体大小
            holder.textView.setText(getItemText(item));
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with no null check, so setOnItemClickListener must
                    // run before rows can be clicked.
                    itemClickListener.onItemClicked(position % dataCount);
                }
            });
            return convertView;
        }
    }

    /**
     * Read in getView, so only rows bound after this call use the new size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTimer(long interval) {
        this.interval = interval;
    }

    public void start() {
        // Clearing a pending tick first stops repeated start calls from running two loops. The
        // first tick waits a fixed 1000 ms, not interval.
        stop();
        handler.postDelayed(runnable, 1000);
        LogUtils.error("-------------开始了start");
    }


    public void stop() {
        LogUtils.error("停止了");
        handler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            handler.postDelayed(this, interval);
        }
    };
}
