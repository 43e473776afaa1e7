/*
 * Sets SettingsFragment's only injected field, its view model factory, on a fragment created by
 * the system, asking the stored provider once on each injectMembers call.
 */
package com.cyvonex.pitch.ui.settings;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * create and this constructor are interchangeable; both store the provider as given.
   */
  public SettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Null is rejected before the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
