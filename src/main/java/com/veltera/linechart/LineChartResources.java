/*
 * Holds fixed integer resource IDs, grouped by resource kind, that MarkerView uses for its layout,
 * child views and backgrounds.
 */
package com.veltera.linechart;

public final class LineChartResources {

    public static final class DrawableIds {

        public static final int marker = 2130837722;
        public static final int marker2 = 2130837723;

    }

    public static final class LayoutIds {

        public static final int markview = 2130969043;
    }

    public static final class ViewIds {
        public static final int bg = 2131691308;
        public static final int label = 2131691309;
    }

}
