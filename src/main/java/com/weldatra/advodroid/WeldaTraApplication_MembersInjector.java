/*
 * Assigns WeldaTraApplication's three injectable fields, the shared disposable container, the
 * database and the cache manager, through one static setter each; injectMembers calls them in that
 * order.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class WeldaTraApplication_MembersInjector implements MembersInjector<WeldaTraApplication> {

    @Override
    public void injectMembers(WeldaTraApplication instance) {
        injectGlobalCompositeDisposable(instance, instance.globalCompositeDisposable);
        injectAppDb(instance,instance.mAppDb);
        injectCacheManager(instance,instance.mCachemanager);
    }

    /**
     * Static, so a field can be set without an injector instance.
     */
    public static void injectGlobalCompositeDisposable(WeldaTraApplication instance, CompositeDisposable compositeDisposable){
        instance.globalCompositeDisposable = compositeDisposable;
    }

    public static void injectAppDb(WeldaTraApplication instance, ApplicationDataBase appDb) {
        instance.mAppDb = appDb;
    }

    public static void injectCacheManager(WeldaTraApplication instance, CacheManager cacheManager){
        instance.mCachemanager = cacheManager;
    }

}
