/*
 * Tests the pitch pipe by driving MainActivity through Host. Each test launches the activity,
 * opens the pitch pipe with its toggle, and presses keys in the pitch pipe's grid with raw touch
 * events. What is sounding is read by reflection from the fragment's pitchPipe field and that
 * object's _engine and _synth fields. Sound starts and stops on other threads, so each check polls
 * with Host.waitUntil instead of asserting right away. Host.stop after each test closes the
 * launched activities and clears the microphone source.
 */
package com.cyvonex.pitch

import android.support.v4.app.Fragment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import com.cyvonex.pitch.ui.MainActivity
import nl.igorski.lib.audio.MWEngine
import nl.igorski.lib.audio.mwengine.SynthInstrument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PitchPipeJobsTest {

    /**
     * Runs after every test, so no activity or audio thread from one test is still running in the
     * next.
     */
    @After
    fun closeActivities() = Host.stop()

    private fun pitchPipe(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment)

    /**
     * Returns the key grid once it is filled. Tests then pick keys by index: 0 to 11 are the notes
     * from C (0 is C, 4 is E, 9 is A), 12 is sustain, 13 is minus, 14 is the octave label and 15
     * is plus.
     */
    private fun showPitchPipe(activity: MainActivity): GridView {
        val toggle = activity.findViewById<ImageButton>(R.id.togglePitchPipe)!!
        toggle.performClick()
        Host.settle()
        // The grid must be child 1 of the fragment's root view, or this cast fails.
        val grid = (pitchPipe(activity).view as ViewGroup).getChildAt(1) as GridView
        // The grid creates its child views after layout has run, so the count is polled until all
        // 16 exist.
        Host.waitUntil("the keys") { grid.childCount == 16 }
        return grid
    }

    /** What the stand-in synthesizer sounds: the frequencies of its live events, while its engine runs. */
    private fun sounding(activity: MainActivity): List<Float> {
        val fragment = pitchPipe(activity)
        // Reflection on private field names: if a field is renamed, this throws
        // NoSuchFieldException rather than failing an assertion.
        val engine = fragment.javaClass.getDeclaredField("pitchPipe").apply { isAccessible = true }.get(fragment)
        val mwEngine = engine.javaClass.getDeclaredField("_engine").apply { isAccessible = true }.get(engine) as MWEngine
        // A stopped engine counts as silence, whatever events the synth still holds.
        if (!mwEngine.isRunning) return emptyList()
        val synth = engine.javaClass.getDeclaredField("_synth").apply { isAccessible = true }.get(engine) as SynthInstrument
        return synth.events.map { it.frequency }
    }

    /**
     * Neither touch helper settles, so callers must wait before they check the sound.
     */
    private fun press(key: View) = Host.touch(key, MotionEvent.ACTION_DOWN)

    private fun release(key: View) = Host.touch(key, MotionEvent.ACTION_UP)

    /**
     * Press, release, then a short settle. While sustain is on, the released note keeps sounding.
     */
    private fun tapKey(key: View) {
        press(key)
        release(key)
        Host.settle(100)
    }

    /**
     * The first click shows the fragment and makes its view visible. The second click hides it
     * again.
     */
    @Test
    fun thePianoButtonSlidesThePitchPipeInAndOut() {
        val activity = Host.launch().get()
        val toggle = activity.findViewById<ImageButton>(R.id.togglePitchPipe)!!

        toggle.performClick()
        Host.settle()
        assertFalse(pitchPipe(activity).isHidden)
        assertEquals(View.VISIBLE, pitchPipe(activity).view!!.visibility)
        toggle.performClick()
        Host.settle()
        assertTrue(pitchPipe(activity).isHidden)
    }

    /**
     * The octave label starts at 4, yet A sounds at 220 Hz (A3): every key plays one octave below
     * the octave it shows.
     */
    @Test
    fun holdingAKeySoundsItsNoteAnOctaveBelowAndReleasingStopsIt() {
        val activity = Host.launch().get()
        val keys = showPitchPipe(activity)
        val a = keys.getChildAt(9)
        assertEquals("A", (a as Button).text.toString())

        press(a)
        Host.waitUntil("A3 sounding") { sounding(activity) == listOf(220f) }
        release(a)
        Host.waitUntil("silence") { sounding(activity).isEmpty() }
    }

    /**
     * The grid found before the pause is used again after the restart, so this checks that the
     * same keys still reach a working engine.
     */
    @Test
    fun keysStillSoundAfterTheAppComesBackFromTheBackground() {
        val controller = Host.launch()
        val activity = controller.get()
        val keys = showPitchPipe(activity)

        controller.pause().stop()
        Host.settle()
        controller.restart().resume()
        Host.settle()
        press(keys.getChildAt(9))
        Host.waitUntil("A3 sounding") { sounding(activity) == listOf(220f) }
    }

    /**
     * Child 12 turns sustain on, then C and E are tapped. C3 is about 130.81 Hz and E3 about
     * 164.81 Hz, so the frequencies are rounded to 131 and 165. They are sorted because the
     * synth's events are in no set order.
     */
    @Test
    fun sustainLatchesKeysTogetherAndTurningItOffSilencesThem() {
        val activity = Host.launch().get()
        val keys = showPitchPipe(activity)

        tapKey(keys.getChildAt(12))
        tapKey(keys.getChildAt(0))
        tapKey(keys.getChildAt(4))
        Host.waitUntil("C and E sounding") { sounding(activity).map { Math.round(it) }.sorted() == listOf(131, 165) }

        tapKey(keys.getChildAt(12))
        Host.waitUntil("silence") { sounding(activity).isEmpty() }
    }

    /**
     * Four minus taps from octave 4 go 3, 2, 1, and the fourth stays at 1. Seven plus taps go up
     * to 7, and the seventh stays at 7. So both limits are checked.
     */
    @Test
    fun minusAndPlusMoveTheOctaveWithinOneToSevenAndSoundingNotesFollow() {
        val activity = Host.launch().get()
        val keys = showPitchPipe(activity)
        val octave = keys.getChildAt(14) as Button
        assertEquals("octave\n4", octave.text.toString())

        repeat(4) { tapKey(keys.getChildAt(13)) }
        Host.waitUntil("octave 1") { octave.text.toString() == "octave\n1" }
        repeat(7) { tapKey(keys.getChildAt(15)) }
        Host.waitUntil("octave 7") { octave.text.toString() == "octave\n7" }

        tapKey(keys.getChildAt(12))
        tapKey(keys.getChildAt(9))
        // At octave 7, A sounds at 1760 Hz (A6), one octave below the label. One minus tap then
        // moves the held note to 880 Hz.
        Host.waitUntil("A6 sounding") { sounding(activity) == listOf(1760f) }
        tapKey(keys.getChildAt(13))
        Host.waitUntil("A5 sounding") { sounding(activity) == listOf(880f) }
    }
}
