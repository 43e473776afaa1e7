/*
 * Turns raw frequency readings into bindable display state for a tuner screen and tracks how long
 * a note has stayed in tune. Each assignment to pitch names the nearest note, derives its cents
 * offset, moves tunerState through Holding, AlmostInTune or OutOfTune, and drives two timers. The
 * pitch-center timer emits InTune every 500 ms while the reading stays within threshold, and the
 * sound timer emits NoSound after 1000 ms without a valid reading. A subscriber on tunerState
 * restyles colors, fonts, guideline and subtext for each state. A settings subscription feeds
 * sharp mode, threshold, theme, key and the global pitch standard into the same fields.
 */
package com.cyvonex.pitch.ui.tuner

import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import com.cyvonex.pitch.R
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.Pitch
import com.cyvonex.pitch.models.TuningState
import com.cyvonex.pitch.models.frequency
import com.cyvonex.pitch.models.minus
import com.cyvonex.pitch.models.tuner.Difficulty
import com.cyvonex.pitch.models.tuner.DisplayType
import com.cyvonex.pitch.models.tuner.SettingsEntity
import com.cyvonex.pitch.models.tuner.TunerRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.abs

class TunerViewModel @Inject constructor(tunerRepository: TunerRepository) : ViewModel() {

    // General state
    var isValid = false
    private var soundTimer: Timer? = null
    /**
     * BehaviorSubject so the restyle subscriber and the timer helpers can read the latest state
     * through value; it starts as OutOfTune.
     */
    var tunerState: BehaviorSubject<TuningState> = BehaviorSubject.createDefault(TuningState.OutOfTune())
    /**
     * Compared against whole cents in handleStateChange and against raw cents in the restyle
     * subscriber.
     */
    var tuningThreshold: Int = Difficulty.Easy().tolerance
    private var key: Note = Note.C()
    /**
     * Re-emitting the current state makes the tunerState subscriber run again, so a theme change
     * restyles the screen at once.
     */
    private var isDarkTheme = true
        set(value) {
            field = value
            tunerState.onNext(tunerState.value)
        }

    /**
     * A value of -1.0 means no reading. The backing field is only stored for valid readings, so
     * the getter keeps the last valid pitch for the tunerState subscriber.
     */
    var pitch: Double = -1.0
        set(value) {
            val nearestPitch = Pitch.nearest(value)
            // distance to the nearest pitch in cents
            val centsDistance = 1200 * (Math.log10(value / nearestPitch.frequency) / Math.log10(2.0))

            if (isValid && value != -1.0) {
                // The nearest pitch is shifted by the selected key's concertOffset before it is
                // named, so the shown note and octave depend on the key setting.
                val concertPitch = (nearestPitch - key.concertOffset)
                val noteResult: String = if (isSharp.get()!!) concertPitch.note.sharpName else concertPitch.note.flatName
                displayPitch(noteResult)
                octaveText.set("${concertPitch.octave}")
                centsLabelVisibility.set(true)
                // handleStateChange runs before updatePitchCenterTimer because userPlayedNote
                // reads the state this call has just emitted.
                handleStateChange(abs(centsDistance))
                updatePitchCenterTimer(centsDistance, isValid)

                // Each valid reading restarts a one-second timer. If no valid reading arrives
                // within 1000 ms, the note counts as stopped and the state becomes NoSound from
                // the timer's thread.
                soundTimer?.cancel()
                soundTimer = Timer()
                soundTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Resetting the center timer first keeps it from emitting InTune after
                        // NoSound.
                        userStoppedPlaying()
                        tunerState.onNext(TuningState.NoSound())
                    }
                }, 1000)

                field = value
            } else {
                // This runs when isValid is false or the reading is -1.0: either way no note is
                // played.
                updatePitchCenterTimer(centsDistance, false)
            }
        }

    // Style fonts
    private val latoHairline = "fonts/Lato-Hairline.ttf"
    private val latoLight = "fonts/Lato-Light.ttf"
    private val latoRegular = "fonts/Lato-Regular.ttf"
    private val latoSemibold = "fonts/Lato-Semibold.ttf"
    private val latoThin = "fonts/Lato-Thin.ttf"

    // Bindable Tuning Variables
    var mainFont = ObservableField(latoHairline)
    var centsFont = ObservableField(latoLight)
    var octaveFont = ObservableField(latoLight)
    var centsLabelVisibility = ObservableField(false)
    var centsGuideline = ObservableField(0.5f)
    var backgroundColor = ObservableField(R.color.colorLightBack)
    var lineAndTextColor = ObservableField(R.color.colorBlackText)
    var lineThickness = ObservableField(1)
    var isSharp = ObservableField(true)
    var accidentalShowing = ObservableField(false)
    var iconsDarkTheme = ObservableField(false)
    var noteText = ObservableField(" G")
    var octaveText = ObservableField("4")
    var subText = ObservableField("")

    /**
     * The view model subscribes to this Flowable in init; the subscriptions are disposed in
     * onCleared.
     */
    private val settings: Flowable<SettingsEntity> = tunerRepository.getTunerSettings()
    private val subscriptions = CompositeDisposable()

    init {
        subscriptions.add(settings.observeOn(Schedulers.io()).subscribe { settingsEntity: SettingsEntity ->
            this.isSharp.set(settingsEntity.displayMode is DisplayType.SharpMode)
            this.tuningThreshold = settingsEntity.difficulty.tolerance
            this.isDarkTheme = settingsEntity.darkMode
            this.key = settingsEntity.key
            // pitchStandard is set on the Note type itself, so it changes how every note is tuned,
            // not just this view model.
            Note.pitchStandard = settingsEntity.pitchStandard
        })

        // Cents is recomputed from the stored pitch. Before any valid reading, pitch is -1.0, and
        // log10 of a negative ratio gives NaN, which is replaced by 0.
        subscriptions.add(tunerState.observeOn(Schedulers.io()).subscribe { tuningState ->
            val nearestPitch = Pitch.nearest(pitch)
            var cents = 1200 * (Math.log10(pitch / nearestPitch.frequency) / Math.log10(2.0))
            if (cents.isNaN()) {
                cents = 0.0
            }

            if (Math.abs(cents) > tuningThreshold) {
                // The guideline is offset by hundredths of the cents value, so 23.5 cents becomes
                // 0.235. Readings inside the threshold pin it to 0.
                centsGuideline.set((cents/100.0).toFloat())
            } else {
                centsGuideline.set(0.0f)
            }

            // subText is left as it was in this branch.
            if (tuningState is TuningState.NoSound) {

                // Set Color Theme Based on Intune Status
                backgroundColor.set(when (isDarkTheme) {
                    true -> R.color.colorDarkBack
                    false -> R.color.colorLightBack
                })

                lineAndTextColor.set(when (isDarkTheme) {
                    true -> R.color.colorWhiteText
                    false -> R.color.colorBlackText
                })

                // Set Icons and status bar theme based on dark mode setting
                iconsDarkTheme.set(isDarkTheme)

                // Set Font Styling based on Intune Status
                mainFont.set(latoHairline)
                centsFont.set(latoLight)
                octaveFont.set(latoLight)
                lineThickness.set(1)
            } else if (tuningState is TuningState.InTune) {

                subText.set("You got it!")

                // Set Color Theme Based on Intune Status
                backgroundColor.set(when (isDarkTheme) {
                    true -> R.color.colorDarkInTune
                    false -> R.color.colorInTune
                })

                // Text is white in both themes while in tune, and icons switch to the dark-theme
                // style to match.
                lineAndTextColor.set(R.color.colorWhiteText)

                // Set Icons and Status Bar Based on In Tune Color Theme
                iconsDarkTheme.set(true)

                // Set Font Styling based on Intune Status
                mainFont.set(latoLight)
                centsFont.set(latoSemibold)
                octaveFont.set(latoSemibold)
                lineThickness.set(4)
            } else if (tuningState is TuningState.Holding) {

                subText.set("Hold it...")

                // Set Color Theme Based on Intune Status
                backgroundColor.set(when (isDarkTheme) {
                    true -> R.color.colorDarkAlmostInTune
                    false -> R.color.colorAlmostInTune
                })

                lineAndTextColor.set(when (isDarkTheme) {
                    true -> R.color.colorWhiteText
                    false -> R.color.colorBlackText
                })

                // Set Icons and status bar theme based on dark mode setting
                iconsDarkTheme.set(isDarkTheme)

                // Set Font Styling based on Intune Status
                mainFont.set(latoHairline)
                centsFont.set(latoLight)
                octaveFont.set(latoLight)
                lineThickness.set(1)
            } else if (tuningState is TuningState.AlmostInTune || tuningState is TuningState.OutOfTune) {

                // Set Color Theme Based on Intune Status
                if (tuningState is TuningState.AlmostInTune) {
                    backgroundColor.set(when (isDarkTheme) {
                        true -> R.color.colorDarkAlmostInTune
                        false -> R.color.colorAlmostInTune
                    })
                } else {
                    backgroundColor.set(when (isDarkTheme) {
                        true -> R.color.colorDarkBack
                        false -> R.color.colorLightBack
                    })
                }

                // For example, -12.34 cents shows as "12.3 cents flat"; exactly 0 reads as flat.
                subText.set("${String.format("%.1f", Math.abs(cents))} cents ${if (cents > 0) "sharp" else "flat"}")

                lineAndTextColor.set(when (isDarkTheme) {
                    true -> R.color.colorWhiteText
                    false -> R.color.colorBlackText
                })

                // Set Icons and Status Bar Based on Dark Mode setting
                iconsDarkTheme.set(isDarkTheme)

                // Set Font Styling based on Intune Status
                mainFont.set(latoHairline)
                centsFont.set(latoLight)
                octaveFont.set(latoLight)
                lineThickness.set(1)
            }
        })
    }

    /**
     * The pitch-center timer is a top-level variable, so cancelling it here stops it for every
     * user of it.
     */
    override fun onCleared() {
        subscriptions.dispose()
        soundTimer?.cancel()
        resetPitchCenterTimer()
    }

    /**
     * Names longer than one character show only the first letter and raise accidentalShowing, so
     * "C#" shows "C" plus the accidental.
     */
    private fun displayPitch(pitch: String) {
        when {
            pitch.length > 1 -> {
                noteText.set(pitch.substring(0, 1))
                accidentalShowing.set(true)
            }
            else -> {
                noteText.set(pitch)
                accidentalShowing.set(false)
            }
        }
    }
}

/**
 * These are top-level, so every TunerViewModel instance shares them and they outlive any single
 * view model.
 */
var pitchStartTime: Long? = null
var pitchCenterTimer: Timer? = null
var previousPitchInTune = false

/**
 * centsDistance is truncated by toInt. With a threshold of 10, 10.9 becomes Holding, 13.7 becomes
 * AlmostInTune and 16 becomes OutOfTune. Holding is not emitted while already InTune, so a held
 * note stays InTune.
 */
fun TunerViewModel.handleStateChange(centsDistance: Double) {
    when {
        centsDistance.toInt() in 0..tuningThreshold -> if (tunerState.value !is TuningState.InTune) tunerState.onNext(
                TuningState.Holding())
        // The value equal to the threshold is caught by the first branch, so this one only takes
        // the next five whole cents above it.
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

/**
 * previousPitchInTune records whether the last reading was within threshold, so the center timer
 * starts only when a reading enters the threshold and stops when it leaves.
 */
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
        // This restarts the center timer when it was reset, for example by userStoppedPlaying,
        // while previousPitchInTune was still true.
        tunerState.value!!.isWithinTuningThreshold() && pitchCenterTimer == null -> startPitchCenterTimer()
    }
}

fun TunerViewModel.userStoppedPlaying() {
    resetPitchCenterTimer()
    // previousPitchInTune is kept, so the next in-tune reading takes the restart branch in
    // userPlayedNote.
    pitchStartTime = null
}

// sets the pitchStartTime variable to the current time
fun TunerViewModel.recordPitchStartTime() {
    pitchStartTime = System.currentTimeMillis()
}

/**
 * The first InTune emission comes 500 ms after the start and repeats every 500 ms on the timer's
 * own thread until resetPitchCenterTimer cancels it.
 */
fun TunerViewModel.startPitchCenterTimer() {
    pitchCenterTimer = Timer()
    pitchCenterTimer?.schedule(object : TimerTask() {
        override fun run() {
            tunerState.onNext(TuningState.InTune())
        }
    }, 500, 500)
}

fun TunerViewModel.resetPitchCenterTimer() {
    pitchCenterTimer?.cancel()
    // Clearing the reference lets userPlayedNote see that no timer is running.
    pitchCenterTimer = null
}
