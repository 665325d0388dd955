/*
 * Supplies ProfileDataRepository objects to Dagger from providers of the profile data source and
 * the remote feed data source. The second provider comes from the feeds package. The providers are
 * stored unchanged and read only in get().
 */
package com.weldatra.advodroid.datarepository.profile;

import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  public ProfileDataRepository_Factory(Provider<ProfileDataSource> profileDataSourceProvider, Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.remoteFeedDataSourceProvider = remoteFeedDataSourceProvider;
  }

  @Override
  public ProfileDataRepository get() {
    // A new repository per call. The profile source is requested first and the remote feed source
    // second, matching the constructor.
    return new ProfileDataRepository(profileDataSourceProvider.get(), remoteFeedDataSourceProvider.get());
  }

  public static ProfileDataRepository_Factory create(Provider<ProfileDataSource> profileDataSourceProvider, Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    return new ProfileDataRepository_Factory(profileDataSourceProvider, remoteFeedDataSourceProvider);
  }
}
