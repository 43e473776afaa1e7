package com.cyvonex.pitch.di;

import com.cyvonex.pitch.models.tuner.TunerDB;
import com.cyvonex.pitch.models.tuner.TunerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TunerDao from AppModule.provideTunerDao, taking the database from dbProvider on
 * every get().
 */
public final class AppModule_ProvideTunerDaoFactory implements Factory<TunerDao> {
  private final AppModule module;

  private final Provider<TunerDB> dbProvider;

  public AppModule_ProvideTunerDaoFactory(AppModule module, Provider<TunerDB> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public TunerDao get() {
    // A null from provideTunerDao throws a NullPointerException here and is never handed on.
    return Preconditions.checkNotNull(
        module.provideTunerDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TunerDao> create(AppModule module, Provider<TunerDB> dbProvider) {
    return new AppModule_ProvideTunerDaoFactory(module, dbProvider);
  }
}
