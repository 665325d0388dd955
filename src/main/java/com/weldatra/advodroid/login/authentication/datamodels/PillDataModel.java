/*
 * Holds the values that one pill button of the switch binds to. Only setSelected calls
 * notifyChange, so a change of selection redraws bound views, while the other setters just store
 * their value.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

/**
 * One pill of the login screen's pill switch: its text, place and whether it is the selected one.
 */
public class PillDataModel extends BaseObservable {
    private AuthenticationFlowResponse.Pill pill;
    private String buttonText;
    private int position;
    private boolean lastPill;
    private boolean selected;

    /**
     * Kept alongside the display values, but this class has no getter for it.
     */
    public void setPill(AuthenticationFlowResponse.Pill pill) {
        this.pill = pill;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLastPill(boolean lastPill) {
        this.lastPill = lastPill;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * notifyChange invalidates every property, not only the selection, so every bound expression
     * of this model is evaluated again.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
