/*
 * Dagger factory for ViewModelFactory that caches nothing: each get() takes the current
 * class-to-provider map and wraps it in a new ViewModelFactory.
 */
package com.cyvonex.pitch.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored and fails
    // later, at get().
    assert creatorsProvider != null;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(creatorsProvider.get());
  }

  public static Factory<ViewModelFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }
}
