/*
 * Binds a system-messages layout to a SystemMessageViewModel, switching between the message list
 * and an empty hint and giving the list the view model's adapter. Slot 0 observes the view model
 * and slot 1 its hasMessages ObservableBoolean. setViewModel and both change callbacks set dirty
 * bits, and executeBindings turns them into visibility and adapter updates. The hasMessages
 * registration is renewed on each relevant pass, so it always follows the current view model.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.ui.message.adapter.MessageAdapter;
import com.telvavan.ugou.ui.message.presenter.SystemMessageViewModel;
import com.telvavan.ugou.utils.BindingAdapters;

public class SystemMessagesBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    static {
        // With no id map, all three views are located through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    public final TextView emptyHint;
    private final RelativeLayout contentLayout;
    public final RecyclerView messageList;
    // variables
    private SystemMessageViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SystemMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for viewModel.hasMessages.
        super(bindingComponent, root, 2);
        // Three views are mapped: the root layout at 0, the hint at 1 and the list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyHint = (android.widget.TextView) bindings[1];
        this.emptyHint.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.messageList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks used in executeBindings (0x7 and 0x5), so everything is
                // recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 129 is the only one this layout accepts.
            case 129 :
                setViewModel((SystemMessageViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(SystemMessageViewModel viewModel) {
        // Moves the slot-0 observer to the new view model before storing it and marking bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SystemMessageViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the hasMessages field registered inside executeBindings.
                return onChangeEmptyFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SystemMessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyFlag(android.databinding.ObservableBoolean EmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change of hasMessages sets 0x2, which affects visibility but not the
                        // adapter.
                        mDirtyFlags |= 0x2L;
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
            // Copying then clearing under the lock lets changes made during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean emptyFlag = null;
        int viewModelHasMessagesVISIBLEViewModelHasMessagesVISIBLEGONE = 0;
        boolean emptyFlagGet = false;
        int viewModelHasMessagesGONEViewModelHasMessagesGONEVISIBLE = 0;
        SystemMessageViewModel viewModel = mViewModel;
        MessageAdapter viewModelMessageAdapter = null;

        // Mask 0x7 covers view model, hasMessages and full invalidation, all of which can change
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasMessages
                    emptyFlag = viewModel.hasMessages;
                }
                // With a null view model the flag stays null, slot 1 is cleared and the flag reads
                // as false.
                updateRegistration(1, emptyFlag);


                if (emptyFlag != null) {
                    // read viewModel.hasMessages.get()
                    emptyFlagGet = emptyFlag.get();
                }
            // Records both branch outcomes in local bits 0x8–0x40, matching the two derived
            // visibility values.
            if((dirtyFlags & 0x7L) != 0) {
                if(emptyFlagGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.hasMessages ? View.GONE : View.VISIBLE
                viewModelHasMessagesGONEViewModelHasMessagesGONEVISIBLE = ((emptyFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.hasMessages ? View.VISIBLE : View.GONE
                viewModelHasMessagesVISIBLEViewModelHasMessagesVISIBLEGONE = ((emptyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The adapter is read only for a view model change or full invalidation (mask 0x5); a
        // hasMessages change alone leaves the adapter untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageAdapter
                    viewModelMessageAdapter = viewModel.messageAdapter;
                }
        }
        // Example: hasMessages true hides emptyHint and shows messageList; false, or no view
        // model, shows the hint and hides the list.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyHint.setVisibility(viewModelHasMessagesGONEViewModelHasMessagesGONEVISIBLE);
            this.messageList.setVisibility(viewModelHasMessagesVISIBLEViewModelHasMessagesVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null view model the adapter value passed here is null.
            BindingAdapters.bindAdapter(this.messageList, viewModelMessageAdapter);
        }
    }

    public static SystemMessagesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string, otherwise a RuntimeException is
        // thrown.
        if (!"layout/fragment_system_messages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessagesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasMessages
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasMessages ? View.GONE : View.VISIBLE == false
        flag 4 (0x10L): viewModel.hasMessages ? View.GONE : View.VISIBLE == true
        flag 5 (0x20L): viewModel.hasMessages ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): viewModel.hasMessages ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
