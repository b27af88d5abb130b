/*
 * Extends an ExpandableListView to decide, gesture by gesture, whether a row should be dragged
 * sideways instead of the list scrolling. dispatchTouchEvent records the down point and the
 * pressed row, resets the row that was slid before, and flags a swipe when a leftward move passes
 * the touch slop with little vertical travel. onTouchEvent then either passes moves to that row as
 * a SlideView and snaps it on release, or falls back to normal list handling. The down point,
 * pressedPosition, isSwiping, canSwipe and slideView carry state between these two methods across
 * events.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.telvavan.ugou.R;

public class SwipeMenuExpandableListView extends ExpandableListView {

	private LayoutInflater mInflater;
	/**
	 * Flat position of the row under the last ACTION_DOWN, or INVALID_POSITION when the touch
	 * missed every row.
	 */
	private int pressedPosition = INVALID_POSITION;

	private int moveX;
	private int moveY;

	private int downX;
	private int downY;

	/**
	 * Scaled distance in pixels a finger must travel before a move counts as a drag; it is the
	 * horizontal minimum and the vertical maximum for starting a swipe.
	 */
	private int touchSlop;

	private boolean isSwiping;

	/**
	 * Row last driven by a swipe, kept between gestures so a later down can reset it.
	 */
	private SlideView slideView;
	private ViewGroup touchedItem;



	public SwipeMenuExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mInflater = LayoutInflater.from(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			downX = x;
			downY = y;
			int pressedPosition_new = pointToPosition(downX, downY);
			// A down on a different row, or any down after a swipe, resets the previously slid
			// row; a repeat tap on the same unswiped row leaves it alone.
			if (pressedPosition != pressedPosition_new || isSwiping) {
				pressedPosition = pressedPosition_new;

				isSwiping = false;
				if (slideView != null) {
					slideView.reset();
				}
			}

			// getChildAt indexes visible children only, so the flat position is offset by the
			// first visible one: position 12 with first visible 10 gives child 2.
			touchedItem = (ViewGroup) getChildAt(pressedPosition - getFirstVisiblePosition());

			if (touchedItem != null) {
				// Rows carrying this id are never allowed to swipe.
				if (touchedItem.getId() == R.id.SwipeMenuExpandableListView) {
					canSwipe = false;
				} else {
					canSwipe = true;
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			moveX = x;
			moveY = y;
			int dx = moveX - downX;
			int dy = moveY - downY;
			// Only a leftward drag counts: with slop 8, a down at (300,100) and a move to
			// (280,104) give dx -20 and dy 4, so the swipe starts.
			if (moveX < downX && Math.abs(dx) > touchSlop && Math.abs(dy) < touchSlop) {
				if (canSwipe) {
					isSwiping = true;
				}
			}

			break;
		default:
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;

		int action = ev.getAction();
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		if (isSwiping) {
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				// Stricter limits than in dispatch: moves 30px or more off vertically, or within
				// 20px horizontally of the down point, are not passed to the row.
				if(pressedPosition==INVALID_POSITION||Math.abs(downY-y)>=30||Math.abs(downX-x)<=20){
					break;
				}
				int firstVisiblePosition = getFirstVisiblePosition();
				// The cast requires every swipeable visible row to be a SlideView.
				slideView = (SlideView) getChildAt(pressedPosition - firstVisiblePosition);
				slideView.onTouchEvent(ev);
				break;
			case MotionEvent.ACTION_UP:
				// A new down must re-check the row before another swipe can start; isSwiping
				// itself stays set until that down.
				canSwipe = false;
				if (isSwiping && null != slideView) {
					// Passes true when the finger was lifted to the left of where it went down.
					slideView.snapToNearest((downX - x) > 0);
				}
				break;

			default:
				break;
			}
		} else {
			// With no swipe active, scrolling, clicks and group expansion behave as in
			// ExpandableListView.
			result = super.onTouchEvent(ev);
		}

		return result;
	}

	public void setButtonClickListener(OnButtonClickListener listener) {
		this.buttonClickListener = listener;
	}

	interface OnButtonClickListener {

	}

	private OnButtonClickListener buttonClickListener;
	boolean canSwipe;
}
