/*
 * A ViewPager whose swiping can be switched off: while the noScroll flag is set, touch handling
 * and interception both decline every event and leave it to other views. Code can still change
 * pages, and the one-argument setCurrentItem jumps without animation.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ControlScrollViewPager extends ViewPager {

	private boolean noScroll = false;
	
	public ControlScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ControlScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (noScroll)
			return false;
		else
			return super.onTouchEvent(ev);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (noScroll){
				return false;
			} else {
				return super.onInterceptTouchEvent(ev);
			}
		} catch (Exception e) {
		}
		// Reached only when the superclass interception throws; the event is then not intercepted.
		return false;
	}
	
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
	
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
