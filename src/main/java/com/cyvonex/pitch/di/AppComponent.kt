/*
 * Root object graph for the app, one per Application: the builder takes the Application as a bound
 * instance, build() yields the component, and inject fills the @Inject fields of PitchApplication.
 */
package com.cyvonex.pitch.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class,
    `MainActivityModule_ContributeMainActivity$app_release`::class])
interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(pitchApplication: PitchApplication)
}
