/*
 * Tests the tuner screen and its service. Most tests call Host.grantMicrophone so the recorder
 * reads a sine at Host.toneFrequency, then launch and poll the tuner binding's texts and
 * background colour. Other tests check the microphone permission flow and whether TunerService was
 * started. They also check, by thread name, that the tuner's threads end when it stops. The last
 * test sets pitch and isValid on the view model directly and watches its tunerState stream with no
 * microphone involved.
 */
package com.cyvonex.pitch

import android.Manifest
import android.databinding.DataBindingUtil
import android.view.WindowManager
import com.cyvonex.pitch.databinding.FragmentTunerBinding
import com.cyvonex.pitch.models.TuningState
import com.cyvonex.pitch.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TunerJobsTest {

    @After
    fun stopTuner() = Host.stop()

    private fun tunerBinding(activity: MainActivity): FragmentTunerBinding =
            DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentById(R.id.tuner_fragment).view!!)!!

    /** The tuner's microphone and timer threads that still run. */
    private fun tunerThreads() = Thread.getAllStackTraces().keys.filter { it.isAlive && it.name in setOf("Audio Dispatcher", "CheckerTimer") }

    /**
     * The tuner's pitch text starts as " G" with a leading space, on the dark background. The
     * binding must hold the very view model and navigation controller the activity owns.
     */
    @Test
    fun launchShowsTheTunerFullScreenWithThePitchPipeHidden() {
        val activity = Host.launch().get()

        assertNotNull(Host.app.dispatchingAndroidInjector)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        val fragments = activity.supportFragmentManager
        assertFalse(fragments.findFragmentById(R.id.tuner_fragment).isHidden)
        assertTrue(fragments.findFragmentById(R.id.pitchpipe_fragment).isHidden)
        val binding = tunerBinding(activity)
        assertSame(activity.tunerViewModel, binding.viewModel)
        assertSame(activity.navigationController, binding.navigation)
        assertEquals(" G", binding.pitchView.text.toString())
        assertEquals(Host.color(R.color.colorDarkBack), Host.background(binding.wholeView))
    }

    /**
     * Without a grant, the launch requests RECORD_AUDIO. A denied result (-1, PERMISSION_DENIED)
     * shows the toast. So does an empty result, and neither starts the service. A later grant (0,
     * PERMISSION_GRANTED) starts TunerService. Reading activity.tuner throws until the service
     * connects, so it is polled inside runCatching.
     */
    @Test
    fun aRefusedMicrophoneShowsTheToastAndALaterGrantStartsTheTuner() {
        val activity = Host.launch().get()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        activity.onRequestPermissionsResult(activity.MY_PERMISSIONS_GRANTED, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        assertEquals("We need to hear you play in order to tune you", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        activity.onRequestPermissionsResult(activity.MY_PERMISSIONS_GRANTED, arrayOf(), intArrayOf())
        assertEquals("We need to hear you play in order to tune you", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(Host.app).nextStartedService)

        Host.grantMicrophone()
        activity.onRequestPermissionsResult(activity.MY_PERMISSIONS_GRANTED, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(0))
        assertEquals("com.cyvonex.pitch.services.TunerService", shadowOf(Host.app).nextStartedService.component!!.className)
        Host.waitUntil("the tuner to be connected") { runCatching { activity.tuner }.isSuccess }
    }

    /**
     * When the permission is already granted, no request is made and the service starts straight
     * away.
     */
    @Test
    fun grantedMicrophoneBindsAndStartsTheTuner() {
        Host.grantMicrophone()
        val activity = Host.launch().get()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals("com.cyvonex.pitch.services.TunerService", shadowOf(Host.app).nextStartedService.component!!.className)
        Host.waitUntil("the tuner to be connected") { runCatching { activity.tuner }.isSuccess }
    }

    /**
     * A steady 440 Hz reads as A in octave 4. It first shows "Hold it..." on the almost-in-tune
     * colour, then "You got it!" on the in-tune colour. Setting the tone to 0 feeds silence, and
     * the background goes back to the dark default.
     */
    @Test
    fun tuningAnAShowsTheNoteThenHoldItThenYouGotItThenNoSound() {
        Host.grantMicrophone()
        Host.toneFrequency = 440.0
        val activity = Host.launch().get()
        val binding = tunerBinding(activity)

        Host.waitUntil("A4 held") { binding.pitchView.text.toString() == "A" && binding.centsView.text.toString() == "Hold it..." }
        assertEquals("4", binding.octaveView.text.toString())
        assertEquals(Host.color(R.color.colorDarkAlmostInTune), Host.background(binding.wholeView))
        Host.waitUntil("A4 in tune") { binding.centsView.text.toString() == "You got it!" }
        assertEquals(Host.color(R.color.colorDarkInTune), Host.background(binding.wholeView))

        Host.toneFrequency = 0.0
        Host.waitUntil("the NoSound look") { Host.background(binding.wholeView) == Host.color(R.color.colorDarkBack) }
    }

    @Test
    fun aToneTwentyCentsHighReadsSharp() {
        Host.grantMicrophone()
        // 2^(20/1200) is about 1.01162, so the tone is about 445.11 Hz. The pattern accepts
        // readings from 19.5 to 20.4 cents.
        Host.toneFrequency = 440.0 * Math.pow(2.0, 20.0 / 1200)
        val binding = tunerBinding(Host.launch().get())

        Host.waitUntil("20 cents sharp") { Regex("(19\\.[5-9]|20\\.[0-4]) cents sharp").matches(binding.centsView.text) }
        assertEquals("A", binding.pitchView.text.toString())
    }

    /**
     * The first stop and start happen back to back, and the next tone (329.63 Hz, E4) must still
     * be read. The second stop waits until the "Audio Dispatcher" and "CheckerTimer" threads have
     * ended before starting again. onDestroy must end those threads as well.
     */
    @Test
    fun theTunerReleasesTheMicrophoneWhenStoppedTunesAgainWhenRestartedAndEndsWithItsService() {
        val service = Host.grantMicrophone()
        Host.toneFrequency = 440.0
        val binding = tunerBinding(Host.launch().get())
        Host.waitUntil("A4") { binding.pitchView.text.toString() == "A" }

        service.stop()
        service.start()
        Host.toneFrequency = 329.63
        Host.waitUntil("E4 after a quick restart") { binding.pitchView.text.toString() == "E" }

        service.stop()
        Host.waitUntil("the microphone released") { tunerThreads().isEmpty() }
        Host.toneFrequency = 440.0
        service.start()
        Host.waitUntil("A4 after the restart") { binding.pitchView.text.toString() == "A" }

        service.onDestroy()
        Host.waitUntil("the microphone released with the service") { tunerThreads().isEmpty() }
    }

    /**
     * After the activity is destroyed, neither of the service's LiveData streams may keep an
     * observer.
     */
    @Test
    fun aDestroyedActivityNoLongerListensToTheTuner() {
        val service = Host.grantMicrophone()
        val controller = Host.launch()
        Host.waitUntil("the tuner to be connected") { service.pitch.hasObservers() }

        controller.pause().stop().destroy()
        assertFalse(service.pitch.hasObservers())
        assertFalse(service.isValid.hasObservers())
    }

    /**
     * Every state the stream emits is collected, so the test can check that no InTune appears at
     * any point during a settle, not only at its end.
     */
    @Test
    fun aNoteInTuneFallsSilentWhenReadingsStopOrTurnInvalidAndStaysSilent() {
        val viewModel = Host.launch().get().tunerViewModel
        val states = CopyOnWriteArrayList<TuningState>()
        viewModel.tunerState.subscribe { states.add(it) }
        fun read(pitch: Double, valid: Boolean) {
            viewModel.isValid = valid
            viewModel.pitch = pitch
        }
        // The 440 Hz reading is fed again on every poll, because InTune is reached only over
        // repeated readings, by way of the hold step.
        fun playAInTune() = Host.waitUntil("A4 in tune") { read(440.0, true); viewModel.tunerState.value is TuningState.InTune }
        // Starts with no reading: pitch -1 and not valid.
        read(-1.0, false)

        playAInTune()
        // Once the readings stop, the state must drop to NoSound. It must then stay out of InTune
        // for 1.2 s.
        Host.waitUntil("no sound once the readings stop") { viewModel.tunerState.value is TuningState.NoSound }
        states.clear()
        Host.settle(1200)
        assertTrue(states.none { it is TuningState.InTune })

        playAInTune()
        // A reading marked valid but with pitch -1 must also keep InTune from coming back for 0.8
        // s.
        read(-1.0, true)
        states.clear()
        Host.settle(800)
        assertTrue(states.none { it is TuningState.InTune })
    }
}
