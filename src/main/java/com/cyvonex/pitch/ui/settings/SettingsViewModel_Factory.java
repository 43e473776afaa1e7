/*
 * Builds SettingsViewModel in two steps on each get(): constructor injection with a repository
 * from the provider, then members injection on the result, which is returned. Nothing is cached,
 * so each call yields a distinct view model.
 */
package com.cyvonex.pitch.ui.settings;

import com.cyvonex.pitch.models.tuner.TunerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() builds a new SettingsViewModel over the repository the provider returns.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final MembersInjector<SettingsViewModel> settingsViewModelMembersInjector;

  private final Provider<TunerRepository> tunerRepositoryProvider;

  public SettingsViewModel_Factory(
      MembersInjector<SettingsViewModel> settingsViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    // These asserts check only when assertions are enabled.
    assert settingsViewModelMembersInjector != null;
    this.settingsViewModelMembersInjector = settingsViewModelMembersInjector;
    assert tunerRepositoryProvider != null;
    this.tunerRepositoryProvider = tunerRepositoryProvider;
  }

  /**
   * Members injection runs after the constructor has finished, so anything it sets is not yet
   * available inside the constructor.
   */
  @Override
  public SettingsViewModel get() {
    return MembersInjectors.injectMembers(
        settingsViewModelMembersInjector, new SettingsViewModel(tunerRepositoryProvider.get()));
  }

  public static Factory<SettingsViewModel> create(
      MembersInjector<SettingsViewModel> settingsViewModelMembersInjector,
      Provider<TunerRepository> tunerRepositoryProvider) {
    return new SettingsViewModel_Factory(settingsViewModelMembersInjector, tunerRepositoryProvider);
  }
}
