/*
 * A reusable title bar that inflates a data-bound layout in every constructor and offers preset
 * methods for the left button, centre title, right text or icon, and an extra container of
 * right-side actions. Each preset sets only the properties it touches. Visibility, drawables, text
 * and listeners left by an earlier call stay in place, so call order decides the final look.
 * Presets that show a back button make it finish the given Activity. Calling
 * setOnLeftButtonClickListener afterwards replaces that handler. The binding is public, so callers
 * can also reach child views directly.
 */
package com.telvavan.ugou.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TitleViewBinding;
import com.telvavan.ugou.utils.UiUtils;

/**
 * 通用Title
 */

public class BaseTitleView extends LinearLayout {

    /**
     * Assigned in init, which every constructor calls, so it is non-null once the view exists;
     * getBaseTitleViewBinding returns this same object.
     */
    public TitleViewBinding binding;

    public BaseTitleView(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attachToRoot false gives the layout's root LayoutParams
        // generated for this LinearLayout, and addView then attaches it as the single child.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.base_title_view, this, false);
        addView(binding.getRoot());
    }

    /**
     * 设置Title栏的样式：左边图标，中间Title文本，右边文本
     */
    public void setTitleWithLeftIconAndRightText(Activity activity, int imgResourceId, String title, String rightText) {
        // Unlike setTitleWithRightText, the right text is coloured colorPrimary and the left
        // drawable is the caller's resource; tvLeft and rlRight keep whatever visibility they
        // already had.
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        setRightTextColored(rightText, R.color.colorPrimary);
        setLeftIconAndFinish(activity, imgResourceId);
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，右边图标
     */
    public void setTitleWithRightIcon(Activity activity, String title, int resourceId) {
        // Both sides are forced visible because setTitleWithBackArrow, setRedTitle and
        // setTitleNoLeftArrowsText can leave them INVISIBLE.
        binding.tvLeft.setVisibility(VISIBLE);
        binding.rlRight.setVisibility(VISIBLE);
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        setRightIcon(resourceId);
    }
    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，右边文本
     */
    public void setTitleWithRightText(Activity activity, String title, String rightText) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // setTitleRightText does not change tvRight's visibility, so a right text hidden earlier
        // by hideRightText stays hidden.
        setTitleRightText(rightText);
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
    }

    /**
     * 设置Title栏的样式：中间Title文本，全是按钮样式
     */
    public void setTitleWithRightButton(final Activity activity, String title, String left, TextView... rightActions) {
        binding.tvLeft.setVisibility(VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // Clearing the compound drawables removes any arrow a previous preset set, so the left
        // side shows only the given text as a button.
        binding.tvLeft.setCompoundDrawables(null, null, null, null);
        binding.tvLeft.setText(left);
        binding.tvLeft.setTextColor(UiUtils.getColor(R.color.colorPrimary));
        binding.tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // The single right text is hidden because the actions go into rightPlusContainer instead.
        hideRightText();
        binding.rightPlusContainer.setVisibility(View.VISIBLE);
        // Actions are appended to whatever the container already holds, so calling this preset
        // twice shows both sets; each TextView must not already have a parent, or addView throws
        // IllegalStateException.
        for (TextView action : rightActions) {
            binding.rightPlusContainer.addView(action);
        }
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，全是按钮样式
     */
    public void setTitleWithActions(final Activity activity, String title, TextView... rightActions) {
        binding.tvLeft.setVisibility(VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
        hideRightText();
        binding.rightPlusContainer.setVisibility(View.VISIBLE);
        // Same appending rule as setTitleWithRightButton: earlier actions are not removed.
        for (TextView action : rightActions) {
            binding.rightPlusContainer.addView(action);
        }
    }

    public void setSeparatorVisible(boolean visible) {
        // GONE takes the view bound as rootLayout out of layout entirely, while VISIBLE brings it
        // back.
        binding.rootLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces tvLeft's click listener with one that finishes the given Activity and puts the
     * drawable at the start at its intrinsic size. For example, setLeftIconAndFinish(a,
     * R.mipmap.left_arrows) followed by setOnLeftButtonClickListener(l) leaves l as the handler.
     */
    public void setLeftIconAndFinish(final Activity activity, int resourceId) {
        binding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        binding.tvLeft.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本
     */
    public void setTitleWithBackArrow(Activity activity, String title) {
        binding.tvLeft.setVisibility(VISIBLE);
        // INVISIBLE keeps the right area occupying its space, unlike GONE.
        binding.rlRight.setVisibility(INVISIBLE);
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，右边图标
     */
    public void setTitleWithBackArrowAndRightIcon(final Activity activity, String title, int resourceId) {
        binding.tvLeft.setVisibility(VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
        // Makes tvRight visible with the icon, but unlike setTitleWithRightIcon it does not touch
        // rlRight's visibility.
        setRightIcon(resourceId);
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，没有右边图标或者文字
     */
    public void setTitleWithHiddenRight(Activity activity, String title) {
        binding.tvLeft.setVisibility(VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        hideRightText();
        setLeftIconAndFinish(activity, R.mipmap.left_arrows);
    }

    /**
     * 设置Title栏的样式：左边返回图标，中间Title文本，隐藏右边文本
     */
    public void setTitleWithLeftArrowOnly(final Activity activity, String title) {
        // Produces the same state as setTitleWithHiddenRight, with the arrow and finish listener
        // set inline rather than through setLeftIconAndFinish.
        binding.tvLeft.setVisibility(VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        hideRightText();
        binding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.left_arrows, 0, 0, 0);
        binding.tvLeft.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * 红包Title
     */
    public void setRedTitle(Activity activity, String title) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.inred_fontcolor));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.redpacket_red1));
        // The right area is hidden, and the back button uses a different drawable while still
        // finishing the activity on tap.
        binding.rlRight.setVisibility(INVISIBLE);
        setLeftIconAndFinish(activity, R.mipmap.common_arrow_yellow);
    }

    public void setRightTextColored(String text, int resourceId) {
        // tvNum2 is hidden whenever right text is set this way; no method in this class makes it
        // visible again.
        binding.tvNum2.setVisibility(View.GONE);
        binding.tvRight.setText(text);
        binding.tvRight.setTextColor(getResources().getColor(resourceId));
        // Clearing drawables removes any icon set by setRightIcon, so the text appears alone;
        // visibility is left unchanged.
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }


    public TitleViewBinding getBaseTitleViewBinding() {
        return binding;
    }


    public TextView getLeftIcon() {
        return binding.tvLeft;
    }

    public void hideLeftIcon() {
        binding.tvLeft.setVisibility(INVISIBLE);
    }

    public void hideRightText() {
        binding.tvRight.setVisibility(INVISIBLE);
    }
    public void showRightText() {
        binding.tvRight.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int resId) {
        binding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMiddleText(String tTitleTxt) {
        binding.tvTitle.setText(tTitleTxt);
    }

    public void setOnLeftButtonClickListener(OnClickListener onLeftButtonClickListener) {
        // A null argument is ignored, leaving the existing listener (such as a preset's finish
        // handler) in place.
        if (onLeftButtonClickListener != null) {
            binding.tvLeft.setOnClickListener(onLeftButtonClickListener);
        }
    }

    public void setOnRightButtonClickListener(OnClickListener rightButtonClickListener) {
        if (rightButtonClickListener != null) {
            binding.tvRight.setOnClickListener(rightButtonClickListener);
        }
    }

    public void setRightIcon(int id) {
        // showRightText is needed because hideRightText, called by several presets, leaves tvRight
        // INVISIBLE.
        showRightText();
        // The icon sits at the start of tvRight; any text already there is kept.
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * Title文本，没有左箭头，也没有右箭头
     */
    public void setTitleNoLeftArrowsText(String text) {
        binding.tvTitle.setText(text);
        binding.tvTitle.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.white));
        binding.tvLeft.setVisibility(INVISIBLE);
        binding.rlRight.setVisibility(INVISIBLE);
    }

    /**
     * 右边显示文本
     */
    public void setTitleRightText(String text) {
        binding.tvNum2.setVisibility(View.GONE);
        binding.tvRight.setText(text);
        binding.tvRight.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * 右边显示文本，隐藏左边图标
     */
    public void setTitleRightTextHideLeftIcon(String text) {
        // Same as setTitleRightText plus hiding tvLeft; title text and background are left as they
        // were.
        hideLeftIcon();
        binding.tvNum2.setVisibility(View.GONE);
        binding.tvRight.setText(text);
        binding.tvRight.setTextColor(getResources().getColor(R.color.textPrimary));
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * 中间Title文本
     */
    public void setTitleText(String text) {
        binding.tvTitle.setText(text);
        // White text on a colorPrimary background; the right drawable is set, but tvRight's text
        // and visibility are not changed.
        binding.tvTitle.setTextColor(getResources().getColor(R.color.white));
        binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_message_white, 0, 0, 0);
    }
}
