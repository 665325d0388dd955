/*
 * Declares the binding for the assistant search screen. It holds final references to ten views of
 * that layout and two bindable variables: a list of category buttons and a SearchDelegate. The
 * subclass supplies the setters, which store the variable, mark it dirty and request a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantSearchFragmentViewModel extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView appbarTitle;
    public final androidx.recyclerview.widget.RecyclerView assistantList;
    public final com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout body;
    public final com.weldatra.advodroid.chips.ChipGroup categories;
    public final android.view.View divider;
    public final android.widget.HorizontalScrollView horizontalScroll;
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    public final androidx.appcompat.widget.Toolbar toolbarSearch;
    public final android.widget.LinearLayout widgetsContainer;
    /**
     * Current category buttons. They are kept as an ObservableArrayList so that edits to the list
     * can re-run the category binding.
     */
    public ObservableArrayList<ApiButtonModel> mCategories;
    /**
     * Handed to the chip-building adapter together with the categories whenever the chips are
     * rebuilt.
     */
    public SearchDelegate mSearchDelegate;

    public AssistantSearchFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView appbarTitle, androidx.recyclerview.widget.RecyclerView assistantList, com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch, androidx.constraintlayout.widget.ConstraintLayout body, com.weldatra.advodroid.chips.ChipGroup categories, android.view.View divider, android.widget.HorizontalScrollView horizontalScroll, com.weldatra.advodroid.customviews.SCMultiStateView multiState, androidx.appcompat.widget.Toolbar toolbarSearch, android.widget.LinearLayout widgetsContainer) {
        // _localFieldCount is the number of observable slots the subclass may register; each view
        // arrives already cast from the mapped bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarTitle = appbarTitle;
        this.assistantList = assistantList;
        this.assistantSearch = assistantSearch;
        this.body = body;
        this.categories = categories;
        this.divider = divider;
        this.horizontalScroll = horizontalScroll;
        this.multiState = multiState;
        this.toolbarSearch = toolbarSearch;
        this.widgetsContainer = widgetsContainer;
    }

    /**
     * AssistantSearchFragmentViewModelImpl also registers the list for change notices, so editing
     * its contents triggers a rebind as well.
     */
    public abstract void setCategories(ObservableArrayList<ApiButtonModel> Categories);

    /**
     * Storing a new delegate rebuilds the chips, but it does not change the scroller's visibility.
     */
    public abstract void setSearchDelegate(SearchDelegate searchDelegate);
}
