/*
 * Pairs a Note with an octave from 1 to 7 to find the pitch nearest a frequency and to step by
 * semitones with wraparound.
 */
package com.cyvonex.pitch.models

import kotlin.math.absoluteValue
import kotlin.math.pow

data class Pitch(val note: Note, val octave: Int) {
    companion object {
        /**
         * Holds 84 entries ordered by octave, then C to B, so neighbouring indexes differ by one
         * semitone.
         */
        val all = (1..7).flatMap { octave -> Note.all.map { note -> Pitch(note, octave) } }

        fun nearest(frequency: Double): Pitch {
            val distances = all.map { Pair(it, (it.frequency - frequency).absoluteValue) }
            val sorted = distances.sortedBy { it.second }
            return sorted.first().first
        }
    }
}

/**
 * Computes a pitch's frequency in Hz.
 */
val Pitch.frequency: Double get() {
    val base = note.frequency
    return base * 2.0.pow(octave.toDouble() - 4)
}


operator infix fun Pitch.plus(offset: Int): Pitch {
    val all = Pitch.all
    val index = all.indexOf(this)
    if (index == -1) return this
    // Wraps around both ends, so B7 plus 1 gives C1; a pitch outside octaves 1 to 7 comes back
    // unchanged.
    val newIndex = ((index + offset) % all.size + all.size) % all.size
    return all[newIndex]
}

operator infix fun Pitch.minus(offset: Int): Pitch {
    return this.plus(-offset)
}
