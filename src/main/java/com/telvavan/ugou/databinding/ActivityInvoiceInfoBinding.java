/*
 * Drives the invoice-info form from a view model and three values: the invoice type, whether an
 * invoice is needed, and the header type. Together they decide which radio buttons are checked,
 * which input fields are shown, and where a submit tap goes. Each of these setters stores its
 * value, sets its own dirty bit (0x1 for the view model, 0x2 for the type, 0x4 for needed, 0x8 for
 * the header type) and requests a rebind, while invalidateAll sets 0x20. executeBindings snapshots
 * and clears the flags, computes visibilities only for the groups whose bit or 0x20 is set, and
 * then applies them to the views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityInvoiceInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views map to slots 17 to 23 of the 24-entry binding array, and no bound values are
     * applied to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_invoiceinfo_need_container, 17);
        sViewsWithIds.put(R.id.group_cate, 18);
        sViewsWithIds.put(R.id.comm, 19);
        sViewsWithIds.put(R.id.comm2, 20);
        sViewsWithIds.put(R.id.comm3, 21);
        sViewsWithIds.put(R.id.activity_invoiceinfo_invoiceheader_container, 22);
        sViewsWithIds.put(R.id.content, 23);
    }
    // views
    public final android.widget.TextView submitButton;
    public final android.widget.RadioGroup invoiceHeaderGroup;
    public final android.widget.RadioButton personalRadio;
    public final android.widget.RadioButton companyRadio;
    public final android.widget.RadioButton needYesRadio;
    public final android.widget.RadioButton needNoRadio;
    public final android.widget.RadioGroup needContainerGroup;
    public final android.widget.EditText companyFieldA;
    public final android.widget.EditText companyFieldB;
    public final android.widget.EditText companyFieldC;
    public final android.widget.RadioButton commOne;
    public final android.widget.RadioButton commTwo;
    public final android.widget.RadioButton commThree;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.EditText invoiceContentInput;
    public final android.widget.RadioGroup groupCate;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout typeContainer;
    private final android.widget.LinearLayout needContainer;
    public final android.widget.EditText personalFieldA;
    public final android.widget.EditText companyFieldD;
    public final android.widget.EditText personalFieldB;
    public final android.widget.EditText companyFieldE;
    public final android.widget.EditText companyFieldF;
    // variables
    private com.telvavan.ugou.viewModel.InvoiceViewModel viewModel;
    /**
     * executeBindings compares this with 1 and 2: a value of 1 shows the content input, and a
     * value of 2 hides the type container.
     */
    private int invoiceType;
    /**
     * Controls both the yes/no need radios and the visibility of needContainer.
     */
    private boolean invoiceNeeded;
    private java.lang.String invoiceTitle;
    /**
     * A value of 1 selects the personal radio and its fields, and 2 selects the company radio and
     * its fields; any other value checks neither radio and hides both field sets.
     */
    private int invoiceHeaderType;
    // listeners
    private OnClickListenerImpl mViewModelOnConfirmClickAndroidViewViewOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll sets the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityInvoiceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which only the view model uses.
        super(bindingComponent, root, 1);
        // Fills 24 entries: index 0 is the root, 1 to 16 are the tagged views that receive bound
        // values, and 17 to 23 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.TextView) bindings[16];
        this.submitButton.setTag(null);
        this.invoiceHeaderGroup = (android.widget.RadioGroup) bindings[22];
        this.personalRadio = (android.widget.RadioButton) bindings[4];
        this.personalRadio.setTag(null);
        this.companyRadio = (android.widget.RadioButton) bindings[5];
        this.companyRadio.setTag(null);
        this.needYesRadio = (android.widget.RadioButton) bindings[1];
        this.needYesRadio.setTag(null);
        this.needNoRadio = (android.widget.RadioButton) bindings[2];
        this.needNoRadio.setTag(null);
        this.needContainerGroup = (android.widget.RadioGroup) bindings[17];
        this.companyFieldA = (android.widget.EditText) bindings[11];
        this.companyFieldA.setTag(null);
        this.companyFieldB = (android.widget.EditText) bindings[13];
        this.companyFieldB.setTag(null);
        this.companyFieldC = (android.widget.EditText) bindings[14];
        this.companyFieldC.setTag(null);
        this.commOne = (android.widget.RadioButton) bindings[19];
        this.commTwo = (android.widget.RadioButton) bindings[20];
        this.commThree = (android.widget.RadioButton) bindings[21];
        this.contentLayout = (android.widget.LinearLayout) bindings[23];
        this.invoiceContentInput = (android.widget.EditText) bindings[15];
        this.invoiceContentInput.setTag(null);
        this.groupCate = (android.widget.RadioGroup) bindings[18];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeContainer = (android.widget.LinearLayout) bindings[10];
        this.typeContainer.setTag(null);
        this.needContainer = (android.widget.LinearLayout) bindings[3];
        this.needContainer.setTag(null);
        this.personalFieldA = (android.widget.EditText) bindings[8];
        this.personalFieldA.setTag(null);
        this.companyFieldD = (android.widget.EditText) bindings[6];
        this.companyFieldD.setTag(null);
        this.personalFieldB = (android.widget.EditText) bindings[9];
        this.personalFieldB.setTag(null);
        this.companyFieldE = (android.widget.EditText) bindings[7];
        this.companyFieldE.setTag(null);
        this.companyFieldF = (android.widget.EditText) bindings[12];
        this.companyFieldF.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass finds all views in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means refresh everything, and every group mask in executeBindings
                // (0x21, 0x22, 0x24, 0x28) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Dispatches by variable id. The value must be non-null and of the matching type,
            // because it is cast and, for the int and boolean setters, unboxed; otherwise
            // ClassCastException or NullPointerException is thrown. Unknown ids return false.
            if (61 == variableId) {
                setInvoiceTitle((java.lang.String) variable);
            }
            else if (139 == variableId) {
                setViewModel((com.telvavan.ugou.viewModel.InvoiceViewModel) variable);
            }
            else if (142 == variableId) {
                setInvoiceType((java.lang.Integer) variable);
            }
            else if (100 == variableId) {
                setInvoiceNeeded((java.lang.Boolean) variable);
            }
            else if (75 == variableId) {
                setInvoiceHeaderType(((java.lang.Integer) variable).intValue());
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setInvoiceTitle(java.lang.String InvoiceTitle) {
        this.invoiceTitle = InvoiceTitle;
    }
    public void setViewModel(com.telvavan.ugou.viewModel.InvoiceViewModel ViewModel) {
        // Moves the slot-0 observer onto the new view model before storing it, so later notices
        // from it reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public void setInvoiceType(int InvoiceType) {
        // Stores the value before marking bit 0x2, so the next pass reads the new type.
        this.invoiceType = InvoiceType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id setVariable routes to this setter, then schedules
        // a rebind; the other value setters follow the same order.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public int getInvoiceType() {
        return invoiceType;
    }
    public void setInvoiceNeeded(boolean InvoiceNeeded) {
        this.invoiceNeeded = InvoiceNeeded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public boolean isInvoiceNeeded() {
        return invoiceNeeded;
    }
    public void setInvoiceHeaderType(int InvoiceHeaderType) {
        this.invoiceHeaderType = InvoiceHeaderType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public int getInvoiceHeaderType() {
        return invoiceHeaderType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.InvoiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.InvoiceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; any other field id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing the flags inside the lock means a change made during this pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.InvoiceViewModel viewModel = this.viewModel;
        boolean invoiceTypeInt2 = false;
        boolean invoiceTypeInt1 = false;
        int viewModelTypeInt2VISIBLEViewGONE = 0;
        int invoiceTypeInt1ViewVISIBLEViewGONE = 0;
        // Copies the bound values into locals once, so every view in this pass sees the same set
        // of values.
        boolean invoiceNeeded = this.invoiceNeeded;
        boolean invoiceNeeded2 = false;
        int invoiceNeededViewVISIBLEViewGONE = 0;
        boolean invoiceHeaderTypeInt1 = false;
        boolean invoiceHeaderTypeInt2 = false;
        int invoiceHeaderTypeViewVISIBLEViewGONE = 0;
        int invoiceHeaderTypeInt2ViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnConfirmClickAndroidViewViewOnClickListener = null;
        int invoiceType = this.invoiceType;
        int invoiceHeaderType = this.invoiceHeaderType;

        if ((dirtyFlags & 0x21L) != 0) {
            // With no view model the listener stays null, so the submit button's click handler is
            // removed below.
            if (viewModel != null) {
                // read viewModel.onConfirmClick
                viewModelOnConfirmClickAndroidViewViewOnClickListener = (((mViewModelOnConfirmClickAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // read invoiceType == 2
                invoiceTypeInt2 = (invoiceType) == (2);
                // read invoiceType == 1
                invoiceTypeInt1 = (invoiceType) == (1);
            if((dirtyFlags & 0x22L) != 0) {
                if(invoiceTypeInt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(invoiceTypeInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read !invoiceType == 2 ? VISIBLE : GONE
                viewModelTypeInt2VISIBLEViewGONE = (!(invoiceTypeInt2))?(android.view.View.VISIBLE):(android.view.View.GONE);
                // read invoiceType == 1 ? VISIBLE : GONE
                invoiceTypeInt1ViewVISIBLEViewGONE = ((invoiceTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(invoiceNeeded) {
                        dirtyFlags |= 0x80L | 0x80000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x40000L | 0x100000L;
                }
            }

                // read invoiceNeeded ? VISIBLE : GONE
                invoiceNeededViewVISIBLEViewGONE = ((invoiceNeeded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !invoiceNeeded
                invoiceNeeded2 = !(invoiceNeeded);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read invoiceHeaderType == 1
                invoiceHeaderTypeInt1 = (invoiceHeaderType) == (1);
                // read invoiceHeaderType == 2
                invoiceHeaderTypeInt2 = (invoiceHeaderType) == (2);
            if((dirtyFlags & 0x28L) != 0) {
                if(invoiceHeaderTypeInt1) {
                        dirtyFlags |= 0x200L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x4000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(invoiceHeaderTypeInt2) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                }
            }

                // read invoiceHeaderType == 1 ? VISIBLE : GONE
                invoiceHeaderTypeViewVISIBLEViewGONE = ((invoiceHeaderTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read invoiceHeaderType == 2 ? VISIBLE : GONE
                invoiceHeaderTypeInt2ViewVISIBLEViewGONE = ((invoiceHeaderTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

                // Taps on the submit button call the view model's onConfirmClick with the tapped
                // view.
                this.submitButton.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Header type 1 checks personalRadio and unchecks companyRadio; any value other
                // than 1 or 2 leaves both unchecked.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.personalRadio, invoiceHeaderTypeInt1);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.companyRadio, invoiceHeaderTypeInt2);
            // The six company fields follow the type-2 visibility and the two personal fields
            // follow the type-1 visibility, so both sets are GONE when the type is neither.
            this.companyFieldA.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
            this.companyFieldB.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
            this.companyFieldC.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
            this.personalFieldA.setVisibility(invoiceHeaderTypeViewVISIBLEViewGONE);
            this.companyFieldD.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
            this.personalFieldB.setVisibility(invoiceHeaderTypeViewVISIBLEViewGONE);
            this.companyFieldE.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
            this.companyFieldF.setVisibility(invoiceHeaderTypeInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // For example, invoiceNeeded false checks needNoRadio, unchecks needYesRadio and
                // hides needContainer.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.needYesRadio, invoiceNeeded);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.needNoRadio, invoiceNeeded2);
            this.needContainer.setVisibility(invoiceNeededViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Both views are updated only when the type bit or the full-refresh bit was set.
            this.invoiceContentInput.setVisibility(invoiceTypeInt1ViewVISIBLEViewGONE);
            this.typeContainer.setVisibility(viewModelTypeInt2VISIBLEViewGONE);
        }
    }
    public static com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_invoiceinfo_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.telvavan.ugou.viewModel.InvoiceViewModel value;
        /**
         * Returns null for a null view model, so a caller that uses the result installs no
         * listener.
         */
        public OnClickListenerImpl setValue(com.telvavan.ugou.viewModel.InvoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
