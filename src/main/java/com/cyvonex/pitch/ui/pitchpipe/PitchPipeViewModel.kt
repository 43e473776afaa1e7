package com.cyvonex.pitch.ui.pitchpipe

import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.Pitch
import com.cyvonex.pitch.models.tuner.TunerRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PitchPipeViewModel @Inject constructor(private val tunerRepository: TunerRepository) : ViewModel() {

    var isDarkTheme = ObservableField(true)
    var isSharp = ObservableField(true)
    var isSustaining = ObservableBoolean(false)
    var currentOctave = ObservableInt(4)

    /**
     * A key for each note of the octave, then sustain, minus, the octave shown and plus.
     */
    val keys: Array<PitchPipeKey> = Note.all.map { PitchPipeKey.PitchKey(it) }.toTypedArray<PitchPipeKey>() +
            arrayOf(PitchPipeKey.SustainKey(), PitchPipeKey.MinusKey(), PitchPipeKey.OctaveInfoKey(currentOctave), PitchPipeKey.PlusKey())

    private val subscription: Disposable

    init {
        subscription = tunerRepository.getTunerSettings().observeOn(Schedulers.io()).subscribe { settings ->
            isDarkTheme.set(settings.darkMode)
            isSharp.set(settings.displayMode.isSharpType())
        }
    }

    override fun onCleared() {
        subscription.dispose()
    }

    /**
     * Once sustain is off, the keys it latched are released.
     */
    fun disableSustain() {
        if (!isSustaining.get()) {
            keys.forEach { if (it is PitchPipeKey.PitchKey) it.selected.set(false) }
        }
    }

    /**
     * Hands the selected notes, in the current octave, to the player; none stops the sound.
     */
    fun createTone() {
        tunerRepository.notesToPlay.onNext(keys.filterIsInstance<PitchPipeKey.PitchKey>()
                .filter { it.selected.get() }
                .map { Pitch(it.note, currentOctave.get()) }
                .toTypedArray())
    }
}
