/*
 * Holds the settings screen's state as observable fields for data binding and turns user actions
 * into repository writes. The init block subscribes to the repository's settings stream and copies
 * every emission into the fields, so they mirror the stored settings. Toggle and set methods never
 * change the fields themselves: they work out the next value from the current field and send it to
 * the repository. The screen changes only when that write comes back through the stream. The
 * subscription lasts until onCleared.
 */
package com.cyvonex.pitch.ui.settings

import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.tuner.Damping
import com.cyvonex.pitch.models.tuner.Damping.Fast
import com.cyvonex.pitch.models.tuner.Damping.Normal
import com.cyvonex.pitch.models.tuner.Damping.Slow
import com.cyvonex.pitch.models.tuner.Difficulty
import com.cyvonex.pitch.models.tuner.Difficulty.Advanced
import com.cyvonex.pitch.models.tuner.Difficulty.Beginner
import com.cyvonex.pitch.models.tuner.Difficulty.Easy
import com.cyvonex.pitch.models.tuner.Difficulty.Intermediate
import com.cyvonex.pitch.models.tuner.Difficulty.Pro
import com.cyvonex.pitch.models.tuner.DisplayType
import com.cyvonex.pitch.models.tuner.DisplayType.FlatMode
import com.cyvonex.pitch.models.tuner.DisplayType.SharpMode
import com.cyvonex.pitch.models.tuner.MicSensitivity
import com.cyvonex.pitch.models.tuner.MicSensitivity.High
import com.cyvonex.pitch.models.tuner.MicSensitivity.Low
import com.cyvonex.pitch.models.tuner.MicSensitivity.Medium
import com.cyvonex.pitch.models.tuner.TunerRepository

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
        private val tunerRepository: TunerRepository
) : ViewModel() {

    /**
     * Stream of stored settings, fetched once at construction and subscribed in init.
     */
    private val settings = tunerRepository.getTunerSettings()

    val instruments = Instrument.all
    val keys = Note.all

    private val latoHairline = "fonts/Lato-Hairline.ttf"
    private val latoLight = "fonts/Lato-Light.ttf"
    private val latoRegular = "fonts/Lato-Regular.ttf"
    private val latoSemibold = "fonts/Lato-Semibold.ttf"
    private val latoThin = "fonts/Lato-Thin.ttf"
    var mainFont = latoLight
    var boldFont = latoSemibold
    var regularFont = latoRegular

    /**
     * These defaults show until the first settings emission arrives.
     */
    var isDarkTheme = ObservableBoolean(true)
    var displayType = ObservableField<DisplayType>(SharpMode())
    var micSensitivity = ObservableField<MicSensitivity>(Medium())
    var difficulty = ObservableField<Difficulty>(Easy())
    var damping = ObservableField<Damping>(Normal())
    var instrument = ObservableField<Instrument>(Instrument.Other())
    var key = ObservableField<Note>(Note.C())
    var pitchStandard = ObservableInt(440)

    var autoKey = ObservableBoolean(true)
    /**
     * Positions come from indexOf, so they rely on instruments and notes comparing equal; a value
     * not in the list gives -1.
     */
    var selectedInstrumentPosition = ObservableInt(instruments.indexOf(instrument.get()))
    var selectedKeyPosition = ObservableInt(keys.indexOf(key.get()))

    private val subscription: Disposable

    init {
        // Emissions are handled on the io scheduler, so the fields are set off the main thread.
        subscription = settings.observeOn(Schedulers.io())
                .subscribe { settings ->
                    isDarkTheme.set(settings.darkMode)
                    displayType.set(settings.displayMode)
                    micSensitivity.set(settings.micSensitivity)
                    difficulty.set(settings.difficulty)
                    damping.set(settings.damping)
                    instrument.set(settings.instrument)
                    key.set(settings.key)
                    // Converted with toInt to fit the ObservableInt.
                    pitchStandard.set(settings.pitchStandard.toInt())
                    // Recomputed after the fields so the list selections match the new instrument
                    // and key.
                    selectedInstrumentPosition.set(instruments.indexOf(instrument.get()))
                    selectedKeyPosition.set(keys.indexOf(key.get()))
                }
    }

    override fun onCleared() {
        subscription.dispose()
    }

    fun toggleDarkMode() {
        tunerRepository.setDarkMode(isDarkTheme.get().not())
    }

    fun toggleDisplayType() {
        // Only FlatMode goes to SharpMode; any other value goes to FlatMode.
        tunerRepository.setDisplayType(if (displayType.get() is FlatMode) SharpMode() else FlatMode())
    }

    fun toggleMicSensitivity() {
        // With no else branch this compiles only because Low, Medium and High cover every case; a
        // new sensitivity needs its own branch.
        tunerRepository.setMicSensitivity(when (micSensitivity.get()) {
            is Low -> Medium()
            is Medium -> High()
            is High -> Low()
        })
    }

    fun toggleDifficulty() {
        // Five-step loop in which Pro wraps back to Beginner.
        tunerRepository.setDifficulty(when (difficulty.get()) {
            is Beginner -> Easy()
            is Easy -> Intermediate()
            is Intermediate -> Advanced()
            is Advanced -> Pro()
            is Pro -> Beginner()
        })
    }

    fun toggleDamping() {
        // Slow to Normal to Fast and back to Slow.
        tunerRepository.setDamping(when (damping.get()) {
            is Slow -> Normal()
            is Normal -> Fast()
            is Fast -> Slow()
        })
    }

    /**
     * With autoKey on, choosing an instrument also writes that instrument's key; with it off, the
     * current key is written again unchanged. A position outside the list throws.
     */
    fun setInstrumentPosition(position: Int) {
        tunerRepository.setInstrument(instruments[position])
        if (autoKey.get())
            tunerRepository.setKey(instruments[position].key)
        else
            tunerRepository.setKey(key.get())
    }

    fun setKeyPosition(position: Int) {
        tunerRepository.setKey(keys[position])
    }

    fun setPitchStandard(pitch: Int) {
        // Clamped to 380–500: from 500, plusPitchStandard asks for 501 and stores 500, and from
        // 380 the minus step stays at 380.
        tunerRepository.setPitchStandard(pitch.coerceIn(380, 500))
    }

    /**
     * Both steps start from the value last received from the stream, not from any pending write.
     */
    fun subtractPitchStandard() = setPitchStandard(pitchStandard.get() - 1)
    fun plusPitchStandard() = setPitchStandard(pitchStandard.get() + 1)
}
