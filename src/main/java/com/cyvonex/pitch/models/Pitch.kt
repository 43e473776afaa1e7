package com.cyvonex.pitch.models

import kotlin.math.absoluteValue

data class Pitch(val note: Note, val octave: Int) {
    companion object {
        /**
         * 84 pitches from C1 to B7, in ascending frequency. Pitch.plus relies on this order.
         */
        val all = (1..7).flatMap { octave -> Note.all.map { note -> Pitch(note, octave) } }

        /**
         * sortedBy is stable, so a tie goes to the lower pitch. Any frequency outside the range
         * returns C1 or B7.
         */
        fun nearest(frequency: Double): Pitch {
            val distances = all.map { Pair(it, (it.frequency - frequency).absoluteValue) }
            val sorted = distances.sortedBy { it.second }
            return sorted.first().first
        }
    }
}
