/*
 * Binds a layout of eight category entries to the first eight items of the view model's area data,
 * showing each item's title in a text view and its image URL in an image view with a fixed
 * placeholder, and sends clicks on three containers to the view model. Changes come in through
 * setViewModel or through observer callbacks routed by onFieldChange, and each one sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads
 * viewModel.areaData1.get().getLayoutDatas(), and rewrites only the views whose masks match.
 * mDirtyFlags is shared between these paths and always read or written under synchronized(this).
 * The constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.telvavan.ugou.BR;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.HomeViewModel;

import java.util.List;

/**
 * Each observable it watches has a registration slot N, 0 to 18, that pairs with dirty bit 1<<N;
 * bit 19 stands for a full refresh, so the field, slot and bit numbers must stay in step.
 */
public class ItemClassifyLayoutBinding extends ViewDataBinding {

    /**
     * With null here, mapBindings creates no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views that have an ID but no binding tag:
     * classify_one goes to slot 19 and classify_two to slot 20, the last two of the 21 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once, in the static initializer, before any binding is built.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classify_one, 19);
        sViewsWithIds.put(R.id.classify_two, 20);
    }
    // views
    public final android.widget.ImageView qbImage;
    /**
     * One of the three views that get the shared category click listener.
     */
    public final android.widget.LinearLayout qbContainer;
    public final android.widget.ImageView mzghImage;
    public final android.widget.ImageView jsylImage;
    /**
     * Found by view ID rather than by tag, so the constructor skips setTag(null) on it and
     * executeBindings never writes to it; the same holds for classifyTwoLayout.
     */
    public final android.widget.LinearLayout classifyOneLayout;
    public final android.widget.LinearLayout classifyTwoLayout;
    public final android.widget.ImageView jrryImage;
    public final android.widget.ImageView jkspImage;
    public final android.widget.ImageView zbssImage;
    public final android.widget.ImageView xxspImage;
    public final android.widget.LinearLayout row1Layout;
    /**
     * Slot 0 of the bindings array is the root LinearLayout; besides holding the other views, it
     * also gets the click listener.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each of these text views shows one item's title, and the numeric suffix is its bindings
     * slot: mboundView3 shows item 0, mboundView5 item 1, and so on up to mboundView18 for item 7.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;
    public final android.widget.ImageView mgrymImage;
    // variables
    private ClassifyClickHandler mClickHandler;
    /**
     * Read once at the start of each executeBindings pass; the object itself is observed at
     * registration slot 4 (dirty bit 0x10).
     */
    private HomeViewModel mViewModel;

    /**
     * The 19 passed to super is the number of observer slots, 0 to 18, that updateRegistration and
     * onFieldChange use.
     */
    public ItemClassifyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 19);
        // mapBindings walks the root's view tree and fills a 21-entry array: tagged views land at
        // the index in their tag, and the two ID-only views land at 19 and 20 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.qbImage = (android.widget.ImageView) bindings[17];
        // Clears the lookup tag once the view is found; every tagged view gets this call, the two
        // ID-only views do not.
        this.qbImage.setTag(null);
        this.qbContainer = (android.widget.LinearLayout) bindings[16];
        this.qbContainer.setTag(null);
        this.mzghImage = (android.widget.ImageView) bindings[6];
        this.mzghImage.setTag(null);
        this.jsylImage = (android.widget.ImageView) bindings[8];
        this.jsylImage.setTag(null);
        this.classifyOneLayout = (android.widget.LinearLayout) bindings[19];
        this.classifyTwoLayout = (android.widget.LinearLayout) bindings[20];
        this.jrryImage = (android.widget.ImageView) bindings[10];
        this.jrryImage.setTag(null);
        this.jkspImage = (android.widget.ImageView) bindings[12];
        this.jkspImage.setTag(null);
        this.zbssImage = (android.widget.ImageView) bindings[4];
        this.zbssImage.setTag(null);
        this.xxspImage = (android.widget.ImageView) bindings[2];
        this.xxspImage.setTag(null);
        this.row1Layout = (android.widget.LinearLayout) bindings[1];
        this.row1Layout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mgrymImage = (android.widget.ImageView) bindings[14];
        this.mgrymImage.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Field initializers run after the super call, so mDirtyFlags is all ones at this point;
        // invalidateAll replaces that with bit 19 alone, and because every mask in executeBindings
        // contains 0x80000, the first pass writes all views.
        invalidateAll();
    }

    /**
     * A view whose tag is not "layout/item_classify_layout_0" is rejected with a RuntimeException
     * that shows the actual tag; a null tag fails the equals test and throws too.
     */
    public static ItemClassifyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_classify_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassifyLayoutBinding(bindingComponent, view);
    }

    /**
     * Overwrites any pending bits instead of adding to them; nothing is lost, because bit 19 alone
     * already selects every read and write in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until executeBindings takes the flags and zeroes
     * them.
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
     * Only variable id 37 is accepted and goes to setViewModel; any other id leaves state
     * untouched and returns false. A value that is not a HomeViewModel fails the cast, while null
     * passes it and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(4, ...) moves the slot-4 observer from the old model to the new one, or
     * drops it on null, before the field changes and the rebind is requested.
     */
    public void setViewModel(HomeViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask in executeBindings, from 0x80010 for the click listener up
            // to 0xc0a10, so a new view model causes every title, URL and listener to be read
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Routes an observer callback by registration slot to the handler that sets that slot's dirty
     * bit; for example, slot 9, the areaData1 field, sets 0x200. A true result lets the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItem0Change((LayoutDatas) object, fieldId);
            case 1 :
                return onItem1Change((LayoutDatas) object, fieldId);
            case 2 :
                return onItem2Change((LayoutDatas) object, fieldId);
            case 3 :
                return onItem3Change((LayoutDatas) object, fieldId);
            case 4 :
                return onViewModelChange((HomeViewModel) object, fieldId);
            case 5 :
                return onItem5Change((LayoutDatas) object, fieldId);
            case 6 :
                return onItem6Change((LayoutDatas) object, fieldId);
            case 7 :
                return onItem7Change((LayoutDatas) object, fieldId);
            case 8 :
                return onItem8Change((LayoutDatas) object, fieldId);
            case 9 :
                return onAreaFieldChange((android.databinding.ObservableField<com.telvavan.ugou.model.LayoutAreas>) object, fieldId);
            case 10 :
                return onItem10Change((LayoutDatas) object, fieldId);
            case 11 :
                return onAreasChange((LayoutAreas) object, fieldId);
            case 12 :
                return onItem12Change((LayoutDatas) object, fieldId);
            case 13 :
                return onItem13Change((LayoutDatas) object, fieldId);
            case 14 :
                return onItem14Change((LayoutDatas) object, fieldId);
            case 15 :
                return onItem15Change((LayoutDatas) object, fieldId);
            case 16 :
                return onItem16Change((LayoutDatas) object, fieldId);
            case 17 :
                return onItem17Change((LayoutDatas) object, fieldId);
            case 18 :
                return onItem18Change((LayoutDatas) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches item 5 for its title. Only a BR._all notification, meaning the whole object
     * changed, sets bit 0x1 and returns true; a notification for one named property returns false
     * and causes no rebind. The other item handlers follow the same rule with their own bits.
     */
    private boolean onItem0Change(LayoutDatas Item0, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 watches item 4 for its URL; bit 0x2 is in mask 0x80a12, which rewrites jrryImage.
     */
    private boolean onItem1Change(LayoutDatas Item1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem2Change(LayoutDatas Item2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem3Change(LayoutDatas Item3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A BR._all change on the view model sets 0x10, the same bit setViewModel sets, so all eight
     * items are read again.
     */
    private boolean onViewModelChange(HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem5Change(LayoutDatas Item5, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem6Change(LayoutDatas Item6, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem7Change(LayoutDatas Item7, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem8Change(LayoutDatas Item8, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires when areaData1 reports a change; bit 0x200 is in every title and URL mask, since each
     * contains 0xa00 = 0x800 | 0x200, but not in the click mask 0x80010, so the listener is left
     * as it is.
     */
    private boolean onAreaFieldChange(android.databinding.ObservableField<LayoutAreas> AreaField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem10Change(LayoutDatas Item10, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 marks the current LayoutAreas object as changed, which again covers every title
     * and URL mask.
     */
    private boolean onAreasChange(LayoutAreas Areas, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem12Change(LayoutDatas Item12, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem13Change(LayoutDatas Item13, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem14Change(LayoutDatas Item14, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem15Change(LayoutDatas Item15, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem16Change(LayoutDatas Item16, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem17Change(LayoutDatas Item17, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18 watches item 3 for its URL; bit 0x40000 makes up the 0xc0000 in mask 0xc0a10, which
     * rewrites jsylImage.
     */
    private boolean onItem18Change(LayoutDatas Item18, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads values for the masks that intersect the dirty snapshot
     * and re-points each observer slot at the object just read, then it writes to the views under
     * the same masks. A value that was not re-read is never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        // Each step in the chain viewModel, areaData1, get(), getLayoutDatas(), item starts as
        // null; once one link is null, everything after it stays null and the matching views
        // receive null text or URLs.
        ObservableField<LayoutAreas> areaField = null;
        LayoutAreas areas = null;
        List<LayoutDatas> areasLayoutDatas = null;
        String item0Title = null;
        String item1Title = null;
        String item2Title = null;
        String item3Title = null;
        String item4Title = null;
        String item5Title = null;
        String item6Title = null;
        String item7Title = null;
        String item0Url = null;
        String item1Url = null;
        String item2Url = null;
        String item3Url = null;
        String item4Url = null;
        String item5Url = null;
        String item6Url = null;
        String item7Url = null;
        android.view.View.OnClickListener viewModelOnCategoryClickAndroidViewViewOnClickListener = null;

        // 0xfffff covers bits 0 to 19, so the read phase runs whenever any flag is set.
        if ((dirtyFlags & 0xfffffL) != 0) {
            if (viewModel != null) {
                // read viewModel.areaData1
                areaField = viewModel.areaData1;
            }
            // Re-points slot 9 at the current areaData1 field, or removes the observer when the
            // field is null, so a change from a replaced field can no longer dirty this binding.
            updateRegistration(9, areaField);
            if (areaField != null) {
                // read viewModel.areaData1.get()
                areas = areaField.get();
            }
            // Slot 11 follows whatever object the field holds right now, so replacing the held
            // object moves the observer along with it.
            updateRegistration(11, areas);
            if (areas != null) {
                // read viewModel.areaData1.get().layoutDatas
                areasLayoutDatas = areas.getLayoutDatas();
            }

            // 0x80a11 holds bits 19, 11, 9, 4 and 0: a full refresh, a new areas object, a new
            // field value, a new view model, or a change in item 5 itself re-reads item 5's title.
            if ((dirtyFlags & 0x80a11L) != 0) {
                LayoutDatas item5 = null;
                if (areasLayoutDatas != null) {
                    // getFromList returns null when the list has six or fewer entries. The same
                    // holds for the other title reads, at their own index.
                    item5 = getFromList(areasLayoutDatas, 5);
                }
                // Attaching slot 0 to item 5 is what lets a later BR._all from that item set bit
                // 0x1.
                updateRegistration(0, item5);
                if (item5 != null) {
                    item5Title = item5.getTitle();
                }
            }
            // Each item is read twice under separate slots, one for its title and one for its URL;
            // item 4, for example, uses slot 1 for its URL and slot 10 for its title.
            if ((dirtyFlags & 0x80a12L) != 0) {
                LayoutDatas item4 = null;
                if (areasLayoutDatas != null) {
                    item4 = getFromList(areasLayoutDatas, 4);
                }
                updateRegistration(1, item4);
                if (item4 != null) {
                    item4Url = item4.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x80a14L) != 0) {
                LayoutDatas item1 = null;
                if (areasLayoutDatas != null) {
                    item1 = getFromList(areasLayoutDatas, 1);
                }
                updateRegistration(2, item1);
                if (item1 != null) {
                    item1Url = item1.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x80a18L) != 0) {
                LayoutDatas item7 = null;
                if (areasLayoutDatas != null) {
                    item7 = getFromList(areasLayoutDatas, 7);
                }
                updateRegistration(3, item7);
                if (item7 != null) {
                    item7Title = item7.getTitle();
                }
            }
            if ((dirtyFlags & 0x80a30L) != 0) {
                LayoutDatas item0 = null;
                if (areasLayoutDatas != null) {
                    item0 = getFromList(areasLayoutDatas, 0);
                }
                updateRegistration(5, item0);
                if (item0 != null) {
                    item0Title = item0.getTitle();
                }
            }
            if ((dirtyFlags & 0x80a50L) != 0) {
                LayoutDatas item2 = null;
                if (areasLayoutDatas != null) {
                    item2 = getFromList(areasLayoutDatas, 2);
                }
                updateRegistration(6, item2);
                if (item2 != null) {
                    item2Url = item2.getImgUrl();
                }
            }
            // Item 2 is fetched again here for its title under slot 7, separately from the slot-6
            // read for its URL above.
            if ((dirtyFlags & 0x80a90L) != 0) {
                LayoutDatas item2 = null;
                if (areasLayoutDatas != null) {
                    item2 = getFromList(areasLayoutDatas, 2);
                }
                updateRegistration(7, item2);
                if (item2 != null) {
                    item2Title = item2.getTitle();
                }
            }
            if ((dirtyFlags & 0x80b10L) != 0) {
                LayoutDatas item7 = null;
                if (areasLayoutDatas != null) {
                    item7 = getFromList(areasLayoutDatas, 7);
                }
                updateRegistration(8, item7);
                if (item7 != null) {
                    item7Url = item7.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x80e10L) != 0) {
                LayoutDatas item4 = null;
                if (areasLayoutDatas != null) {
                    item4 = getFromList(areasLayoutDatas, 4);
                }
                updateRegistration(10, item4);
                if (item4 != null) {
                    item4Title = item4.getTitle();
                }
            }
            if ((dirtyFlags & 0x81a10L) != 0) {
                LayoutDatas item6 = null;
                if (areasLayoutDatas != null) {
                    item6 = getFromList(areasLayoutDatas, 6);
                }
                updateRegistration(12, item6);
                if (item6 != null) {
                    item6Title = item6.getTitle();
                }
            }
            if ((dirtyFlags & 0x82a10L) != 0) {
                LayoutDatas item0 = null;
                if (areasLayoutDatas != null) {
                    item0 = getFromList(areasLayoutDatas, 0);
                }
                updateRegistration(13, item0);
                if (item0 != null) {
                    item0Url = item0.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x84a10L) != 0) {
                LayoutDatas item5 = null;
                if (areasLayoutDatas != null) {
                    item5 = getFromList(areasLayoutDatas, 5);
                }
                updateRegistration(14, item5);
                if (item5 != null) {
                    item5Url = item5.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x88a10L) != 0) {
                LayoutDatas item6 = null;
                if (areasLayoutDatas != null) {
                    item6 = getFromList(areasLayoutDatas, 6);
                }
                updateRegistration(15, item6);
                if (item6 != null) {
                    item6Url = item6.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x90a10L) != 0) {
                LayoutDatas item1 = null;
                if (areasLayoutDatas != null) {
                    item1 = getFromList(areasLayoutDatas, 1);
                }
                updateRegistration(16, item1);
                if (item1 != null) {
                    item1Title = item1.getTitle();
                }
            }
            if ((dirtyFlags & 0xa0a10L) != 0) {
                LayoutDatas item3 = null;
                if (areasLayoutDatas != null) {
                    item3 = getFromList(areasLayoutDatas, 3);
                }
                updateRegistration(17, item3);
                if (item3 != null) {
                    item3Title = item3.getTitle();
                }
            }
            if ((dirtyFlags & 0xc0a10L) != 0) {
                LayoutDatas item3 = null;
                if (areasLayoutDatas != null) {
                    item3 = getFromList(areasLayoutDatas, 3);
                }
                updateRegistration(18, item3);
                if (item3 != null) {
                    item3Url = item3.getImgUrl();
                }
            }
            // Only a full refresh or a view-model change rebuilds the listener, and only when a
            // view model exists; otherwise the listener stays null, and the write phase below then
            // clears the listeners on all three views.
            if ((dirtyFlags & 0x80010L) != 0 && viewModel != null) {
                // reuse one click handler for all bound containers
                ClassifyClickHandler clickHandler;
                if (mClickHandler == null) {
                    clickHandler = new ClassifyClickHandler();
                    mClickHandler = clickHandler;
                } else {
                    clickHandler = mClickHandler;
                }
                // viewModel is non-null here, so withViewModel returns the shared handler itself
                // and not null.
                viewModelOnCategoryClickAndroidViewViewOnClickListener = clickHandler.withViewModel(viewModel);
            }
        }

        // Write phase: each view is guarded by the same mask as its read, e.g. qbImage takes item
        // 7's URL under 0x80b10, with icon_qb_normal as the placeholder drawable.
        if ((dirtyFlags & 0x80b10L) != 0) {
            BindingAdapters.bindImageUrlWithPlaceholder(this.qbImage, item7Url, getDrawableFromResource(this.qbImage, R.drawable.icon_qb_normal));
        }
        // The root, row1Layout and qbContainer all share one listener, which forwards the clicked
        // view to the view model.
        if ((dirtyFlags & 0x80010L) != 0) {
            this.qbContainer.setOnClickListener(viewModelOnCategoryClickAndroidViewViewOnClickListener);
            this.row1Layout.setOnClickListener(viewModelOnCategoryClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewModelOnCategoryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80a50L) != 0) {
            // mzghImage shows item 2's URL; its mask 0x80a50 holds bit 6, the slot that watches
            // item 2 for its URL.
            BindingAdapters.bindImageUrlWithPlaceholder(this.mzghImage, item2Url, getDrawableFromResource(this.mzghImage, R.drawable.icon_mzgh_normal));
        }
        if ((dirtyFlags & 0xc0a10L) != 0) {
            BindingAdapters.bindImageUrlWithPlaceholder(this.jsylImage, item3Url, getDrawableFromResource(this.jsylImage, R.drawable.icon_jsyl_normal));
        }
        if ((dirtyFlags & 0x80a12L) != 0) {
            BindingAdapters.bindImageUrlWithPlaceholder(this.jrryImage, item4Url, getDrawableFromResource(this.jrryImage, R.drawable.icon_jrry_normal));
        }
        if ((dirtyFlags & 0x84a10L) != 0) {
            BindingAdapters.bindImageUrlWithPlaceholder(this.jkspImage, item5Url, getDrawableFromResource(this.jkspImage, R.drawable.icon_jksp_normal));
        }
        if ((dirtyFlags & 0x80a14L) != 0) {
            BindingAdapters.bindImageUrlWithPlaceholder(this.zbssImage, item1Url, getDrawableFromResource(this.zbssImage, R.drawable.icon_zbss_normal));
        }
        if ((dirtyFlags & 0x82a10L) != 0) {
            // xxspImage shows item 0's URL, guarded by slot 13 (0x2000) inside mask 0x82a10.
            BindingAdapters.bindImageUrlWithPlaceholder(this.xxspImage, item0Url, getDrawableFromResource(this.xxspImage, R.drawable.icon_xxsp_normal));
        }
        if ((dirtyFlags & 0x80e10L) != 0) {
            // mboundView11 shows item 4's title; mask 0x80e10 adds bit 0x400 from slot 10.
            TextViewBindingAdapter.setText(this.mboundView11, item4Title);
        }
        if ((dirtyFlags & 0x80a11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, item5Title);
        }
        if ((dirtyFlags & 0x81a10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, item6Title);
        }
        if ((dirtyFlags & 0x80a18L) != 0) {
            // mboundView18 shows item 7's title, guarded by slot 3 (0x8).
            TextViewBindingAdapter.setText(this.mboundView18, item7Title);
        }
        if ((dirtyFlags & 0x80a30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, item0Title);
        }
        if ((dirtyFlags & 0x90a10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, item1Title);
        }
        if ((dirtyFlags & 0x80a90L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, item2Title);
        }
        if ((dirtyFlags & 0xa0a10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, item3Title);
        }
        if ((dirtyFlags & 0x88a10L) != 0) {
            // mgrymImage shows item 6's URL with icon_gy_normal as the placeholder, guarded by
            // slot 15 (0x8000).
            BindingAdapters.bindImageUrlWithPlaceholder(this.mgrymImage, item6Url, getDrawableFromResource(this.mgrymImage, R.drawable.icon_gy_normal));
        }
    }
    // Listener Stub Implementations
    public static class ClassifyClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are sent to; withViewModel replaces it on each listener
         * rebuild, so one handler object always points at the current model.
         */
        private HomeViewModel viewModel;
        public ClassifyClickHandler withViewModel(HomeViewModel HomeViewModel) {
            this.viewModel = HomeViewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Sends the clicked view, which is one of the root, row1Layout or qbContainer, to
         * onCategoryClick on the stored view model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onCategoryClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDatas.get(5)
        flag 1 (0x2L): layoutDatas[4]
        flag 2 (0x4L): layoutDatas[1]
        flag 3 (0x8L): layoutDatas.get(7)
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): layoutDatas.get(0)
        flag 6 (0x40L): layoutDatas[2]
        flag 7 (0x80L): layoutDatas.get(2)
        flag 8 (0x100L): layoutDatas[7]
        flag 9 (0x200L): viewModel.areaData1
        flag 10 (0x400L): layoutDatas.get(4)
        flag 11 (0x800L): viewModel.areaData1.get()
        flag 12 (0x1000L): layoutDatas.get(6)
        flag 13 (0x2000L): layoutDatas[0]
        flag 14 (0x4000L): layoutDatas[5]
        flag 15 (0x8000L): layoutDatas[6]
        flag 16 (0x10000L): layoutDatas.get(1)
        flag 17 (0x20000L): layoutDatas.get(3)
        flag 18 (0x40000L): layoutDatas[3]
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
