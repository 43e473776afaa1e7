/*
 * Defines the twelve pitch classes, each carrying a semitone offset used for concert display and
 * its semitone distance from A within the octave. Names come in sharp and flat spellings, and
 * frequency derives Hz from the shared, mutable pitchStandard.
 */
package com.cyvonex.pitch.models

import kotlin.math.pow

sealed class Note(val concertOffset: Int, val distanceFromA: Int) {
    class C: Note(0, -9)
    class CSharp: Note(1, -8)
    class D: Note(2, -7)
    class DSharp: Note(3, -6)
    class E: Note(4, -5)
    class F: Note(5, -4)
    class FSharp: Note(-6, -3)
    class G: Note(-5, -2)
    class GSharp: Note(-4, -1)
    class A: Note(-3, 0)
    class ASharp: Note(-2, 1)
    class B: Note(-1, 2)

    companion object {
        val all = arrayOf(C(), CSharp(), D(), DSharp(), E(), F(), FSharp(), G(), GSharp(), A(), ASharp(), B())

        /**
         * Changing this moves every Note.frequency, and with it Pitch.frequency and the result of
         * Pitch.nearest.
         */
        var pitchStandard = 440.0

        /**
         * Either spelling matches, but only with the flat and sharp symbols; unmatched names such
         * as "Bb" give C.
         */
        fun fromName(name: String): Note = all.firstOrNull { name == it.sharpName || name == it.flatName} ?: C()


        const val FLAT_SYMBOL = '\u266D'
        private const val SHARP_SYMBOL = '\u266F'
    }

    val flatName: String get() = when(this) {
        is Note.CSharp -> "D$FLAT_SYMBOL"
        is Note.DSharp -> "E$FLAT_SYMBOL"
        is Note.FSharp -> "G$FLAT_SYMBOL"
        is Note.GSharp -> "A$FLAT_SYMBOL"
        is Note.ASharp -> "B$FLAT_SYMBOL"
        else -> sharpName
    }

    val sharpName: String get() = when(this) {
        is C -> "C"
        is CSharp -> "C$SHARP_SYMBOL"
        is D -> "D"
        is DSharp -> "D${SHARP_SYMBOL}"
        is E -> "E"
        is F -> "F"
        is FSharp -> "F${SHARP_SYMBOL}"
        is G -> "G"
        is GSharp -> "G${SHARP_SYMBOL}"
        is A -> "A"
        is ASharp -> "A${SHARP_SYMBOL}"
        is B -> "B"
    }

    override fun toString(): String {
        return sharpName
    }

    override fun equals(other: Any?): Boolean = (other != null) && (other is Note) && (this.sharpName == other.sharpName)

}

val Note.concertOffsetString: String get() = when {
    concertOffset == 0 -> "concert"
    // Negative values already carry their minus sign, so only positive ones get a prefix.
    concertOffset < 0 -> concertOffset.toString()
    else -> "+$concertOffset"
}

val Note.frequency: Double get() {
    // A's distance is 0, so index equals distanceFromA; for C this gives 440 * 2^(-9/12) ≈ 261.63
    // Hz, the octave-4 value that Pitch.frequency scales from.
    val index = this.distanceFromA - Note.A().distanceFromA
    return Note.pitchStandard * 2.0.pow(index.toDouble() / 12)
}
