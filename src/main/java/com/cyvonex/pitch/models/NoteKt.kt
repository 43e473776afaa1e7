@file:JvmName("NoteKt")

package com.cyvonex.pitch.models

import kotlin.math.pow

val Note.concertOffsetString: String get() = when {
    concertOffset == 0 -> "concert"
    concertOffset < 0 -> concertOffset.toString()
    else -> "+$concertOffset"
}

/**
 * Octave 4 frequency. For example, C: 440 × 2^(-9/12) ≈ 261.63 Hz.
 */
val Note.frequency: Double get() {
    val index = this.distanceFromA - Note.A().distanceFromA
    return Note.pitchStandard * 2.0.pow(index.toDouble() / 12)
}
