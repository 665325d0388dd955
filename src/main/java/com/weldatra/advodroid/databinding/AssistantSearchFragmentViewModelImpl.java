/*
 * Binds the assistant search screen: the category list fills a chip group through
 * AssistantBinderAdapters.buildCategories and also sets whether the horizontal scroller is
 * visible. Each variable has a bit in mDirtyFlags: categories is 0x1 and searchDelegate is 0x2.
 * The list is also watched through registration slot 0, so edits to it set 0x1 again.
 * executeBindings takes and clears the bits under the lock, then runs only the adapter calls whose
 * mask overlaps them. The other views are only located by id and exposed as fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.hfic.android.googleplay.R;

public class AssistantSearchFragmentViewModelImpl extends AssistantSearchFragmentViewModel  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped from resource id to their index
        // in the bindings array; for example R.id.assistant_search lands in slot 9 and is cast to
        // AssistantSearchView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_search, 4);
        sViewsWithIds.put(R.id.assistant_search, 9);
        sViewsWithIds.put(R.id.appbar_title, 3);
        sViewsWithIds.put(R.id.widgets_container, 6);
        sViewsWithIds.put(R.id.assistant_list, 7);
        sViewsWithIds.put(R.id.multi_state, 5);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // one bit per variable; 0x4L requests a full rebind
    public long mDirtyFlags = -1L;

    public AssistantSearchFragmentViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: indexes 0 to 2 hold the bound body, scroller and chip group, and 3 to 9 hold
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets both masks 0x7 and 0x5, so the first pass rebuilds the chips and
                // also sets the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategories((ObservableArrayList<ApiButtonModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setCategories((ObservableArrayList<ApiButtonModel>) variable);
        }
        else if (158 == variableId) {
            setSearchDelegate((com.weldatra.advodroid.assistantredux.search.SearchDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategories(ObservableArrayList<ApiButtonModel> Categories) {
        // Re-points slot 0 to the new list, so notices from a list that was replaced no longer
        // dirty this binding.
        updateRegistration(0, Categories);
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSearchDelegate(com.weldatra.advodroid.assistantredux.search.SearchDelegate SearchDelegate) {
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            // 0x2 falls only inside mask 0x7, so a new delegate rebuilds the chips without
            // recomputing visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    public final boolean onChangeCategories(ObservableArrayList<ApiButtonModel> Categories, int fieldId) {
        // Only fieldId 0 sets the categories bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass leaves a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        ObservableArrayList<ApiButtonModel> categories = mCategories;
        com.weldatra.advodroid.assistantredux.search.SearchDelegate searchDelegate = mSearchDelegate;
        boolean javaLangBooleanCategoriesIsEmptyBoolean0Boolean1 = false;
        boolean categoriesIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null list leaves categoriesIsEmpty false, so setVisible receives true; an
                // empty list makes it receive false.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (categories != null) {
                        // read categories.isEmpty()
                        categoriesIsEmpty = categories.isEmpty();
                    }

                    // read !categories.isEmpty() ? true : false
                    javaLangBooleanCategoriesIsEmptyBoolean0Boolean1 = !categoriesIsEmpty;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the chip group view, the list and the delegate; either variable may still
            // be null here.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.buildCategories(this.categories, categories, searchDelegate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.horizontalScroll, javaLangBooleanCategoriesIsEmptyBoolean0Boolean1);
        }
    }

    public AssistantSearchFragmentViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weldatra.advodroid.assistant.AssistantSearchView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the layout tags on the three views that carry binding expressions.
        this.body.setTag(null);
        this.categories.setTag(null);
        this.horizontalScroll.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first executeBindings runs both adapter calls.
        invalidateAll();
    }
}
