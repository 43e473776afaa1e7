/*
 * Declares a Dagger subcomponent that can inject PitchPipeFragment. It adds that subcomponent's
 * builder to the fragment injector factory map under the PitchPipeFragment class key, so
 * dispatching injection can find it.
 */
package com.cyvonex.pitch.di;

import android.support.v4.app.Fragment;

import com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributePitchPipeFragment$app_release.PitchPipeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributePitchPipeFragment$app_release {
  private FragmentBuildersModule_ContributePitchPipeFragment$app_release() {}

  /**
   * Each fragment class key may appear only once in the map, or Dagger rejects the duplicate key.
   */
  @Binds
  @IntoMap
  @FragmentKey(PitchPipeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PitchPipeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PitchPipeFragmentSubcomponent extends AndroidInjector<PitchPipeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PitchPipeFragment> {}
  }
}
