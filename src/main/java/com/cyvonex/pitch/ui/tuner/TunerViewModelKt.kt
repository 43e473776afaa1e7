@file:JvmName("TunerViewModelKt")

package com.cyvonex.pitch.ui.tuner

import com.cyvonex.pitch.models.TuningState
import java.util.Timer
import java.util.TimerTask

/**
 * These file-level values are shared by every TunerViewModel instance.
 */
var pitchStartTime: Long? = null
var pitchCenterTimer: Timer? = null
var previousPitchInTune = false

fun TunerViewModel.handleStateChange(centsDistance: Double) {
    when {
        // Holding is not emitted while already InTune, so InTune persists until the distance
        // leaves the threshold. The distance is truncated, so 12.9 counts as 12.
        centsDistance.toInt() in 0..tuningThreshold -> if (tunerState.value !is TuningState.InTune) tunerState.onNext(
                TuningState.Holding())
        tuningThreshold <= centsDistance.toInt() && centsDistance.toInt() <= tuningThreshold + 5 -> tunerState.onNext(TuningState.AlmostInTune())
        else -> tunerState.onNext(TuningState.OutOfTune())
    }
}

fun TunerViewModel.updatePitchCenterTimer(centsDistance: Double, isValid: Boolean) {
    when {
        isValid -> userPlayedNote()
        else -> userStoppedPlaying()
    }
}

fun TunerViewModel.userPlayedNote() {

    // User has started hitting a note consecutively
    if(pitchStartTime == null) {
        recordPitchStartTime()
    }

    when {
        previousPitchInTune && !tunerState.value!!.isWithinTuningThreshold() -> {
            resetPitchCenterTimer()
            previousPitchInTune = false
        }
        !previousPitchInTune && tunerState.value!!.isWithinTuningThreshold() -> {
            startPitchCenterTimer()
            previousPitchInTune = true
        }
        // Restarts the timer when it was cleared while still within the threshold.
        tunerState.value!!.isWithinTuningThreshold() && pitchCenterTimer == null -> startPitchCenterTimer()
    }
}

fun TunerViewModel.userStoppedPlaying() {
    resetPitchCenterTimer()
    pitchStartTime = null
}

// sets the pitchStartTime variable to the current time
fun TunerViewModel.recordPitchStartTime() {
    pitchStartTime = System.currentTimeMillis()
}

fun TunerViewModel.startPitchCenterTimer() {
    pitchCenterTimer = Timer()
    // Emits InTune after 500 ms, then every 500 ms until reset.
    pitchCenterTimer?.schedule(object : TimerTask() {
        override fun run() {
            tunerState.onNext(TuningState.InTune())
        }
    }, 500, 500)
}

fun TunerViewModel.resetPitchCenterTimer() {
    pitchCenterTimer?.cancel()
    pitchCenterTimer = null
}
