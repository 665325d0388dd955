package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of several states: 0 is the content (the children given in the layout), the others
 * (1 error, 2 empty, 3 loading) are views registered for them. Only the views of the current
 * state are visible.
 */
public class SCMultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;

    /**
     * Maps each state to its view. Any child not in the map counts as content.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public SCMultiStateView(Context context) {
        super(context);
    }

    public SCMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int state = stateOf(child);
            // A state with no registered view hides every child.
            child.setVisibility(state == viewState ? VISIBLE : GONE);
        }
    }

    /**
     * The view registered for the state, or null; for state 0 the first content child.
     */
    public View getViewForState(int state) {
        if (state != VIEW_STATE_CONTENT) {
            return stateViews.get(state);
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (stateOf(getChildAt(i)) == VIEW_STATE_CONTENT) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Registers the view shown in the state, replacing an earlier one.
     */
    public void setViewForState(View view, int state) {
        View previous = stateViews.get(state);
        // Registering the same view again changes nothing.
        if (previous == view) {
            return;
        }
        if (previous != null) {
            removeView(previous);
        }
        // A view that already has a parent is moved here, and that parent must be a FrameLayout.
        if (view.getParent() != null) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        stateViews.put(state, view);
        addView(view);
        // Reapplies the current state so the new view gets the right visibility at once.
        setViewState(viewState);
    }

    public void setViewForState(int layoutRes, int state) {
        // Inflated with this view as parent for its layout params, but not attached here; the
        // other overload attaches it.
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    private int stateOf(View child) {
        int index = stateViews.indexOfValue(child);
        // indexOfValue matches by identity, so only the registered instance counts.
        return index >= 0 ? stateViews.keyAt(index) : VIEW_STATE_CONTENT;
    }
}
