/*
 * Binds the order confirmation layout to a ConfirmOrderViewModel and wires four of its views to
 * the model's click handlers. setViewModel registers the model as observable field 0, stores it,
 * sets dirty bit 0x1 and queues a rebind; any change the model reports comes back through
 * onFieldChange, which sets the same bit. When bit 0x1 or the invalidate bit 0x2 is set,
 * executeBindings attaches one reused listener per view, and each listener forwards clicks to the
 * current model. With a null model, the listeners are cleared instead. The other public views,
 * such as the edit fields and the goods list, are left for the screen to fill.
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
import com.telvavan.ugou.viewModel.ConfirmOrderViewModel;

/**
 * Binding of activity_tally_order: address, goods, balances to use, invoice and the pay footer.
 */
public class TallyOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11; slot 0 is the root, which gives the 12 slots requested in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_tally_order_shouhuodizhi, 1);
        sViewsWithIds.put(R.id.address_right_layout, 2);
        sViewsWithIds.put(R.id.recipient_tv, 3);
        sViewsWithIds.put(R.id.address_detail_tv, 4);
        sViewsWithIds.put(R.id.goods_list, 5);
        sViewsWithIds.put(R.id.coupon_edit, 6);
        sViewsWithIds.put(R.id.points_edit, 7);
        sViewsWithIds.put(R.id.withdraw_edit, 8);
        sViewsWithIds.put(R.id.activity_tally_order_fapiao, 9);
        sViewsWithIds.put(R.id.pay_tv, 10);
        sViewsWithIds.put(R.id.activity_tally_order_footer_btn, 11);
    }

    /**
     * Field names differ from the layout ids: this one holds activity_tally_order_shouhuodizhi
     * from slot 1, and invoiceLayout and submitButton likewise hold other ids.
     */
    public final android.widget.LinearLayout addressLeftLayout;
    public final android.widget.LinearLayout addressRightLayout;
    public final android.widget.TextView recipientTv;
    public final android.widget.TextView addressDetailTv;
    public final android.widget.ListView goodsList;
    public final android.widget.EditText couponEdit;
    public final android.widget.EditText pointsEdit;
    public final android.widget.EditText withdrawEdit;
    public final android.widget.LinearLayout invoiceLayout;
    public final android.widget.TextView payTv;
    public final android.widget.Button submitButton;
    private final android.widget.LinearLayout rootLayout;
    /**
     * This is the model whose handlers the click listeners call; it stays null until setViewModel
     * runs.
     */
    private ConfirmOrderViewModel mViewModel;
    /**
     * Each listener object is created the first time it is needed and then reused; only its target
     * model is replaced on each binding pass.
     */
    private AddressClickListener addressClickListener;
    private AddressRightClickListener addressRightClickListener;
    private InvoiceClickListener invoiceClickListener;
    private FooterClickListener footerClickListener;
    /**
     * Bit 0x1 means the view model was set or changed (local field 0), and bit 0x2 means
     * invalidateAll. All bits start set, so a pass is pending from the start.
     */
    private long mDirtyFlags = -1;

    public TallyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable field slot, which updateRegistration uses for the view
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressLeftLayout = (android.widget.LinearLayout) bindings[1];
        this.addressRightLayout = (android.widget.LinearLayout) bindings[2];
        this.recipientTv = (android.widget.TextView) bindings[3];
        this.addressDetailTv = (android.widget.TextView) bindings[4];
        this.goodsList = (android.widget.ListView) bindings[5];
        this.couponEdit = (android.widget.EditText) bindings[6];
        this.pointsEdit = (android.widget.EditText) bindings[7];
        this.withdrawEdit = (android.widget.EditText) bindings[8];
        this.invoiceLayout = (android.widget.LinearLayout) bindings[9];
        this.payTv = (android.widget.TextView) bindings[10];
        this.submitButton = (android.widget.Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough, because executeBindings tests the mask 0x3.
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
        // Id 105 is the only variable. The cast throws ClassCastException for any other object
        // type, and other ids return false.
        if (variableId == 105) {
            setViewModel((ConfirmOrderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ConfirmOrderViewModel viewModel) {
        // Registering first moves the change listener off any previous model and onto this one, so
        // only the current model can mark the binding dirty; passing null only removes the old
        // registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public ConfirmOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // A property change on the model arrives with local field 0, which gives 1L << 0 =
            // 0x1; returning true makes the framework request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are copied and cleared in one locked step, a change that arrives
            // during the pass sets fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all four listeners in this pass target the same
        // object.
        ConfirmOrderViewModel viewModel = mViewModel;
        // Example: after setViewModel(m) the flags are 0x1, 0x1 & 0x3 is non-zero, and the block
        // runs; after a pass with no new change the flags are 0, and the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            AddressClickListener listener = null;
            // With a null model the listener stays null, so the view's click listener is removed.
            if (viewModel != null) {
                // For a non-null model, setValue returns the listener itself, so the same object
                // is reused across passes.
                listener = (addressClickListener == null ? addressClickListener = new AddressClickListener() : addressClickListener).setValue(viewModel);
            }
            this.addressLeftLayout.setOnClickListener(listener);
        }
        // This block tests the same mask as the one above; each block re-tests it, and only the
        // target view and listener type differ.
        if ((dirtyFlags & 0x3L) != 0) {
            AddressRightClickListener listener = null;
            if (viewModel != null) {
                listener = (addressRightClickListener == null ? addressRightClickListener = new AddressRightClickListener() : addressRightClickListener).setValue(viewModel);
            }
            this.addressRightLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            InvoiceClickListener listener = null;
            if (viewModel != null) {
                listener = (invoiceClickListener == null ? invoiceClickListener = new InvoiceClickListener() : invoiceClickListener).setValue(viewModel);
            }
            this.invoiceLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FooterClickListener listener = null;
            if (viewModel != null) {
                listener = (footerClickListener == null ? footerClickListener = new FooterClickListener() : footerClickListener).setValue(viewModel);
            }
            this.submitButton.setOnClickListener(listener);
        }
    }

    public static TallyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_tally_order, root, attachToRoot);
    }

    public static TallyOrderBinding bind(View view) {
        // The one-argument form uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TallyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_tally_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TallyOrderBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the model given to setValue. onClick relies on that model being
     * non-null, which executeBindings ensures before it attaches the listener.
     */
    public static class AddressClickListener implements View.OnClickListener {
        private ConfirmOrderViewModel value;

        public AddressClickListener setValue(ConfirmOrderViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach the result directly, which
            // clears the view's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAddressClick(arg0);
        }
    }

    public static class AddressRightClickListener implements View.OnClickListener {
        private ConfirmOrderViewModel value;

        public AddressRightClickListener setValue(ConfirmOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks on the right part of the address row call the same model handler as the left
            // part, onAddressClick.
            this.value.onAddressClick(arg0);
        }
    }

    public static class InvoiceClickListener implements View.OnClickListener {
        private ConfirmOrderViewModel value;

        public InvoiceClickListener setValue(ConfirmOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks on the invoice row go to onInvoiceClick.
            this.value.onInvoiceClick(arg0);
        }
    }

    public static class FooterClickListener implements View.OnClickListener {
        private ConfirmOrderViewModel value;

        public FooterClickListener setValue(ConfirmOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks on the submit button go to onFooterClick.
            this.value.onFooterClick(arg0);
        }
    }
}
