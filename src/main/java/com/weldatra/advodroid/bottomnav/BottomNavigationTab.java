/*
 * Contract for a bottom bar tab: supplies its fragment and takes state codes.
 */
package com.weldatra.advodroid.bottomnav;

import androidx.fragment.app.Fragment;

public interface BottomNavigationTab {

    Fragment createFragment();

    void setTabState(int state);
}
