/*
 * Feeds the groupAdapter of a GroupListViewModel into the recycler view of activity_group_chat.
 * setChatViewModel observes the model in slot 0 and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings rebinds the adapter whenever either bit is pending, using a mask guarded by
 * synchronized(this).
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.ui.message.adapter.GroupChatAdapter;
import com.telvavan.ugou.ui.message.presenter.GroupListViewModel;
import com.telvavan.ugou.utils.BindingAdapters;

public class GroupChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views: both bound views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    private GroupListViewModel chatViewModel;
    private long dirtyFlags = -1L;

    public GroupChatBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, for the chat view model.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root layout, 1 is the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws RuntimeException for any root not tagged for this layout.
     */
    public static GroupChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupChatBinding(bindingComponent, view);
    }

    /**
     * Only the whole-object id 0 sets bit 1 and requests a rebind; other property ids return
     * false.
     */
    private boolean onChatViewModelChanged(GroupListViewModel ChatViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the slot 0 observer to the new model before storing it, then schedules a pass; 66 is
     * the id setVariable accepts.
     */
    public void setChatViewModel(GroupListViewModel ChatViewModel) {
        updateRegistration(0, ChatViewModel);
        this.chatViewModel = ChatViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change made mid-pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupChatAdapter groupAdapter = null;
        GroupListViewModel chatViewModel = this.chatViewModel;

        // Mask 3 is bit 1 or bit 2. A null model leaves groupAdapter null, and the recycler view
        // receives that null.
        if ((dirtyFlags & 3) != 0) {


            if (chatViewModel != null) {
                // read chatViewModel.groupAdapter
                groupAdapter = chatViewModel.groupAdapter;
            }
        }

        if ((dirtyFlags & 3) != 0) {

            BindingAdapters.bindAdapter(this.recyclerView, groupAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which mask 3 includes, so the constructor's first pass
            // binds even before a model is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 66 is accepted; other ids return false.
        if (66 == variableId) {
            setChatViewModel((GroupListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatViewModelChanged((GroupListViewModel) object, fieldId);
        }
        return false;
    }
}
