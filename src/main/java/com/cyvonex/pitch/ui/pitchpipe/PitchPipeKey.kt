/*
 * Defines the kinds of keys in the pitch pipe grid and turns touches on them into view model
 * state. Every key carries an observable selected flag that handleClick updates according to the
 * key's kind: pitch keys are held down or, while sustaining, latched; the sustain key toggles
 * sustain; and the minus and plus keys shift the octave within 1..7. After DOWN, UP or CANCEL
 * events, it asks the view model to rebuild the tone.
 */
package com.cyvonex.pitch.ui.pitchpipe

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.util.Log
import android.view.MotionEvent
import com.cyvonex.pitch.models.Note

sealed class PitchPipeKey {
    var selected = ObservableBoolean(false)

    class PitchKey(val note: Note) : PitchPipeKey()
    class SustainKey : PitchPipeKey()
    class MinusKey : PitchPipeKey()
    class PlusKey : PitchPipeKey()
    class OctaveInfoKey(val currentOctave: ObservableInt) : PitchPipeKey()
}

/**
 * Always returns false, leaving the touch event unconsumed.
 */
fun PitchPipeKey.handleClick(motionEvent: MotionEvent, viewModel: PitchPipeViewModel) : Boolean {
    if (this is PitchPipeKey.PitchKey) {
        if (viewModel.isSustaining.get()) {
            Log.d("KEY", "IS_SUSTAINING")
            // While sustaining, only ACTION_UP matters and it flips the key, so taps latch notes
            // on and off. Otherwise a key is selected only between DOWN and UP or CANCEL.
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    selected.set(!selected.get())
                    Log.d("PitchPipeKey", "PitchKey Up")
                }
            }
        } else {
            Log.d("KEY", "IS_NOT_SUSTAINING")
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    selected.set(true)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    selected.set(false)
                }
            }
        }
    }
    else if (this is PitchPipeKey.SustainKey) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                selected.set(true)
            }
            MotionEvent.ACTION_UP -> {
                // Sustain is flipped and then disableSustain runs. selected then mirrors whatever
                // isSustaining holds after that call.
                viewModel.isSustaining.set(!viewModel.isSustaining.get())
                viewModel.disableSustain()
                selected.set(viewModel.isSustaining.get())
            }
            MotionEvent.ACTION_CANCEL -> {
                selected.set(false)
            }
        }
    } else if (this is PitchPipeKey.MinusKey) {
        when (motionEvent.actionMasked){
            MotionEvent.ACTION_UP -> {
                // The octave is clamped to 1..7: at octave 1, minus gives 0, which is coerced back
                // to 1.
                viewModel.currentOctave.set((viewModel.currentOctave.get() - 1).coerceIn(1,7))
            }
        }
    } else if (this is PitchPipeKey.PlusKey) {
        when (motionEvent.actionMasked){
            MotionEvent.ACTION_UP -> {
                viewModel.currentOctave.set((viewModel.currentOctave.get() + 1).coerceIn(1,7))
            }
        }
    } else if (this is PitchPipeKey.OctaveInfoKey) {

    }
    // Uses action rather than actionMasked, so pointer down and up events do not trigger
    // createTone, and neither does MOVE. Every key kind reaches this check, including
    // OctaveInfoKey.
    if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP ||  motionEvent.action == MotionEvent.ACTION_CANCEL) {
        viewModel.createTone()
    }
    return false
}
