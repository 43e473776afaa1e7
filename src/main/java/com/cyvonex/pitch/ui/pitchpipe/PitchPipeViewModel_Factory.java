/*
 * Builds PitchPipeViewModel by constructor injection and then members injection. get() takes a
 * TunerRepository and constructs the view model, whose init block already subscribes to the
 * repository's settings. Only then does it run the members injector.
 */
package com.cyvonex.pitch.ui.pitchpipe;

import com.cyvonex.pitch.models.tuner.TunerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() builds a new PitchPipeViewModel over the repository the provider returns.
 */
public final class PitchPipeViewModel_Factory implements Factory<PitchPipeViewModel> {
  private final MembersInjector<PitchPipeViewModel> pitchPipeViewModelMembersInjector;

  private final Provider<TunerRepository> tunerRepositoryProvider;

  public PitchPipeViewModel_Factory(
      MembersInjector<PitchPipeViewModel> pitchPipeViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    // These asserts apply only when assertions are enabled; otherwise a null would surface at
    // get().
    assert pitchPipeViewModelMembersInjector != null;
    this.pitchPipeViewModelMembersInjector = pitchPipeViewModelMembersInjector;
    assert tunerRepositoryProvider != null;
    this.tunerRepositoryProvider = tunerRepositoryProvider;
  }

  @Override
  public PitchPipeViewModel get() {
    // injectMembers runs the injector on the instance it is given and returns that same instance,
    // so get() returns the view model just constructed.
    return MembersInjectors.injectMembers(
        pitchPipeViewModelMembersInjector, new PitchPipeViewModel(tunerRepositoryProvider.get()));
  }

  public static Factory<PitchPipeViewModel> create(
      MembersInjector<PitchPipeViewModel> pitchPipeViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    return new PitchPipeViewModel_Factory(pitchPipeViewModelMembersInjector, tunerRepositoryProvider);
  }
}
