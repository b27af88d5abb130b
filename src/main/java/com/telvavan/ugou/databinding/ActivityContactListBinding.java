/*
 * Gives typed access to the views of a contact list screen, and nothing more: the constructor maps
 * the inflated tree once, stores each view in a field and marks the binding dirty. One variable is
 * accepted through setVariable, but executeBindings writes nothing to any view, so a rebind only
 * clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.message.presenter.GroupMemberManageViewModel;
import com.telvavan.ugou.ui.view.QuickIndexBar;

public class ActivityContactListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
     * list_view lands in slot 1 and currentWord in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private GroupMemberManageViewModel contact;
    public final TextView currentWord;
    /**
     * Bit flags of pending work; starting at -1 sets every bit, so hasPendingBindings reports true
     * even before the constructor calls invalidateAll, which replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    public final ListView listView;
    private final RelativeLayout mRoot;
    public final QuickIndexBar indexBar;

    static {
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.qid_index_bar, 2);
        sViewsWithIds.put(R.id.currentWord, 3);
    }

    public ActivityContactListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observable local fields the base class tracks;
        // onFieldChange handles only field 0.
        super(bindingComponent, root, 1);
        // Four slots: the root plus the three ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.currentWord = (TextView) bindings[3];
        this.listView = (ListView) bindings[1];
        this.mRoot = (RelativeLayout) bindings[0];
        // The root is the view bind checked; once its tag is cleared, calling bind again on the
        // same view finds null and throws.
        this.mRoot.setTag(null);
        this.indexBar = (QuickIndexBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only this one variable id is routed; any other id returns false and the value is
            // ignored.
            case 139:
                setContact((GroupMemberManageViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference: no dirty bit is set, no registration is made, no rebind is
     * requested, and executeBindings never reads this field.
     */
    public void setContact(GroupMemberManageViewModel Contact) {
        this.contact = Contact;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContact((GroupMemberManageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change reported with field id 0 sets bit 1 and returns true, so the base class schedules a
     * rebind; other field ids return false.
     */
    private boolean onChangeContact(GroupMemberManageViewModel Contact, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityContactListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's plain tag must equal this layout's marker string; any other tag, including
        // null, ends in a RuntimeException that names the tag found.
        if ("layout/activity_contact_list_0".equals(view.getTag())) {
            return new ActivityContactListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
