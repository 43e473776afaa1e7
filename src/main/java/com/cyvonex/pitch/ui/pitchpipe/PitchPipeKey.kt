package com.cyvonex.pitch.ui.pitchpipe

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt

import com.cyvonex.pitch.models.Note

sealed class PitchPipeKey {
    /**
     * Each key holds its own observable flag, so bound views update when that key is selected.
     */
    var selected = ObservableBoolean(false)

    class PitchKey(val note: Note) : PitchPipeKey()
    class SustainKey : PitchPipeKey()
    class MinusKey : PitchPipeKey()
    class PlusKey : PitchPipeKey()
    class OctaveInfoKey(val currentOctave: ObservableInt) : PitchPipeKey()
}
