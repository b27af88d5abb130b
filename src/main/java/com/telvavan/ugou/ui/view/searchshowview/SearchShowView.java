/*
 * Combines a horizontally scrolling row of tag views with a text input, both inflated from one
 * layout. Tags are keyed by title in viewMap, which is kept in step with the children of
 * tagContainer; a tag click, backspace and removal by name all end in removeTag, which updates the
 * map, the clear icon and the removal listener. Backspace on an empty input marks the last tag at
 * half opacity and the next press removes it; typing or adding a tag cancels the mark. One
 * caller-supplied TextWatcher receives the input's changes.
 */
package com.telvavan.ugou.ui.view.searchshowview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.UiUtils;

import java.util.HashMap;

public class SearchShowView extends LinearLayout {

    private ImageView clearIcon;
    private LinearLayout tagContainer;
    public EditText searchInput;
    private HorizontalScrollView scrollView;

    /**
     * Title to tag view; the title is also set as the view's tag, so a marked view can be mapped
     * back to its key.
     */
    private HashMap<String, View> viewMap = new HashMap<>();
    private TextWatcher mTextWatcher;
    /**
     * Tag marked by backspace and shown at half opacity; null when no tag is marked.
     */
    private View selectedView;

    /**
     * Counts onKey calls; see handleKey.
     */
    private int num = 0;
    /**
     * 判断editText内容是否发生改变，发生改变不删除子视图
     */
    private boolean textChangedFlag;
    private View mRootView;

    public SearchShowView(Context context) {
        this(context, null);
    }

    public SearchShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int screenWidth;

    public SearchShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clearing selectedView first stops a removed view from still counting as marked. The clear
     * icon comes back once the last tag is gone, and the listener is called after the view has
     * been detached.
     */
    private void removeTag(String title) {
        View v = viewMap.get(title);
        if (selectedView == v) {
            selectedView = null;
        }
        tagContainer.removeView(v);
        viewMap.remove(title);
        if (viewMap.size() == 0) {
            clearIcon.setVisibility(VISIBLE);
        }
        if (null != iconRemoveListener) {
            iconRemoveListener.onIconRemoved(this, title);
        }
    }

    /*
     * Key handling for the input field. Only every second key callback is handled.
     * With an empty input, the first delete marks the last tag, the second removes it.
     */
    final boolean handleKey(View v, int keyCode, KeyEvent event) {
        // The counter goes 1, 2, 1, 2 over successive calls and acts only on 2, whatever the key
        // or action.
        num++;
        if (num == 2) {
            num = 0;
            // Needs an empty input, at least one tag, and no text change recorded since the flag
            // was last cleared.
            if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(searchInput.getText().toString())
                    && viewMap.size() != 0 && !textChangedFlag) {
                // The last child is the newest tag: if it is already marked it is removed,
                // otherwise the mark moves to it.
                View view = tagContainer.getChildAt(tagContainer.getChildCount() - 1);
                if (selectedView == view) {
                    removeTag((String) selectedView.getTag());
                } else {
                    selectedView = view;
                    view.setAlpha((float) 0.5);
                }
                return true;
            }
        }
        // Cleared on every call that does not consume the key, so a recorded text change only
        // affects the key callback right after it.
        textChangedFlag = false;
        return false;
    }

    private void setupListeners() {
        searchInput.setOnKeyListener(SearchKeyListener.create(this));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (null != mTextWatcher) {
                    mTextWatcher.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != mTextWatcher) {
                    mTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing removes the mark and restores full opacity.
                if (!s.toString().isEmpty() && selectedView != null) {
                    selectedView.setAlpha((float) 1.0);
                    selectedView = null;
                }
                // Read by handleKey to skip marking a tag right after a text change.
                textChangedFlag = true;
                if (null != mTextWatcher) {
                    mTextWatcher.onTextChanged(s, start, before, count);
                }
            }
        });

        searchInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                focusInput();
            }
        });
    }

    private void initView(Context context) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        mRootView = View.inflate(context, R.layout.search_show_view, this);
        tagContainer = (LinearLayout) mRootView.findViewById(R.id.search_show_view_container);
        scrollView = (HorizontalScrollView) mRootView.findViewById(R.id.search_show_view_hs);
        searchInput = (EditText) mRootView.findViewById(R.id.search_show_view_et);
        clearIcon = (ImageView) mRootView.findViewById(R.id.search_show_view_edit_iv);
        setupListeners();
    }

    /**
     * 向SearchShowView中添加Tag标签
     *
     * @param title 标签如果被点击会删除标签，内容会以事件的形式进行传递
     */
    public boolean addTag(View v, final String title) {
        if (selectedView != null) {
            selectedView.setAlpha((float) 1.0);
            selectedView = null;
        }
        // Titles are unique: a repeated title leaves the row unchanged and returns false, though
        // any mark is cleared either way.
        if (!viewMap.containsKey(title)) {
            v.setTag(title);
            viewMap.put(title, v);
            // Each tag is a 26 dp square with a 10 px right margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dp2px(26), UiUtils.dp2px(26));
            layoutParams.setMargins(0, 0, 10, 0);
            tagContainer.addView(v, layoutParams);
            // One-shot listener: after the next layout the row has its new width, so scrolling to
            // it brings the new tag into view; it then unregisters itself.
            tagContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    scrollView.smoothScrollTo(tagContainer.getMeasuredWidth(), 0);
                    tagContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            if (viewMap.size() > 0) {
                clearIcon.setVisibility(GONE);
            }
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeTag(title);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 设置输入内容变化的监听
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        mTextWatcher = textWatcher;
    }

    /**
     * 获取控件的子视图数量
     */
    public int getChildViewCount() {
        return tagContainer.getChildCount();
    }

    /**
     * 获取输入控件输入的内容
     */
    public String getText() {
        // Trimmed, so input of only whitespace returns an empty string.
        return searchInput.getText().toString().trim();
    }

    /**
     * Drops all tags without calling the removal listener.
     */
    public void clearTags() {
        selectedView = null;
        viewMap.clear();
        tagContainer.removeAllViews();
        clearIcon.setVisibility(VISIBLE);
    }

    /**
     * 获取焦点
     */

    public void focusInput() {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
    }

    /**
     * 根据名字删除标签
     */
    public boolean removeTagByName(String name) {
        // Unknown names return false and call no listener.
        View targetView = viewMap.get(name);
        if (targetView == null) {
            return false;
        }
        removeTag(name);
        return true;
    }

    private OnIconRemoveListener iconRemoveListener;

    public interface OnIconRemoveListener {
        void onIconRemoved(View view, String object);
    }

    public void setOnIconRemoveListener(OnIconRemoveListener v) {
        iconRemoveListener = v;
    }
}
