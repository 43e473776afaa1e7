/*
 * Puts the view model factory into TunerFragment once the system has created it; the provider is
 * kept from construction and asked once per injectMembers call.
 */
package com.cyvonex.pitch.ui.tuner;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TunerFragment_MembersInjector implements MembersInjector<TunerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TunerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // With assertions disabled, a null provider is stored and fails at injectMembers.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TunerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TunerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TunerFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
