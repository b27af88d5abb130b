/*
 * Binds the group rename screen's name field and confirm button to two variables. setName raises
 * bit 1 and setViewModel raises bit 2, and each setter notifies observers and requests a rebind.
 * executeBindings writes the text only when bit 1 or bit 4 is set, and swaps the click listener
 * only when bit 2 or bit 4 is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.ui.message.presenter.GroupRenameViewModel;

/**
 * The group rename screen: the name field starts with name, the confirm button calls the view
 * model's onConfirmClick. Bit 1 marks a new name, bit 2 a new view model, bit 4 a full
 * invalidation.
 */
public class ChangeGroupNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 2 from the views that carry binding tags, and
     * the constructor then clears each of those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final EditText nameEditText;
    public final TextView confirmButton;
    private String name;
    private GroupRenameViewModel viewModel;
    private long dirtyFlags = -1L;

    public ChangeGroupNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEditText = (EditText) bindings[1];
        this.nameEditText.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeGroupNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_group_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeGroupNameBinding(bindingComponent, view);
    }

    public void setName(String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.name);
        super.requestRebind();
    }

    public void setViewModel(GroupRenameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 5 is bit 1 plus bit 4. For example, setViewModel alone gives 2, and 2 & 5 is 0,
        // so the text field is left as it is and the user's edits stay.
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, name);
        }
        // The mask 6 is bit 2 plus bit 4, so a new name alone does not touch the click listener.
        if ((dirtyFlags & 6) != 0) {
            // The anonymous listener needs an effectively final local. It captures the view model
            // current at this bind, so a later setViewModel rebinds with a new listener.
            final GroupRenameViewModel viewModel = this.viewModel;
            // A null view model clears the listener, so the button then does nothing when clicked.
            this.confirmButton.setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.onConfirmClick(v);
                }
            });
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only the full-invalidation bit, which both masks include, so both views are
            // refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the name and viewModel ids are accepted, and true is returned for either. A value
        // of the wrong type throws ClassCastException when it is cast.
        if (com.telvavan.ugou.BR.name == variableId) {
            setName((String) variable);
        } else if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((GroupRenameViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
