/*
 * Binds a three-image row to a HomeViewModel. It follows viewModel.areaData2 to a LayoutAreas,
 * takes the first three LayoutDatas from that list, and loads each entry's image URL into
 * firstImage, secondImage and thirdImage through BindingAdapters.bindImageUrl. Six observed
 * sources each own one bit of dirtyFlags: itemThird 1, areas 2, viewModel 4, itemSecond 8, the
 * areaData2 field 16 and itemFirst 32, while invalidateAll uses 64. The onChange handlers only set
 * bits; executeBindings later reads and clears them and re-registers listeners along the chain, so
 * a change at any link reloads only the images that depend on it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.HomeViewModel;

import java.util.List;

public class ItemShoppingRecommendBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    private HomeViewModel viewModel;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows the value to
     * 64.
     */
    private long dirtyFlags = -1L;

    public ItemShoppingRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed local fields, matching the localFieldId values 0 to 5
        // handled in onFieldChange.
        super(bindingComponent, root, 6);
        // Four slots: the root at 0 and the three image views at 1 to 3, all found through their
        // binding tags; there are no includes and no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[3];
        this.thirdImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the images are bound even before setViewModel runs,
        // with every URL still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 is in every mask in executeBindings and so
            // already covers the work of each other bit.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to the handler for that object type; the slot numbers must
        // match those passed to updateRegistration in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeItemThird((LayoutDatas) object, fieldId);
            case 1:
                return onChangeAreas((LayoutAreas) object, fieldId);
            case 2:
                return onChangeViewModel((HomeViewModel) object, fieldId);
            case 3:
                return onChangeItemSecond((LayoutDatas) object, fieldId);
            case 4:
                return onChangeViewModelAreas((ObservableField<LayoutAreas>) object, fieldId);
            case 5:
                return onChangeItemFirst((LayoutDatas) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAreas(ObservableField<LayoutAreas> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 16 is in all three image masks, so a new LayoutAreas stored in areaData2
                    // rebinds every image.
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAreas(LayoutAreas areas, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 is also in all three masks, because the list held by the LayoutAreas
                    // feeds every image.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemThird(LayoutDatas itemThird, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 appears only in mask 87, so a change inside the third item rebinds
                    // thirdImage alone.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemSecond(LayoutDatas itemSecond, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 8 appears only in mask 94, the secondImage mask.
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemFirst(LayoutDatas itemFirst, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 32 appears only in mask 118, the firstImage mask.
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        String itemThirdImgUrl = null;
        String itemSecondImgUrl = null;
        LayoutDatas itemThird = null;
        String viewModelItemFirstImgUrl = null;
        LayoutDatas itemSecond = null;
        LayoutDatas itemFirst = null;
        List<LayoutDatas> viewModelResultAreasGetLayoutDatas = null;
        ObservableField<LayoutAreas> viewModelAreaData2 = null;
        LayoutAreas viewModelResult = null;
        // 127 covers all seven bits; the chain is walked on any change because every image reads
        // from the same list.
        if ((127 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelAreaData2 = viewModel.areaData2;
            }
            // Re-points slot 4 at the current areaData2 field, so the field of a replaced view
            // model stops reporting changes; a null field leaves the slot unregistered.
            updateRegistration(4, viewModelAreaData2);
            if (viewModelAreaData2 != null) {
                viewModelResult = (LayoutAreas) viewModelAreaData2.get();
            }
            // Also observes the LayoutAreas itself under slot 1, so changes to it mark bit 2.
            updateRegistration(1, viewModelResult);
            if (viewModelResult != null) {
                viewModelResultAreasGetLayoutDatas = viewModelResult.getLayoutDatas();
            }
            // 87 = 64+16+4+2+1, meaning a full refresh or a change to areaData2, viewModel, areas
            // or itemThird.
            if ((87 & dirtyFlags) != 0) {
                if (viewModelResultAreasGetLayoutDatas != null) {
                    // getFromList yields null when the list has fewer than three entries, which
                    // leaves itemThirdImgUrl null.
                    itemThird = getFromList(viewModelResultAreasGetLayoutDatas, 2);
                }
                // Registering the item under slot 0 lets a change inside it mark bit 1 alone.
                updateRegistration(0, itemThird);
                if (itemThird != null) {
                    itemThirdImgUrl = itemThird.getImgUrl();
                }
            }
            // 94 = 64+16+8+4+2. For example, a change to itemSecond alone sets the flags to 8,
            // which passes 127 and 94 but fails 87 and 118, so only secondImage is reloaded.
            if ((94 & dirtyFlags) != 0) {
                if (viewModelResultAreasGetLayoutDatas != null) {
                    itemSecond = getFromList(viewModelResultAreasGetLayoutDatas, 1);
                }
                updateRegistration(3, itemSecond);
                if (itemSecond != null) {
                    itemSecondImgUrl = itemSecond.getImgUrl();
                }
            }
            // 118 = 64+32+16+4+2: the shared chain bits plus itemFirst's own bit.
            if ((118 & dirtyFlags) != 0) {
                if (viewModelResultAreasGetLayoutDatas != null) {
                    itemFirst = getFromList(viewModelResultAreasGetLayoutDatas, 0);
                }
                updateRegistration(5, itemFirst);
                if (itemFirst != null) {
                    viewModelItemFirstImgUrl = itemFirst.getImgUrl();
                }
            }
        }
        // Uses the same mask as the computation above, so a view is touched only when its URL was
        // recomputed.
        if ((118 & dirtyFlags) != 0) {
            BindingAdapters.bindImageUrl(this.firstImage, viewModelItemFirstImgUrl);
        }
        if ((94 & dirtyFlags) != 0) {
            BindingAdapters.bindImageUrl(this.secondImage, itemSecondImgUrl);
        }
        if ((87 & dirtyFlags) != 0) {
            BindingAdapters.bindImageUrl(this.thirdImage, itemThirdImgUrl);
        }
    }

    public void setViewModel(HomeViewModel viewModel) {
        // Registers the new model under slot 2 before storing it, so its own changes mark bit 4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 69 is the variable id that setVariable accepts for this binding.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            case 69:
                setViewModel((HomeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public static ItemShoppingRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag names the layout it was inflated from; a view from any other layout
        // is rejected with an exception that names the tag found.
        if ("layout/item_u_shopping_recommend_layout_0".equals(view.getTag())) {
            return new ItemShoppingRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
