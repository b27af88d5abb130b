/*
 * Gives typed access to a main screen made of a custom view pager, a divider line, a radio group
 * of five radio buttons, and a shopping-cart button with a count label, all found by id through
 * viewIndexMap. A HomeViewModel3 can be supplied as variable id 19, but setViewModel only stores
 * it: it registers nothing, raises no dirty bit and requests no rebind. executeBindings clears the
 * pending flags and writes nothing to the views, so any view state comes from code that uses the
 * public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.ui.view.ControlScrollViewPager;
import com.telvavan.ugou.viewModel.HomeViewModel3;

public class ActivityMainBinding extends ViewDataBinding {

    private long dirtyFlags = -1;

    private HomeViewModel3 viewModel;
    
    public final  View contentLine;
    public final  RadioButton cfRadioButton;
    public final  RadioButton hdRadioButton;
    public final  RadioButton homeRadioButton;
    public final  RadioButton newsRadioButton;
    public final  RadioButton wdRadioButton;
    public final  RadioGroup contentRadioGroup;
    private final RelativeLayout rootLayout;
    public final  Button shoppingCartButton;
    public final  TextView cartNumText;
    public final  ControlScrollViewPager mainViewPager;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    static {
        // Index 0 is the root; the ids map to indices 1 to 10 of the bindings array.
        viewIndexMap.put(com.telvavan.ugou.R.id.vp_main, 1);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_line, 2);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rg, 3);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rb_home, 4);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rb_news, 5);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rb_hd, 6);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rb_cf, 7);
        viewIndexMap.put(com.telvavan.ugou.R.id.content_rb_wd, 8);
        viewIndexMap.put(com.telvavan.ugou.R.id.shopping_cart_bt, 9);
        viewIndexMap.put(com.telvavan.ugou.R.id.tv_cart_num, 10);
    }
    
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot is reserved; onFieldChange treats slot 0 as the HomeViewModel3.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap);
        this.contentLine = (View) bindings[2];
        this.cfRadioButton = (RadioButton) bindings[7];
        this.hdRadioButton = (RadioButton) bindings[6];
        this.homeRadioButton = (RadioButton) bindings[4];
        this.newsRadioButton = (RadioButton) bindings[5];
        this.wdRadioButton = (RadioButton) bindings[8];
        this.contentRadioGroup = (RadioGroup) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; every other view was found by id.
        this.rootLayout.setTag(null);
        this.shoppingCartButton = (Button) bindings[9];
        this.cartNumText = (TextView) bindings[10];
        this.mainViewPager = (ControlScrollViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for view-model changes.
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((HomeViewModel3) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 on the view model raises 0x1, but only if the model has been registered in
     * slot 0.
     */
    private boolean onViewModelChanged(HomeViewModel3 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 19 is the only one accepted; others return false.
            case 19 :
                setViewModel((HomeViewModel3) variable);
                return true;
        }
        return false;
    }

  /**
   * Assigning the field alone leaves dirtyFlags unchanged, so hasPendingBindings does not report
   * this change.
   */
  public void setViewModel(HomeViewModel3 ViewModel) {
    this.viewModel = ViewModel;
  }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags is the whole rebind, so hasPendingBindings returns false
        // after this runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, or binding throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
