/*
 * Room row holding every tuner setting; enum-like fields are stored as text through Converters,
 * and the defaults below fill a newly created row.
 */
package com.cyvonex.pitch.models.tuner

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note

/**
 * A stringified container for the Pitch settings
 */
@Entity(tableName = "settings")
class SettingsEntity() {

    /**
     * Left at 0, Room assigns a new id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * Stored separately from micSensitivity; changing micSensitivity through TunerDao leaves this
     * column untouched.
     */
    @ColumnInfo(name = "amplitudeThreshold")
    var amplitudeThreshold: Double = 0.0
    @ColumnInfo(name = "darkMode")
    var darkMode: Boolean = true
    @ColumnInfo(name = "analyticsEnabled")
    var analyticsEnabled: Boolean = true
    @ColumnInfo(name = "displayMode")
    var displayMode: DisplayType = DisplayType.SharpMode()
    @ColumnInfo(name = "micSensitivity")
    var micSensitivity: MicSensitivity = MicSensitivity.Medium()
    @ColumnInfo(name = "difficulty")
    var difficulty: Difficulty = Difficulty.Easy()
    @ColumnInfo(name = "damping")
    var damping: Damping = Damping.Normal()
    @ColumnInfo(name = "instrument")
    var instrument: Instrument = Instrument.Other()
    @ColumnInfo(name = "key")
    var key: Note = Note.C()
    /**
     * Reference frequency read and written by getPitchStandard and setPitchStandard, 440.0 by
     * default.
     */
    @ColumnInfo(name = "pitchStandard")
    var pitchStandard: Double = 440.0
}
