/*
 * Wires the application's object graph: initialize sets up providers so that one Application
 * yields a single TunerDB, TunerDao, AppExecutors and TunerRepository, shared by every view model
 * and injector. PitchApplication receives a DispatchingAndroidInjector with one key, MainActivity.
 * Each MainActivity injection builds a subcomponent with its own fragment injector, keyed by four
 * fragment classes, and each fragment subcomponent sets the shared ViewModelFactory on its
 * fragment. The nested classes are non-static, so inner subcomponents read the outer fields
 * directly. Builder must receive an Application before build, and each provider must be assigned
 * before any provider that captures it.
 */
package com.cyvonex.pitch.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.cyvonex.pitch.models.tuner.TunerDB;
import com.cyvonex.pitch.models.tuner.TunerDao;
import com.cyvonex.pitch.models.tuner.TunerRepository;
import com.cyvonex.pitch.models.tuner.TunerRepository_Factory;
import com.cyvonex.pitch.ui.MainActivity;
import com.cyvonex.pitch.ui.MainActivity_MembersInjector;
import com.cyvonex.pitch.ui.NavigationController;
import com.cyvonex.pitch.ui.NavigationController_Factory;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment_MembersInjector;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeViewModel;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeViewModel_Factory;
import com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment;
import com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment_MembersInjector;
import com.cyvonex.pitch.ui.settings.SettingsFragment;
import com.cyvonex.pitch.ui.settings.SettingsFragment_MembersInjector;
import com.cyvonex.pitch.ui.settings.SettingsViewModel;
import com.cyvonex.pitch.ui.settings.SettingsViewModel_Factory;
import com.cyvonex.pitch.ui.tuner.TunerFragment;
import com.cyvonex.pitch.ui.tuner.TunerFragment_MembersInjector;
import com.cyvonex.pitch.ui.tuner.TunerViewModel;
import com.cyvonex.pitch.ui.tuner.TunerViewModel_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent; its only entry point is inject(PitchApplication), and every other
 * object is reached through the injectors that call installs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivitySubcomponentBuilder on each get(), so each MainActivity injection
   * starts from a fresh builder.
   */
  private Provider<MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Maps activity classes to injector-factory providers and has a single entry, MainActivity,
   * which DispatchingAndroidInjector uses to find the subcomponent for the activity being
   * injected.
   */
  private Provider<
          Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private MembersInjector<PitchApplication> pitchApplicationMembersInjector;

  private Provider<Application> applicationProvider;

  /**
   * The database, executors, DAO, repository and view-model factory providers are DoubleCheck
   * wrappers that cache their first instance; the other providers create a new object on each
   * get().
   */
  private Provider<TunerDB> provideDbProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<TunerDao> provideTunerDaoProvider;

  private Provider<TunerRepository> tunerRepositoryProvider;

  private Provider<TunerViewModel> tunerViewModelProvider;

  private Provider<ViewModel> bindTunerViewModelProvider;

  private Provider<PitchPipeViewModel> pitchPipeViewModelProvider;

  private Provider<ViewModel> bindPitchPipeViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ViewModel> bindSettingsViewModelProvider;

  /**
   * Holds the three view-model providers keyed by class; this is the map passed to
   * ViewModelFactory_Factory.create.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked the application; the
   * assert runs only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; builders share no state.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields passed to it at that moment, so a
   * provider assigned later would be captured as null. For example, provideTunerDaoProvider is
   * built after provideDbProvider, so the DAO factory holds the real database provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Uses a factory and not a stored builder because each builder holds one seed instance, so
    // every get() has to return a new one.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent
            .Builder>() {
          @Override
          public
              MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent
                      .Builder
                  get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // The raw Class and Provider casts fit the builder provider into the map's wildcard value
    // type. This works because the subcomponent Builder extends AndroidInjector.Builder, which is
    // an AndroidInjector.Factory. builder(1) sizes the map for its single entry.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
                builder(1)
            .put(
                (Class) MainActivity.class,
                (Provider) mainActivitySubcomponentBuilderProvider)
            .build();
    // Not cached: each get() makes a new DispatchingAndroidInjector over the same map.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // Passes the dispatching activity injector to PitchApplication's members injector, which
    // inject(PitchApplication) later applies.
    this.pitchApplicationMembersInjector =
        PitchApplication_MembersInjector.create(dispatchingAndroidInjectorProvider);
    // Wraps the Application given to Builder; every get() returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck caches the first TunerDB, so AppModule.provideDb runs at most once per
    // component, even when several threads ask at the same time.
    this.provideDbProvider =
        DoubleCheck.provider(
            AppModule_ProvideDbFactory.create(builder.appModule, applicationProvider));
    // One AppExecutors per component, which the repository shares.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Built on provideDbProvider, so the DAO comes from the same cached TunerDB.
    this.provideTunerDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideTunerDaoFactory.create(builder.appModule, provideDbProvider));
    // TunerRepository receives the same database, executors and DAO instances. Because it is
    // DoubleCheck-wrapped, one repository serves all three view models, MainActivity and
    // PitchPipeFragment.
    this.tunerRepositoryProvider =
        DoubleCheck.provider(
            TunerRepository_Factory.create(
                provideDbProvider, appExecutorsProvider, provideTunerDaoProvider));
    // Not cached: each get() builds a new TunerViewModel around the shared repository. noOp means
    // no fields are injected after construction.
    this.tunerViewModelProvider =
        TunerViewModel_Factory.create(MembersInjectors.noOp(), tunerRepositoryProvider);
    // The unchecked cast widens the provider to Provider<ViewModel> so it fits the map's value
    // type.
    this.bindTunerViewModelProvider = (Provider) tunerViewModelProvider;
    this.pitchPipeViewModelProvider =
        PitchPipeViewModel_Factory.create(MembersInjectors.noOp(), tunerRepositoryProvider);
    this.bindPitchPipeViewModelProvider = (Provider) pitchPipeViewModelProvider;
    this.settingsViewModelProvider =
        SettingsViewModel_Factory.create(MembersInjectors.noOp(), tunerRepositoryProvider);
    this.bindSettingsViewModelProvider = (Provider) settingsViewModelProvider;
    // Three entries, hence builder(3); a view model class that is absent from this map has no
    // provider here.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(TunerViewModel.class, bindTunerViewModelProvider)
            .put(PitchPipeViewModel.class, bindPitchPipeViewModelProvider)
            .put(SettingsViewModel.class, bindSettingsViewModelProvider)
            .build();
    // Cached, so MainActivity and every fragment subcomponent receive the same ViewModelFactory
    // instance built over the map above.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Sets PitchApplication's members through pitchApplicationMembersInjector, which was created
   * with the dispatching activity injector.
   */
  @Override
  public void inject(PitchApplication pitchApplication) {
    pitchApplicationMembersInjector.injectMembers(pitchApplication);
  }

  /**
   * Only application is set from outside; appModule has no setter here, so build always supplies a
   * new AppModule.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails at once with a NullPointerException instead of later at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Calling build without application(...) throws IllegalStateException naming the Application
      // class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Non-static, so the subcomponent it builds can read the outer component's providers;
   * seedInstance has to be called before build.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent
          .Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent build() {
      // Calling build with no seed throws IllegalStateException, and seedInstance(null) already
      // throws NullPointerException.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * A new instance is created for each MainActivity injection. It holds providers tied to that
   * activity and borrows the repository and ViewModelFactory providers from the enclosing
   * component.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent {
    private Provider<
            FragmentBuildersModule_ContributeHomeFragment$app_release.TunerFragmentSubcomponent
                .Builder>
        tunerFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentBuildersModule_ContributePitchPipeFragment$app_release
                .PitchPipeFragmentSubcomponent.Builder>
        pitchPipeFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentBuildersModule_ContributeSettingsFragment$app_release
                .SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private Provider<
            FragmentBuildersModule_ContributeInstrumentFragment$app_release
                .InstrumentSelectorFragmentSubcomponent.Builder>
        instrumentSelectorFragmentSubcomponentBuilderProvider;

    private Provider<
            Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

    private Provider<MainActivity> seedInstanceProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    @SuppressWarnings("unchecked")
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * The outer ordering rule applies here too: the fragment map needs the four builder providers,
     * and the MainActivity injector needs all four of its providers already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Each of the four fragment builder providers returns a fresh builder per get(), since a
      // builder holds one seed fragment.
      this.tunerFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuildersModule_ContributeHomeFragment$app_release.TunerFragmentSubcomponent
                  .Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeHomeFragment$app_release
                        .TunerFragmentSubcomponent
                        .Builder
                    get() {
              return new TunerFragmentSubcomponentBuilder();
            }
          };
      this.pitchPipeFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuildersModule_ContributePitchPipeFragment$app_release
                  .PitchPipeFragmentSubcomponent
                  .Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributePitchPipeFragment$app_release
                        .PitchPipeFragmentSubcomponent
                        .Builder
                    get() {
              return new PitchPipeFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuildersModule_ContributeSettingsFragment$app_release
                  .SettingsFragmentSubcomponent
                  .Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeSettingsFragment$app_release
                        .SettingsFragmentSubcomponent
                        .Builder
                    get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      this.instrumentSelectorFragmentSubcomponentBuilderProvider =
          new dagger.internal.Factory<
              FragmentBuildersModule_ContributeInstrumentFragment$app_release
                  .InstrumentSelectorFragmentSubcomponent
                  .Builder>() {
            @Override
            public
                FragmentBuildersModule_ContributeInstrumentFragment$app_release
                        .InstrumentSelectorFragmentSubcomponent
                        .Builder
                    get() {
              return new InstrumentSelectorFragmentSubcomponentBuilder();
            }
          };
      // Four entries keyed by fragment class let DispatchingAndroidInjector find the subcomponent
      // builder for the fragment being injected; the raw casts serve the same purpose as in the
      // activity map.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(4)
              .put(
                  (Class) TunerFragment.class,
                  (Provider) tunerFragmentSubcomponentBuilderProvider)
              .put(
                  (Class) PitchPipeFragment.class,
                  (Provider) pitchPipeFragmentSubcomponentBuilderProvider)
              .put(
                  (Class) SettingsFragment.class,
                  (Provider) settingsFragmentSubcomponentBuilderProvider)
              .put(
                  (Class) InstrumentSelectorFragment.class,
                  (Provider) instrumentSelectorFragmentSubcomponentBuilderProvider)
              .build();
      // This fragment injector is passed to MainActivity's members injector, so fragments reach
      // their injector through the activity.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Reads the outer component's cached ViewModelFactory provider, so the activity and all
      // fragments share one factory; the cast widens it to ViewModelProvider.Factory.
      this.bindViewModelFactoryProvider = (Provider) viewModelFactoryProvider;
      // Wraps the seeded MainActivity, which build has already checked is not null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Not cached: each get() creates a NavigationController for that same MainActivity.
      this.navigationControllerProvider = NavigationController_Factory.create(seedInstanceProvider);
      // MainActivity receives the shared repository, the fragment injector, the view-model factory
      // and a navigation controller.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              tunerRepositoryProvider,
              dispatchingAndroidInjectorProvider,
              bindViewModelFactoryProvider,
              navigationControllerProvider);
    }

    /**
     * DispatchingAndroidInjector calls this after it has seeded and built this subcomponent for
     * the given activity.
     */
    @Override
    public void inject(MainActivity arg0) {
      mainActivityMembersInjector.injectMembers(arg0);
    }

    /**
     * Seeds one TunerFragment; build rejects a missing seed with IllegalStateException, the same
     * way the activity builder does.
     */
    private final class TunerFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeHomeFragment$app_release.TunerFragmentSubcomponent
                .Builder {
      private TunerFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeHomeFragment$app_release.TunerFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TunerFragment.class.getCanonicalName() + " must be set");
        }
        return new TunerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TunerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class TunerFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHomeFragment$app_release
            .TunerFragmentSubcomponent {
      private MembersInjector<TunerFragment> tunerFragmentMembersInjector;

      private TunerFragmentSubcomponentImpl(TunerFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final TunerFragmentSubcomponentBuilder builder) {
        // TunerFragment receives only the shared view-model factory.
        this.tunerFragmentMembersInjector =
            TunerFragment_MembersInjector.create(bindViewModelFactoryProvider);
      }

      @Override
      public void inject(TunerFragment arg0) {
        tunerFragmentMembersInjector.injectMembers(arg0);
      }
    }

    /**
     * Follows the same seed-then-build rules as the other fragment builders, for
     * PitchPipeFragment.
     */
    private final class PitchPipeFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributePitchPipeFragment$app_release
                .PitchPipeFragmentSubcomponent.Builder {
      private PitchPipeFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributePitchPipeFragment$app_release
              .PitchPipeFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PitchPipeFragment.class.getCanonicalName() + " must be set");
        }
        return new PitchPipeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PitchPipeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PitchPipeFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePitchPipeFragment$app_release
            .PitchPipeFragmentSubcomponent {
      private MembersInjector<PitchPipeFragment> pitchPipeFragmentMembersInjector;

      private PitchPipeFragmentSubcomponentImpl(PitchPipeFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PitchPipeFragmentSubcomponentBuilder builder) {
        // Unlike the other fragments, PitchPipeFragment also receives the shared TunerRepository
        // from the outer component.
        this.pitchPipeFragmentMembersInjector =
            PitchPipeFragment_MembersInjector.create(
                bindViewModelFactoryProvider, tunerRepositoryProvider);
      }

      @Override
      public void inject(PitchPipeFragment arg0) {
        pitchPipeFragmentMembersInjector.injectMembers(arg0);
      }
    }

    /**
     * Follows the same seed-then-build rules for SettingsFragment; its injector also gets only the
     * view-model factory.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment$app_release
                .SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment$app_release
              .SettingsFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment$app_release
            .SettingsFragmentSubcomponent {
      private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SettingsFragmentSubcomponentBuilder builder) {
        this.settingsFragmentMembersInjector =
            SettingsFragment_MembersInjector.create(bindViewModelFactoryProvider);
      }

      @Override
      public void inject(SettingsFragment arg0) {
        settingsFragmentMembersInjector.injectMembers(arg0);
      }
    }

    /**
     * Follows the same seed-then-build rules for InstrumentSelectorFragment.
     */
    private final class InstrumentSelectorFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeInstrumentFragment$app_release
                .InstrumentSelectorFragmentSubcomponent.Builder {
      private InstrumentSelectorFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeInstrumentFragment$app_release
              .InstrumentSelectorFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              InstrumentSelectorFragment.class.getCanonicalName() + " must be set");
        }
        return new InstrumentSelectorFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InstrumentSelectorFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class InstrumentSelectorFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeInstrumentFragment$app_release
            .InstrumentSelectorFragmentSubcomponent {
      private MembersInjector<InstrumentSelectorFragment> instrumentSelectorFragmentMembersInjector;

      private InstrumentSelectorFragmentSubcomponentImpl(
          InstrumentSelectorFragmentSubcomponentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final InstrumentSelectorFragmentSubcomponentBuilder builder) {
        this.instrumentSelectorFragmentMembersInjector =
            InstrumentSelectorFragment_MembersInjector.create(bindViewModelFactoryProvider);
      }

      /**
       * Sets the view-model factory on the given InstrumentSelectorFragment; a new subcomponent is
       * built for each fragment injection.
       */
      @Override
      public void inject(InstrumentSelectorFragment arg0) {
        instrumentSelectorFragmentMembersInjector.injectMembers(arg0);
      }
    }
  }
}
