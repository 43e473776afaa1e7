/*
 * Room access for the settings row: getSettings streams it, createSettings inserts it, and each
 * setter rewrites one column. The UPDATE queries have no WHERE clause, so they change every row in
 * the table.
 */
package com.cyvonex.pitch.models.tuner

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note
import io.reactivex.Flowable

/**
 * Our database access object for our [SettingsEntity]
 */
@Dao
interface TunerDao {
	/**
	 * Re-emits on every settings table change, and emits nothing while the table is empty.
	 */
	@Query("SELECT * FROM settings LIMIT 1")
	fun getSettings(): Flowable<SettingsEntity>

	/**
	 * IGNORE only applies on a primary-key clash; an id of 0 gets a fresh id instead.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	fun createSettings(entity: SettingsEntity)

	@Query("UPDATE settings SET displayMode=:displayMode")
    fun setDisplayMode(displayMode: DisplayType)

	@Query("UPDATE settings SET damping=:damping")
    fun setDamping(damping: Damping)

	@Query("UPDATE settings SET pitchStandard=:frequency")
    fun setPitchStandard(frequency: Double)

	@Query("UPDATE settings SET key=:key")
	fun setKey(key: Note)

	@Query("UPDATE settings SET difficulty=:difficulty")
    fun setDifficulty(difficulty: Difficulty)

	@Query("UPDATE settings SET micSensitivity=:micSensitivity")
    fun setMicSensitivity(micSensitivity: MicSensitivity)

	@Query("UPDATE settings SET darkMode=:darkMode")
    fun setDarkMode(darkMode: Boolean)

	@Query("UPDATE settings SET analyticsEnabled=:analyticsEnabled")
    fun setAnalytics(analyticsEnabled: Boolean)

	@Query("UPDATE settings SET instrument=:instrument")
	fun setInstrument(instrument: Instrument)

	/**
	 * Blocking one-shot read; Room rejects it on the main thread unless the database allows it.
	 */
	@Query("SELECT pitchStandard FROM settings LIMIT 1")
    fun getPitchStandard(): Double

	@Query("SELECT amplitudeThreshold from settings LIMIT 1")
	fun getAmplitudeThreshold(): Double
}
