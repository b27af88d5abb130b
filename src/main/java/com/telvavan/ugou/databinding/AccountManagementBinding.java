/*
 * Binds the account-management screen's views to an AccountViewModel. The constructor looks up 27
 * view slots from the inflated layout. setViewModel, or a change in one of the model's
 * observables, sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits, recomputes only the value groups whose masks match, and writes texts,
 * visibilities, the avatar image and click listeners to the views. Four observables are watched in
 * numbered slots: the view model, its userInfo ObservableField, the user object held there, and
 * withdrawEnabled. onFieldChange routes each slot's notification to the handler that marks its
 * bit, while thirteen small listener classes forward clicks to view model methods.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.StretchScrollView;
import com.telvavan.ugou.ui.view.UnderlineTextView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.AccountViewModel;

public class AccountManagementBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array indices for views that are located by their id rather than
     * by a binding tag; the static block fills it with indices 24 to 26.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click forwarders kept across rebinds, so a model change re-points the existing objects
     * instead of allocating new ones; each stays null until the first pass with a non-null view
     * model.
     */
    private AccountClickListener2 mListener2;
    private AccountClickListener3 mListener3;
    private AccountClickListener4 mListener4;
    private AccountClickListener5 mListener5;
    private AccountClickListener6 mListener6;
    private AccountClickListener7 mListener7;
    private AccountClickListener8 mListener8;
    private AccountClickListener9 mListener9;
    private AccountClickListener10 mListener10;
    private AccountClickListener11 mListener11;
    private AccountClickListener12 mListener12;
    private AccountClickListener13 mListener13;
    private AccountClickListener14 mListener14;
    /**
     * Last model passed to setViewModel; executeBindings reads it once per pass into a local.
     */
    private AccountViewModel viewModel;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 withdrawEnabled, 0x2 the userInfo
     * field, 0x4 the user object, 0x8 the view model, 0x10 and 0x20 the userInfo field
     * notifications with ids 112 and 92, and 0x40 full invalidation; -1 only until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout accountRowLayout;
    public final TextView agentTextView;
    public final RelativeLayout agentLayout;
    public final TextView mebidText;
    public final RelativeLayout idLayout;
    public final TextView nicknameText;
    public final RelativeLayout nicknameLayout;
    public final TextView mobileText;
    public final UnderlineTextView replaceMobileText;
    public final RelativeLayout passwordLayout;
    private final StretchScrollView scrollView;
    private final RelativeLayout levelLayout;
    private final TextView scoreText;
    private final RelativeLayout honourLayout;
    private final TextView reMebidNameText;
    private final RelativeLayout reMebidLayout;
    private final TextView agentNameText;
    private final RelativeLayout withdrawLayout;
    private final RelativeLayout rankLayout;
    private final TextView withdrawText;
    private final RelativeLayout sessionLayout;
    private final RelativeLayout headerLayout;
    private final TextView levelText;
    private final RelativeLayout settingsLayout;
    private final TextView honourText;
    public final RelativeLayout logoutLayout;
    public final CircleImageView avatarView;

    static {
        sViewsWithIds.put(R.id.account_management_id_layout, 24);
        sViewsWithIds.put(R.id.account_management_agent_layout, 25);
        sViewsWithIds.put(R.id.account_management_agent, 26);
    }

    public AccountManagementBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 passed to the base class is the number of observable slots, matching slots 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings fills a 27-entry array indexed by each view's binding position; index 0 is
        // the root scroll view.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.accountRowLayout = (RelativeLayout) bindings[18];
        // Clearing the tag after lookup removes the layout's binding marker from the view; the
        // three id-mapped views at indices 24 to 26 are left untouched.
        this.accountRowLayout.setTag(null);
        this.agentTextView = (TextView) bindings[26];
        this.agentLayout = (RelativeLayout) bindings[25];
        this.mebidText = (TextView) bindings[5];
        this.mebidText.setTag(null);
        this.idLayout = (RelativeLayout) bindings[24];
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.nicknameLayout = (RelativeLayout) bindings[3];
        this.nicknameLayout.setTag(null);
        this.mobileText = (TextView) bindings[17];
        this.mobileText.setTag(null);
        this.replaceMobileText = (UnderlineTextView) bindings[16];
        this.replaceMobileText.setTag(null);
        this.passwordLayout = (RelativeLayout) bindings[11];
        this.passwordLayout.setTag(null);
        this.scrollView = (StretchScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.levelLayout = (RelativeLayout) bindings[1];
        this.levelLayout.setTag(null);
        this.scoreText = (TextView) bindings[10];
        this.scoreText.setTag(null);
        this.honourLayout = (RelativeLayout) bindings[12];
        this.honourLayout.setTag(null);
        this.reMebidNameText = (TextView) bindings[13];
        this.reMebidNameText.setTag(null);
        this.reMebidLayout = (RelativeLayout) bindings[14];
        this.reMebidLayout.setTag(null);
        this.agentNameText = (TextView) bindings[15];
        this.agentNameText.setTag(null);
        this.withdrawLayout = (RelativeLayout) bindings[19];
        this.withdrawLayout.setTag(null);
        this.rankLayout = (RelativeLayout) bindings[20];
        this.rankLayout.setTag(null);
        this.withdrawText = (TextView) bindings[21];
        this.withdrawText.setTag(null);
        this.sessionLayout = (RelativeLayout) bindings[22];
        this.sessionLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[6];
        this.headerLayout.setTag(null);
        this.levelText = (TextView) bindings[7];
        this.levelText.setTag(null);
        this.settingsLayout = (RelativeLayout) bindings[8];
        this.settingsLayout.setTag(null);
        this.honourText = (TextView) bindings[9];
        this.honourText.setTag(null);
        this.logoutLayout = (RelativeLayout) bindings[23];
        this.logoutLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before a model is set;
        // with no model, texts become null, mebid and score become "0", and the agent and referrer
        // rows show no_reference and are hidden.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals the layout's marker string; any other view, including
     * one with no tag, gets a RuntimeException quoting the tag.
     */
    public static AccountManagementBinding bind(View view, DataBindingComponent component) {
        if ("layout/activity_account_management_0".equals(view.getTag())) {
            return new AccountManagementBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Slot 0 handler: id 0 sets 0x1, which only the 127 and 73 masks test, so only the withdraw
     * row is refreshed; any other id returns false and schedules nothing.
     */
    private boolean onChangeWithdrawFlag(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                // Bits are set under the same lock that executeBindings uses to read and clear
                // them, so a change cannot slip in between that read and the reset.
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 handler: id 0 sets 0x2, which every user-derived mask includes; id 112 sets 0x10,
     * which only the 94 mask includes, so only the referrer name refreshes; id 92 sets 0x20, which
     * only the 110 mask includes, so only the mobile row refreshes.
     */
    private boolean onChangeUserInfoField(ObservableField<UserInformation.UserInformationData> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 92:
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 112:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 handler: id 0 sets 0x4, which the 78, 94 and 110 masks all include, so every
     * user-derived view is rewritten.
     */
    private boolean onChangeUserInfoData(UserInformation.UserInformationData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 handler: id 0 sets 0x8, the same bit setViewModel sets, so listeners and all
     * observable lookups are redone.
     */
    private boolean onChangeViewModel(AccountViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(AccountViewModel viewModel) {
        // The model is registered in slot 3 before it is stored, so its whole-object notifications
        // reach onChangeViewModel; with null, the next pass writes fallback values and null click
        // listeners.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        // Variable id 1 is the id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    /**
     * Works in three stages: take and clear the bits, compute values for each group whose mask
     * matches, then write only those groups. Example: a withdrawEnabled change sets only 0x1; only
     * masks 127 and 73 match, so just withdrawLayout's visibility and withdrawText are rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; changes that arrive during this pass set fresh bits
        // in mDirtyFlags and are handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String nicknameTxr = null;
        String userIconUrl = null;
        boolean reMebidNameEmpty = false;
        boolean mobileIsEmpty = false;
        AccountClickListener2 contactReferrerListener = null;
        String agentRememberName = null;
        String phoneStr = null;
        String levelStr = null;
        String honour = null;
        // Declared fallback only; when the 78 group runs, it is replaced by String.valueOf of the
        // mebid, which is 0 when there is no user data.
        String mebid = "0";
        String scoreStr = null;
        AccountClickListener3 addressManagementClickListener = null;
        boolean agentManNameIsEmpty = false;
        AccountClickListener4 loginPasswordListener = null;
        int withdrawEnabledFalse = 0;
        int reMebidNameVisibility = 0;
        AccountClickListener5 contactAgentListener = null;
        AccountClickListener6 payPasswordClickListener = null;
        UserInformation.UserInformationData userInfo = null;
        AccountClickListener7 avatarClickListener = null;
        String reMebidNameStr = null;
        int agentLayoutVisibility = 0;
        AccountClickListener8 faqOtherListener = null;
        AccountClickListener9 paymentAccountListener = null;
        AccountClickListener10 faqListener = null;
        AccountClickListener11 nicknameListener = null;
        AccountClickListener12 withdrawInfoListener = null;
        AccountViewModel viewModel = this.viewModel;
        AccountClickListener13 profileDialogListener = null;
        AccountClickListener14 phoneListener = null;
        String withdrawTextStr1 = null;
        ObservableBoolean withdrawEnabled = null;
        boolean isNewCashback = false;
        ObservableField<UserInformation.UserInformationData> userInfoField = null;
        String underlineTextStr = null;

        // 0x7F covers all seven dirty bits, and every read from the model happens inside this
        // block.
        if (((dirtyFlags & 127L) != 0)) {


            // 0x48 is the view model bit (0x8) or full invalidation (0x40), so listeners are
            // re-pointed only when the model itself may have changed.
            if (((dirtyFlags & 72L) != 0)) {

                    // With a null model the listener locals stay null, and the write stage removes
                    // every click handler.
                    if (viewModel != null) {
                        // Each listener is created on first need and then re-pointed; setViewModel
                        // returns the listener itself because the model here is non-null.
                        if(mListener2 == null) mListener2 = new AccountClickListener2();
                        contactReferrerListener = mListener2.setViewModel(viewModel);
                        if(mListener3 == null) mListener3 = new AccountClickListener3();
                        addressManagementClickListener = mListener3.setViewModel(viewModel);
                        if(mListener7 == null) mListener7 = new AccountClickListener7();
                        avatarClickListener = mListener7.setViewModel(viewModel);
                        if(mListener8 == null) mListener8 = new AccountClickListener8();
                        faqOtherListener = mListener8.setViewModel(viewModel);
                        if(mListener9 == null) mListener9 = new AccountClickListener9();
                        paymentAccountListener = mListener9.setViewModel(viewModel);
                        if(mListener10 == null) mListener10 = new AccountClickListener10();
                        faqListener = mListener10.setViewModel(viewModel);
                        if(mListener11 == null) mListener11 = new AccountClickListener11();
                        nicknameListener = mListener11.setViewModel(viewModel);
                        if(mListener12 == null) mListener12 = new AccountClickListener12();
                        withdrawInfoListener = mListener12.setViewModel(viewModel);
                        if(mListener13 == null) mListener13 = new AccountClickListener13();
                        profileDialogListener = mListener13.setViewModel(viewModel);
                        if(mListener14 == null) mListener14 = new AccountClickListener14();
                        phoneListener = mListener14.setViewModel(viewModel);
                        if(mListener4 == null) mListener4 = new AccountClickListener4();
                        loginPasswordListener = mListener4.setViewModel(viewModel);
                        if(mListener5 == null) mListener5 = new AccountClickListener5();
                        contactAgentListener = mListener5.setViewModel(viewModel);
                        if(mListener6 == null) mListener6 = new AccountClickListener6();
                        payPasswordClickListener = mListener6.setViewModel(viewModel);
                    }
                }


            // 0x49 adds the withdrawEnabled bit (0x1) to the model and invalidation bits.
            if (((dirtyFlags & 73L) != 0)) {

                    if (viewModel != null) {
                        withdrawEnabled = viewModel.withdrawEnabled;
                    }
                    // Runs even when withdrawEnabled is null, so slot 0 follows the current
                    // model's observable and a replaced model's flag stops triggering rebinds.
                    updateRegistration(0, withdrawEnabled);


                    if (withdrawEnabled != null) {
                        // A missing observable leaves isNewCashback false, which selects the old
                        // withdraw text and hides the row.
                        isNewCashback = withdrawEnabled.get();
                    }
                if((dirtyFlags & 73L) != 0) {
                    if(isNewCashback) {
                            dirtyFlags |= 256L;
                            dirtyFlags |= 4096L;
                    } else {
                            dirtyFlags |= 128L;
                            dirtyFlags |= 2048L;
                    }
                }
                    // True gives withdraw_new_txt and VISIBLE, false gives withdraw_old_txt and
                    // GONE; both go to withdrawText and withdrawLayout in the write stage.
                    withdrawTextStr1 = isNewCashback ? withdrawText.getResources().getString(R.string.withdraw_new_txt) : withdrawText.getResources().getString(R.string.withdraw_old_txt);
                    withdrawEnabledFalse = isNewCashback ? View.VISIBLE : View.GONE;
                }


            // 0x7E is every bit except 0x1, so a withdraw-only change skips all user lookups.
            if (((dirtyFlags & 126L) != 0)) {


                    if (viewModel != null) {
                        userInfoField = viewModel.userInfo;
                    }
                    // Slot 1 watches the ObservableField itself, so putting a new user object into
                    // it raises a change.
                    updateRegistration(1, userInfoField);


                    if (userInfoField != null) {
                        userInfo = userInfoField.get();
                    }
                    // Slot 2 watches whichever user object the field holds now, so that object's
                    // own notifications reach onChangeUserInfoData; registering null drops the
                    // watch on a previous object.
                    updateRegistration(2, userInfo);

                // 0x4E covers model, field, user object or invalidation; the field-specific bits
                // 0x10 and 0x20 alone do not re-read these values.
                if ((dirtyFlags & 78L) != 0) {

                        int mebidValue = 0;
                        int scoreValue = 0;
                        // With no user data, mebid and score stay at the int default 0 and become
                        // "0", and every text value stays null.
                        if (userInfo != null) {
                            agentRememberName = userInfo.getAgentRememberName();
                            levelStr = userInfo.getLevelStr();
                            mebidValue = userInfo.getMebid();
                            userIconUrl = userInfo.getIconUrl();
                            nicknameTxr = userInfo.getNickName();
                            honour = userInfo.getHonourRankLevelString();
                            scoreValue = userInfo.getScore();
                        }
                        // Only null counts as missing; an empty agent name still makes
                        // agentNameText visible, with blank text.
                        agentManNameIsEmpty = agentRememberName == null;
                        mebid = String.valueOf(mebidValue);
                        scoreStr = String.valueOf(scoreValue);
                    if((dirtyFlags & 78L) != 0) {
                        if(agentManNameIsEmpty) {
                                dirtyFlags |= 262144L;
                                dirtyFlags |= 1048576L;
                        } else {
                                dirtyFlags |= 131072L;
                                dirtyFlags |= 524288L;
                        }
                    }
                        // A null agent name gives GONE here, and the write stage applies it to
                        // agentNameText together with the no_reference text.
                        agentLayoutVisibility = agentManNameIsEmpty ? View.GONE : View.VISIBLE;
                    }

                // 0x5E includes 0x10, so the field notification with id 112 recomputes only this
                // referrer-name group.
                if ((dirtyFlags & 94L) != 0) {

                        if (userInfo != null) {
                            reMebidNameStr = userInfo.getReMebidName();
                        }
                        // Null gives GONE and the no_reference text; an empty string is shown as
                        // it is.
                        reMebidNameEmpty = reMebidNameStr == null;
                    if((dirtyFlags & 94L) != 0) {
                        if(reMebidNameEmpty) {
                                dirtyFlags |= 1024L;
                                dirtyFlags |= 65536L;
                        } else {
                                dirtyFlags |= 512L;
                                dirtyFlags |= 32768L;
                        }
                    }
                        reMebidNameVisibility = reMebidNameEmpty ? View.GONE : View.VISIBLE;
                    }

                // 0x6E includes 0x20, so the field notification with id 92 recomputes only the
                // mobile group.
                if ((dirtyFlags & 110L) != 0) {

                        if (userInfo != null) {
                            phoneStr = userInfo.getMobile();
                        }
                        mobileIsEmpty = phoneStr == null;
                    if((dirtyFlags & 110L) != 0) {
                        if(mobileIsEmpty) {
                                dirtyFlags |= 16384L;
                        } else {
                                dirtyFlags |= 8192L;
                        }
                    }
                        // A null mobile puts the binding_mobile_phone_number prompt on the
                        // underlined link, otherwise the replace label; either way its click goes
                        // to onPhoneClick.
                        underlineTextStr = mobileIsEmpty ? replaceMobileText.getResources().getString(R.string.binding_mobile_phone_number) : replaceMobileText.getResources().getString(R.string.replace);
                    }
                }
            }

        // Final texts for the referrer and agent rows: the stored name, or the no_reference string
        // when that name is null.
        String reMebidNameStr2 = null;
        String agentNameStr2 = null;
        if ((dirtyFlags & 94L) != 0) {

                reMebidNameStr2 = reMebidNameEmpty ? reMebidNameText.getResources().getString(R.string.no_reference) : reMebidNameStr;
        }
        if ((dirtyFlags & 78L) != 0) {

                agentNameStr2 = agentManNameIsEmpty ? agentNameText.getResources().getString(R.string.no_reference) : agentRememberName;
        }
        // Write stage: each block repeats a compute-stage mask, so a view is touched only when a
        // bit for one of its inputs was set.
        if ((dirtyFlags & 72L) != 0) {

            this.accountRowLayout.setOnClickListener(addressManagementClickListener);
            this.nicknameLayout.setOnClickListener(nicknameListener);
            this.replaceMobileText.setOnClickListener(phoneListener);
            this.passwordLayout.setOnClickListener(profileDialogListener);
            this.levelLayout.setOnClickListener(avatarClickListener);
            this.honourLayout.setOnClickListener(contactReferrerListener);
            this.reMebidLayout.setOnClickListener(contactAgentListener);
            this.withdrawLayout.setOnClickListener(withdrawInfoListener);
            this.rankLayout.setOnClickListener(paymentAccountListener);
            this.sessionLayout.setOnClickListener(loginPasswordListener);
            this.headerLayout.setOnClickListener(faqListener);
            this.settingsLayout.setOnClickListener(faqOtherListener);
            this.logoutLayout.setOnClickListener(payPasswordClickListener);
        }
        if ((dirtyFlags & 78L) != 0) {

            // The adapter's setText skips the write when the text is unchanged, so rebinding the
            // same values does not reset the views.
            TextViewBindingAdapter.setText(this.mebidText, mebid);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameTxr);
            TextViewBindingAdapter.setText(this.scoreText, scoreStr);
            TextViewBindingAdapter.setText(this.agentNameText, agentNameStr2);
            this.agentNameText.setVisibility(agentLayoutVisibility);
            TextViewBindingAdapter.setText(this.levelText, levelStr);
            TextViewBindingAdapter.setText(this.honourText, honour);
            // The avatar is loaded through the app's BindingAdapters helper; the URL is null when
            // there is no user data.
            BindingAdapters.bindCircleImageUrl(this.avatarView, userIconUrl);
        }
        if ((dirtyFlags & 110L) != 0) {

            TextViewBindingAdapter.setText(this.mobileText, phoneStr);
            TextViewBindingAdapter.setText(this.replaceMobileText, underlineTextStr);
        }
        if ((dirtyFlags & 94L) != 0) {

            TextViewBindingAdapter.setText(this.reMebidNameText, reMebidNameStr2);
            this.reMebidNameText.setVisibility(reMebidNameVisibility);
        }
        if ((dirtyFlags & 73L) != 0) {

            this.withdrawLayout.setVisibility(withdrawEnabledFalse);
            TextViewBindingAdapter.setText(this.withdrawText, withdrawTextStr1);
        }
    }

    /**
     * Reports true while any dirty bit is set, for example between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x40 rather than OR-ing it in; every mask in executeBindings includes 0x40, so the
     * next pass recomputes and writes every group whatever other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered under (0 withdrawEnabled, 1 userInfo
     * field, 2 user object, 3 model); the return value tells the base class whether to schedule a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserInfoField((ObservableField<UserInformation.UserInformationData>) object, fieldId);
            case 2 :
                return onChangeUserInfoData((UserInformation.UserInformationData) object, fieldId);
            case 3 :
                return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Generic setter for callers that know only variable ids: id 1 goes to setViewModel and
     * returns true, any other id is ignored and returns false; a value for id 1 that is not an
     * AccountViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((AccountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Pattern shared by all thirteen listener classes: setViewModel stores the model and returns
     * this, or null for a null model, so the result can be passed straight to setOnClickListener;
     * onClick passes the clicked view to one model method. This one is attached to logoutLayout.
     */
    public static class AccountClickListener6 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener6 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onPayPasswordClick(arg0);
        }
    }
    /**
     * Attached to reMebidLayout in executeBindings.
     */
    public static class AccountClickListener5 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener5 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onContactAgent(arg0);
        }
    }
    /**
     * Attached to sessionLayout in executeBindings.
     */
    public static class AccountClickListener4 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener4 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openLoginPassword(arg0);
        }
    }
    /**
     * Attached to replaceMobileText in executeBindings.
     */
    public static class AccountClickListener14 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener14 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onPhoneClick(arg0);
        }
    }
    /**
     * Attached to passwordLayout in executeBindings.
     */
    public static class AccountClickListener13 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener13 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onProfileDialogClick(arg0);
        }
    }
    /**
     * Attached to withdrawLayout in executeBindings.
     */
    public static class AccountClickListener12 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener12 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openWithdrawInfo(arg0);
        }
    }
    /**
     * Attached to nicknameLayout in executeBindings.
     */
    public static class AccountClickListener11 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener11 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onNicknameClick(arg0);
        }
    }
    /**
     * Attached to headerLayout in executeBindings.
     */
    public static class AccountClickListener10 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener10 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onFaqClick(arg0);
        }
    }
    /**
     * Attached to rankLayout in executeBindings.
     */
    public static class AccountClickListener9 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener9 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openPaymentAccount(arg0);
        }
    }
    /**
     * Attached to settingsLayout in executeBindings.
     */
    public static class AccountClickListener8 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener8 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onFaqOtherClick(arg0);
        }
    }
    /**
     * Attached to levelLayout in executeBindings.
     */
    public static class AccountClickListener7 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener7 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAvatarClick(arg0);
        }
    }
    /**
     * Attached to accountRowLayout in executeBindings.
     */
    public static class AccountClickListener3 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener3 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openAddressManagement(arg0);
        }
    }
    /**
     * Attached to honourLayout in executeBindings.
     */
    public static class AccountClickListener2 implements View.OnClickListener {
        private AccountViewModel viewModel;
        public AccountClickListener2 setViewModel(AccountViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onContactReferrer(arg0);
        }
    }
}
