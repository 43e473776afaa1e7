/*
 * Supplies the TunerDB that AppModule.provideDb builds from the Application, taking the
 * Application from applicationProvider on each get() call. A null result becomes a
 * NullPointerException with the message shown. DaggerAppComponent calls create and wraps the
 * result in DoubleCheck, so the database is built only once per component.
 */
package com.cyvonex.pitch.di;

import android.app.Application;

import com.cyvonex.pitch.models.tuner.TunerDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<TunerDB> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TunerDB get() {
    return Preconditions.checkNotNull(
        module.provideDb(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TunerDB> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDbFactory(module, applicationProvider);
  }
}
