/*
 * Keeps channels in an id-keyed map that is fed by a LiveData from the channel repository.
 * observeChannels turns each emitted list into an insertion-ordered map, leaving out the home
 * channel and the id "0", and a process-lifetime observer swaps that map in. fetchChannels only
 * triggers a repository refresh on an IO thread, and its results reach the map through the
 * LiveData, not through the fetch callbacks.
 */
package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Transformations;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelCacheManager implements CacheListener {

    /**
     * Replaced as a whole on each LiveData emission rather than updated in place; LinkedHashMap
     * keeps the repository's order for getChannels.
     */
    public Map<String, ContentChannel> channels = new LinkedHashMap<>();
    public ChannelRepository channelRepository;
    public LiveData<Map<String, ContentChannel>> channelsLiveData = null;
    /**
     * Holds in-flight fetches so that clearCache can dispose them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ChannelCacheManager(ChannelRepository repository){
        this.channelRepository = repository;
        // The observer is registered before the first fetch is started.
        observeChannels();
        fetchChannelsIfLoggedIn();
    }

    private void setChannels(Map<String, ContentChannel> channels) {
        this.channels = channels;
    }

    public void fetchChannels(Action onComplete, Action onError) {
        // Work is subscribed on IO and results are observed on the main thread; either callback
        // may be null, and an error produces nothing beyond the onError call.
        disposables.add(channelRepository.fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }, throwable ->{
                    if (onError != null) {
                        onError.run();
                    }
                }));
    }

    public void fetchChannelsIfLoggedIn(){
        if(AppStateManger.hasLoggedInPrograms()) {
            fetchChannels(null, null);
        }
    }

    @Override
    public void clearCache() {
        // Disposes pending fetches and empties the map; the LiveData observer stays registered, so
        // the next emission refills the map.
        disposables.clear();
        channels.clear();
    }

    public Collection<ContentChannel> getChannels(){
        return channels.values();
    }


    /**
     * A null id returns null without reaching the map.
     */
    public synchronized ContentChannel getChannel(String channelId){
        if(channelId == null){
            return null;
        }
        return channels.get(channelId);
    }

    public final void observeChannels(){
        channelsLiveData = Transformations.map(channelRepository.observeChannels(),
                (List<ContentChannel> channelList) ->{
                    Map<String, ContentChannel>  channelMap = new LinkedHashMap<>();
                    // The home channel id is read once for each emission, so a changed home id
                    // takes effect with the next list.
                    String homeChannelId = StateManager.getHomeChannelId(WeldaTraApplication.getInstance());
                    for(ContentChannel channel : channelList){

                        // The program itself is left out: skip the home channel and the "0" channel
                        if(channel.getId().equals(homeChannelId) ||
                                channel.getId().equals("0")){
                            continue;
                        }
                        channelMap.put(channel.getId(), channel);
                    }
                    return channelMap;
                });

        // Because the owner is ProcessLifecycleOwner, new maps are delivered only while the app is
        // started, and the latest one is delivered when it returns to the foreground.
        channelsLiveData.observe(ProcessLifecycleOwner.get(),
                channelMap -> setChannels(channelMap));
    }

}
