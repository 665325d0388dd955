/*
 * Supplies CardsModelFactory objects to Dagger, building each one around the database its provider
 * returns.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsModelFactory_Factory implements Factory<CardsModelFactory> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  public CardsModelFactory_Factory(Provider<ApplicationDataBase> applicationDataBaseProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
  }

  @Override
  public CardsModelFactory get() {
    // A fresh CardsModelFactory on every call. The database is shared only if the provider hands
    // back the same one each time.
    return new CardsModelFactory(applicationDataBaseProvider.get());
  }

  public static CardsModelFactory_Factory create(Provider<ApplicationDataBase> applicationDataBaseProvider) {
    return new CardsModelFactory_Factory(applicationDataBaseProvider);
  }
}
