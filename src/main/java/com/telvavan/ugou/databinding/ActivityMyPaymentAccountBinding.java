/*
 * Keeps the payment-account screen in step with a BindingAccountViewModel. setViewModel and the
 * five observables read from the model mark dirty bits, and requestRebind then runs
 * executeBindings. That pass snapshots and clears the bits and re-reads only the values whose
 * masks are hit. It registers each observable in its slot so later changes return through
 * onFieldChange. It then writes the name and status text, the list adapter, the list and footer
 * visibility and three click listeners. Each text is chosen in two stages: a bound flag or status
 * first sets a derived bit, and only that bit causes the nickname or alipayUid field to be read.
 * Three small listener classes forward clicks to the view model.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.withdraw.adapter.BankCardAdapter;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.BindingAccountViewModel;

/**
 * Binding for the payment-account screen. Six observed slots each own one dirty bit: slot 0
 * withdrawFlag 0x1, 1 hasAccountBound 0x2, 2 nickname 0x4, 3 alipayUid 0x8, 4 viewModel 0x10, 5
 * alipayBindStatus 0x20. 0x40 means rebind everything. Bits 0x80 to 0x1000 are only ever added to
 * the local copy inside executeBindings.
 */
public class ActivityMyPaymentAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: views here are found through their binding tags, so the constructor clears each
     * tag after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llFooter;
    public final RelativeLayout rlAdd;
    public final RelativeLayout rlContainer;
    /**
     * The three listener fields are created on first need in executeBindings and then reused. Each
     * pass only repoints them at the current view model.
     */
    private ActionClickListener actionClickListener;
    private final LinearLayout llRoot;
    private BindingAccountViewModel viewModel;
    private final TextView tvName;
    private final TextView tvStatus;
    private ToggleClickListener toggleClickListener;
    private final RecyclerView rvList;
    private SubmitClickListener submitClickListener;
    /**
     * Every access after construction happens inside synchronized(this), both in the change
     * handlers and in the rebind pass.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMyPaymentAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, numbered 0 to 5, matching the updateRegistration calls in
        // setViewModel and executeBindings.
        super(bindingComponent, root, 6);
        // Seven entries: index 0 is llRoot and 1 to 6 are the tagged child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rlContainer = (RelativeLayout) bindings[3];
        this.rlContainer.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.rvList = (RecyclerView) bindings[5];
        this.rvList.setTag(null);
        this.llFooter = (LinearLayout) bindings[6];
        this.llFooter.setTag(null);
        this.rlAdd = (RelativeLayout) bindings[1];
        this.rlAdd.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x40 even if no view model has been set. With viewModel null,
        // both texts fall back to the unbounded string, null goes to the adapter helper and all
        // three setOnClickListener calls, and the list and footer are hidden.
        invalidateAll();
    }

    public static ActivityMyPaymentAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact payment-account layout tag passes; any other tag, null included, throws.
        if (!"layout/activity_my_payment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPaymentAccountBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(BindingAccountViewModel ViewModel, int fieldId) {
        // A whole-object change (fieldId 0) sets 0x10. That bit lies in each of 0x51, 0x50, 0x56
        // and 0x78, so every block of executeBindings reruns.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableFlag(ObservableBoolean observableFlag, int fieldId) {
        // Handles slot 0, which executeBindings registers to viewModel.withdrawFlag. Bit 0x1 lies
        // only in mask 0x51, so only the list and footer visibility are recomputed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableSwitch(ObservableBoolean observableSwitch, int fieldId) {
        // Handles slot 1, registered to viewModel.hasAccountBound. Bit 0x2 lies only in mask 0x56,
        // so only tvName is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableCount(ObservableInt observableCount, int fieldId) {
        // Handles slot 5, registered to viewModel.alipayBindStatus. Bit 0x20 lies only in mask
        // 0x78, so only tvStatus is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableText(ObservableField<String> observableText, int fieldId) {
        // Handles slot 2, registered to viewModel.nickname. Bit 0x4 is in mask 0x56, so
        // hasAccountBound is re-read before the nickname is fetched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableHint(ObservableField<String> observableHint, int fieldId) {
        // Handles slot 3, registered to viewModel.alipayUid. Bit 0x8 is in mask 0x78, so the
        // status is re-read, and alipayUid is fetched again only if the status is still 7.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(BindingAccountViewModel ViewModel) {
        // Observes the new model in slot 4 before storing it, so later whole-object notifications
        // reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 97 is the id that setVariable maps to this setter; notifying it tells observers of this
        // binding that the view-model property changed.
        notifyPropertyChanged(97);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets its bit in the field again. That bit then triggers the next pass instead of
            // being wiped at the end.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean withdrawFlag = null;
        BankCardAdapter bankCardAdapter = null;
        ToggleClickListener addClickListener = null;
        boolean hasAccountBound = false;
        ActionClickListener containerClickListener = null;
        SubmitClickListener footerClickListener = null;
        int listVisibility = 0;
        BindingAccountViewModel viewModel = this.viewModel;
        boolean alipayBound;

        // 0x7f covers the six slot bits plus 0x40. If none of them is set, no derived bit is
        // added, so the nickname and alipayUid checks below find nothing and no view is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    withdrawFlag = viewModel.withdrawFlag;
                }
                // Runs even when the value is null, so slot 0 follows whatever field the current
                // view model provides.
                updateRegistration(0, withdrawFlag);
                // A missing flag counts as false and gives GONE below; for example, a flag of true
                // makes both rvList and llFooter VISIBLE.
                boolean showList = (withdrawFlag != null) ? withdrawFlag.get() : false;
                if ((dirtyFlags & 0x51L) != 0) {
                    if (showList) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                listVisibility = showList ? View.VISIBLE : View.GONE;
            }
            // Listener and adapter wiring depends only on the view-model reference, so it reruns
            // on 0x10 or 0x40 and is skipped for single-field changes. With no view model the
            // locals stay null, and the views lose their listeners and adapter.
            if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
                bankCardAdapter = viewModel.bankCardAdapter;
                // Wrappers are repointed rather than recreated, so the same listener objects stay
                // attached across rebinds.
                if (toggleClickListener == null) {
                    toggleClickListener = new ToggleClickListener();
                }
                addClickListener = toggleClickListener.setValue(viewModel);
                if (actionClickListener == null) {
                    actionClickListener = new ActionClickListener();
                }
                containerClickListener = actionClickListener.setValue(viewModel);
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                footerClickListener = submitClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x56L) != 0) {
                // A missing view model or field reads as not bound, which selects the unbounded
                // string for tvName.
                ObservableBoolean accountBound = (viewModel != null) ? viewModel.hasAccountBound : null;
                updateRegistration(1, accountBound);
                hasAccountBound = (accountBound != null) ? accountBound.get() : false;
                if ((dirtyFlags & 0x56L) != 0) {
                    if (hasAccountBound) {
                        // 0x1000 is what makes the nickname be read and observed below. When
                        // hasAccountBound is false, slot 2 is not updated and the name text
                        // ignores it.
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x78 is 0x40 | 0x20 | 0x10 | 0x8, because the status text depends on
            // alipayBindStatus and alipayUid.
            if ((dirtyFlags & 0x78L) != 0) {
                ObservableInt bindStatus = (viewModel != null) ? viewModel.alipayBindStatus : null;
                // Keeps slot 5 on the current status field, so later status changes set 0x20.
                updateRegistration(5, bindStatus);
                // Only a status of exactly 7 counts as bound, and a missing field reads as 0. For
                // example, status 7 shows alipayUid, while 0 shows the unbounded string.
                alipayBound = ((bindStatus != null) ? bindStatus.get() : 0) == 7;
                if ((dirtyFlags & 0x78L) != 0) {
                    if (alipayBound) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                // Assigned only so alipayBound is definitely assigned. It is read only when mask
                // 0x78 is set, and in that case the branch above has already assigned it.
                alipayBound = false;
            }
        } else {
            // Same reason: with no slot bit and no 0x40, no text is rebuilt, so this value goes
            // unused.
            alipayBound = false;
        }
        String nickname = null;
        // Worked case: hasAccountBound becomes true, which sets 0x2, then 0x1000 above. The
        // nickname is read here, slot 2 is registered, and tvName shows the nickname.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<String> nicknameField = (viewModel != null) ? viewModel.nickname : null;
            updateRegistration(2, nicknameField);
            if (nicknameField != null) {
                nickname = nicknameField.get();
            }
        }
        String alipayUid = null;
        // Likewise, alipayUid is observed only while the status equals 7 (bit 0x400).
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableField<String> alipayUidField = (viewModel != null) ? viewModel.alipayUid : null;
            updateRegistration(3, alipayUidField);
            if (alipayUidField != null) {
                alipayUid = alipayUidField.get();
            }
        }
        // Unbound accounts show the "unbounded" text instead of the account value
        String statusText = ((dirtyFlags & 0x78L) != 0)
                ? (alipayBound ? alipayUid : tvStatus.getResources().getString(R.string.unbounded))
                : null;
        // nameText stays null when mask 0x56 is clear, but then tvName is not written either.
        String nameText = ((dirtyFlags & 0x56L) != 0)
                ? (hasAccountBound ? nickname : tvName.getResources().getString(R.string.unbounded))
                : null;
        // Click routing: rlContainer goes to onWechatPayClick, llFooter to onWithdrawClick and
        // rlAdd to onAlipayClick, each on the current view model.
        if ((dirtyFlags & 0x50L) != 0) {
            this.rlContainer.setOnClickListener(containerClickListener);
            // The adapter goes through the BindingAdapters helper rather than straight to rvList.
            BindingAdapters.bindAdapter(this.rvList, bankCardAdapter);
            this.llFooter.setOnClickListener(footerClickListener);
            this.rlAdd.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // Written only when its inputs may have changed, so for example a withdrawFlag-only
            // change leaves tvName alone.
            TextViewBindingAdapter.setText(this.tvName, nameText);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Likewise, tvStatus is untouched unless a bit of 0x78 is set, so statusText being
            // null elsewhere never reaches the view.
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
        // rvList and llFooter always share the one visibility derived from withdrawFlag.
        if ((dirtyFlags & 0x51L) != 0) {
            this.rvList.setVisibility(listVisibility);
            this.llFooter.setVisibility(listVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces pending bits with 0x40 alone. Nothing is lost, because 0x40 lies in
                // every top-level mask of executeBindings, so the full pass recomputes whatever
                // those bits would have.
                dirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 97 matches the property id notified in setViewModel; passing another type under 97
            // throws ClassCastException.
            case 97 :
                setViewModel((BindingAccountViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls, and each cast assumes the type
        // registered there. The handler names do not follow the fields: slot 1 (hasAccountBound)
        // goes to onChangeObservableSwitch and slot 3 (alipayUid) to onChangeObservableHint.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservableSwitch((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObservableText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeObservableHint((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((BindingAccountViewModel) object, fieldId);
            case 5 :
                return onChangeObservableCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    public static class ActionClickListener implements android.view.View.OnClickListener{
        private BindingAccountViewModel value;
        public ActionClickListener setValue(BindingAccountViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener; otherwise it returns
            // this, ready for setOnClickListener.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whatever model the last setValue stored.
            this.value.onWechatPayClick(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private BindingAccountViewModel value;
        public SubmitClickListener setValue(BindingAccountViewModel value) {
            this.value = value;
            // Same contract as the other wrappers: a null model yields null, so no listener is
            // set.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWithdrawClick(arg0); 
        }
    }
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private BindingAccountViewModel value;
        public ToggleClickListener setValue(BindingAccountViewModel value) {
            this.value = value;
            // Same contract again; the returned listener goes to rlAdd.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlipayClick(arg0); 
        }
    }
}
