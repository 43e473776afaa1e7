/*
 * Microphone sensitivity levels, each with an amplitude threshold that falls as sensitivity rises,
 * from 0.065 for Low to 0.015 for High.
 */
package com.cyvonex.pitch.models.tuner

sealed class MicSensitivity {
    class Low: MicSensitivity()
    class Medium: MicSensitivity()
    class High: MicSensitivity()

    override fun toString(): String {
        return when(this) {
            is Low -> "Low"
            is Medium -> "Normal"
            is High -> "High"
        }
    }

    val amplitudeThreshold get() = when(this) {
        is Low -> 0.065
        is Medium -> 0.045
        is High -> 0.015
    }

    companion object {
        /**
         * Medium saves as "Normal"; that text and any unknown text parse back to Medium.
         */
        fun fromString(string: String) = when(string) {
            "Low" -> Low()
            "High" -> High()
            "Normal" -> Medium()
            else -> Medium()
        }
    }
}
