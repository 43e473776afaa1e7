/*
 * Injects PitchPipeFragment's repository and view model factory into a fragment the system has
 * already created; each injectMembers call asks both providers once and assigns the results
 * directly to the fragment's fields.
 */
package com.cyvonex.pitch.ui.pitchpipe;

import android.arch.lifecycle.ViewModelProvider;

import com.cyvonex.pitch.models.tuner.TunerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchPipeFragment_MembersInjector implements MembersInjector<PitchPipeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TunerRepository> repoProvider;

  /**
   * The factory provider comes first and the repository provider second; their types differ, so a
   * swapped call does not compile.
   */
  public PitchPipeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TunerRepository> repoProvider) {
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PitchPipeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TunerRepository> repoProvider) {
    return new PitchPipeFragment_MembersInjector(viewModelFactoryProvider, repoProvider);
  }

  @Override
  public void injectMembers(PitchPipeFragment instance) {
    // A null fragment throws here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repo = repoProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
