/*
 * Connects a feedback form to a FeedbackViewModel by routing the submit button's clicks to the
 * model's onSubmitClick; the two text inputs are exposed as fields but not bound. setViewModel and
 * whole-object notifications from the model set dirty bit 0x1, and invalidateAll sets 0x2. When
 * either bit is present, executeBindings attaches a reused FeedbackClickListener pointed at the
 * current model, or null when there is no model.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two inputs are looked up by id. The root in slot 0 and the submit button in slot 1
     * are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedback_content, 2);
        sViewsWithIds.put(R.id.feedback_mobile, 3);
    }
    // views
    public final android.widget.EditText feedbackContent;
    public final android.widget.EditText feedbackMobile;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button submitButton;
    // variables
    private com.telvavan.ugou.viewModel.FeedbackViewModel viewModel;
    // listeners
    private FeedbackClickListener mFeedbackClickListener;

    public ActivityFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 4 covers slots 0 to 3: the root, the button and the two inputs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.feedbackContent = (android.widget.EditText) bindings[2];
        this.feedbackMobile = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so the click listener is reattached on the
                // next pass whether or not the model changed.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 53 :
                setViewModel((com.telvavan.ugou.viewModel.FeedbackViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.FeedbackViewModel viewModel) {
        // Moves the slot 0 listener to the new model, so notifications from the previous model no
        // longer set bit 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so observers of this binding learn that the
        // view model variable changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the listener as stale. The listener depends on the model object
     * itself, not on any property read from it.
     */
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.FeedbackViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.FeedbackViewModel viewModel = this.viewModel;
        FeedbackClickListener viewModelOnSubmitClickAndroid = null;

        if ((dirtyFlags & 0x3L) != 0) {






                // The listener object is created once and then reused. updateViewModel repoints it
                // and returns null for a null model, so a cleared model leaves the button with a
                // null click listener.
                if (viewModel != null) {
                    // read viewModel::onSubmitClick
                    viewModelOnSubmitClickAndroid = (((mFeedbackClickListener == null) ? (mFeedbackClickListener = new FeedbackClickListener()) : mFeedbackClickListener).updateViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroid);
        }
    }
    // Listener Stub Implementations
    public static class FeedbackClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that the last updateViewModel call stored. This binding shares the one
         * instance across rebinds.
         */
        private com.telvavan.ugou.viewModel.FeedbackViewModel value;
        public FeedbackClickListener updateViewModel(com.telvavan.ugou.viewModel.FeedbackViewModel value) {
            this.value = value;
            // Returning null instead of this makes the caller install no listener, rather than one
            // that would call into a null model in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on a non-null model having been stored; the binding installs this listener
            // only in that case.
            this.value.onSubmitClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
