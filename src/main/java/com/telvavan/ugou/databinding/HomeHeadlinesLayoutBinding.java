/*
 * Binds a LinearLayout holding an ImageView and a ScrollUpAdvertisementView, and loads the image
 * from a TitleData value. setTitleData registers the object in observable slot 1, raises bit 0x2
 * and requests a rebind; later field changes on that object come in through onFieldChange and
 * raise the same bit. executeBindings takes and clears the flags, reads getValue from the title
 * data when 0x2 or the invalidate bit 0x4 is set, and passes the result to
 * BindingAdapters.bindImageUrl. The HomeViewModel variable is only stored.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class HomeHeadlinesLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the advertisement view is found by id, at index 2; the icon is found by tag at
        // index 1 and the root at 0.
        sViewsWithIds.put(R.id.home_advertisement_view, 2);
    }
    // views
    public final com.telvavan.ugou.ui.home.ScrollUpAdvertisementView advertisementView;
    public final android.widget.ImageView icon;
    // variables
    private com.telvavan.ugou.model.TitleData titleData;
    private com.telvavan.ugou.viewModel.HomeViewModel viewModel;
    /**
     * Bits: 0x1 view model field change, 0x2 title data replaced or changed, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public HomeHeadlinesLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for the title data registered in
        // setTitleData.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.advertisementView = (com.telvavan.ugou.ui.home.ScrollUpAdvertisementView) bindings[2];
        this.icon = (android.widget.ImageView) bindings[1];
        // The icon and the root lose their layout marker tags after mapping, while the
        // advertisement view, found by id, is left as is.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 131 goes to the title data and 70 to the view model; other ids return false.
        if (131 == variableId) {
            setTitleData((com.telvavan.ugou.model.TitleData) variable);
        }
        else if (70 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleData(com.telvavan.ugou.model.TitleData titleData) {
        // Points observable slot 1 at the new object, so later changes on it reach onFieldChange
        // with localFieldId 1.
        updateRegistration(1, titleData);
        this.titleData = titleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no bit is raised and no rebind is requested.
     */
    public void setViewModel(com.telvavan.ugou.viewModel.HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.telvavan.ugou.model.TitleData titleData = this.titleData;
        java.lang.String titleDataValue = null;
        // The 0x6 mask tests bits 0x2 and 0x4, so a title data change and a full invalidate both
        // reload the image, while a view-model-only change skips both blocks. Example: 0x1 & 0x6 =
        // 0, so there is no reload.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null title data the value stays null, and bindImageUrl receives null.
                if (titleData != null) {
                    // read titleData.value
                    titleDataValue = titleData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.icon, titleDataValue);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the view model and slot 1 to the title data; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((com.telvavan.ugou.viewModel.HomeViewModel) object), fieldId);
            case 1 :
                return onChangeTitleData(((com.telvavan.ugou.model.TitleData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.HomeViewModel ViewModel, int fieldId) {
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
    private boolean onChangeTitleData(com.telvavan.ugou.model.TitleData TitleData, int fieldId) {
        switch (fieldId) {
            // Field id 0 raises 0x2, the same bit setTitleData uses, so both a field change and a
            // replacement reload the image.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public static HomeHeadlinesLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view tagged for another layout, or untagged, before its children are cast.
        if (!"layout/home_headlines_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHeadlinesLayoutBinding(bindingComponent, view);
    }
}
