/*
 * Holds the views of a search-words list item: a main words text and three further word texts
 * inside a LinearLayout, all found by id and exposed publicly. A SearchWold value can be passed in
 * through setVariable or setWords and is stored in mWords. executeBindings writes nothing to the
 * views, so callers set their text through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SearchWords.WordsData.SearchWold;

public class ItemSearchWordsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four TextViews are mapped by id to slots 1 through 4; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_words, 1);
        sViewsWithIds.put(R.id.tv_words1, 2);
        sViewsWithIds.put(R.id.tv_words2, 3);
        sViewsWithIds.put(R.id.tv_words3, 4);
    }

    private SearchWold mWords;

    public ItemSearchWordsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange handles no local ids.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped TextViews.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mainWordsText = (TextView) bindings[1];
        // The three secondary word views keep their own tags because none of them is tagged for
        // binding.
        this.words1Text = (TextView) bindings[2];
        this.words2Text = (TextView) bindings[3];
        this.words3Text = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSearchWordsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_words_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchWordsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh.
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
        switch(variableId) {
            // Variable id 118 is the only accepted id; others return false.
            case 118 :
                setWords((SearchWold) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setWords(SearchWold Words) {
        // Only stores the reference; no registration or dirty bit is set, so no rebind is
        // requested here.
        this.mWords = Words;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every field notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits under the lock, then returns without updating any
            // view.
            mDirtyFlags = 0;
        }

    }

    private final android.widget.LinearLayout container;
    public final android.widget.TextView mainWordsText;
    public final android.widget.TextView words1Text;
    public final android.widget.TextView words2Text;
    public final android.widget.TextView words3Text;
    private long mDirtyFlags = -1L;
}
