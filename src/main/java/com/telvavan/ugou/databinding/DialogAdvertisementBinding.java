/*
 * Binds a simple advertisement dialog. The Advertisement's ad_img is loaded into the image at slot
 * 1 by the static PhoneLoginDialog.loadImage, and the close button is mapped by id and exposed as
 * closeButton. setAdvertisement registers the model as observable slot 0, marks dirty bit 1 and
 * requests a rebind; whole-object change notifications from the model mark the same bit.
 * executeBindings pushes the URL whenever bit 1 or the invalidateAll bit 2 is pending.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.ui.home.dialog.PhoneLoginDialog;

public class DialogAdvertisementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the close button is found by id (slot 2). The root (0) and the image (1) come from
     * binding tags, which gives three slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.close, 2);
    }

    public final ImageView image;
    public final ImageView closeButton;
    private final LinearLayout mboundView0;
    private Advertisement mAdvertisement;
    private long mDirtyFlags = -1L;

    public DialogAdvertisementBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot holds the advertisement once it is registered.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Id 11 is the only accepted id, the same one the other advertisement dialog binding
            // uses. A value that is not an Advertisement fails the cast.
            case 11:
                setAdvertisement((com.telvavan.ugou.model.Advertisement) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdvertisement(Advertisement Advertisement) {
        // Registration before storing routes the model's change events to onFieldChange under
        // local id 0.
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
        // A field id 0 notification marks dirty bit 1 and returns true. Any other id returns
        // false, so no rebind follows.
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
        String advertisementAdImg = null;

        // Both the bit 1 setter and the bit 2 invalidation lead here.
        if ((dirtyFlags & 3) != 0) {

            if (advertisement != null) {
                // read advertisement.ad_img
                advertisementAdImg = advertisement.getAd_img();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The URL is null when no advertisement is set or when it has no ad_img; loadImage
            // receives it as is.
            PhoneLoginDialog.loadImage(this.image, advertisementAdImg);
        }
    }

    public static DialogAdvertisementBinding bind(View root, DataBindingComponent bindingComponent) {
        // Binding refuses a root whose tag differs from this layout tag, including an untagged
        // root.
        if (!"layout/dialog_advertisement_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogAdvertisementBinding(bindingComponent, root);
    }
}
