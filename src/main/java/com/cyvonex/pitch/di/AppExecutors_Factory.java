package com.cyvonex.pitch.di;

import dagger.internal.Factory;

/**
 * AppExecutors has no dependencies, so one stateless factory instance serves every caller.
 */
public enum AppExecutors_Factory implements Factory<AppExecutors> {
  INSTANCE;

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static Factory<AppExecutors> create() {
    return INSTANCE;
  }
}
