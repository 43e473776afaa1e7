/*
 * Declares a Dagger subcomponent that can inject InstrumentSelectorFragment. It adds that
 * subcomponent's builder to the multibound map of fragment injector factories, keyed by the
 * fragment class, so a dispatching injector can find it when the fragment asks to be injected.
 */
package com.cyvonex.pitch.di;

import android.support.v4.app.Fragment;

import com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeInstrumentFragment$app_release.InstrumentSelectorFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeInstrumentFragment$app_release {
  private FragmentBuildersModule_ContributeInstrumentFragment$app_release() {}

  /**
   * This compiles because AndroidInjector.Builder is itself an AndroidInjector.Factory, so the
   * builder can be bound under the factory type.
   */
  @Binds
  @IntoMap
  @FragmentKey(InstrumentSelectorFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InstrumentSelectorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface InstrumentSelectorFragmentSubcomponent
      extends AndroidInjector<InstrumentSelectorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InstrumentSelectorFragment> {}
  }
}
