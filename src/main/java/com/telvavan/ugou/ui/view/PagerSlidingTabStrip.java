/*
 * Builds one equal-width TextView tab per title inside a horizontal container and paints an
 * underline under the selected one. Titles come from setTitles or, read once, from a pager's page
 * titles, and updateTabs rebuilds the views from that list. currentPosition is the only selection
 * state: a tap, a pager page change or setCurrentPosition updates it, refreshTabColors recolours
 * the texts from it and onDraw places the indicator by it.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles with a line under the selected one. The titles come from setTitles or from
 * the page titles of the pager given to setViewPager; a tap selects the tab, moves the pager and
 * tells the title click listener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> titles = new ArrayList<>();
    private ViewPager pager;
    private OnTitleClickListener titleClickListener;
    /**
     * Index of the selected tab; when it is outside the tabs, no tab is highlighted or underlined.
     */
    private int currentPosition;
    private int tabTextColor = 0xff666666;
    private int selectedTabTextColor = 0xffff4040;
    private int indicatorColor = 0xffff4040;
    /**
     * 2 dp in pixels, e.g. 6 px at a density of 3.
     */
    private final int indicatorHeight;
    /** Layout params of the first and the last tab, for their margins. */
    public final LinearLayout.LayoutParams leftTabView = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    public final LinearLayout.LayoutParams rightTabView = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the container, and with it the weight-1 tabs, stretch across
        // the whole strip.
        setFillViewport(true);
        // Needed so that onDraw runs and the indicator is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        titles.clear();
        // Titles are read only here, so later page-title changes are not picked up; a null page
        // title becomes an empty tab text.
        if (pager.getAdapter() != null) {
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                CharSequence title = pager.getAdapter().getPageTitle(i);
                titles.add(title == null ? "" : title.toString());
            }
        }
        // Keeps the strip in step when the user swipes the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentPosition(position);
            }
        });
        currentPosition = pager.getCurrentItem();
        updateTabs();
    }

    public void setTitles(List<String> titles) {
        this.titles.clear();
        // The titles are copied, so later edits to the caller's list show only after another
        // setTitles.
        this.titles.addAll(titles);
        updateTabs();
    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        refreshTabColors();
        invalidate();
    }

    /**
     * Text colours take effect at the next setCurrentPosition or updateTabs.
     */
    public void setTabTextColor(int color) {
        tabTextColor = color;
    }

    public void setselectedTabTextColor(int color) {
        selectedTabTextColor = color;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    /** Rebuilds the tabs from the titles and applies the colours. */
    public void updateTabs() {
        // Removes the old tabs, so each call rebuilds them and their click listeners from scratch.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The strip updates first; moving the pager then fires onPageSelected, which
                    // sets the same position again, and the listener is told last.
                    setCurrentPosition(position);
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                    if (titleClickListener != null) {
                        titleClickListener.onTitleClick(position);
                    }
                }
            });
            // The first tab uses leftTabView and the last uses rightTabView, so margins set on
            // those public params show on the outer tabs; a single tab counts as the first.
            tabsContainer.addView(tab, i == 0 ? leftTabView : i == titles.size() - 1 ? rightTabView
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshTabColors();
        invalidate();
    }

    private void refreshTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedTabTextColor : tabTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an out-of-range position, e.g. before any tabs exist, and then
        // no indicator is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        indicatorPaint.setColor(indicatorColor == 0 ? Color.TRANSPARENT : indicatorColor);
        // A band of indicatorHeight along the bottom edge, spanning the selected tab from its left
        // to its right.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }
}
