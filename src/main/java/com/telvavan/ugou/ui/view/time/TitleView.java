/*
 * Builds the title bar above a home-page content area from a LayoutAreas record and keeps it in
 * step with that record. Title data, "more" data and the parsed start and end times are stored in
 * fields first, and then applyTitleType picks one of three paths: hide the bar, swap in a
 * separately inflated home title layout, or run one of seven hand-built styles on the
 * item_title_style binding. The styles pick a countdown phase by comparing the application-wide
 * clock with the parsed start and end times. Clicks on the styled views go to onClick, which
 * routes them through UrlActionRouter.
 */
package com.telvavan.ugou.ui.view.time;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.HomeTitleLayoutBinding;
import com.telvavan.ugou.databinding.ItemTitleStyleBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.MoreData;
import com.telvavan.ugou.model.TitleData;
import com.telvavan.ugou.ui.home.click.LayoutDataClickListener;
import com.telvavan.ugou.ui.home.click.MoreClickListener;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.ViewBackgroundUtils;

import java.text.SimpleDateFormat;

/**
 * Serves as the single click listener for every clickable view in the styled layout, so onClick
 * tells them apart by view id.
 */
public class TitleView extends LinearLayout implements View.OnClickListener {
    /**
     * Set only when the title type is 1 or 2, when initHomeTitle inflates a new binding; for other
     * types it keeps whatever an earlier call left.
     */
    public HomeTitleLayoutBinding homeBinding;
    /**
     * Epoch milliseconds from titleData's end time string, or 0 when that string is missing, empty
     * or fails to parse.
     */
    private long endTime;
    /**
     * Rebuilt by each initHomeTitle call, holding the title's target id, type and URL for the icon
     * and text click listeners of the home layout.
     */
    public LayoutDatas layoutDatas;
    /**
     * Epoch milliseconds from titleData's start time string, with the same 0 fallback as endTime.
     */
    private long mStartTime;
    /**
     * Inflated once per instance, attached to this view, and reused by every later updateData
     * call.
     */
    private ItemTitleStyleBinding titleBinding;
    private TitleData titleData;
    private MoreData moreData;
    private LayoutAreas layoutAreas;

    public TitleView(Context context) {
        this(context, null);

    }

    /**
     * Inflates the styled layout into this view and wires the click listeners, but leaves
     * titleData, moreData and layoutAreas null until the LayoutAreas constructor or updateData
     * sets them.
     */
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_title_style, this, true);
        bindClickListeners();
    }

    /**
     * Fields are assigned before parseTimes and applyTitleType because both read them, and
     * applyStyle needs mStartTime and endTime already parsed to choose a countdown phase.
     */
    public TitleView(LayoutAreas layoutAreas) {
        this(UgouApplication.getContext());
        titleData = layoutAreas.getTitleData();
        moreData = layoutAreas.getMoreData();
        this.layoutAreas = layoutAreas;
//        初始化倒计时
        UgouApplication.getInstance().startTime();
        // Runs before applyTitleType so the countdown checks in applyStyle compare against this
        // record's times and not the default zeros.
        parseTimes();
        applyTitleType();

    }

    /**
     * Scales a size given in 1/64ths of the screen width; screenWidth is an int, so the division
     * truncates first, e.g. width 1080 gives 1080 / 64 = 16, and size 10 gives 160 pixels.
     */
    private int scaleDimen(double size) {
        return (int) (ScreenMetrics.screenWidth / 64 * size);
    }


    /**
     * 设置标题样式
     */
    private void applyStyle(int style) {
        // A three-character colour such as "#F0A" has each digit doubled, so it becomes
        // "#FF00AA". The value is written back into the TitleStyle, so later
        // reads in styles 3, 6 and 7 see the six-digit form.
        if ((titleData.getTitleStyle().getCharColor()).length() == 4) {
            titleData.getTitleStyle().setCharColor(expandShortColor(titleData.getTitleStyle().getCharColor()));
        }
        if ((titleData.getTitleStyle().getSubTitleColor()).length() == 4) {
            titleData.getTitleStyle().setSubTitleColor(expandShortColor(titleData.getTitleStyle().getSubTitleColor()));
        }
        // A colour string that Color.parseColor rejects throws here, and the catch means the
        // remaining setTextColor calls in this block are skipped but the style switch below still
        // runs.
        try {
            //设置标题颜色
            titleBinding.tvTitleLeft.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
            titleBinding.timerTitleRight.setTextColor(Color.parseColor(titleData.getTitleStyle().getSubTitleColor()));
            titleBinding.tvTitleLeftTime.setTextColor(Color.parseColor(titleData.getTitleStyle().getSubTitleColor()));
            titleBinding.tvSale.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
            titleBinding.tvTimeBot.setTextColor(Color.parseColor(titleData.getTitleStyle().getSubTitleColor()));
            titleBinding.ivLeft.setBackgroundColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each timed style has three phases: before the start it shows "距开始" with the milliseconds
        // left to the start plus endTime, between start and end it shows "距结束" with the
        // milliseconds left to the end, and after the end it shows the fixed "活动已结束" text; e.g.
        // clock 6000, start 5000, end 9000 gives the middle phase with 3000.
        switch (style) {
            case 1:
                //1号样式
                if (UgouApplication.getInstance().time < mStartTime) {
                    titleBinding.llTime.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                // All three checks use strict comparisons on the shared clock, which must be in
                // epoch milliseconds like the parsed values, so at exactly the start or end
                // instant none of them changes the timer text.
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    // Style 1 uses the llTime view and showFromStart for the running phase, while
                    // the other timed styles use showCountdownUntil.
                    titleBinding.llTime.showFromStart("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.llTime.setText("活动已结束");
                }

                titleBinding.llTime.setVisibility(VISIBLE);
                // With no more data these controls keep their previous visibility and enabled
                // state; with it, the more icon and right-hand texts are shown and clickable only
                // when showMore is 1, and a disabled view does not deliver its click to onClick.
                if (moreData != null) {
                    titleBinding.ivMore.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.ivMore.setEnabled((moreData.getShowMore() == 1 ? true : false));
                    titleBinding.timerTitleRight.setEnabled((moreData.getShowMore() == 1 ? true : false));
                    titleBinding.timerTimeGou.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                titleBinding.ivBotGou.setVisibility(GONE);
                setTitleLiftBig(titleData.getValue());
                setTitleRight(titleData.getSubTitle());
                titleBinding.ivLeft.setVisibility(VISIBLE);
                titleBinding.tvTitleLeft.setVisibility(VISIBLE);
                titleBinding.timerTitleRight.setVisibility(VISIBLE);
                titleBinding.tvSale.setVisibility(GONE);
                titleBinding.tvTitleLeftTime.setVisibility(GONE);
                break;
            case 2:
                //2号样式

                if (UgouApplication.getInstance().time < mStartTime) {
                    // Style 2 places the countdown on timerTimeGou instead of llTime and hides
                    // llTime, so only one timer row is visible.
                    titleBinding.timerTimeGou.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    titleBinding.timerTimeGou.showCountdownUntil("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.timerTimeGou.setText("活动已结束");
                }
                if (moreData != null) {
                    titleBinding.ivMore.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.timerTitleRight.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                titleBinding.timerTimeGou.setVisibility(VISIBLE);
                // The countdown colour comes from the app's primary colour resource, overriding
                // the subtitle colour set at the top of this method for the other timer views.
                titleBinding.timerTimeGou.setTextColor(getResources().getColor(R.color.colorPrimary));
                setTitleLiftBig(titleData.getValue());
                setTitleRight(titleData.getSubTitle());
                titleBinding.ivLeft.setVisibility(VISIBLE);
                titleBinding.tvTitleLeft.setVisibility(VISIBLE);
                titleBinding.timerTitleRight.setVisibility(VISIBLE);
                titleBinding.llTime.setVisibility(GONE);
                titleBinding.tvSale.setVisibility(GONE);
                titleBinding.tvTitleLeftTime.setVisibility(GONE);

                break;
            // Style 3 has no countdown: it shows the value text with its two side views in the
            // title colour and hides the left icon, divider and bottom row.
            case 3:
                //3号样式
                if (moreData != null) {
                    titleBinding.ivMore.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.ivMore.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                try {
                    titleBinding.tvSale1.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                    titleBinding.tvSale2.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                titleBinding.tvSale.setText(titleData.getValue());
                titleBinding.tvTitleLeftTime.setVisibility(GONE);
                titleBinding.ivLeft.setVisibility(GONE);
                titleBinding.tvTitleLeft.setVisibility(GONE);
                titleBinding.timerTitleRight.setVisibility(GONE);
                titleBinding.tvSale.setVisibility(VISIBLE);
                titleBinding.tvSale1.setVisibility(VISIBLE);
                titleBinding.tvSale2.setVisibility(VISIBLE);
                titleBinding.devideLine.setVisibility(GONE);
                titleBinding.rlBot.setVisibility(GONE);
                break;
            // Style 4 shows the subtitle as left-side text and puts the countdown on the
            // right-hand text, which is disabled so it does not open the more link.
            case 4:
                //4号样式
                setTitleLiftBig(titleData.getValue());
                titleBinding.tvTitleLeftTime.setText(titleData.getSubTitle());

                if (UgouApplication.getInstance().time < mStartTime) {
                    titleBinding.timerTitleRight.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    titleBinding.timerTitleRight.showCountdownUntil("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.timerTitleRight.setText("活动已结束");
                }
                titleBinding.timerTitleRight.setEnabled(false);
                titleBinding.timerTitleRight.setEnabled(false);
                titleBinding.timerTitleRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                titleBinding.tvTitleLeftTime.setVisibility(VISIBLE);
                titleBinding.ivLeft.setVisibility(VISIBLE);
                titleBinding.tvTitleLeft.setVisibility(VISIBLE);
                titleBinding.timerTitleRight.setVisibility(VISIBLE);
                titleBinding.devideLine.setVisibility(GONE);
                titleBinding.ivMore.setVisibility(GONE);
                titleBinding.rlBot.setVisibility(GONE);
                break;
            // Style 5 matches style 4 except that the left-side subtitle text ends up hidden and
            // the subtitle is not set.
            case 5:
                //5号样式
                setTitleLiftBig(titleData.getValue());
                if (UgouApplication.getInstance().time < mStartTime) {
                    titleBinding.timerTitleRight.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    titleBinding.timerTitleRight.showCountdownUntil("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.timerTitleRight.setText("活动已结束");
                }
                titleBinding.timerTitleRight.setEnabled(false);
                titleBinding.timerTitleRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                titleBinding.tvTitleLeftTime.setVisibility(VISIBLE);
                titleBinding.ivLeft.setVisibility(VISIBLE);
                titleBinding.tvTitleLeft.setVisibility(VISIBLE);
                titleBinding.timerTitleRight.setVisibility(VISIBLE);
                titleBinding.devideLine.setVisibility(GONE);
                titleBinding.tvTitleLeftTime.setVisibility(GONE);
                titleBinding.ivMore.setVisibility(GONE);
                titleBinding.rlBot.setVisibility(GONE);
                break;
            // Style 6 combines the centred value text of style 3 with a countdown on the left
            // timer and the subtitle in the bottom text view.
            case 6:
                //6号样式
                if (moreData != null) {
                    titleBinding.ivMore.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.ivMore.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                try {
                    titleBinding.tvSale1.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                    titleBinding.tvSale2.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                titleBinding.tvSale.setText(titleData.getValue());
                if (UgouApplication.getInstance().time < mStartTime) {
                    titleBinding.timerTimeGouLeft.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    titleBinding.timerTimeGouLeft.showCountdownUntil("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.timerTimeGouLeft.setText("活动已结束");
                }
                // The bottom icon and timerTimeGou follow showMore here, while the top more icon
                // is hidden further down whatever showMore says.
                if (moreData != null) {
                    titleBinding.ivBotGou.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.ivBotGou.setEnabled((moreData.getShowMore() == 1 ? true : false));
                    titleBinding.timerTimeGou.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                titleBinding.devideLine.setVisibility(GONE);
                titleBinding.devideLine1.setVisibility(VISIBLE);
                titleBinding.tvSale1.setVisibility(VISIBLE);
                titleBinding.tvSale2.setVisibility(VISIBLE);
                titleBinding.timerTimeGouLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                titleBinding.tvTimeBot.setText(titleData.getSubTitle());

                titleBinding.llTime.setVisibility(GONE);
                titleBinding.tvTitleLeftTime.setVisibility(GONE);
                titleBinding.ivLeft.setVisibility(GONE);
                titleBinding.tvTitleLeft.setVisibility(GONE);
                titleBinding.timerTitleRight.setVisibility(GONE);
                titleBinding.tvSale.setVisibility(VISIBLE);
                titleBinding.ivMore.setVisibility(GONE);
                titleBinding.tvTimeBot.setVisibility(VISIBLE);
                titleBinding.timerTimeGouLeft.setVisibility(VISIBLE);
                titleBinding.timerTimeGou.setVisibility(GONE);

                break;
            // Style 7 is style 3 plus a visible bottom row holding the timerTimeGou countdown.
            case 7:
                //7号样式
                if (UgouApplication.getInstance().time < mStartTime) {
                    titleBinding.timerTimeGou.showCountdown("距开始", mStartTime - UgouApplication.getInstance().time, endTime);
                }
                if (UgouApplication.getInstance().time > mStartTime && UgouApplication.getInstance().time < endTime) {
                    titleBinding.timerTimeGou.showCountdownUntil("距结束", endTime - UgouApplication.getInstance().time);
                }
                if (UgouApplication.getInstance().time > endTime) {
                    titleBinding.timerTimeGou.setText("活动已结束");
                }
                if (moreData != null) {
                    titleBinding.ivMore.setVisibility(moreData.getShowMore() == 1 ? VISIBLE : GONE);
                    titleBinding.ivMore.setEnabled((moreData.getShowMore() == 1 ? true : false));
                }
                titleBinding.devideLine.setVisibility(GONE);
                titleBinding.devideLine1.setVisibility(VISIBLE);
                try {
                    titleBinding.tvSale1.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                    titleBinding.tvSale2.setTextColor(Color.parseColor(titleData.getTitleStyle().getCharColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                titleBinding.tvSale.setText(titleData.getValue());
                titleBinding.timerTimeGou.setTextColor(getResources().getColor(R.color.colorPrimary));

                titleBinding.tvTitleLeftTime.setVisibility(GONE);
                titleBinding.ivLeft.setVisibility(GONE);
                titleBinding.tvTitleLeft.setVisibility(GONE);
                titleBinding.timerTitleRight.setVisibility(GONE);
                titleBinding.tvSale.setVisibility(VISIBLE);
                titleBinding.tvSale1.setVisibility(VISIBLE);
                titleBinding.tvSale2.setVisibility(VISIBLE);
                titleBinding.rlBot.setVisibility(VISIBLE);
                titleBinding.timerTimeGou.setVisibility(VISIBLE);
                titleBinding.llTime.setVisibility(GONE);

                break;
        }
    }

    /**
     * 解析时间
     */
    private long forMatterTime(String time) {
        // Stays 0 when the string is null or empty or parsing throws, so a missing time reads as
        // the epoch in the phase checks.
        long start = 0;
        if (time != null && time.length() != 0) {
            try {
                // A new formatter is built on each call and parses in the device's default time
                // zone, so "2000-01-01 00:00:00" maps to different epoch values on devices set to
                // different zones.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long millionSeconds = sdf.parse(time).getTime();//毫秒
                System.out.println(millionSeconds + "初始化设置时间");
                // The string is parsed a second time for the returned value; the first parse only
                // feeds the log line above.
                start = sdf.parse(time).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return start;
    }

    /**
     * 按照标题类型显示Title
     */
    private void applyTitleType() {
        // A background that fails to apply is only logged, so the visibility and style choice
        // below still run.
        try {
            ViewBackgroundUtils.setBackground(titleBinding.getRoot(), layoutAreas.getLayoutStyle());
        } catch (Exception e){
            e.printStackTrace();
        }

        // View type 103 hides the whole bar regardless of title type.
        if (layoutAreas.getViewType() == 103) {
            setVisibility(GONE);
        } else {
            // Visibility is reset to VISIBLE first because updateData can reuse a view that an
            // earlier record hid.
            setVisibility(VISIBLE);
            switch (titleData.getTitleType()) {
                case 0: //不显示标题
                    setVisibility(GONE);
                    break;
                case 1: //标题+icon
                case 2: //标题+更多字
                    // Types 1 and 2 share the separately inflated home layout; its own click
                    // listeners handle taps, not onClick here.
                    initHomeTitle();

                    // Clearing llRoot before adding keeps a single home title view even when
                    // updateData runs again and inflates a new one.
                    titleBinding.llRoot.removeAllViews();
                    titleBinding.llRoot.addView(homeBinding.getRoot());
                    break;
                case 3://配置标题
                    // The template code picks the style by exact, case-sensitive match of TS1 to
                    // TS7; a null or unknown code hides the bar.
                    if ("TS1".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(1);
                    } else if ("TS2".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(2);
                    } else if ("TS3".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(3);
                    } else if ("TS4".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(4);
                    } else if ("TS5".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(5);
                    } else if ("TS6".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(6);
                    } else if ("TS7".equals(titleData.getTempletTitleStyleCode())) {
                        applyStyle(7);
                    } else {
                        setVisibility(GONE);
                    }
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }
    }

    //获取时间
    private void parseTimes() {
        // Both times are re-parsed on each call so an updated record's window replaces the
        // previous one.
        mStartTime = forMatterTime(titleData.getStartTime() );
        endTime = forMatterTime(titleData.getEndTime());
    }

    private void initHomeTitle() {
        // Inflated with no parent and not attached, so the layout params set below are what the
        // parent LinearLayout uses.
        homeBinding = DataBindingUtil.inflate(LayoutInflater.from(UgouApplication.getContext()), R.layout.home_title_layout, null, false);
        // Created before the null check, so layoutDatas is a fresh empty object even when
        // titleData is null.
        layoutDatas=new LayoutDatas();
        if (titleData != null) {
            // The title height is 34/375 of the screen width, e.g. 1080 * 34 / 375 = 97 pixels
            // after integer truncation.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenMetrics.screenWidth*34/375);
            homeBinding.titleRoot.setLayoutParams(titleParams);
            homeBinding.moreLayout.setLayoutParams(titleParams);

            homeBinding.setTitleData(titleData);
            homeBinding.setMoreData(layoutAreas.getMoreData());
            LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            // Top and bottom margins come from the layout style in 1/64th-of-width units through
            // scaleDimen; left and right stay 0.
            layoutParams.setMargins(0
                    , scaleDimen(layoutAreas.getLayoutStyle().getMarginTop())
                    , 0
                    , scaleDimen(layoutAreas.getLayoutStyle().getMarginBottom()));

            homeBinding.getRoot().setLayoutParams(layoutParams);
            layoutDatas.setObjId(titleData.getObjId());
            layoutDatas.setObjType(titleData.getObjType());
            layoutDatas.setObjUrl(titleData.getObjUrl());
            // The title's value text is stored in the image URL slot, so the icon and text
            // listeners receive it as an image URL.
            layoutDatas.setImgUrl(titleData.getValue());
            homeBinding.titleIcon.setOnClickListener(new LayoutDataClickListener(layoutDatas));
            homeBinding.titleText.setOnClickListener(new LayoutDataClickListener(layoutDatas));

            // Each more text gets its own MoreClickListener built from the same MoreData.
            homeBinding.moreTextTop.setOnClickListener(new MoreClickListener(layoutAreas.getMoreData()));
            homeBinding.moreTextBottom.setOnClickListener(new MoreClickListener(layoutAreas.getMoreData()));
        }
    }

    /**
     * Listeners are bound once at construction; the enabled flags set in applyStyle then decide
     * which of these views can actually fire.
     */
    private void bindClickListeners() {
        titleBinding.tvTitleLeft.setOnClickListener(this);
        titleBinding.tvSale.setOnClickListener(this);
        titleBinding.ivMore.setOnClickListener(this);
        titleBinding.timerTitleRight.setOnClickListener(this);
        titleBinding.tvTimeBot.setOnClickListener(this);
        titleBinding.timerTimeGou.setOnClickListener(this);
        titleBinding.ivBotGou.setOnClickListener(this);
    }

    /**
     * Keeps no character from index 0 and writes '#' instead, then doubles every later character,
     * so a 4-character input gives 7 characters.
     */
    private static String expandShortColor(String color) {
        StringBuilder sb = new StringBuilder("#");
        for (int i = 1; i < color.length(); i++) {
            sb.append(color.charAt(i)).append(color.charAt(i));
        }
        return sb.toString();
    }

    private void setTitleLiftBig(String titleLeftBig) {
        titleBinding.tvTitleLeft.setText(titleLeftBig);
    }

    private void setTitleRight(String subTitleRight) {
        titleBinding.timerTitleRight.setText(subTitleRight);
    }

    /**
     * 刷新Title颜色等信息
     */
    public void updateData(LayoutAreas layoutAreas) {
        // The same sequence as the LayoutAreas constructor, without restarting the application
        // timer, so a reused view can be rebound to a new record.
        titleData = layoutAreas.getTitleData();
        moreData = layoutAreas.getMoreData();
        this.layoutAreas = layoutAreas;
        parseTimes();

        applyTitleType();
    }

    @Override
    public void onClick(View view) {
        // Ids for the title and sale views open the title's own target; ids for the more icon,
        // bottom icon and timer texts open the more target.
        switch (view.getId()) {
            case R.id.title_left:
            case R.id.sale:
                // The title's value text is passed along with its id, type and URL.
                UrlActionRouter.dispatch(titleData.getObjId(), titleData.getObjType(), titleData.getObjUrl(), titleData.getValue(), 0);
                break;

            case R.id.iv_more:
            case R.id.bot_gou:
            case R.id.title_right:
            case R.id.time_gou:
            case R.id.time_bot:
                // Unlike the title branch, no text is passed; moreData must be set, which it is
                // after the LayoutAreas constructor or updateData.
                UrlActionRouter.dispatch(moreData.getObjId(), moreData.getObjType(), moreData.getObjUrl(), null, 0);
                break;
        }
    }


}
