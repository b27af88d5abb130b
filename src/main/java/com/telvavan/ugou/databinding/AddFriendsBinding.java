/*
 * Binds the add-friends layout: it exposes the phone input and drives the visibility of one hint
 * text from a view model's observable error flag. The binding watches two objects, the view model
 * and its hasError observable, and records what changed as bits in dirtyFlags. Setting the item or
 * an observable change marks bits and requests a rebind, and executeBindings later reads and
 * clears those bits and shows or hides the hint. Calls that touch dirtyFlags lock on the binding,
 * so changes can arrive while a bind pass runs.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class AddFriendsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the phone input's id to slot 2, so mapBindings puts it in bindings[2]; slots 0 and 1
     * (root and hint) are found through their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.friends_mobile_phone, 2);
    }
    // views
    public final LinearLayout root;
    public final android.widget.EditText phoneInput;
    private final android.widget.TextView hintText;
    // variables
    private com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel item;
    /**
     * Bit 0x1 means hasError changed, 0x2 means the item changed, and 0x4 means a full invalidate;
     * the initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public AddFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots: slot 0 for item.hasError and slot 1 for the item itself,
        // matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Three slots in total: root at 0, hint text at 1, phone input at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[2];
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first bind pass still passes the 0x7 mask and computes the
        // hint visibility.
        invalidateAll();
    }

    public static AddFriendsBinding bind(View view, DataBindingComponent component) {
        // Rejects views inflated from any other layout by comparing the root tag, and puts the
        // actual tag in the exception message.
        if (!"layout/activity_add_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddFriendsBinding(component, view);
    }

    /**
     * Called through onFieldChange for slot 0; only field id 0 marks bit 0x1 and returns true, and
     * any other id leaves the flags unchanged.
     */
    private boolean onChangeVisible(android.databinding.ObservableBoolean visible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItem(com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setItem(com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel item) {
        // Moves the slot 1 listener from any earlier item to this one, so changes on the old model
        // stop marking this binding dirty.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Raises id 5, the same id that setVariable accepts, before the rebind request.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel item = this.item;
        android.databinding.ObservableBoolean visibleHasError = null;
        int visibleHasErrorViewGONEViewVISIBLEVisibilityViewVISIBLEViewGONE = 0;
        boolean visibleHasErrorGet = false;

        // 0x7 covers all three bits, so any of them (hasError change, item change or invalidate)
        // recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.hasError
                visibleHasError = item.hasError;
            }
            // Re-registers slot 0 on every pass, so a new item's hasError replaces the old
            // listener, and a null item passes null and leaves the slot with no observable.
            updateRegistration(0, visibleHasError);

            // A null item or a null hasError leaves the value false, which gives GONE; for example
            // hasError set to true gives VISIBLE.
            if (visibleHasError != null) {
                visibleHasErrorGet = visibleHasError.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if(visibleHasErrorGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read hasError.get() ? VISIBLE : GONE
                visibleHasErrorViewGONEViewVISIBLEVisibilityViewVISIBLEViewGONE = ((visibleHasErrorGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.hintText.setVisibility(visibleHasErrorViewGONEViewVISIBLEVisibilityViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set, that is, between a change and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Only id 5 is accepted; any other id returns false and leaves the item unchanged.
            if (5 == variableId) {
                setItem((com.telvavan.ugou.ui.message.presenter.DetailedInfoViewModel) variable);
                variableSet = true;
            }
        return variableSet;
    }
}
