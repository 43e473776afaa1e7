/*
 * Gives InstrumentSelectorFragment its view model factory after the system creates the fragment;
 * the one provider is fixed at construction and asked once per injectMembers call.
 */
package com.cyvonex.pitch.ui.settings;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstrumentSelectorFragment_MembersInjector implements MembersInjector<InstrumentSelectorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstrumentSelectorFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstrumentSelectorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstrumentSelectorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstrumentSelectorFragment instance) {
    // Null is rejected first, so the provider is never asked for a fragment that cannot receive
    // the result.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
