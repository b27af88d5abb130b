/*
 * Binds the settings screen to a SettingsViewModel: it shows the version and the cache size, and
 * wires five click targets to three listener types. Each pass reads the view model and sets both
 * texts and all five handlers, whatever the dirty bits say. The pass also re-registers the
 * observable cacheSize at slot 0, so a new value reaches onFieldChange, sets bit 0 and brings
 * another pass. With no view model, both texts are blanked and every handler is cleared.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Settings rows: new-message, feedback and about-us go to onMenuClick, the cache row to confirmClearCache and the logout button to onLogoutClick; shows the version and the cache size.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the three menu rows are looked up by id. Slots 1 to 4 are found by binding tag, and
        // the constructor clears those tags.
        sViewsWithIds.put(R.id.new_message, 5);
        sViewsWithIds.put(R.id.feedback, 6);
        sViewsWithIds.put(R.id.about_us, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout cacheLayout;
    public final android.widget.TextView cacheSizeText;
    public final android.widget.TextView versionText;
    public final android.widget.Button logoutButton;
    public final android.widget.RelativeLayout newMessage;
    public final android.widget.RelativeLayout feedback;
    public final android.widget.RelativeLayout aboutUs;
    private com.telvavan.ugou.viewModel.SettingsViewModel viewModel;
    /**
     * Every bit is set at start. invalidateAll then sets 0x2, and a new view model or cache size
     * adds 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot used for cacheSize.
        super(bindingComponent, root, 1);
        // Eight slots: the root at 0, the tagged cache row, texts and button at 1 to 4, and the
        // id-mapped menu rows at 5 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cacheLayout = (android.widget.RelativeLayout) bindings[1];
        this.cacheLayout.setTag(null);
        this.cacheSizeText = (android.widget.TextView) bindings[2];
        this.cacheSizeText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[3];
        this.versionText.setTag(null);
        this.logoutButton = (android.widget.Button) bindings[4];
        this.logoutButton.setTag(null);
        this.newMessage = (android.widget.RelativeLayout) bindings[5];
        this.feedback = (android.widget.RelativeLayout) bindings[6];
        this.aboutUs = (android.widget.RelativeLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the generated viewModel id is accepted; any other id returns false.
        if (variableId == com.telvavan.ugou.BR.viewModel) {
            setViewModel((com.telvavan.ugou.viewModel.SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.SettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.cacheSize: a new size redraws the text.
        synchronized (this) {
            // Bit 0 is set whatever the field id, the same bit a new view model sets, so both run
            // an identical full pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts and listeners default to null, so a missing view model blanks both texts and
        // detaches all five handlers.
        MenuClickListener menu = null;
        CacheClickListener cache = null;
        LogoutClickListener logout = null;
        String cacheSize = null;
        String version = null;
        // Unlike the other bindings, there is no dirty-bit test: every pass rebinds every view.
        if (viewModel != null) {
            // Registering on every pass lets slot 0 follow the current model's cacheSize, so a
            // later set on it reaches onFieldChange.
            updateRegistration(0, viewModel.cacheSize);
            cacheSize = viewModel.cacheSize.get();
            // version is a plain field and is not observed, so a change to it shows only on the
            // next pass caused by something else.
            version = viewModel.version;
            // There is one cached listener per kind, retargeted each pass. The menu listener is
            // shared by three rows.
            menu = (mMenuClickListener == null ? (mMenuClickListener = new MenuClickListener()) : mMenuClickListener).setValue(viewModel);
            cache = (mCacheClickListener == null ? (mCacheClickListener = new CacheClickListener()) : mCacheClickListener).setValue(viewModel);
            logout = (mLogoutClickListener == null ? (mLogoutClickListener = new LogoutClickListener()) : mLogoutClickListener).setValue(viewModel);
        }
        this.cacheSizeText.setText(cacheSize);
        this.versionText.setText(version);
        // All three menu rows get the same listener, so onMenuClick receives the tapped row to
        // tell them apart by.
        this.newMessage.setOnClickListener(menu);
        this.feedback.setOnClickListener(menu);
        this.aboutUs.setOnClickListener(menu);
        this.cacheLayout.setOnClickListener(cache);
        this.logoutButton.setOnClickListener(logout);
    }
    private MenuClickListener mMenuClickListener;
    private CacheClickListener mCacheClickListener;
    private LogoutClickListener mLogoutClickListener;

    /** Forwards a menu row click. */
    public static class MenuClickListener implements View.OnClickListener {
        private com.telvavan.ugou.viewModel.SettingsViewModel value;

        public MenuClickListener setValue(com.telvavan.ugou.viewModel.SettingsViewModel value) {
            this.value = value;
            // Null for a null model, so setOnClickListener clears the handler instead of attaching
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped row, one of new-message, feedback or about-us.
            this.value.onMenuClick(arg0);
        }
    }

    /** Forwards the clear-cache row click. */
    public static class CacheClickListener implements View.OnClickListener {
        private com.telvavan.ugou.viewModel.SettingsViewModel value;

        public CacheClickListener setValue(com.telvavan.ugou.viewModel.SettingsViewModel value) {
            this.value = value;
            // Same null rule as the menu listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The cache row's tap goes to confirmClearCache, not straight to a clear.
            this.value.confirmClearCache(arg0);
        }
    }

    /** Forwards the logout click. */
    public static class LogoutClickListener implements View.OnClickListener {
        private com.telvavan.ugou.viewModel.SettingsViewModel value;

        public LogoutClickListener setValue(com.telvavan.ugou.viewModel.SettingsViewModel value) {
            this.value = value;
            // Same null rule as the menu listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLogoutClick(arg0);
        }
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or construction is refused with the actual tag in
        // the message.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
