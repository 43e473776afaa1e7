@file:JvmName("PitchKt")

package com.cyvonex.pitch.models

import kotlin.math.pow

/**
 * Computes a pitch's frequency in Hz.
 */
val Pitch.frequency: Double get() {
    val base = note.frequency
    // Octave 4 is the base, so A3 = 440 / 2 = 220 Hz.
    return base * 2.0.pow(octave.toDouble() - 4)
}


operator infix fun Pitch.plus(offset: Int): Pitch {
    val all = Pitch.all
    val index = all.indexOf(this)
    if (index == -1) return this
    // Wraps at both ends, so B7 + 1 gives C1 and C1 - 1 gives B7. The second modulo keeps negative
    // offsets in range.
    val newIndex = ((index + offset) % all.size + all.size) % all.size
    return all[newIndex]
}

operator infix fun Pitch.minus(offset: Int): Pitch {
    return this.plus(-offset)
}
