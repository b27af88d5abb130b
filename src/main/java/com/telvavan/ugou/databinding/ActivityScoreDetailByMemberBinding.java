/*
 * Binds the member score-detail screen. setViewModel stores a view model, and executeBindings
 * copies two of its observable strings into text views and wires a click handler. Three observable
 * slots are used: slot 0 holds the model's signedDaysText field, slot 1 its honourScore field and
 * slot 2 the model itself, with dirty bits 0x1, 0x2 and 0x4, plus 0x8 for a full invalidation. A
 * change to one string field marks only its own bit, so the next pass rewrites only the text view
 * fed by that field. A new model marks 0x4, which every branch includes.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telvavan.ugou.R;

public class ActivityScoreDetailByMemberBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 6; slots 1 to 3 hold backIcon, nameText and titleText, which
        // are found by their binding tags.
        sViewsWithIds.put(R.id.activity_scoredetailbymember_back, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.activity_scoredetailbymember_lv, 6);
    }
    // views
    public final ImageView backButton;
    public final ImageView backIcon;
    public final TextView nameText;
    public final PullToRefreshListView listView;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    public final TextView headerLabel;
    // variables
    private com.telvavan.ugou.viewModel.ScoreDetailViewModel viewModel;
    // listeners
    private ClickHandler clickHandler;

    public ActivityScoreDetailByMemberBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching the three cases routed in onFieldChange.
        super(bindingComponent, root, 3);
        // Seven slots: the root at 0, the three bound views at 1 to 3, and the id-mapped views at
        // 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[4];
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.listView = (PullToRefreshListView) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLabel = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityScoreDetailByMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scoredetailbymember_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScoreDetailByMemberBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x8 is part of every mask in executeBindings (0xf,
                // 0xd, 0xe, 0xc), so it refreshes all views.
                mDirtyFlags = 0x8L;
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
            switch(variableId) {
        
            case 139 :
                setViewModel((com.telvavan.ugou.viewModel.ScoreDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.ScoreDetailViewModel viewModel) {
        // Slot 2 holds the model; its two string fields are registered separately, in slots 0 and
        // 1, during executeBindings.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with signedDaysText in executeBindings, so a change there
                // sets bit 0x1, which updates titleText.
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1 :
                // Slot 1 is registered with honourScore, so a change there sets bit 0x2, which
                // updates nameText.
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.telvavan.ugou.viewModel.ScoreDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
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
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.telvavan.ugou.viewModel.ScoreDetailViewModel ViewModel, int fieldId ) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // Any change on the model sets 0x4, which makes all three branches of
                    // executeBindings run again.
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSignedDaysText = null;
        ObservableField<String> viewModelHonourScore = null;
        com.telvavan.ugou.viewModel.ScoreDetailViewModel viewModel = this.viewModel;
        // registered listeners
        ClickHandler viewModelOnSignRulesClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelHonourScoreGet = null;
        java.lang.String viewModelSignedDaysTextGet = null;

        // 0xf is any bit; when no bit is set, the pass skips reading the model.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8. For example, if only honourScore changed, the flags are 0x2
            // and 0x2 & 0xd is 0, so signedDaysText is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.signedDaysText
                    viewModelSignedDaysText = viewModel.signedDaysText;
                }
                // Replaces whatever slot 0 held, including with null when there is no model, so a
                // field from an earlier model stops triggering updates.
                updateRegistration(0, viewModelSignedDaysText);

                // A null field leaves the text null, which is then passed to setText for
                // titleText.
                if (viewModelSignedDaysText != null) {
                    // read viewModel.signedDaysText.get()
                    viewModelSignedDaysTextGet = viewModelSignedDaysText.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8, the honourScore counterpart of the branch above.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.honourScore
                    viewModelHonourScore = viewModel.honourScore;
                }
                // Slot 1 follows the current model's honourScore the same way that slot 0 follows
                // signedDaysText.
                updateRegistration(1, viewModelHonourScore);

                if (viewModelHonourScore != null) {
                    // read viewModel.honourScore.get()
                    viewModelHonourScoreGet = viewModelHonourScore.get();
                }
            }
            // 0xc is 0x4 and 0x8: the listener depends only on the model, not on either string
            // field.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSignRulesClick
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // Gives null when the model is null, which clears backIcon's listener below.
                    viewModelOnSignRulesClickAndroidViewViewOnClickListener = clickHandler.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Clicking the backIcon view goes to the model's onSignRulesClick.
            this.backIcon.setOnClickListener(viewModelOnSignRulesClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The honourScore string is shown in nameText.
            TextViewBindingAdapter.setText(this.nameText, viewModelHonourScoreGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The signedDaysText string is shown in titleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelSignedDaysTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private com.telvavan.ugou.viewModel.ScoreDetailViewModel viewModel;
        public ClickHandler setViewModel(com.telvavan.ugou.viewModel.ScoreDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields no listener, so the unchecked call in onClick is only reachable
            // with a model set.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSignRulesClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signedDaysText
        flag 1 (0x2L): viewModel.honourScore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
