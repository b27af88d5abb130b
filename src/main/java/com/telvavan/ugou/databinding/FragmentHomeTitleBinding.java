/*
 * Binds the home title bar to a CartTitleViewModel by showing the model's observable count in a
 * badge text and attaching one reusable click listener to three title views. setViewModel
 * registers the model in slot 1 and marks bit 0x2. During executeBindings the model's count object
 * is registered in slot 0, so later count changes come back through onFieldChange as bit 0x1. Each
 * pass takes the flags under the lock and derives the badge label and visibility from the count.
 * It then writes only the views whose inputs changed.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.CartTitleViewModel;

public class FragmentHomeTitleBinding extends ViewDataBinding {
    /**
     * No included layouts; slots 5 to 8 come from these ids and slots 0 to 4 from tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v_status, 5);
        VIEW_IDS.put(R.id.ll_base_title_container, 6);
        VIEW_IDS.put(R.id.iv_logo, 7);
        VIEW_IDS.put(R.id.tv_base_title_right, 8);
    }

    private CartTitleViewModel viewModel;
    private TitleClickHandler clickHandler;
    // views
    public final LinearLayout leftContainer;
    public final LinearLayout titleContainer;
    public final TextView leftText;
    public final View statusView;
    public final ImageView logoImage;
    public final TextView centerText;
    public final TextView countText;
    public final RelativeLayout titleRoot;
    public final TextView rightText;
    /**
     * Bits: 0x1 count changed, 0x2 model changed, 0x4 full refresh. Bits 0x8 to 0x40 are set only
     * inside executeBindings to record which way the count tests went.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the count object and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS);
        this.titleRoot = (RelativeLayout) bindings[3];
        this.titleRoot.setTag(null);
        this.leftContainer = (LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.logoImage = (ImageView) bindings[7];
        this.titleContainer = (LinearLayout) bindings[6];
        this.leftText = (TextView) bindings[1];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[8];
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.centerText = (TextView) bindings[2];
        this.centerText.setTag(null);
        this.statusView = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentHomeTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTitleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 70 is the only id this binding accepts; the home bindings call setViewModel directly
            // instead.
            case 70:
                setViewModel((CartTitleViewModel) variable);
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
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((CartTitleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change (fieldId 0) on the model sets 0x2, which reruns both the count and
     * listener parts of executeBindings.
     */
    private boolean onChangeViewModel(CartTitleViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * A change to the count sets 0x1, which reruns only the count part; the click listeners are
     * left alone.
     */
    private boolean onChangeCount(ObservableInt count, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(CartTitleViewModel viewModel) {
        // Moves slot 1's listener to the new model before the field is replaced.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt count = null;
        boolean countOver99 = false;
        int countVisibility = 0;
        CartTitleViewModel viewModel = this.viewModel;
        int countValue = 0;
        TitleClickHandler viewModelClickHandler = null;

        // 0x7 means the count, the model or everything changed, and any of these forces the count
        // to be read again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.count
                count = viewModel.count;
            }
            // Re-registered on every such pass so the listener follows the count object of the
            // current model; with a null model or count, countValue stays 0.
            updateRegistration(0, count);
            if (count != null) {
                // read viewModel.count.get()
                countValue = count.get();
            }
            // read viewModel.count.get() > 99
            countOver99 = countValue > 99;
            // read viewModel.count.get() == 0
            boolean countIsZero = countValue == 0;
            // Records the over-99 test: 0x40 when over, 0x20 when not. The label code below uses
            // 0x20.
            if ((dirtyFlags & 0x7L) != 0) {
                if (countOver99) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Records the zero test in 0x10 for zero and 0x8 for non-zero.
            if ((dirtyFlags & 0x7L) != 0) {
                if (countIsZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.count.get() == 0 ? 8 : 0
            countVisibility = countIsZero ? 8 : 0;
            // The listener is rebuilt on a model change or a full refresh, not on a count change
            // alone. With a null model, viewModelClickHandler stays null and the listeners are
            // cleared.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // the click handler is created once and reused
                TitleClickHandler handler;
                // One handler per binding is created lazily and rebound on later passes instead of
                // being reallocated.
                if (clickHandler == null) {
                    handler = new TitleClickHandler();
                    clickHandler = handler;
                } else {
                    handler = clickHandler;
                }
                viewModelClickHandler = handler.bind(viewModel);
            }
        }
        // viewModel.count.get() > 99 ? @string/add99 : viewModel.count.get() + @string/null_str
        String countLabel = (dirtyFlags & 0x20L) != 0 ? countValue + countText.getResources().getString(R.string.null_str) : null;
        // Example: count 5 sets 0x20, so the label is "5" followed by null_str and stays; count
        // 150 sets 0x40, so the label becomes add99. With no count-related bit the label is
        // nulled, but it is not applied then.
        if ((dirtyFlags & 0x7L) != 0) {
            if (countOver99) {
                countLabel = countText.getResources().getString(R.string.add99);
            }
        } else {
            countLabel = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener, or null, goes to all three views so they act identically.
            this.titleRoot.setOnClickListener(viewModelClickHandler);
            this.leftText.setOnClickListener(viewModelClickHandler);
            this.centerText.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility 8 is View.GONE: count 0 hides the badge, while count 3 gives visibility 0
            // and shows "3".
            TextViewBindingAdapter.setText(this.countText, countLabel);
            this.countText.setVisibility(countVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so one bit rewrites every bound
                // view; there are no children to invalidate.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Forwards clicks on the title views to the bound model's onTitleClick.
     */
    public static class TitleClickHandler implements View.OnClickListener {
        private CartTitleViewModel viewModel;
        /**
         * Returns null for a null model, so the caller clears listeners instead of attaching a
         * handler with no model.
         */
        public TitleClickHandler bind(CartTitleViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View v){
            viewModel.onTitleClick(v);
        }
    }
}
