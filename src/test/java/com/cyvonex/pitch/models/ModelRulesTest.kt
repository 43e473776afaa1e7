/*
 * Checks the model rules without Android. It covers note frequencies under the shared
 * Note.pitchStandard, octave arithmetic on Pitch that wraps within octaves 1 to 7, the
 * nearest-pitch search, note spelling and parsing, instrument names and keys, and how stored
 * settings convert to text and back. Note.pitchStandard is shared state that one test changes, so
 * it is reset after each test.
 */
package com.cyvonex.pitch.models

import com.cyvonex.pitch.models.tuner.Converters
import com.cyvonex.pitch.models.tuner.Damping
import com.cyvonex.pitch.models.tuner.Difficulty
import com.cyvonex.pitch.models.tuner.DisplayType
import com.cyvonex.pitch.models.tuner.MicSensitivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    @After
    fun standardPitch() {
        Note.pitchStandard = 440.0
    }

    @Test
    fun frequenciesFollowThePitchStandardAndTheOctave() {
        // C4 is 440 × 2^(-9/12), about 261.63 Hz. A3 and A6 are exact octaves of A4: 220 and 1760
        // Hz.
        assertEquals(261.63, Note.C().frequency, 0.01)
        assertEquals(220.0, Pitch(Note.A(), 3).frequency, 1e-9)
        assertEquals(1760.0, Pitch(Note.A(), 6).frequency, 1e-9)

        // Raising the standard to 442 moves A4 to 442 Hz, and nearest then maps 442 Hz back to A4.
        Note.pitchStandard = 442.0
        assertEquals(442.0, Pitch(Note.A(), 4).frequency, 1e-9)
        assertEquals(Pitch(Note.A(), 4), Pitch.nearest(442.0))
    }

    @Test
    fun octaveArithmeticWrapsAtBothEnds() {
        // Adding or subtracting semitones carries across octaves: B4 + 1 is C5 and C5 - 2 is A♯4.
        // B7 + 1 wraps to C1, and C1 - 1 wraps to B7.
        assertEquals(Pitch(Note.C(), 5), Pitch(Note.B(), 4) + 1)
        assertEquals(Pitch(Note.ASharp(), 4), Pitch(Note.C(), 5) - 2)
        assertEquals(Pitch(Note.C(), 1), Pitch(Note.B(), 7) + 1)
        assertEquals(Pitch(Note.B(), 7), Pitch(Note.C(), 1) - 1)
    }

    @Test
    fun theNearestPitchTakesTheLowerOnATieAndTheEndsOutsideTheRange() {
        // A4 is 440 Hz and A♯4 is about 466.16 Hz, so the midpoint is about 453.08. 452 goes to A
        // and 454 to A♯. The exact midpoint goes to the lower note.
        assertEquals(Pitch(Note.A(), 4), Pitch.nearest(452.0))
        assertEquals(Pitch(Note.ASharp(), 4), Pitch.nearest(454.0))
        val a = Pitch(Note.A(), 4).frequency
        val aSharp = Pitch(Note.ASharp(), 4).frequency
        assertEquals(Pitch(Note.A(), 4), Pitch.nearest((a + aSharp) / 2))
        // Frequencies below or above the range go to the end pitches C1 and B7.
        assertEquals(Pitch(Note.C(), 1), Pitch.nearest(1.0))
        assertEquals(Pitch(Note.B(), 7), Pitch.nearest(20000.0))
    }

    @Test
    fun notesAreSpelledSharpOrFlatAndReadBackFromEither() {
        // A sharp has its flat spelling under flatName, while a natural such as E keeps its plain
        // name. fromName accepts either spelling.
        assertEquals("C♯" to "D♭", Note.CSharp().sharpName to Note.CSharp().flatName)
        assertEquals("E", Note.E().flatName)
        assertEquals(Note.ASharp(), Note.fromName("B♭"))
        assertEquals(Note.ASharp(), Note.fromName("A♯"))
        assertEquals(Note.C(), Note.fromName("H"))
        // Every note must parse back from its own toString.
        assertTrue(Note.all.all { Note.fromName(it.toString()) == it })
    }

    @Test
    fun instrumentsReadBackFromTheirNamesAndKnowTheirKeys() {
        // Each instrument parses back from its own name. Unknown text becomes Other. The keys:
        // Trumpet A♯, French horn F, alto sax D♯, piccolo C.
        assertTrue(Instrument.all.all { Instrument.fromString(it.toString()).toString() == it.toString() })
        assertTrue(Instrument.fromString("Kazoo") is Instrument.Other)
        assertTrue(Instrument.fromString("B♭ Clarinet") is Instrument.BFlatClarinet)
        assertEquals(Note.ASharp(), Instrument.Trumpet().key)
        assertEquals(Note.F(), Instrument.FrenchHorn().key)
        assertEquals(Note.DSharp(), Instrument.AltoSax().key)
        assertEquals(Note.C(), Instrument.Piccolo().key)
    }

    @Test
    fun storedSettingsRoundTripAndUnknownTextFallsBack() {
        // Every converter round-trips a stored value through its text form.
        assertTrue(Converters.toMicSensitivity(Converters.fromMicSensitivity(MicSensitivity.Medium())) is MicSensitivity.Medium)
        assertTrue(Converters.toDisplayType(Converters.fromDisplayType(DisplayType.FlatMode())) is DisplayType.FlatMode)
        assertTrue(Converters.toDamping(Converters.fromDamping(Damping.Slow())) is Damping.Slow)
        assertTrue(Converters.toDifficulty(Converters.fromDifficulty(Difficulty.Pro())) is Difficulty.Pro)
        assertEquals(Note.GSharp(), Converters.toKey(Converters.fromKey(Note.GSharp())))
        assertTrue(Converters.toInstrument(Converters.fromInstrument(Instrument.EFlatClarinet())) is Instrument.EFlatClarinet)

        // Unrecognised text falls back to a default for each type: Medium, SharpMode, Normal and
        // Easy.
        assertTrue(Converters.toMicSensitivity("Loud") is MicSensitivity.Medium)
        assertTrue(Converters.toDisplayType("#") is DisplayType.SharpMode)
        assertTrue(Converters.toDamping("") is Damping.Normal)
        assertTrue(Converters.toDifficulty("Expert") is Difficulty.Easy)
    }
}
