package com.cyvonex.pitch.models.tuner

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.content.Context

/**
 * Simple as possible database for [SettingsEntity] for Pitch Tuner
 */
@Database(entities = [SettingsEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class TunerDB: RoomDatabase() {
    abstract fun tunerDao(): TunerDao

    companion object {
        /**
         * File name of the on-disk database.
         */
        private const val DB_NAME = "settings.db"

        /**
         * Uses the application context so the database holds no Activity. With no migration, a
         * version change drops the table and all saved settings.
         */
        fun createPersistentDatabase(context: Context) = Room.databaseBuilder(context.applicationContext,
				TunerDB::class.java, DB_NAME).fallbackToDestructiveMigration().build()

        // Builds a database that is held only in memory
        fun createInMemoryDatabase(context: Context) = Room.inMemoryDatabaseBuilder(context.applicationContext,
				TunerDB::class.java).build()
    }
}
