/*
 * A FrameLayout title bar built from view_title. It stays hidden until setup makes it visible and
 * fills in left, centre and right parts, hiding each part whose argument is null. A status bar
 * spacer at the top is sized to the device's status bar. Taps on the left or right area reach the
 * TitleListener only while that side has a visible icon or text.
 */
package com.telvavan.ugou.newfragmentwork.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.newfragmentwork.listener.TitleListener;
import com.telvavan.ugou.utils.UiUtils;

/**
 * 标题处理
 */
public class TitleView extends FrameLayout implements View.OnClickListener {

    private View container;
    private View titleLine;
    private TitleListener listener;
    private ImageView leftIcon;
    private TextView leftText;
    /**
     * Public, like rightText and statusBar, so callers can style them directly.
     */
    public TextView centerText;
    private ImageView rightIcon;
    public TextView rightText;
    private View rightLayout;
    private View leftLayout;
    public View statusBar;

    public TitleView(Context context) {
        this(context,null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

       // Inflated with no parent and then added as the single child.
       View view = View.inflate(context, R.layout.view_title,null);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        rightLayout = view.findViewById(R.id.ll_right);
        leftLayout = view.findViewById(R.id.ll_left);
        leftIcon = (ImageView) view.findViewById(R.id.iv_title_left_icon);
        leftText = (TextView) view.findViewById(R.id.tv_title_left_msg);
        centerText = (TextView) view.findViewById(R.id.tv_title_center_msg);
        rightIcon = (ImageView) view.findViewById(R.id.iv_title_right_icon);
        rightText = (TextView) view.findViewById(R.id.tv_title_right_msg);
        container = view.findViewById(R.id.ll);
        statusBar = view.findViewById(R.id.v_status_bar);
        titleLine = view.findViewById(R.id.v_title_line);

        // The whole bar stays GONE until setup runs.
        setVisibility(GONE);
        // Sizes the spacer to the status bar height so the title row sits below it.
        statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        rightLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        // Centre taps reach onClick but match no case there, so they do nothing.
        centerText.setOnClickListener(this);
    }

    /**
     * 设置标题栏
     * @param leftIconId 左边图标id null则隐藏左边图标
     * @param leftMsg 左边文字信息 null则隐藏左边文字信息
     * @param centerMsg 中间文字
     * @param rightIconId 右边图标id null则隐藏右边图标
     * @param rightMsg 右边文字
     * @param listener 监听器
     */
    public void setup(Integer leftIconId, String leftMsg, String centerMsg,
                      Integer rightIconId, String rightMsg, TitleListener listener, boolean hasLine){
        // A null argument hides its part with GONE. A later call with a non-null value sets the
        // content and makes that part visible again.
        setVisibility(VISIBLE);
        // Replaces any earlier listener. A null listener makes left and right taps do nothing.
        this.listener = listener;
        if (leftIconId != null){
            leftIcon.setImageResource(leftIconId);
            leftIcon.setVisibility(VISIBLE);
        }else{
            leftIcon.setVisibility(GONE);
        }
        if (leftMsg != null){
            leftText.setText(leftMsg);
            leftText.setVisibility(VISIBLE);
        }else{
            leftText.setVisibility(GONE);
        }
        if (centerMsg != null){
            centerText.setText(centerMsg);
            centerText.setVisibility(VISIBLE);
        }else{
            centerText.setVisibility(GONE);
        }

        if (rightIconId != null){
            rightIcon.setImageResource(rightIconId);
            rightIcon.setVisibility(VISIBLE);
        }else{
            rightIcon.setVisibility(GONE);
        }

        if (rightMsg != null){
            rightText.setText(rightMsg);
            rightText.setVisibility(VISIBLE);
        }else{
            //不可见，占位
            rightText.setVisibility(INVISIBLE);
        }

        if (hasLine){
            titleLine.setVisibility(VISIBLE);
        }else{
            titleLine.setVisibility(GONE);
        }
    }


    /**
     * 获取titlebar的高度
     */
    public int getTitleHeight(){
        // Adds a fixed 44dp title row to the status bar height. For example, if dp2px(44) gives
        // 132 and the status bar is 72, it returns 204.
        return UiUtils.dp2px(44) + StatusBarUtils.getStatusBarHeight(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left:
                // A side whose icon is GONE and whose text is GONE or INVISIBLE ignores taps. For
                // example, the right side ignores taps after setup with null rightIconId and
                // rightMsg.
                if(leftText.getVisibility() == VISIBLE || leftIcon.getVisibility() == VISIBLE){
                    if (this.listener != null){
                        listener.onLeftClick();
                    }
                }
                break;
            case R.id.ll_right:
                if(rightText.getVisibility() == VISIBLE || rightIcon.getVisibility() == VISIBLE){
                    if (this.listener != null){
                        listener.onRightClick();
                    }
                }
                break;
        }
    }

    public void setRightText(String content){
        // Only the text changes. If setup left rightText INVISIBLE, the new text stays hidden.
        rightText.setText(content);
    }

    public void setTitle(String title) {
        // Forces the centre text visible even if setup hid it with a null centerMsg.
        centerText.setVisibility(VISIBLE);
        centerText.setText(title);
    }
}
