/*
 * Shows the name of one MemberBillBusinessType.Data.MyType in a single text view that is also the
 * layout's root. setType and change notifications from the registered type set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and writes the type's
 * name field into tvName when either bit is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemChoseCaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final android.widget.TextView tvName;

    private com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType mType;

    private long mDirtyFlags = -1;

    public ItemChoseCaseBinding(DataBindingComponent bindingComponent, View root) {

        // One observed object: the type that setType registers in slot 0.
        super(bindingComponent, root, 1);

        // The layout has one view, the root TextView at index 0, found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.tvName = (android.widget.TextView) bindings[0];

        this.tvName.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            // Replaces the initial all-bits value; 0x2 matches the 0x3 mask, so the first pass
            // sets the text.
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

        // Only id 135 is accepted; any other id returns false and changes nothing.
        switch (variableId) {

            case 135:

                setType((com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType) variable);

                break;

            default:

                variableSet = false;

        }

        return variableSet;

    }

    public void setType(com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType Type) {

        // Registers in slot 0 so change notifications from the type are routed through
        // onChangeType.
        updateRegistration(0, Type);

        this.mType = Type;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // The same id 135 that setVariable accepts is reported as changed.
        notifyPropertyChanged(135);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeType((com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType) object, fieldId);

        }

        return false;

    }

    private boolean onChangeType(com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType Type, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 marks the type dirty; other field ids leave the view unchanged.
            case 0: {

                synchronized (this) {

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

        synchronized (this) {

            // Copying and clearing under the lock keeps a setType made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        java.lang.String TypeName = null;

        com.telvavan.ugou.model.MemberBillBusinessType.Data.MyType Type = mType;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null type leaves TypeName null, and that null is still passed to setText.
            if (Type != null) {

                // read type.name

                TypeName = Type.name;

            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, TypeName);

        }

    }

    public static ItemChoseCaseBinding inflate(View view, DataBindingComponent bindingComponent) {

        // A null or different tag fails the check and throws, so only a root inflated from this
        // layout is accepted.
        if (!"layout/item_chose_case_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ItemChoseCaseBinding(bindingComponent, view);

    }

}
