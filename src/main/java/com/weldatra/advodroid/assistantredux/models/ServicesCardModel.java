package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant services card: its title, icon, state (SCMultiStateView states) and service rows.
 */
public class ServicesCardModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableInt viewState = new ObservableInt();
    /**
     * items is a plain list, so bindings see no change to it; itemsCount has to be set along with
     * every change to items.
     */
    public final ObservableInt itemsCount = new ObservableInt();
    public final ObservableInt iconResId = new ObservableInt();
    public final List<ServicesCardItemModel> items = new ArrayList<>();
}
