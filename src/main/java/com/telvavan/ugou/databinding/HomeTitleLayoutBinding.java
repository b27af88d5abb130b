/*
 * Keeps a home title row in step with a TitleData and a MoreData. The two setters and the change
 * callbacks set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits in one locked step, then refreshes only the view groups whose
 * bits were set. The title's type picks which parts show: 0 hides contentLayout, 1 shows
 * titleRoot, 2 shows moreLayout, and its value feeds both titleIcon and titleText. A showMore of 1
 * shows the two more texts, both filled with the same moreName, and the constructor maps the views
 * before invalidateAll because the first bind writes to them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MoreData;
import com.telvavan.ugou.model.TitleData;

public class HomeTitleLayoutBinding extends ViewDataBinding {
    /**
     * No other binding layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by resource id instead of by binding tag, keyed by id with their index in the
     * bindings array as value.
     */
    private static final android.util.SparseIntArray idViews;
    static {
        idViews = new android.util.SparseIntArray();
        // title_layout_content lands at index 8 of the bindings array, which the constructor reads
        // as titleEmptyLayout.
        idViews.put(R.id.title_layout_content, 8);
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView titleIcon;
    /**
     * Shown only when titleType is 1.
     */
    public final android.widget.RelativeLayout titleRoot;
    /**
     * moreTextTop and moreTextBottom always receive the same moreName and the same visibility.
     */
    public final android.widget.TextView moreTextTop;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Comes from idViews; no expression in executeBindings writes to it.
     */
    public final android.widget.LinearLayout titleEmptyLayout;
    public final android.widget.TextView titleText;
    /**
     * Shown only when titleType is 2.
     */
    public final android.widget.RelativeLayout moreLayout;
    public final android.widget.TextView moreTextBottom;
    // variables
    private TitleData titleData;
    private MoreData moreData;

    public HomeTitleLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observed-object slots: slot 0 for titleData and slot 1 for moreData, the
        // indices the setters pass to updateRegistration.
        super(bindingComponent, root, 2);
        // Looks up nine views, indices 0 to 8, from the inflated tree using the layout's binding
        // tags plus the idViews map.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, idViews);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleIcon = (android.widget.ImageView) bindings[3];
        this.titleIcon.setTag(null);
        this.titleRoot = (android.widget.RelativeLayout) bindings[2];
        this.titleRoot.setTag(null);
        this.moreTextTop = (android.widget.TextView) bindings[4];
        this.moreTextTop.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found by id through idViews, so unlike the tagged views its tag is not cleared.
        this.titleEmptyLayout = (android.widget.LinearLayout) bindings[8];
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.moreLayout = (android.widget.RelativeLayout) bindings[5];
        this.moreLayout.setTag(null);
        this.moreTextBottom = (android.widget.TextView) bindings[7];
        this.moreTextBottom.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Sets only the invalidateAll bit and schedules the first bind, so every view group is
        // filled once even before any variable is set.
        invalidateAll();
    }

    public static HomeTitleLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals the layout's marker string; any other tag,
        // including null, raises a RuntimeException before construction.
        if (!"layout/home_title_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTitleLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit and lies in both the 0x5 and the 0x6 mask of
                // executeBindings, so the next pass recomputes the title group and the more group;
                // it replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids the setters also pass to notifyPropertyChanged; any
        // other id changes nothing and returns false, while a value of the wrong type for a known
        // id fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 131: titleData, 93: moreData
        if (131 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (93 == variableId) {
            setMoreData((MoreData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleData(TitleData TitleData) {
        // Points slot 0 at the new object so its later change notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, TitleData);
        this.titleData = TitleData;
        synchronized(this) {
            // Bit 0x1 lies only in the 0x5 mask, so just the title group is recomputed: 0x1 & 0x6
            // is 0 and the more texts are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the property with id 131 changed, the same id
        // setVariable accepts.
        notifyPropertyChanged(131);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }
    public void setMoreData(MoreData MoreData) {
        // Same steps as setTitleData, but with slot 1.
        updateRegistration(1, MoreData);
        this.moreData = MoreData;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x6 mask, so only the more texts are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the object was registered in; an unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleDataChanged((TitleData) object, fieldId);
            case 1 :
                return onMoreDataChanged((MoreData) object, fieldId);
        }
        return false;
    }
    private boolean onTitleDataChanged(TitleData TitleData, int fieldId) {
        // Only fieldId 0 sets the title bit and reports a change; any other field id returns false
        // and leaves the binding clean.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMoreDataChanged(MoreData MoreData, int fieldId) {
        // Same rule as onTitleDataChanged, setting the moreData bit 0x2 instead.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a variable is null: type 0 and showMore 0 hide contentLayout,
        // titleRoot, moreLayout and both more texts.
        int titleDataType = 0;
        java.lang.String titleDataValue = null;
        int moreDataShowMore = 0;
        java.lang.String moreDataMoreName = null;
        boolean titleTypeIsTwo = false;
        boolean titleTypeIsZero = false;
        boolean titleTypeIsOne = false;
        boolean showMoreIsOne = false;
        int moreLayoutVisibility = 0;
        int contentLayoutVisibility = 0;
        int titleRootVisibility = 0;
        int moreTextVisibility = 0;

        // Runs when titleData changed or after invalidateAll (0x1 | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null titleData the type stays 0 and the value stays null.
                if (titleData != null) {
                    // read titleData.titleType
                    titleDataType = titleData.getTitleType();
                    // read titleData.value
                    titleDataValue = titleData.getValue();
                }

                // read titleData.titleType == 2
                titleTypeIsTwo = (titleDataType) == (2);
                // read titleData.titleType == 0
                titleTypeIsZero = (titleDataType) == (0);
                // read titleData.titleType == 1
                titleTypeIsOne = (titleDataType) == (1);
            // The branch bits are set only in the local copy, following the flag mapping;
            // mDirtyFlags itself is untouched.
            if((dirtyFlags & 0x5L) != 0) {
                if(titleTypeIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(titleTypeIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(titleTypeIsOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read titleData.titleType == 2 ? View.VISIBLE : View.GONE
                moreLayoutVisibility = ((titleTypeIsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read titleData.titleType == 0 ? View.GONE : View.VISIBLE
                contentLayoutVisibility = ((titleTypeIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read titleData.titleType == 1 ? View.VISIBLE : View.GONE
                titleRootVisibility = ((titleTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when moreData changed or after invalidateAll (0x2 | 0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null moreData the name stays null and showMore stays 0.
                if (moreData != null) {
                    // read moreData.moreName
                    moreDataMoreName = moreData.getMoreName();
                    // read moreData.showMore
                    moreDataShowMore = moreData.getShowMore();
                }

                // read moreData.showMore == 1
                showMoreIsOne = (moreDataShowMore) == (1);
            // Records the showMore == 1 branch bit in the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(showMoreIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read moreData.showMore == 1 ? View.VISIBLE : View.GONE
                moreTextVisibility = ((showMoreIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after both groups are computed, each under the mask of its
        // computation. Example: titleType 2 with value v gives contentLayout VISIBLE, titleRoot
        // GONE, moreLayout VISIBLE, and v as both the icon URL and the title text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.titleIcon, titleDataValue);
            this.titleRoot.setVisibility(titleRootVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleDataValue);
            this.moreLayout.setVisibility(moreLayoutVisibility);
        }
        // Example: showMore 1 makes both more texts VISIBLE with moreName; showMore 0 or any other
        // value makes both GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreTextTop, moreDataMoreName);
            this.moreTextTop.setVisibility(moreTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreTextBottom, moreDataMoreName);
            this.moreTextBottom.setVisibility(moreTextVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): moreData
        flag 2 (0x4L): invalidateAll
        flag 3/4 (0x8L/0x10L): titleData.titleType == 2 false/true
        flag 5/6 (0x20L/0x40L): titleData.titleType == 0 false/true
        flag 7/8 (0x80L/0x100L): moreData.showMore == 1 false/true
        flag 9/10 (0x200L/0x400L): titleData.titleType == 1 false/true
    */
}
