/*
 * Binds the group member screen: the member list shows the view model's memberAdapter, and the
 * filter field has no bound value. setViewModel raises bit 1 and requests a rebind, invalidateAll
 * sets bit 2, and executeBindings sets the list's adapter if either bit is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvavan.ugou.ui.message.presenter.GroupMembersViewModel;

/**
 * The group member list with its name filter field; the list shows the view model's
 * memberAdapter. Bit 1 marks a new view model, bit 2 a full invalidation.
 */
public class ChatMembersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id table, all three views come from their binding tags into slots 0 to 2, and
     * the constructor then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final EditText chatMembersEditText;
    public final ListView memberList;
    private GroupMembersViewModel viewModel;
    private long dirtyFlags = -1L;

    public ChatMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chatMembersEditText = (EditText) bindings[1];
        this.chatMembersEditText.setTag(null);
        this.memberList = (ListView) bindings[2];
        this.memberList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChatMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_chat_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatMembersBinding(bindingComponent, view);
    }

    public void setViewModel(GroupMembersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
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
        // The mask 3 covers bit 1, a new view model, and bit 2, a full invalidation. A rebind with
        // neither bit set leaves the list alone.
        if ((dirtyFlags & 3) != 0) {
            // memberAdapter is read once per bind and is not observed. If the view model later
            // replaces that field, the list keeps the old adapter until the next rebind. A null
            // view model clears the adapter.
            this.memberList.setAdapter(viewModel == null ? null : viewModel.memberAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value to 2 drops any pending view-model bit, but executeBindings still
            // reapplies the adapter, because 2 is inside the mask.
            dirtyFlags = 2;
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
        // Only BR.viewModel is accepted. Any other id returns false without touching the list.
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((GroupMembersViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
