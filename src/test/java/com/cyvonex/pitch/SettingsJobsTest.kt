/*
 * Tests the settings screen. Each test opens SettingsFragment with the settings button and takes
 * its data binding. It then changes one setting by clicking its row or button, and polls until
 * both the stored SettingsEntity and the affected views or view models follow. Host.stored reads
 * the repository's first emission, and stores finish on other threads, which is why checks poll
 * instead of asserting at once. Tests that need the running tuner call Host.grantMicrophone first,
 * so the activity binds to a created TunerService.
 */
package com.cyvonex.pitch

import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TableRow
import android.widget.TextView
import com.cyvonex.pitch.databinding.FragmentInstrumentSelectBinding
import com.cyvonex.pitch.databinding.FragmentPitchPipeBinding
import com.cyvonex.pitch.databinding.FragmentSettingsBinding
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.tuner.Damping
import com.cyvonex.pitch.models.tuner.DisplayType
import com.cyvonex.pitch.models.tuner.MicSensitivity
import com.cyvonex.pitch.services.TunerService
import com.cyvonex.pitch.ui.MainActivity
import com.cyvonex.pitch.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @After
    fun stopTuner() = Host.stop()

    /**
     * Reads a row's cell as text. Cell 1 holds the value and cell 2 its description in the rows
     * these tests read.
     */
    private fun text(row: TableRow, index: Int) = (row.getChildAt(index) as TextView).text.toString()

    /**
     * Finds the fragment by the tag "SETTINGSFRAGMENT", then takes the binding attached to its
     * root view. The double bang fails the test if the view is missing or not bound.
     */
    private fun openSettings(activity: MainActivity): FragmentSettingsBinding {
        activity.findViewById<ImageButton>(R.id.settingsButton)!!.performClick()
        Host.settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SETTINGSFRAGMENT") as SettingsFragment
        return DataBindingUtil.getBinding(fragment.view!!)!!
    }

    /**
     * The pitch pipe is opened first so the test can show that opening settings hides it. A second
     * click on the settings button must not add a second SettingsFragment, and Back removes the
     * fragment stored under that tag.
     */
    @Test
    fun theSettingsButtonOpensSettingsAndHidesThePitchPipeAndBackClosesThem() {
        val activity = Host.launch().get()
        activity.findViewById<ImageButton>(R.id.togglePitchPipe)!!.performClick()
        Host.settle()

        val settings = openSettings(activity)
        assertEquals("Settings", settings.settingsLabel.text.toString())
        assertTrue(settings.root.isShown)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment).isHidden)
        activity.findViewById<ImageButton>(R.id.settingsButton)!!.performClick()
        Host.settle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SettingsFragment })

        activity.onBackPressed()
        Host.settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("SETTINGSFRAGMENT"))
    }

    /**
     * Both view models are captured while their screens are alive. Then the activity is destroyed
     * and dark mode is turned off in storage. Dark mode starts on, so both still reporting a dark
     * theme after the store and a settle shows that destroyed screens stopped listening.
     */
    @Test
    fun closedScreensNoLongerFollowTheStoredSettings() {
        val controller = Host.launch()
        val activity = controller.get()
        val settings = openSettings(activity).viewModel!!
        val pitchPipe = DataBindingUtil.getBinding<FragmentPitchPipeBinding>(
                activity.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment).view!!)!!.viewModel!!

        controller.pause().stop().destroy()
        activity.repo.setDarkMode(false)
        Host.waitUntil("dark mode off") { !Host.stored(activity).darkMode }
        Host.settle()
        // isDarkTheme here is read with get() and no null check, while the pitch pipe's value
        // needs !!.
        assertTrue(settings.isDarkTheme.get())
        assertTrue(pitchPipe.isDarkTheme.get()!!)
    }

    /**
     * Dark mode starts on, so the switch starts checked. One tap stores it off. The settings and
     * tuner backgrounds then turn light and the label text turns black. The pitch pipe keeps its
     * own background in either theme.
     */
    @Test
    fun theDarkModeSwitchIsStoredAndEveryScreenFollows() {
        val activity = Host.launch().get()
        val settings = openSettings(activity)
        assertTrue(settings.darkModeSwitch.isChecked)

        Host.tap(settings.darkModeSwitch)
        Host.waitUntil("dark mode off") { !Host.stored(activity).darkMode }
        Host.waitUntil("light settings") { Host.background(settings.root) == Host.color(R.color.colorLightBack) }
        assertEquals(Host.color(R.color.colorBlackText), settings.settingsLabel.currentTextColor)
        val tuner = activity.supportFragmentManager.findFragmentById(R.id.tuner_fragment).view!!
        Host.waitUntil("light tuner") { Host.background(tuner) == Host.color(R.color.colorLightBack) }
        val pitchPipe = activity.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment).view!!
        // This is checked only after the tuner has turned light, so the theme change has already
        // spread when the pitch pipe is found unchanged.
        assertEquals(Host.color(R.color.pitchPipeBackground), Host.background(pitchPipe))
    }

    /**
     * Child 1 of the display selector picks flat names. The tuner view model's isSharp must turn
     * false. After Back closes settings, key 1 of the pitch pipe must read D♭ instead of C♯.
     */
    @Test
    fun theFlatSelectorIsStoredAndNoteNamesFollow() {
        val activity = Host.launch().get()
        val settings = openSettings(activity)

        Host.tap(settings.displaySelector.getChildAt(1))
        Host.waitUntil("flat names stored") { Host.stored(activity).displayMode is DisplayType.FlatMode }
        Host.waitUntil("the flat button selected") { settings.displaySelector.getChildAt(1).isSelected }
        assertFalse(activity.tunerViewModel.isSharp.get()!!)

        activity.onBackPressed()
        activity.findViewById<ImageButton>(R.id.togglePitchPipe)!!.performClick()
        Host.settle()
        val keys = (activity.supportFragmentManager.findFragmentById(R.id.pitchpipe_fragment).view as ViewGroup).getChildAt(1) as GridView
        // Both conditions are polled together because the keys may be laid out before or after
        // their names change.
        Host.waitUntil("flat key names") { keys.childCount == 16 && (keys.getChildAt(1) as Button).text.toString() == "D${Note.FLAT_SYMBOL}" }
    }

    /**
     * Starting at Normal, each click moves to the next value in the cycle Normal, High, Low and
     * back to Normal. The stored value is checked at Low.
     */
    @Test
    fun theMicSensitivityRowCyclesLowNormalHigh() {
        val activity = Host.launch().get()
        val row = openSettings(activity).micSensivitySelector
        assertEquals("Normal", text(row, 1))

        row.performClick()
        Host.waitUntil("High") { text(row, 1) == "High" }
        row.performClick()
        Host.waitUntil("Low") { text(row, 1) == "Low" }
        assertTrue(Host.stored(activity).micSensitivity is MicSensitivity.Low)
        row.performClick()
        Host.waitUntil("Normal") { text(row, 1) == "Normal" }
    }

    /**
     * One click moves from Easy (±7 cents) to Intermediate (±5 cents), and the tuner view model's
     * threshold becomes 5. Three more clicks end on Beginner (±10 cents). The 200 ms settle after
     * each click lets each step go through before the next click.
     */
    @Test
    fun theDifficultyRowCyclesAndSetsTheTunersThreshold() {
        val activity = Host.launch().get()
        val row = openSettings(activity).difficultySelector
        assertEquals("Easy" to "±7 cents", text(row, 1) to text(row, 2))

        row.performClick()
        Host.waitUntil("Intermediate") { text(row, 1) == "Intermediate" && text(row, 2) == "±5 cents" }
        Host.waitUntil("the tuner's threshold") { activity.tunerViewModel.tuningThreshold == 5 }
        repeat(3) { row.performClick(); Host.settle(200) }
        Host.waitUntil("Beginner") { text(row, 1) == "Beginner" && text(row, 2) == "±10 cents" }
    }

    /**
     * The service from Host.grantMicrophone is the one the activity binds to, so its LiveData
     * values show what reached the running tuner. Fast sets 10 frequency buffers, 15 smoothing
     * buffers and smoothing 0.018, compared with zero tolerance. The next click gives Slow, with
     * 60 frequency buffers.
     */
    @Test
    fun theDampingRowCyclesAndReachesTheRunningTuner() {
        val service: TunerService = Host.grantMicrophone()
        val activity = Host.launch().get()
        val row = openSettings(activity).dampingSelector
        assertEquals("Normal" to "Appropriate for most situations", text(row, 1) to text(row, 2))

        row.performClick()
        Host.waitUntil("Fast") { text(row, 1) == "Fast" && text(row, 2) == "Faster response for short notes" }
        Host.waitUntil("the tuner's buffers") { service.frequencyBufferCount.value == 10 && service.smoothingBufferCount.value == 15 }
        assertEquals(0.018, service.defaultSmoothing.value!!, 0.0)
        row.performClick()
        Host.waitUntil("Slow") { text(row, 1) == "Slow" && service.frequencyBufferCount.value == 60 }
    }

    /**
     * The plus button moves A440 to A441 in the text, in storage and in the shared
     * Note.pitchStandard. Two minus clicks, with a settle after each, take it to 439.
     */
    @Test
    fun thePitchStandardButtonsAreStoredAndRetuneEveryNote() {
        val activity = Host.launch().get()
        val settings = openSettings(activity)
        val pitchStandard = settings.root.findViewById<TextView>(R.id.pitchStandard)!!
        assertEquals("A440", pitchStandard.text.toString())

        settings.pitchPlus.performClick()
        Host.waitUntil("A441") { pitchStandard.text.toString() == "A441" }
        assertEquals(441.0, Host.stored(activity).pitchStandard, 0.0)
        Host.waitUntil("the notes retuned") { Note.pitchStandard == 441.0 }
        repeat(2) { settings.pitchMinus.performClick(); Host.settle(200) }
        Host.waitUntil("A439") { Host.stored(activity).pitchStandard == 439.0 }
    }

    /**
     * A 440 Hz tone plays while the picker dialog stores an instrument and its key. Choosing
     * Trumpet with auto key on stores the key A♯. The tuner then names the sounding concert A as
     * B, two semitones higher, because the tuner names notes in the instrument's key. Picking D by
     * hand stores D and unchecks auto key. Tapping auto key again brings back the instrument's A♯.
     */
    @Test
    fun theInstrumentPickerStoresInstrumentAndKeyAndTheTunerNamesNotesInThatKey() {
        Host.grantMicrophone()
        Host.toneFrequency = 440.0
        val activity = Host.launch().get()
        val settings = openSettings(activity)
        val instrumentRow = settings.instrumentSelector

        instrumentRow.performClick()
        Host.settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("InstrumentPicker") as DialogFragment
        val picker: FragmentInstrumentSelectBinding = DataBindingUtil.getBinding(dialog.view!!)!!
        // Waits until the pending bindings have run and the spinner holds every instrument, so the
        // selection below is made on a filled list.
        Host.waitUntil("the picker bound") { !picker.hasPendingBindings() && picker.instrumentPicker.count == Instrument.all.size }
        Host.settle()
        assertTrue(picker.autoKeyEnabled.isChecked)
        picker.instrumentPicker.setSelection(Instrument.all.indexOfFirst { it is Instrument.Trumpet })
        Host.waitUntil("Trumpet in B flat stored") { Host.stored(activity).let { it.instrument is Instrument.Trumpet && it.key == Note.ASharp() } }
        Host.waitUntil("the settings row") { text(instrumentRow, 1) == "Trumpet (A♯)" }
        val tuner = activity.supportFragmentManager.findFragmentById(R.id.tuner_fragment).view!!
        Host.waitUntil("a concert A named B") { tuner.findViewById<TextView>(R.id.pitchView)!!.text.toString() == "B" }

        // As above for the key spinner: it must have been bound and must show A♯ before D is
        // chosen.
        Host.waitUntil("the picker showing A♯") { !picker.hasPendingBindings() && picker.keyPicker.selectedItemPosition == Note.all.indexOf(Note.ASharp()) }
        Host.settle()
        picker.keyPicker.setSelection(Note.all.indexOfFirst { it is Note.D })
        Host.waitUntil("D stored") { Host.stored(activity).key == Note.D() }
        Host.waitUntil("auto key off") { !picker.autoKeyEnabled.isChecked }
        Host.waitUntil("the settings row in D") { text(instrumentRow, 1) == "Trumpet (D)" }

        Host.tap(picker.autoKeyEnabled)
        Host.waitUntil("the instrument's key again") { Host.stored(activity).key == Note.ASharp() }
    }

    /**
     * Damping is stored as Fast, then the activity is destroyed and the application's onCreate
     * runs again before a fresh launch. Fast showing in the new screen means the value came back
     * from storage, and the database file settings.db must exist.
     */
    @Test
    fun settingsComeBackAfterARestart() {
        val first = Host.launch()
        val row = openSettings(first.get()).dampingSelector
        row.performClick()
        Host.waitUntil("Fast stored") { Host.stored(first.get()).damping is Damping.Fast }
        first.pause().stop().destroy()

        Host.app.onCreate()
        val settings = openSettings(Host.launch().get())
        Host.waitUntil("Fast shown again") { text(settings.dampingSelector, 1) == "Fast" }
        assertTrue(Host.app.getDatabasePath("settings.db").exists())
    }
}
