/*
 * Dagger factory that builds a TunerRepository from three providers: the database, the app
 * executors and the DAO.
 */
package com.cyvonex.pitch.models.tuner;

import com.cyvonex.pitch.di.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TunerRepository_Factory implements Factory<TunerRepository> {
  private final Provider<TunerDB> tunerDBProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<TunerDao> tunerDaoProvider;

  public TunerRepository_Factory(Provider<TunerDB> tunerDBProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<TunerDao> tunerDaoProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later, inside get.
    assert tunerDBProvider != null;
    this.tunerDBProvider = tunerDBProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
    assert tunerDaoProvider != null;
    this.tunerDaoProvider = tunerDaoProvider;
  }

  @Override
  public TunerRepository get() {
    // Each call asks all three providers again and returns a new repository; this method does no
    // caching of its own.
    return new TunerRepository(tunerDBProvider.get(), appExecutorsProvider.get(), tunerDaoProvider.get());
  }

  /**
   * Static entry point that returns the same thing as calling the constructor directly.
   */
  public static Factory<TunerRepository> create(Provider<TunerDB> tunerDBProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<TunerDao> tunerDaoProvider) {
    return new TunerRepository_Factory(tunerDBProvider, appExecutorsProvider, tunerDaoProvider);
  }
}
