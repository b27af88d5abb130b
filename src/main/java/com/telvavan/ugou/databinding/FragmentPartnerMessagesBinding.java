/*
 * Binds the fragment_partner_messages layout to a ConversationListViewModel. It shows either a
 * RecyclerView of conversations or an empty-state text, depending on the model's hasConversations
 * flag. setViewModel registers the model in observable slot 0. executeBindings registers the
 * model's hasConversations ObservableBoolean in slot 1, so a later flip of either one reaches
 * onFieldChange, sets a dirty bit and triggers another pass. Bits are 0x1 for the model, 0x2 for
 * hasConversations and 0x4 for invalidateAll. Each pass sets the two views' visibility, and it
 * rebinds the adapter only when the model itself changed or all was invalidated.
 */
package com.telvavan.ugou.databinding;

import com.telvavan.ugou.viewModel.ConversationListViewModel;

public class FragmentPartnerMessagesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No view in this layout is found by resource id. All three views come back from
        // mapBindings through the tags the layout gave them.
        viewsWithIds = null;
    }
    public final android.widget.TextView emptyText;
    private ConversationListViewModel mViewModel;
    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Receives viewModel.adapter through BindingAdapters.bindAdapter, and its visibility follows
     * hasConversations.
     */
    public final android.support.v7.widget.RecyclerView messageList;

    public FragmentPartnerMessagesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the view model and 1 for its hasConversations flag.
        super(bindingComponent, root, 2);
        // Array of 3: root at 0, emptyText at 1, messageList at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the all-invalid bit; because the 0x7 and 0x5 masks both include it,
                // it forces every step of executeBindings to run.
                dirtyFlags = 0x4L;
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

    /**
     * Accepts only variable id 107 as a ConversationListViewModel. It returns false for other ids,
     * so the caller can see the value was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 107 :
                setViewModel((com.telvavan.ugou.viewModel.ConversationListViewModel) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the new model in slot 0 so that its change notifications reach onViewModelChange.
     * It marks bit 0x1 so the adapter and visibility are recomputed, notifies observers of this
     * binding under the same id 107, and schedules a pass.
     */
    public void setViewModel(com.telvavan.ugou.viewModel.ConversationListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered under: 0 for the model, 1 for the
        // hasConversations flag; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.telvavan.ugou.viewModel.ConversationListViewModel) object, fieldId);
            case 1 :
                return onHasConversationsChange((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 on the model sets bit 0x1; changes to other property ids return false and
     * schedule nothing.
     */
    private boolean onViewModelChange(com.telvavan.ugou.viewModel.ConversationListViewModel ViewModel, int fieldId) {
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
    /**
     * A flip of hasConversations sets bit 0x2, which recomputes visibility only; the 0x5 adapter
     * step is skipped unless 0x1 or 0x4 is also set.
     */
    private boolean onHasConversationsChange(android.databinding.ObservableBoolean HasConversations, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty mask, which is cleared under the lock
     * first, so changes during the pass schedule a new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int messageListViewVISIBLEViewGONE = 0;
        int   emptyTextViewVISIBLEViewGONE = 0;
        com.telvavan.ugou.ui.message.adapter.ConversationListAdapter viewModelAdapter = null;
        boolean viewModelHasConversationsGet = false;
        com.telvavan.ugou.viewModel.ConversationListViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelHasConversations = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Any of the three bits means visibility has to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter is read only when the model changed or all was invalidated, because
                // it is applied under the same 0x5 condition below.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                if (viewModel != null) {
                    // read viewModel.hasConversations
                    viewModelHasConversations = viewModel.hasConversations;
                }
                // Re-registers slot 1 on every pass, so it tracks the current model's flag; when
                // the model is null, the value passed is null.
                updateRegistration(1, viewModelHasConversations);

                // With no model or no flag, viewModelHasConversationsGet stays false, so the list
                // is hidden and the empty text is shown.
                if (viewModelHasConversations != null) {
                    // read viewModel.hasConversations.get()
                    viewModelHasConversationsGet = viewModelHasConversations.get();
                }
            // Records in the local mask which branch of the conditional was taken: 0x10 and 0x40
            // for true, 0x8 and 0x20 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasConversationsGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read messageListViewVISIBLEViewGONE
                messageListViewVISIBLEViewGONE = viewModelHasConversationsGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read emptyTextViewVISIBLEViewGONE
                emptyTextViewVISIBLEViewGONE = viewModelHasConversationsGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The two visibilities are always opposite. For example, hasConversations true gives
        // messageList VISIBLE and emptyText GONE, and false swaps them.
        if ((dirtyFlags & 0x7L) != 0) {
                this.emptyText.setVisibility(emptyTextViewVISIBLEViewGONE);
                this.messageList.setVisibility(messageListViewVISIBLEViewGONE);
        }
        // Only a new model (0x1) or invalidateAll (0x4) re-applies the adapter; a 0x2-only pass
        // leaves the current adapter in place.
        if ((dirtyFlags & 0x5L) != 0) {
                com.telvavan.ugou.utils.BindingAdapters.bindAdapter(this.messageList, viewModelAdapter);
        }
    }

    /**
     * Wraps an existing view whose tag must name fragment_partner_messages; any other tag throws a
     * RuntimeException.
     */
    public static FragmentPartnerMessagesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_partner_messages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPartnerMessagesBinding(bindingComponent, view);
    }
}
