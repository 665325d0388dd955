/*
 * Declares how the network layer's objects are built for dependency injection. Seven backend
 * service classes are each built from the same ServiceInfo. The ApiJobManagerHandler also needs
 * the Context and a JobCacheManager supplied by the graph. Both fields are set once in the
 * constructor and read by the provider methods, so the module must be created with them before the
 * graph is built. Every method here is marked Singleton, so the component keeps one instance of
 * each binding.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the network side of the graph: the backend services and the job queue.
 */
@Module
public class NetworkModule {

    /**
     * Held as given, and passed straight to the job handler's initAsync rather than swapped for
     * its application context.
     */
    public final Context context;
    public final ServiceInfo serviceInfo;

    public NetworkModule(Context context, ServiceInfo serviceInfo) {
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    /**
     * Starts building the job queue off the main thread; getJobManager() waits until it exists.
     */
    @Provides
    @Singleton
    public ApiJobManagerHandler provideApiJobManagetHandler(JobCacheManager cacheManager) {
        // The graph hands out whatever initAsync returns, so consumers get that object as the
        // shared singleton.
        return new ApiJobManagerHandler().initAsync(context, cacheManager);
    }

    @Provides
    @Singleton
    public UserActionService provideUserActionService() {
        return new UserActionService(serviceInfo);
    }

    @Provides
    @Singleton
    public FeedActivityService provideFeedActivityService() {
        return new FeedActivityService(serviceInfo);
    }

    @Provides
    @Singleton
    public ContentService provideContentService() {
        return new ContentService(serviceInfo);
    }

    @Provides
    @Singleton
    public AdminService provideAdminService() {
        return new AdminService(serviceInfo);
    }

    @Provides
    @Singleton
    public AssistantService provideAssistantService() {
        return new AssistantService(serviceInfo);
    }

    @Provides
    @Singleton
    public SubmitContentService provideSubmitContentService() {
        return new SubmitContentService(serviceInfo);
    }

    @Provides
    @Singleton
    public AuthenticationService provideAuthenticationService() {
        return new AuthenticationService(serviceInfo);
    }
}
