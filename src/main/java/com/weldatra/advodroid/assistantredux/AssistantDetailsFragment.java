package com.weldatra.advodroid.assistantredux;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.ViewModelFactory;

import javax.inject.Inject;

public class AssistantDetailsFragment extends Fragment {
    @Inject
    public CacheManager cacheManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Told about the loading of the list the screen shows (AssistantDetailsViewModel hands it to
     * the list's data sources).
     */
    public interface DataFetchingCallback {
    }
}
