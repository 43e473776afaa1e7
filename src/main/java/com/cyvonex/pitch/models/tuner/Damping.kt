/*
 * Damping presets that pair a response speed with buffer sizes and a smoothing factor, saved by
 * name through Converters. Every parse creates a new instance, so compare presets with is checks,
 * not equality.
 */
package com.cyvonex.pitch.models.tuner

sealed class Damping {
    class Slow: Damping()
    class Normal: Damping()
    class Fast: Damping()

    override fun toString() = when(this) {
        is Slow -> "Slow"
        is Normal -> "Normal"
        is Fast -> "Fast"
    }

    fun getDescription() = when(this) {
        is Slow -> "Slower response for plucked strings"
        is Normal -> "Appropriate for most situations"
        is Fast -> "Faster response for short notes"
    }

    /**
     * Slower presets keep larger buffers: Slow holds 180 samples here and 60 below, while Fast
     * holds only 15 and 10.
     */
    val smoothingBufferSize get() = when (this) {
        is Slow -> 180
        is Normal -> 50
        is Fast -> 15
    }

    val smoothing get() = when (this) {
        is Slow -> 0.008
        is Normal -> 0.015
        is Fast -> 0.018
    }

    val frequencyBufferSize get() = when (this) {
        is Slow -> 60
        is Normal -> 30
        is Fast -> 10
    }

    companion object {
        fun fromString(string: String) = when (string) {
            "Slow" -> Slow()
            "Fast" -> Fast()
            "Normal" -> Normal()
            else -> Normal()
        }
    }

}
