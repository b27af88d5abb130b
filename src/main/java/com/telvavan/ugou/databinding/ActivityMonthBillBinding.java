/*
 * Gives the monthly bill report typed access to its date, its income and expense sections, and its
 * bill list. Each section has a total, a LinePieView chart, an empty view and five type rows made
 * of a row, a colour swatch and a name. Construction maps forty slots from activity_month_bill and
 * clears the root's tag. There are no variables or observables, so the pass that invalidateAll
 * schedules only resets the dirty flag. Totals, charts, row colours and names are all filled by
 * the caller through these fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the monthly bill report: the month, an income and an expense pie chart each with five type rows
 * (colour, name) and an empty view, and the list of the month's bills.
 */
public class ActivityMonthBillBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 39 in layout order. First come the date and the scroll view.
        // Then the income side has its total, chart and empty view, followed by five rows of three
        // slots each (row, colour, name). The expense side repeats that pattern, and the bill list
        // comes last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_date, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.scroll_view, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_total, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.in_pie_chart, 4);
        sViewsWithIds.put(com.telvavan.ugou.R.id.layout_in_empty, 5);
        // Income row k takes slots 6 + 3(k - 1), 7 + 3(k - 1) and 8 + 3(k - 1). For k = 1 that is
        // 6, 7, 8, and for k = 5 it is 18, 19, 20.
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_huiyuanshouyi_in, 6);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_in_color1, 7);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_type1, 8);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_dailifenhong_in, 9);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_in_color2, 10);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_type2, 11);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_dailishouyi, 12);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_in_color3, 13);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_type3, 14);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_others_in, 15);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_in_color4, 16);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_type4, 17);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_huiyuanfenhong_in, 18);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_in_color5, 19);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_in_type5, 20);
        // The expense side starts at 21. Its row k takes slots 24 + 3(k - 1) to 26 + 3(k - 1), so
        // row 1 is 24 to 26 and row 5 ends at 38.
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_total, 21);
        sViewsWithIds.put(com.telvavan.ugou.R.id.out_pie_chart, 22);
        sViewsWithIds.put(com.telvavan.ugou.R.id.layout_out_empty, 23);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_gouwu_out, 24);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_out_color1, 25);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_type1, 26);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_fahongbao_out, 27);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_out_color2, 28);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_type2, 29);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_tixian_out, 30);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_out_color3, 31);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_type3, 32);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_others_out, 33);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_out_color4, 34);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_type4, 35);
        sViewsWithIds.put(com.telvavan.ugou.R.id.ll_zhuanzhang_out, 36);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_out_color5, 37);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_out_type5, 38);
        // The list takes the last slot, 39, so 40 slots are needed counting the root at 0.
        sViewsWithIds.put(com.telvavan.ugou.R.id.list_view, 39);
    }
    // views
    public final android.widget.TextView tvDate;
    /**
     * Kept as a field so the caller can scroll the report itself. No binding in this class touches
     * it.
     */
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvInTotal;
    /**
     * The income chart. Its data is set by the caller, since executeBindings binds nothing.
     */
    public final com.telvavan.ugou.ui.view.pieview.LinePieView inPieChart;
    /**
     * Plain View, used only for visibility or layout, with no narrower type exposed.
     */
    public final android.view.View layoutInEmpty;
    /**
     * The row fields are numbered 1 to 5 by position while the ids carry their own names. Which
     * field holds which row is fixed only by the slot order in the constructor, for example
     * llInType1 is slot 6, whose id is ll_huiyuanshouyi_in.
     */
    public final android.widget.LinearLayout llInType1;
    public final android.view.View viewInColor1;
    public final android.widget.TextView tvInType1;
    public final android.widget.LinearLayout llInType2;
    public final android.view.View viewInColor2;
    public final android.widget.TextView tvInType2;
    public final android.widget.LinearLayout llInType3;
    public final android.view.View viewInColor3;
    public final android.widget.TextView tvInType3;
    public final android.widget.LinearLayout llInType4;
    public final android.view.View viewInColor4;
    public final android.widget.TextView tvInType4;
    public final android.widget.LinearLayout llInType5;
    public final android.view.View viewInColor5;
    public final android.widget.TextView tvInType5;
    /**
     * The expense side mirrors the income side from slot 21 onwards.
     */
    public final android.widget.TextView tvOutTotal;
    public final com.telvavan.ugou.ui.view.pieview.LinePieView outPieChart;
    public final android.view.View layoutOutEmpty;
    /**
     * As on the income side, llOutType1 to llOutType5 follow slot order 24, 27, 30, 33 and 36, not
     * the names of their ids.
     */
    public final android.widget.LinearLayout llOutType1;
    public final android.view.View viewOutColor1;
    public final android.widget.TextView tvOutType1;
    public final android.widget.LinearLayout llOutType2;
    public final android.view.View viewOutColor2;
    public final android.widget.TextView tvOutType2;
    public final android.widget.LinearLayout llOutType3;
    public final android.view.View viewOutColor3;
    public final android.widget.TextView tvOutType3;
    public final android.widget.LinearLayout llOutType4;
    public final android.view.View viewOutColor4;
    public final android.widget.TextView tvOutType4;
    public final android.widget.LinearLayout llOutType5;
    public final android.view.View viewOutColor5;
    public final android.widget.TextView tvOutType5;
    /**
     * The last slot, 39. It is a NoScrollListView placed inside the ScrollView above.
     */
    public final com.telvavan.ugou.ui.view.NoScrollListView listView;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMonthBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 40 must match the highest slot in sViewsWithIds plus one. If it were smaller,
        // mapBindings would have no room for the later views.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tvInTotal = (android.widget.TextView) bindings[3];
        this.inPieChart = (com.telvavan.ugou.ui.view.pieview.LinePieView) bindings[4];
        this.layoutInEmpty = (android.view.View) bindings[5];
        this.llInType1 = (android.widget.LinearLayout) bindings[6];
        this.viewInColor1 = (android.view.View) bindings[7];
        this.tvInType1 = (android.widget.TextView) bindings[8];
        this.llInType2 = (android.widget.LinearLayout) bindings[9];
        this.viewInColor2 = (android.view.View) bindings[10];
        this.tvInType2 = (android.widget.TextView) bindings[11];
        this.llInType3 = (android.widget.LinearLayout) bindings[12];
        this.viewInColor3 = (android.view.View) bindings[13];
        this.tvInType3 = (android.widget.TextView) bindings[14];
        this.llInType4 = (android.widget.LinearLayout) bindings[15];
        this.viewInColor4 = (android.view.View) bindings[16];
        this.tvInType4 = (android.widget.TextView) bindings[17];
        this.llInType5 = (android.widget.LinearLayout) bindings[18];
        this.viewInColor5 = (android.view.View) bindings[19];
        this.tvInType5 = (android.widget.TextView) bindings[20];
        this.tvOutTotal = (android.widget.TextView) bindings[21];
        this.outPieChart = (com.telvavan.ugou.ui.view.pieview.LinePieView) bindings[22];
        this.layoutOutEmpty = (android.view.View) bindings[23];
        this.llOutType1 = (android.widget.LinearLayout) bindings[24];
        this.viewOutColor1 = (android.view.View) bindings[25];
        this.tvOutType1 = (android.widget.TextView) bindings[26];
        this.llOutType2 = (android.widget.LinearLayout) bindings[27];
        this.viewOutColor2 = (android.view.View) bindings[28];
        this.tvOutType2 = (android.widget.TextView) bindings[29];
        this.llOutType3 = (android.widget.LinearLayout) bindings[30];
        this.viewOutColor3 = (android.view.View) bindings[31];
        this.tvOutType3 = (android.widget.TextView) bindings[32];
        this.llOutType4 = (android.widget.LinearLayout) bindings[33];
        this.viewOutColor4 = (android.view.View) bindings[34];
        this.tvOutType4 = (android.widget.TextView) bindings[35];
        this.llOutType5 = (android.widget.LinearLayout) bindings[36];
        this.viewOutColor5 = (android.view.View) bindings[37];
        // Each cast assumes the layout puts a view of this type at the slot. A mismatch fails here
        // with a ClassCastException rather than later.
        this.tvOutType5 = (android.widget.TextView) bindings[38];
        this.listView = (com.telvavan.ugou.ui.view.NoScrollListView) bindings[39];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that only clears the flag. The report's contents are not refreshed by
        // it.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included layouts exist, so only the local flag can be pending.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag under the lock is all the pass does. hasPendingBindings is false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMonthBillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates activity_month_bill. With attachToRoot false, root only provides layout
        // parameters.
        return android.databinding.DataBindingUtil.<ActivityMonthBillBinding>inflate(inflater, com.telvavan.ugou.R.layout.activity_month_bill, root, attachToRoot);
    }

    public static ActivityMonthBillBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted. Any other view throws before its
        // children are cast into the forty fields.
        if (!"layout/activity_month_bill_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMonthBillBinding(bindingComponent, view);
    }
}
