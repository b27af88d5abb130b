/*
 * Static UI helpers built on the application instance: resource lookup, dp, sp and px conversion,
 * layout inflation, keyboard detection, grid sizing from a LayoutStyle and an empty view for
 * lists. Conversions round by adding 0.5 before truncating to int.
 */
package com.telvavan.ugou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.LayoutStyle;

public class UiUtils {

    /**
     * The context must be an Activity, since it is cast to one.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Treats the keyboard as open when the view's bottom lies more than 100 dp below the visible
     * window frame; at density 3 the threshold is 300 px.
     */
    public static boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public static Context getContext() {
        return UgouApplication.getInstance();
    }

    public static Resources getResources() {
        return UgouApplication.getInstance().getResources();
    }

    public static int px2dp(int px) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to nearest: 100 px at density 3 gives 33.33 + 0.5,
        // truncated to 33 dp.
        return (int) (px / scale + 0.5f);
    }

    public static int dp2px(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int colorRes) {
        return getResources().getColor(colorRes);
    }

    public static int sp2px(int sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflated with the application context and no parent, so the root element's layout_
     * attributes are not applied; callers set layout params themselves, as bindEmptyView does.
     */
    public static View inflateLayout(int resId) {
        LayoutInflater inflater = LayoutInflater.from(UgouApplication.getInstance());
        return inflater.inflate(resId, null);
    }

    public static int getLineWidth(LayoutStyle layoutInfo) {
        // Example: screenWidth 1080 with 3 items per line gives 360; a count of 0 divides by 2
        // instead, giving 540.
        return (int) (ScreenMetrics.screenWidth / (layoutInfo.getLineDataNum() == 0 ? 2 : layoutInfo.getLineDataNum()));
    }

    public static int getScaledWidth(Double scale) {
        // Integer division comes first: 1080 / 64 = 16, so scale 2.5 gives 40, not 42.19.
        int width = ScreenMetrics.screenWidth / 64;
        return (int) (width * scale);
    }

    public static int getDataHeight(LayoutStyle layoutInfo) {
        // Line width times dataHeightScale, with 0 treated as 1 for a square cell: 360 × 1.5 =
        // 540.
        return (int) (getLineWidth(layoutInfo) * (layoutInfo.dataHeightScale == 0 ? 1 : layoutInfo.dataHeightScale));
    }

    //列表无数据时显示的空布局
    public static void bindEmptyView(ListView listView) {
        // The empty view starts hidden and is added to the list's parent; ListView then shows it
        // only while its adapter is empty. A ScrollView parent is logged and rejected before
        // anything is added.
        View emptyView = inflateLayout(R.layout.empty_data_common);
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);

        ViewGroup viewGroup = (ViewGroup) listView.getParent();
        if (viewGroup instanceof ScrollView) {
            String str = "listview的父母录不能是scrollview";
            LogUtils.error(str);
            throw new IllegalStateException(str);
        }
        viewGroup.addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    /**
     * Same fallback as getLineWidth: 0 items per line counts as 2.
     */
    public static int getLineDataCount(LayoutStyle layoutInfo) {
        return (int) (layoutInfo.getLineDataNum() == 0 ? 2 : layoutInfo.getLineDataNum());
    }

}
