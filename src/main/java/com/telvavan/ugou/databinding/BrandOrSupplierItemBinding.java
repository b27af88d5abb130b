/*
 * Shows one facet value from a search filter in a row that also holds a selection icon. A caller
 * hands in the facet entry through setFacetField, or through setVariable with id 50. The setter
 * registers the entry as observed object 0, marks bit 0x1 dirty and requests a rebind. When
 * executeBindings later runs, the entry's fieldValueName is copied into tvValue. A whole-object
 * change notice from the entry also sets 0x1, so the text refreshes on the next pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SearchUseFacetBean;

public class BrandOrSupplierItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSelected;
    public final TextView tvValue;
    private final LinearLayout rootLayout;
    private SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas facetField;
    private long mDirtyFlags = -1;

    static {
        // Only the selection icon is looked up by id; tvValue is not listed here yet still
        // receives slot 1 from mapBindings, and its tag is cleared after it is read.
        sViewsWithIds.put(R.id.iv_selected, 2);
    }

    public BrandOrSupplierItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding can track, matching the single
        // local field id 0 used for facetField.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSelected = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvValue = (TextView) bindings[1];
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Two flag bits are used: 0x1 for a facetField change and 0x2 for a full refresh.
            // executeBindings tests the mask 0x3, so either bit refreshes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 50 is the variable id of facetField; any other id returns false, telling the caller
            // this layout has no such variable.
            case 50:
                setFacetField((SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFacetField((SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeFacetField(SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas facetField, int fieldId) {
        // Field id 0 stands for the whole object; a notice for a single property returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    public void setFacetField(SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas facetField) {
        // Registering first moves observation from any previous entry to this one; passing null
        // only drops the old registration.
        updateRegistration(0, facetField);
        this.facetField = facetField;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 50 changed, before the rebind is queued.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.model.SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas facetField = this.facetField;
        java.lang.String facetFieldFieldValueName = null;

        // After setFacetField the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the name is read.
        // With a null facetField the name stays null and that null is passed on to tvValue.
        if ((dirtyFlags & 0x3L) != 0) {


            if (facetField != null) {
                // read facetField.fieldValueName
                facetFieldFieldValueName = facetField.fieldValueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvValue, facetFieldFieldValueName);
        }
    }

    public static BrandOrSupplierItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's name exactly; a mismatch or a missing tag throws.
        if (!"layout/item_brand_or_supliter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandOrSupplierItemBinding(bindingComponent, view);
    }
}
