/*
 * Binds the app's storage: one persistent TunerDB built from the Application, and one TunerDao
 * taken from that same database, both kept for the component's lifetime.
 */
package com.cyvonex.pitch.di

import android.app.Application
import com.cyvonex.pitch.models.tuner.TunerDB
import com.cyvonex.pitch.models.tuner.TunerDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    @Singleton
    @Provides
    fun provideDb(app: Application): TunerDB = TunerDB.createPersistentDatabase(app)

    @Singleton
    @Provides
    fun provideTunerDao(db: TunerDB): TunerDao = db.tunerDao()
}
