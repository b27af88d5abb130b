/*
 * Holds typed references to the views of the view_brand_head layout: a RelativeLayout, a
 * SliderLayout, a PagerIndicator and a TextView under a root LinearLayout. There are no variables
 * and no observed objects, so setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty flag. Callers reach and configure the views through the
 * public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator;
import com.telvavan.ugou.ui.view.slider.SliderLayout;

public class ViewBrandHeadBinding extends ViewDataBinding {

    public final PagerIndicator customIndicator;
    public final RelativeLayout cyclicImageLayout;
    private final LinearLayout rootLayout;
    public final SliderLayout slider;

    public final TextView tvBrandContent;
    /**
     * Set to 1 by invalidateAll; hasPendingBindings reports true until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.cyclic_image_layout, 1);
        viewIdMap.put(R.id.slider, 2);
        viewIdMap.put(R.id.custom_indicator, 3);
        // None of these views has a binding expression, so each is found by id; the numbers are
        // their slots in the mapBindings array, with the root in slot 0.
        viewIdMap.put(R.id.tv_brand_content, 4);
    }

    public ViewBrandHeadBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding observes no data objects.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.customIndicator = (PagerIndicator) bindings[3];
        this.cyclicImageLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slider = (SliderLayout) bindings[2];
        this.tvBrandContent = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewBrandHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException.
        if (!"layout/view_brand_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBrandHeadBinding(bindingComponent, view);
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
            // Nothing is bound, so clearing the flag is the whole pass.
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
