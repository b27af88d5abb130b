package com.telvavan.ugou;

/**
 * Styleable tables of the custom views: each array lists attr ids in rising order (see
 * res/values/attrs_views.xml), and the constants are the indexes the views read.
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class styleable {
        /** Pie charts: centre text size, label text size, centre text colour, label colour, stroke width. */
        public static final int[] PieView = {
                R.attr.pieCenterTextSize, R.attr.pieLabelTextSize, R.attr.pieCenterTextColor,
                R.attr.pieLabelColor, R.attr.pieStrokeWidth};
        public static final int PieView_centerTextSize = 0;
        public static final int PieView_labelTextSize = 1;
        public static final int PieView_centerTextColor = 2;
        public static final int PieView_labelColor = 3;
        public static final int PieView_strokeWidth = 4;
    }

    public static final class PieViewStyleable {
        public static final int[] PieView = styleable.PieView;
        /** Button width, field width, field text size, button text size. */
        public static final int[] AmountView = {
                R.attr.amountButtonWidth, R.attr.amountEditWidth, R.attr.amountEditTextSize,
                R.attr.amountButtonTextSize};
        public static final int AmountView_buttonWidth = 0;
        public static final int AmountView_editWidth = 1;
        public static final int AmountView_editTextSize = 2;
        public static final int AmountView_buttonTextSize = 3;
        /** Flake count, flake bitmap, max size, min size, horizontal speed, vertical speed. */
        public static final int[] Snow = {
                R.attr.snowFlakeCount, R.attr.snowFlakeBitmap, R.attr.snowMaxSize,
                R.attr.snowMinSize, R.attr.snowHorizontalSpeed, R.attr.snowVerticalSpeed};
        public static final int Snow_flakeCount = 0;
        public static final int Snow_flakeBitmap = 1;
        public static final int Snow_maxSize = 2;
        public static final int Snow_minSize = 3;
        public static final int Snow_horizontalSpeed = 4;
        public static final int Snow_verticalSpeed = 5;
        /** Title of the hot goods block. */
        public static final int[] GoodsSellLikeHotCakes = {R.attr.hotGoodsTitle};
        public static final int GoodsSellLikeHotCakes_title = 0;
    }
}
