/*
 * Wires MainActivity into per-activity injection: a map entry keyed by the activity class leads
 * DispatchingAndroidInjector to this subcomponent's builder, and the subcomponent carries the
 * fragment builder modules.
 */
package com.cyvonex.pitch.di;

import android.app.Activity;

import com.cyvonex.pitch.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the MainActivity subcomponent, which holds the fragment builders, and installs it into
 * the application's activity injector map.
 */
@dagger.Module(subcomponents = MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity$app_release {
  /**
   * Nothing constructs this class; only its annotations and the abstract binding are used.
   */
  private MainActivityModule_ContributeMainActivity$app_release() {}

  /**
   * Because of the MainActivity key, the map hands back this subcomponent's builder as the
   * injector factory when a MainActivity asks to be injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      FragmentBuildersModule_ContributeHomeFragment$app_release.class,
      FragmentBuildersModule_ContributePitchPipeFragment$app_release.class,
      FragmentBuildersModule_ContributeSettingsFragment$app_release.class,
      FragmentBuildersModule_ContributeInstrumentFragment$app_release.class
    }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // The builder is seeded with the MainActivity being injected, which puts that activity into
    // the subcomponent's graph for bindings that need it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
