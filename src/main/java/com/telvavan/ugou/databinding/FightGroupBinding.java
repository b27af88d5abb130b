/*
 * Binds the fight-group screen's layout without any data variables. The constructor pulls six
 * views out of the inflated tree and keeps the title bar, its two texts, the tab strip and the
 * pager as public fields for the screen to wire up. It then marks the binding dirty so the data
 * binding framework runs one pass. No variable or observable is ever registered, so
 * executeBindings only clears the dirty flag and never writes to a view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;

public class FightGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is taken by the
     * root, which is found by its layout tag rather than an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_mypintuan, 3);
        sViewsWithIds.put(R.id.tab_fight_group_title, 4);
        sViewsWithIds.put(R.id.vp_fight_group_pager, 5);
    }

    // views
    private final android.widget.LinearLayout titleLayout;
    public final com.telvavan.ugou.ui.view.ControlScrollViewPager pager;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.TextView backView;
    public final android.widget.TextView myGroupText;
    public final android.widget.RelativeLayout titleBar;
    private long mDirtyFlags = -1L;

    public FightGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers the root plus the five id-mapped slots; every cast below must match
        // the view type sitting at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backView  = ((android.widget.TextView) bindings[2] ) ;
        this.titleLayout  = ((android.widget.LinearLayout) bindings[0] ) ;
        this.titleLayout.setTag(null);
        this.pager  = ((com.telvavan.ugou.ui.view.ControlScrollViewPager) bindings[5] ) ;
        this.tabLayout  = ((android.support.design.widget.TabLayout) bindings[4] ) ;
        this.titleBar  = ((android.widget.RelativeLayout) bindings[1] ) ;
        this.myGroupText  = ((android.widget.TextView) bindings[3] ) ;
        setRootTag(root);
        invalidateAll();
    }

    public static FightGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout string, so a view inflated from any other
        // layout makes bind throw instead of miscasting its children.
        if (!"layout/activity_hbg_fight_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FightGroupBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class uses; it keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused and false tells the caller the
        // variable was not taken.
        return false;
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
            mDirtyFlags = 0;
        }
    }
}
