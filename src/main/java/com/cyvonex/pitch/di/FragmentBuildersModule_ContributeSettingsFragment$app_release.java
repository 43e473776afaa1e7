/*
 * Declares a Dagger subcomponent that can inject SettingsFragment. It puts that subcomponent's
 * builder into the fragment injector factory map under the SettingsFragment class key, where
 * dispatching injection looks it up.
 */
package com.cyvonex.pitch.di;

import android.support.v4.app.Fragment;

import com.cyvonex.pitch.ui.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSettingsFragment$app_release.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSettingsFragment$app_release {
  private FragmentBuildersModule_ContributeSettingsFragment$app_release() {}

  /**
   * The builder is exposed under the factory type, and the wildcard lets every fragment's factory
   * share one map.
   */
  @Binds
  @IntoMap
  @FragmentKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
