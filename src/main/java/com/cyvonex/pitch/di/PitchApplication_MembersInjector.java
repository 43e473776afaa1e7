/*
 * Fills the dispatchingAndroidInjector field of a PitchApplication from a Provider. The
 * constructor and create only store the provider, so nothing is resolved until injectMembers runs.
 */
package com.cyvonex.pitch.di;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PitchApplication_MembersInjector implements MembersInjector<PitchApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public PitchApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    // The assert runs only when the JVM has assertions enabled, so otherwise a null provider is
    // stored and fails later at get().
    assert dispatchingAndroidInjectorProvider != null;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PitchApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new PitchApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PitchApplication instance) {
    // A null target is rejected with an explicit message before any provider work happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether two calls yield the same injector depends on
    // how the provider is scoped.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }
}
