/*
 * Observable data-binding model for a program entry holding its name and list index; only the name
 * setter raises a change notification, so a changed index is not pushed to bound views.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ProgramDataModel extends BaseObservable {
    public String mProgramName;
    public int mProgramNameIndex;

    public ProgramDataModel(String programName, int index) {
        setProgramName(programName);
        setProgramNameIndex(index);
    }

    @Bindable
    public String getProgramName() {
        return mProgramName;
    }

    public int getProgramNameIndex() {
        return mProgramNameIndex;
    }

    public void setProgramName(String programName) {
        mProgramName = programName;
        notifyPropertyChanged(143);
    }

    public void setProgramNameIndex(int programNameIndex) {
        mProgramNameIndex = programNameIndex;
    }
}
