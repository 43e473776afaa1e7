/*
 * Checks the app's rules under Robolectric: the pitch standard's limits, tuning-state changes, the
 * tuner's smoothing, and how pitch pipe keys and sustain set the notes to play. Repository tests
 * run over a lazily built in-memory database, and the tuner test drives a tone through Host.
 * Host.stop runs after every test.
 */
package com.cyvonex.pitch

import android.view.MotionEvent
import com.cyvonex.pitch.di.AppExecutors
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.Pitch
import com.cyvonex.pitch.models.TuningState
import com.cyvonex.pitch.models.tuner.TunerDB
import com.cyvonex.pitch.models.tuner.TunerRepository
import com.cyvonex.pitch.services.TunerService
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeKey
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeViewModel
import com.cyvonex.pitch.ui.pitchpipe.handleClick
import com.cyvonex.pitch.ui.settings.SettingsViewModel
import com.cyvonex.pitch.ui.tuner.TunerViewModel
import com.cyvonex.pitch.ui.tuner.handleStateChange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AppRulesTest {

    /**
     * Kept as a Lazy rather than a delegate so stop() can ask isInitialized and avoid opening a
     * database only to close it.
     */
    private val db = lazy { TunerDB.createInMemoryDatabase(Host.app) }
    private val repository: TunerRepository by lazy {
        // blockingFirst waits for the first settings emission, so each test starts from loaded
        // settings.
        TunerRepository(db.value, AppExecutors(), db.value.tunerDao()).also { it.getTunerSettings().blockingFirst() }
    }

    @After
    fun stop() {
        Host.stop()
        if (db.isInitialized()) db.value.close()
    }

    @Test
    fun thePitchStandardIsClampedTo380Through500() {
        val viewModel = SettingsViewModel(repository)
        viewModel.setPitchStandard(501)
        // 501 is expected to become 500 and 379 to become 380; the test polls the stored setting
        // rather than reading it once.
        Host.waitUntil("500") { repository.getTunerSettings().blockingFirst().pitchStandard == 500.0 }
        viewModel.setPitchStandard(379)
        Host.waitUntil("380") { repository.getTunerSettings().blockingFirst().pitchStandard == 380.0 }
    }

    @Test
    fun tuningStatesChangeAtAndPastTheTolerance() {
        val viewModel = TunerViewModel(repository)
        Host.settle()
        viewModel.tuningThreshold = 7

        // With a threshold of 7, 7.9 first gives Holding. From InTune, 3.0 keeps InTune, 8.0 and
        // 12.9 give AlmostInTune, and 13.0 gives OutOfTune.
        viewModel.handleStateChange(7.9)
        assertTrue(viewModel.tunerState.value is TuningState.Holding)
        viewModel.tunerState.onNext(TuningState.InTune())
        viewModel.handleStateChange(3.0)
        assertTrue(viewModel.tunerState.value is TuningState.InTune)
        viewModel.handleStateChange(8.0)
        assertTrue(viewModel.tunerState.value is TuningState.AlmostInTune)
        viewModel.handleStateChange(12.9)
        assertTrue(viewModel.tunerState.value is TuningState.AlmostInTune)
        viewModel.handleStateChange(13.0)
        assertTrue(viewModel.tunerState.value is TuningState.OutOfTune)
    }

    @Test
    fun theTunerSmoothsSmallChangesAndFollowsAJumpOfMoreThanHalfASemitoneAtOnce() {
        val service: TunerService = Host.grantMicrophone()
        // Starting at -1.0 keeps the first wait from passing before any pitch arrives.
        val latest = AtomicReference(-1.0)
        service.pitch.subscribe { latest.set(it) }
        Host.toneFrequency = 440.0
        service.start()
        Host.waitUntil("440 Hz") { Math.abs(latest.get() - 440.0) < 0.5 }

        // 440 to 444 Hz is about 15.7 cents, under half a semitone, so the reading must rise past
        // 440.2 yet stay under 443.
        Host.toneFrequency = 444.0
        Host.waitUntil("the change begun") { latest.get() > 440.2 }
        assertTrue("smoothed, not followed: ${latest.get()}", latest.get() < 443.0)

        // From about 444 to 494 Hz is roughly 185 cents, well over 50, so the reading must land
        // within 0.5 of 494.
        Host.toneFrequency = 494.0
        Host.waitUntil("the jump followed") { latest.get() > 470 }
        assertEquals(494.0, latest.get(), 0.5)
    }

    @Test
    fun withoutSustainAKeySoundsOnlyWhileHeld() {
        val viewModel = PitchPipeViewModel(repository)
        val a = viewModel.keys.first { it is PitchPipeKey.PitchKey && it.note == Note.A() }
        var playing = arrayOf<Pitch>()
        repository.notesToPlay.subscribe { playing = it }

        // The view model starts at octave 4, so pressing A plays A4, and handleClick returns false
        // for the press.
        assertFalse(a.handleClick(event(MotionEvent.ACTION_DOWN), viewModel))
        assertEquals(listOf(Pitch(Note.A(), 4)), playing.toList())
        a.handleClick(event(MotionEvent.ACTION_CANCEL), viewModel)
        assertTrue(playing.isEmpty())
        assertFalse(a.selected.get())
    }

    @Test
    fun withSustainEachReleaseTogglesAKeyAndTurningSustainOffReleasesThem() {
        val viewModel = PitchPipeViewModel(repository)
        val sustain = viewModel.keys.first { it is PitchPipeKey.SustainKey }
        // keys[0] holds the first note of Note.all, which the test expects to be C.
        val c = viewModel.keys[0]
        val minus = viewModel.keys.first { it is PitchPipeKey.MinusKey }

        sustain.handleClick(event(MotionEvent.ACTION_UP), viewModel)
        assertTrue(viewModel.isSustaining.get() && sustain.selected.get())
        c.handleClick(event(MotionEvent.ACTION_DOWN), viewModel)
        assertFalse(c.selected.get())
        c.handleClick(event(MotionEvent.ACTION_UP), viewModel)
        assertTrue(c.selected.get())
        c.handleClick(event(MotionEvent.ACTION_UP), viewModel)
        assertFalse(c.selected.get())

        // Octave 4 minus five presses stops at 1 rather than -1, and notesToPlay then holds C1.
        c.handleClick(event(MotionEvent.ACTION_UP), viewModel)
        repeat(5) { minus.handleClick(event(MotionEvent.ACTION_UP), viewModel) }
        assertEquals(1, viewModel.currentOctave.get())
        assertEquals(listOf(Pitch(Note.C(), 1)), repository.notesToPlay.value!!.toList())

        // Turning sustain off releases every latched key and leaves notesToPlay empty.
        sustain.handleClick(event(MotionEvent.ACTION_UP), viewModel)
        assertFalse(viewModel.isSustaining.get() || sustain.selected.get() || c.selected.get())
        assertTrue(repository.notesToPlay.value!!.isEmpty())
    }

    /**
     * Only the action varies; the times, position and meta state are all 0.
     */
    private fun event(action: Int) = MotionEvent.obtain(0, 0, action, 0f, 0f, 0)
}
