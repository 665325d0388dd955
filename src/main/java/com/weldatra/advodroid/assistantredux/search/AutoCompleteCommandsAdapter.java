/*
 * Feeds the command search dropdown. The visible rows are whatever filteredButtonList holds, which
 * starts as every given command. The CommandButtonFilter, built with this adapter and the full
 * list, is handed to the dropdown through getFilter. Each row is a single-line text showing a
 * command's button text.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of the command search: the commands' button texts that CommandButtonFilter
 * keeps for the typed text.
 */
public class AutoCompleteCommandsAdapter extends BaseAdapter implements Filterable {
    /**
     * Read by getCount, getItem and getView; it is a list separate from the constructor's
     * argument, which only the filter keeps.
     */
    public final List<ButtonItemModel> filteredButtonList = new ArrayList<>();
    private final CommandButtonFilter filter;

    public AutoCompleteCommandsAdapter(List<ButtonItemModel> buttons) {
        filteredButtonList.addAll(buttons);
        filter = new CommandButtonFilter(this, buttons);
    }

    @Override
    public int getCount() {
        return filteredButtonList.size();
    }

    @Override
    public ButtonItemModel getItem(int position) {
        return filteredButtonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so after filtering the same id can name a different
        // command.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).buttonModel.getButtonText());
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
