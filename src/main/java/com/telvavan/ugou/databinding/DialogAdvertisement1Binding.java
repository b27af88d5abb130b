/*
 * Binds an advertisement dialog layout to an Advertisement model. The only bound value is the ad
 * image URL, which BindingAdapters.bindImageUrl loads into the image view at slot 1 (closeImage).
 * setAdvertisement registers the model as observable slot 0 and marks dirty bit 1; a whole-object
 * change from the model marks the same bit, and invalidateAll marks bit 2. When either bit is set,
 * executeBindings reads ad_img and passes it on, or passes null when no advertisement is set. The
 * phone, code, loading and content views are mapped by id and exposed as public fields without
 * bound values.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.ui.view.RlNoTouchView;
import com.telvavan.ugou.utils.BindingAdapters;

public class DialogAdvertisement1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Nine views found by id fill slots 2 to 10. Slot 0 is the root and slot 1 the tagged image
     * view.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rl, 2);
        VIEWS_WITH_IDS.put(R.id.rl_content, 3);
        VIEWS_WITH_IDS.put(R.id.ll_content, 4);
        VIEWS_WITH_IDS.put(R.id.et_phone_num, 5);
        VIEWS_WITH_IDS.put(R.id.et_code, 6);
        VIEWS_WITH_IDS.put(R.id.tv_get_code, 7);
        VIEWS_WITH_IDS.put(R.id.tv_submit, 8);
        VIEWS_WITH_IDS.put(R.id.rl_loading, 9);
        VIEWS_WITH_IDS.put(R.id.iv_loading, 10);
    }

    public final ImageView closeImage;
    public final EditText codeEdit;
    public final EditText phoneEdit;
    public final ImageView loadingImage;
    public final LinearLayout contentLayout;
    public final RelativeLayout overlayLayout;
    public final RlNoTouchView contentView;
    public final RlNoTouchView loadingView;
    public final Button getCodeButton;
    public final TextView submitText;
    private final RelativeLayout mboundView0;
    private Advertisement mAdvertisement;
    private long mDirtyFlags = -1L;

    public DialogAdvertisement1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the advertisement.
        super(bindingComponent, root, 1);

        // Eleven slots: the root, the tagged image and nine views mapped by id. The array
        // positions follow the indexes in VIEWS_WITH_IDS, so a changed index moves every cast
        // below and can throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.closeImage = (ImageView) bindings[1];
        // Only the two tagged views, the root and the image, have their binding tags cleared.
        // Views mapped by id are left as they were found.
        this.closeImage.setTag(null);
        this.codeEdit = (EditText) bindings[6];
        this.phoneEdit = (EditText) bindings[5];
        this.loadingImage = (ImageView) bindings[10];
        this.contentLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayLayout = (RelativeLayout) bindings[2];
        this.contentView = (RlNoTouchView) bindings[3];
        this.loadingView = (RlNoTouchView) bindings[9];
        this.getCodeButton = (Button) bindings[7];
        this.submitText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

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
        boolean variableSet = true;
        switch (variableId) {
            // Id 11 is the only variable this binding accepts.
            case 11:
                setAdvertisement((com.telvavan.ugou.model.Advertisement) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdvertisement(Advertisement Advertisement) {
        // Registration comes first so that the model's later change notifications reach
        // onFieldChange as local id 0.
        updateRegistration(0, Advertisement);
        this.mAdvertisement = Advertisement;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAdvertisementChanged((Advertisement) object, fieldId);
        }
        return false;
    }

    private boolean onAdvertisementChanged(Advertisement Advertisement, int fieldId) {
        // Only a field id 0 notification sets dirty bit 1. Other property ids return false and
        // skip the rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.model.Advertisement advertisement = mAdvertisement;
        java.lang.String advertisementAdImg = null;

        // Mask 3 means bit 1 (a new or changed advertisement) or bit 2 (invalidateAll). For
        // example, construction sets 2 and setAdvertisement makes it 3, and one pass then binds
        // the image once.
        if ((dirtyFlags & 3) != 0) {

            if (advertisement != null) {
                // read advertisement.ad_img
                advertisementAdImg = advertisement.getAd_img();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // This runs even when the advertisement or its ad_img is null; in that case the
            // adapter receives null.
            BindingAdapters.bindImageUrl(this.closeImage, advertisementAdImg);
        }
    }

    public static DialogAdvertisement1Binding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout tag, or is missing, throws.
        if (!"layout/dialog_advertisement1_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogAdvertisement1Binding(bindingComponent, root);
    }
}
