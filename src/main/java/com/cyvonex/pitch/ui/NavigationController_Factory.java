/*
 * Lets Dagger build NavigationController inside the activity's graph; the factory keeps only the
 * MainActivity provider and asks it again on each get().
 */
package com.cyvonex.pitch.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new NavigationController around the activity the provider returns.
 */
public final class NavigationController_Factory implements Factory<NavigationController> {
  private final Provider<MainActivity> activityProvider;

  public NavigationController_Factory(Provider<MainActivity> activityProvider) {
    // With assertions disabled, a null provider passes here and throws only when get() runs.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationController get() {
    return new NavigationController(activityProvider.get());
  }

  public static Factory<NavigationController> create(Provider<MainActivity> activityProvider) {
    return new NavigationController_Factory(activityProvider);
  }
}
