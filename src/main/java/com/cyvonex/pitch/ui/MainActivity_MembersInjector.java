/*
 * Fills MainActivity's four injected fields on an activity the system has already created. Each
 * field has a provider, fixed at construction. Every injectMembers call asks each provider once
 * and writes the result straight into the field, so those fields must be reachable from this
 * package. Whether a call returns a shared object or a new one depends on the provider passed in.
 */
package com.cyvonex.pitch.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.cyvonex.pitch.models.tuner.TunerRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TunerRepository> repoProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * The parameter order is repository, fragment injector, view model factory, navigation
   * controller, and create passes them on in that same order.
   */
  public MainActivity_MembersInjector(
      Provider<TunerRepository> repoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert dispatchingAndroidInjectorProvider != null;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<TunerRepository> repoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new MainActivity_MembersInjector(
        repoProvider,
        dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider,
        navigationControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused before any provider is asked, so nothing is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, not the constructor's; if a provider throws, the fields
    // after it stay unset.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.navigationController = navigationControllerProvider.get();
    instance.repo = repoProvider.get();
  }
}
