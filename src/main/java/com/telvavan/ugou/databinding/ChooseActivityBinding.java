/*
 * Holds typed references to the views of a layout whose root must carry the tag
 * "layout/activity_choose_0", so callers reach its text views and linear layouts without lookups.
 * bind checks that tag and then calls the constructor, which resolves all 25 views in one
 * mapBindings pass using the id-to-slot table built in the static block. The layout binds no
 * variables and observes nothing. The dirty flag only records whether the single initial rebind
 * has run, and executeBindings clears it without writing to any view.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ChooseActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the array that mapBindings returns, and the
        // numbers must match the indexes read in the constructor. For example, R.id.type_one goes
        // to slot 1, which the constructor casts to typeOneLayout. Slot 0 is kept for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_one, 1);
        sViewsWithIds.put(R.id.seven, 2);
        sViewsWithIds.put(R.id.eleven, 3);
        sViewsWithIds.put(R.id.ninth, 4);
        sViewsWithIds.put(R.id.twenty, 5);
        sViewsWithIds.put(R.id.type_two, 6);
        sViewsWithIds.put(R.id.eight, 7);
        sViewsWithIds.put(R.id.nin, 8);
        sViewsWithIds.put(R.id.ten, 9);
        sViewsWithIds.put(R.id.type_three, 10);
        sViewsWithIds.put(R.id.sev, 11);
        sViewsWithIds.put(R.id.ele, 12);
        sViewsWithIds.put(R.id.tw2, 13);
        sViewsWithIds.put(R.id.tw, 14);
        sViewsWithIds.put(R.id.type_th, 15);
        sViewsWithIds.put(R.id.one, 16);
        sViewsWithIds.put(R.id.type_four, 17);
        sViewsWithIds.put(R.id.two, 18);
        sViewsWithIds.put(R.id.five, 19);
        sViewsWithIds.put(R.id.sixth, 20);
        sViewsWithIds.put(R.id.eleth, 21);
        sViewsWithIds.put(R.id.type_five, 22);
        sViewsWithIds.put(R.id.mem_one, 23);
        sViewsWithIds.put(R.id.mem_six, 24);
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x1. Any
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView eightText;
    public final android.widget.TextView eleText;
    public final android.widget.TextView elethText;
    public final android.widget.TextView elevenText;
    public final android.widget.TextView fiveText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView memOneText;
    public final android.widget.TextView memSixText;
    public final android.widget.TextView ninText;
    public final android.widget.TextView ninthText;
    public final android.widget.TextView oneText;
    public final android.widget.TextView sevText;
    public final android.widget.TextView sevenText;
    public final android.widget.TextView sixthText;
    public final android.widget.TextView tenText;
    public final android.widget.TextView twText;
    public final android.widget.TextView tw2Text;
    public final android.widget.TextView twentyText;
    public final android.widget.TextView twoText;
    public final android.widget.LinearLayout typeFiveLayout;
    public final android.widget.LinearLayout typeFourLayout;
    public final android.widget.LinearLayout typeOneLayout;
    public final android.widget.LinearLayout typeThLayout;
    public final android.widget.LinearLayout typeThreeLayout;
    public final android.widget.LinearLayout typeTwoLayout;

    /**
     * Passes 0 observable slots to super because nothing is registered. Each cast assumes the view
     * in that slot has the declared type, and any other type fails here with ClassCastException.
     */
    public ChooseActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.eightText = (android.widget.TextView) bindings[7];
        this.eleText = (android.widget.TextView) bindings[12];
        this.elethText = (android.widget.TextView) bindings[21];
        this.elevenText = (android.widget.TextView) bindings[3];
        this.fiveText = (android.widget.TextView) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the slot-0 view. bind checks exactly this kind of tag, so a view
        // whose tag is cleared no longer passes that check.
        this.rootLayout.setTag(null);
        this.memOneText = (android.widget.TextView) bindings[23];
        this.memSixText = (android.widget.TextView) bindings[24];
        this.ninText = (android.widget.TextView) bindings[8];
        this.ninthText = (android.widget.TextView) bindings[4];
        this.oneText = (android.widget.TextView) bindings[16];
        this.sevText = (android.widget.TextView) bindings[11];
        this.sevenText = (android.widget.TextView) bindings[2];
        this.sixthText = (android.widget.TextView) bindings[20];
        this.tenText = (android.widget.TextView) bindings[9];
        this.twText = (android.widget.TextView) bindings[14];
        this.tw2Text = (android.widget.TextView) bindings[13];
        this.twentyText = (android.widget.TextView) bindings[5];
        this.twoText = (android.widget.TextView) bindings[18];
        this.typeFiveLayout = (android.widget.LinearLayout) bindings[22];
        this.typeFourLayout = (android.widget.LinearLayout) bindings[17];
        this.typeOneLayout = (android.widget.LinearLayout) bindings[1];
        this.typeThLayout = (android.widget.LinearLayout) bindings[15];
        this.typeThreeLayout = (android.widget.LinearLayout) bindings[10];
        this.typeTwoLayout = (android.widget.LinearLayout) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the first bind as pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits collapse into the single full-refresh bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so a concurrent
        // clear is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step. With no bound expressions the snapshot is not
        // used further, so this only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The view's plain tag must equal "layout/activity_choose_0". Any other tag, including null,
     * throws a RuntimeException that names the tag found.
     */
    public static ChooseActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
