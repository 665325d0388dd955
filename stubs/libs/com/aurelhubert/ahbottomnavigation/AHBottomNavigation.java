package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation): the only served version,
 * 2.2.0, is built on the pre-androidx support library. Only the members the app calls: one icon
 * view per item in a row; a tap or setCurrentItem selects the item and calls the tab listener.
 * Colours, titles and notification badges are kept but not drawn.
 */
public class AHBottomNavigation extends FrameLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout row;
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.drawableRes));
            icon.setOnClickListener(v -> setCurrentItem(position));
            row.addView(icon, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void removeAllItems() {
        items.clear();
        row.removeAllViews();
        currentItem = 0;
    }

    public View getViewAtPosition(int position) {
        return row.getChildAt(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item and tells the listener; a listener answering false keeps the old one. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener == null || tabSelectedListener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            for (int i = 0; i < row.getChildCount(); i++) {
                row.getChildAt(i).setSelected(i == currentItem);
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setNotification(AHNotification notification, int itemPosition) {
    }

    public void setTitleState(TitleState titleState) {
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setAccentColor(int color) {
    }

    public void setInactiveColor(int color) {
    }

    public void setDefaultBackgroundResource(int resource) {
        setBackgroundResource(resource);
    }

    public void hideBottomNavigation(boolean withAnimation) {
        setVisibility(GONE);
    }

    public void restoreBottomNavigation() {
        restoreBottomNavigation(true);
    }

    public void restoreBottomNavigation(boolean withAnimation) {
        setVisibility(VISIBLE);
    }
}
