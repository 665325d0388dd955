/*
 * Builds the two Room databases, one CompositeDisposable and one RestrictionHandler, and maps each
 * repository interface to a concrete class the injector can build. Every binding is marked
 * @Singleton, so within one component each object is made once and then reused. The repository
 * methods add no logic of their own: each returns its argument typed as the interface, so
 * whichever binding supplies the concrete class decides how it is built.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import androidx.room.Room;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.restrictions.RestrictionHandler;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the databases and binds each repository interface to its implementation.
 */
@Module
public class DataModule {

    /**
     * Read by both database builders below; the constructor sets it before the injector can call
     * either of them.
     */
    public final Context context;

    /**
     * Because the constructor takes an argument, the injector cannot create this module by itself,
     * and an instance must be passed in when the component is built.
     */
    public DataModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public ApplicationDataBase provideApplicationDB() {
        // The name is the database file on the device; changing it opens a new, empty database
        // instead of the existing one.
        return Room.databaseBuilder(context, ApplicationDataBase.class, "application_database").build();
    }

    @Provides
    @Singleton
    public CacheApplicationDataBase provideCacheDB() {
        // The cache database uses its own file name, so its data stays apart from the application
        // database.
        return Room.databaseBuilder(context, CacheApplicationDataBase.class, "cache_database").build();
    }

    @Provides
    @Singleton
    public CompositeDisposable provideGlobalCompositeDisposable() {
        // All who inject it share this one instance; once dispose() is called on it, any
        // disposable added afterwards is disposed at once.
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    public RestrictionHandler provideRestrictionHandler() {
        return new RestrictionHandler();
    }

    /**
     * The argument is returned unchanged, typed as the interface; every repository binding below
     * follows the same pattern.
     */
    @Provides
    @Singleton
    public ProfileRepository provideProfileRepository(ProfileDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public ChannelRepository provideChannelRepository(ChannelDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public JobRepository provideJobRepository(JobDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public AssistantRepository provideAssisntantRepository(AssistantDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public FeedRepository provideFeedRepository(FeedDataRepository repository) {
        return repository;
    }

    /**
     * This binding takes the FeedRepository binding rather than FeedDataRepository, so within the
     * component feed actions and feed reads are served by one object.
     */
    @Provides
    @Singleton
    public FeedsActionRepository provideFeedsActionRepository(FeedRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public ProgramsRepository provideProgramsRepository(ProgramsDataRepository repository) {
        return repository;
    }
}
