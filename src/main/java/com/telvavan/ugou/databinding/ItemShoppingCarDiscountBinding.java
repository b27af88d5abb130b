/*
 * Holds the views of a shopping-car discount item: a rule-type text and a content text inside a
 * LinearLayout, both found by id and exposed publicly. A RuleContent value can be passed in
 * through setVariable or setRuleContent and is kept in mRuleContent. executeBindings writes none
 * of the views, so callers fill the texts through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.RuleContent;

public class ItemShoppingCarDiscountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The rule-type text goes to slot 1 and the content text to slot 2; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_tv_ruletype, 1);
        sViewsWithIds.put(R.id.cd_tv_content, 2);
    }

    private RuleContent mRuleContent;

    public ItemShoppingCarDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot exists, and onFieldChange routes local id 0 to onRuleContentChanged.
        super(bindingComponent, root, 1);
        // Three slots in all: the root plus the two id-mapped TextViews.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.ruleTypeText = (TextView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because the two TextViews are reached by id
        // rather than by tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemShoppingCarDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_shopping_car_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShoppingCarDiscountBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; 0x1 is reserved for rule-content changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 116 is the only accepted id; others return false.
            case 116 :
                setRuleContent((RuleContent) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setRuleContent(RuleContent RuleContent) {
        // Only stores the reference; it neither registers the object nor marks it dirty, so this
        // call alone does not request a rebind.
        this.mRuleContent = RuleContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts the notifying object to RuleContent, since slot 0 is the only slot.
                return onRuleContentChanged((RuleContent) object, fieldId);
        }
        return false;
    }
    private boolean onRuleContentChanged(RuleContent ruleContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Set only for field id 0, the whole-object change notice; other field ids
                    // return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits under the lock; no view is written afterward.
            mDirtyFlags = 0;
        }

    }

    public final android.widget.TextView contentText;
    public final android.widget.TextView ruleTypeText;
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;
}
