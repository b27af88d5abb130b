/*
 * Lays out a two-child row where the first child is content and the second a fixed-width menu
 * placed right of it, and uses ViewDragHelper so that dragging either child moves both in step. On
 * release the pair settles open, with the content shifted left by the menu width, when more than
 * half the menu shows; otherwise it settles closed, and the listener is told which. computeScroll
 * advances that settle animation frame by frame. onFinishInflate must run before measure and
 * layout, since it sets both child references and reads menuWidth.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeView extends ViewGroup{

    private View contentView;//内容区域
    private View menuView;//菜单区域
    private int menuWidth;//菜单宽度
    /**
     * Told the final open or closed state after each drag release.
     */
    OnSwipeChangeListener swipeChangeListener;
    ViewDragHelper dragHelper;//拖拽辅助类
    public SwipeView(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this,new DragCallback());
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this,new DragCallback());
    }

    class DragCallback extends ViewDragHelper.Callback{
        //决定child是否可以被拖动
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Either child may be grabbed; onViewPositionChanged keeps the other one attached.
            return view == contentView || view == menuView;
        }

        //返回值决定child水平方向的位置
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int realLeft = left;
            // Holds the content width, which is the menu's left edge when closed.
            int menuW = contentView.getMeasuredWidth();
            if (child == contentView) {//如果是内容布局被拖动
                // Content left stays between -menuWidth (open) and 0 (closed): with menuWidth 200,
                // a drag to -260 is held at -200.
                if(left > 0){
                    realLeft = 0;//向右滑到头时固定住，不让它继续滑
                }else if(-left > menuWidth){
                    realLeft = -menuWidth;//向左滑超过菜单宽度时固定住，不让它继续滑
                }
            }else if(child == menuView){//如果是菜单布局被拖动
                // Menu left stays between contentWidth - menuWidth and contentWidth: with content
                // 1080 and menu 200, that is 880 to 1080.
                if(left < menuW - menuWidth){
                    realLeft = menuW - menuWidth;//当滑到最左边
                }else if(left > menuW){
                    realLeft = menuW;//当滑到最右边
                }
            }
            return realLeft;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int contentW = contentView.getMeasuredWidth();
            int contentH = contentView.getMeasuredHeight();
            int menuH = menuView.getMeasuredHeight();
            if(changedView == contentView){//如果是内容被拖动，菜单想同步移动，菜单left=内容宽加上内容滑动的水平偏移量
                // Content at left -150 with width 1080 puts the menu at 930 to 1130, so its left
                // edge stays on the content's right edge.
                menuView.layout(contentW + left, 0, contentW + left + menuWidth, menuH);
            }else if(changedView == menuView){//如果是菜单被拖动，内容想同步移动，内容left=菜单的left减去内容宽度
                contentView.layout(left - contentW, 0, left, contentH);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only position decides, not fling speed: with menuWidth 200, content left -101 shows
            // 101 > 100 and opens, while -100 closes.
            if(-contentView.getLeft() > (menuWidth/2)){
                System.out.println("---打开--");
                open();
                if(swipeChangeListener != null){
                    swipeChangeListener.onSwipeChanged(SwipeView.this,true);
                }
            }else{
                close();
                if(swipeChangeListener != null){
                    swipeChangeListener.onSwipeChanged(SwipeView.this, false);
                }
                System.out.println("---关闭--");
            }
        }
    }



    @Override
    public void computeScroll() {
        // open and close only start the slides; this loop moves the children each frame until
        // continueSettling reports that settling is done.
        if(dragHelper.continueSettling(true)){//如果child的状态为“正在滑动”
            postInvalidateOnAnimation();//给当前view注册computescroll
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentView.layout(0, 0,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(contentView.getMeasuredWidth(), 0,
                contentView.getMeasuredWidth() + menuWidth, menuView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentView.measure(widthMeasureSpec,heightMeasureSpec);
        // The menu gets exactly menuWidth whatever the parent offers; its height follows the
        // parent spec like the content's.
        int menuSpec = MeasureSpec.makeMeasureSpec(menuWidth,MeasureSpec.EXACTLY);
        menuView.measure(menuSpec,heightMeasureSpec);
        // Own size is taken straight from the spec sizes, ignoring the children's measured sizes.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onFinishInflate() {//在view被inflate后调用，在此处拿到内容和菜单两个子View的引用
        super.onFinishInflate();
        contentView = getChildAt(0);
        menuView = getChildAt(1);
        // menuWidth is read from layout params as pixels, so the menu needs a fixed width in its
        // layout.
        menuWidth = menuView.getLayoutParams().width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the drag helper; returning true keeps the moves and up of the
        // gesture coming to this view.
        dragHelper.processTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return true;
    }

    private void open(){
        int contentW = contentView.getMeasuredWidth();
        // Targets match the clamp limits: content left at -menuWidth and menu left at contentW -
        // menuWidth.
        dragHelper.smoothSlideViewTo(contentView, -menuWidth, 0);
        dragHelper.smoothSlideViewTo(menuView, contentW - menuWidth, 0);
        invalidate();
    }

    /**
     * Slides both children back to their onLayout positions; unlike a release, this does not
     * notify the listener.
     */
    public void close(){
        dragHelper.smoothSlideViewTo(contentView, 0,0);
        dragHelper.smoothSlideViewTo(menuView, contentView.getMeasuredWidth(),0);
        invalidate();
    }

    public void setOnSwipeChangeListener(OnSwipeChangeListener swipeChangeListener) {
        this.swipeChangeListener = swipeChangeListener;
    }

    public interface OnSwipeChangeListener{
        void onSwipeChanged(SwipeView swipeView, boolean isOpen);
    }
}
