package com.cyvonex.pitch.models

/**
 * Represents how in tune the current pitch is.
 */
sealed class TuningState {
    class OutOfTune : TuningState()
    class AlmostInTune : TuningState()
    class Holding : TuningState()
    class InTune : TuningState()
    class NoSound : TuningState()

    /**
     * Holding counts as in tune; AlmostInTune does not.
     */
    fun isWithinTuningThreshold(): Boolean = when(this) {
        is InTune -> true
        is Holding -> true
        else -> false
    }
}
