/*
 * Declares a Dagger module whose one binding puts the TunerFragment subcomponent's builder into
 * the map of fragment injector factories, under the TunerFragment key. DaggerAppComponent
 * implements that subcomponent and fills the same map entry, so injecting a TunerFragment goes
 * through TunerFragmentSubcomponentBuilder.
 */
package com.cyvonex.pitch.di;

import android.support.v4.app.Fragment;

import com.cyvonex.pitch.ui.tuner.TunerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeHomeFragment$app_release.TunerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomeFragment$app_release {

    private FragmentBuildersModule_ContributeHomeFragment$app_release() {
    }

    @Subcomponent
    public interface TunerFragmentSubcomponent extends AndroidInjector<TunerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TunerFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(TunerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TunerFragmentSubcomponent.Builder builder);
}
