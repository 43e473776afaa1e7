/*
 * Builds TunerViewModel for the graph. Each get() asks the provider for a TunerRepository and
 * passes it to the constructor. It then runs members injection on the new instance and returns it.
 */
package com.cyvonex.pitch.ui.tuner;

import com.cyvonex.pitch.models.tuner.TunerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() builds a new TunerViewModel over the repository the provider returns.
 */
public final class TunerViewModel_Factory implements Factory<TunerViewModel> {
  private final MembersInjector<TunerViewModel> tunerViewModelMembersInjector;

  private final Provider<TunerRepository> tunerRepositoryProvider;

  public TunerViewModel_Factory(
      MembersInjector<TunerViewModel> tunerViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    assert tunerViewModelMembersInjector != null;
    this.tunerViewModelMembersInjector = tunerViewModelMembersInjector;
    assert tunerRepositoryProvider != null;
    this.tunerRepositoryProvider = tunerRepositoryProvider;
  }

  @Override
  public TunerViewModel get() {
    // The constructor completes before members injection, so injected fields cannot be read during
    // construction.
    return MembersInjectors.injectMembers(
        tunerViewModelMembersInjector, new TunerViewModel(tunerRepositoryProvider.get()));
  }

  /**
   * create just forwards both arguments to the constructor; with assertions disabled, nulls are
   * not caught here.
   */
  public static Factory<TunerViewModel> create(
      MembersInjector<TunerViewModel> tunerViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    return new TunerViewModel_Factory(tunerViewModelMembersInjector, tunerRepositoryProvider);
  }
}
