/*
 * Backs the real-name and ID-card form of activity_modify_pay_pwd. Its one active binding is the
 * click listener on the real-name help icon, which forwards to PayPwdViewModel2. setViewModel
 * registers the model as an observable in field slot 0 and marks bit 0x1. Any notification from
 * the model then comes back through onFieldChange, sets the same bit and triggers a rebind.
 * executeBindings reads the bits, and when the model bit or the invalidation bit 0x2 is set it
 * installs, reuses or clears the listener. The text inputs and confirm button have no bindings and
 * are only exposed as fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.PayPwdViewModel2;

/**
 * Binding of activity_modify_pay_pwd: real name and ID card inputs for the pay password.
 */
public class ActivityModifyPayPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_input, 1);
        sViewsWithIds.put(R.id.id_card_input, 2);
        sViewsWithIds.put(R.id.real_name_help, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final android.widget.EditText nameInput;
    public final android.widget.EditText idCardInput;
    public final android.widget.ImageView realNameHelp;
    public final android.widget.Button confirmButton;
    private final android.widget.LinearLayout rootLayout;
    private PayPwdViewModel2 mViewModel;
    private RealNameHelpClickListener realNameHelpClickListener;
    private long mDirtyFlags = -1;

    public ActivityModifyPayPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 1 reserves one observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.idCardInput = (android.widget.EditText) bindings[2];
        this.realNameHelp = (android.widget.ImageView) bindings[3];
        this.confirmButton = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from the model's bit 0x1, and executeBindings tests both with mask
            // 0x3.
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
        // Only the same id that setViewModel passes to notifyPropertyChanged is accepted. Any
        // other id returns false and leaves the binding unchanged.
        if (variableId == 122) {
            setViewModel((PayPwdViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PayPwdViewModel2 viewModel) {
        // Registers the model in local field slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public PayPwdViewModel2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // Slot 0 gives 1L << 0 = 0x1, the same bit setViewModel sets and executeBindings
            // tests.
            mDirtyFlags |= 1L << localFieldId;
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
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        PayPwdViewModel2 viewModel = mViewModel;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listener is set, to null with no model. A later model change sets 0x1 and rebinds it
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            RealNameHelpClickListener listener = null;
            if (viewModel != null) {
                // One listener instance is created lazily and reused, with its target swapped on
                // each pass. setValue returns null for a null model, which clears the icon's click
                // handler.
                listener = (realNameHelpClickListener == null ? realNameHelpClickListener = new RealNameHelpClickListener() : realNameHelpClickListener).setValue(viewModel);
            }
            this.realNameHelp.setOnClickListener(listener);
        }
    }

    public static ActivityModifyPayPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_modify_pay_pwd, root, attachToRoot);
    }

    public static ActivityModifyPayPwdBinding bind(View view) {
        // Uses whatever component DataBindingUtil holds as the default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPayPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPayPwdBinding(bindingComponent, view);
    }

    public static class RealNameHelpClickListener implements View.OnClickListener {
        private PayPwdViewModel2 value;

        public RealNameHelpClickListener setValue(PayPwdViewModel2 value) {
            this.value = value;
            // Returning null for a null model lets executeBindings remove the click handler
            // instead of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the model given by the last setValue.
            this.value.onRealNameHelpClick(arg0);
        }
    }
}
