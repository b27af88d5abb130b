/*
 * Holds typed references to the views of the view_preferential_head layout: a RelativeLayout, a
 * SliderLayout, a PagerIndicator, and a LinearLayout with three ImageViews, all under a root
 * LinearLayout. There are no variables and no observed objects, so setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flag. Callers fill and configure
 * the views through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator;
import com.telvavan.ugou.ui.view.slider.SliderLayout;

public class ViewPreferentialHeadBinding extends ViewDataBinding {

    public final PagerIndicator customIndicator;
    public final RelativeLayout cyclicImageLayout;

    public final ImageView ivKitchenWindowOne;

    public final ImageView ivKitchenWindowThree;

    public final ImageView ivKitchenWindowTwo;

    public final LinearLayout llKitchenWindow;
    private final LinearLayout rootLayout;
    public final SliderLayout slider;

    /**
     * Set to 1 by invalidateAll; hasPendingBindings stays true until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cyclic_image_layout, 1);
        viewIdMap.put(R.id.slider, 2);
        viewIdMap.put(R.id.custom_indicator, 3);
        viewIdMap.put(R.id.ll_kitchen_window, 4);
        viewIdMap.put(R.id.iv_kitchen_window_one, 5);
        viewIdMap.put(R.id.iv_kitchen_window_two, 6);
        // Every child is located by id, not by tag; the numbers are slots 1 to 7 in the
        // mapBindings array, with the root in slot 0.
        viewIdMap.put(R.id.iv_kitchen_window_three, 7);
    }

    public ViewPreferentialHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 is the slot count: the root plus the seven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.customIndicator = (PagerIndicator) bindings[3];
        this.cyclicImageLayout = (RelativeLayout) bindings[1];
        // Fields are assigned by slot, so ivKitchenWindowThree reads slot 7 and ivKitchenWindowTwo
        // reads slot 6.
        this.ivKitchenWindowOne = (ImageView) bindings[5];
        this.ivKitchenWindowThree = (ImageView) bindings[7];
        this.ivKitchenWindowTwo = (ImageView) bindings[6];
        this.llKitchenWindow = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slider = (SliderLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewPreferentialHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException.
        if (!"layout/view_preferential_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPreferentialHeadBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // No views are bound, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
