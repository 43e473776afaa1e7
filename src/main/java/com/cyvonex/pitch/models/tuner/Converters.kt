/*
 * Room type converters that store each settings enum-like value as text and read it back. Every
 * from* method writes toString(), and every to* method parses through the type's own fromString or
 * fromName. TunerDB registers this class, so these run for the SettingsEntity columns and for the
 * TunerDao query parameters of these types.
 */
package com.cyvonex.pitch.models.tuner

import android.arch.persistence.room.TypeConverter
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note

class Converters {

	companion object {

		/**
		 * A stored "Normal" maps back to Medium, and any unrecognised text falls back to Medium
		 * rather than failing.
		 */
		@JvmStatic
        @TypeConverter
        fun toMicSensitivity(str: String) = MicSensitivity.fromString(str)

		@JvmStatic
        @TypeConverter
        fun fromMicSensitivity(micSensitivity: MicSensitivity) = micSensitivity.toString()

        @JvmStatic
        @TypeConverter
        fun toDisplayType(str: String) = DisplayType.fromString(str)

		@JvmStatic
        @TypeConverter
        fun fromDisplayType(displayType: DisplayType) = displayType.toString()

		@JvmStatic
        @TypeConverter
        fun toDamping(str: String) = Damping.fromString(str)

		@JvmStatic
        @TypeConverter
        fun fromDamping(damping: Damping) = damping.toString()

		@JvmStatic
        @TypeConverter
        fun toKey(str: String) = Note.fromName(str)

		@JvmStatic
        @TypeConverter
        fun fromKey(key: Note) = key.toString()

		@JvmStatic
        @TypeConverter
        fun toDifficulty(str: String) = Difficulty.fromString(str)

		@JvmStatic
        @TypeConverter
        fun fromDifficulty(difficulty: Difficulty) = difficulty.toString()

		@JvmStatic
        @TypeConverter
        fun toInstrument(str: String) = Instrument.fromString(str)

		@JvmStatic
        @TypeConverter
        fun fromInstrument(instrument: Instrument) = instrument.toString()
	}

}
