package com.cyvonex.pitch

import android.Manifest
import android.content.ComponentName
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.view.MotionEvent
import android.view.View
import com.cyvonex.pitch.di.PitchApplication
import com.cyvonex.pitch.models.tuner.SettingsEntity
import com.cyvonex.pitch.services.TunerService
import com.cyvonex.pitch.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * Does the host's part for the tests, as Android would: starts the app from its manifest, creates
 * the bound service, feeds the microphone and lets time pass.
 */
object Host {
    const val SAMPLE_RATE = 22050

    val app: PitchApplication get() = RuntimeEnvironment.getApplication() as PitchApplication

    /** The frequency the microphone hears; 0 is silence. */
    @Volatile var toneFrequency = 0.0

    private var service: TunerService? = null

    private val launched = ArrayList<ActivityController<MainActivity>>()

    /**
     * Grants the microphone, plays toneFrequency into it and creates TunerService for binding.
     */
    fun grantMicrophone(): TunerService {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var phase = 0.0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                try {
                    Thread.sleep(sizeInShorts * 1000L / SAMPLE_RATE)
                } catch (e: InterruptedException) {
                    // A microphone goes on delivering samples when its reader is interrupted.
                }
                for (i in 0 until sizeInShorts) {
                    phase += 2 * PI * toneFrequency / SAMPLE_RATE
                    audioData[offsetInShorts + i] = (sin(phase) * 12000).toInt().toShort()
                }
                return sizeInShorts
            }
        })
        val created = Robolectric.buildService(TunerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, TunerService::class.java), created.onBind(null))
        service = created
        return created
    }

    fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        launched.add(controller)
        settle()
        return controller
    }

    /** Lets the main looper and the app's threads run for a while. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** Runs the app until the condition holds, and fails after the timeout. */
    fun waitUntil(what: String, timeoutMillis: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            settle(20)
        }
    }

    /** A user's tap: the view is pressed while it clicks. */
    fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        settle(50)
    }

    fun touch(view: View, action: Int) {
        val event = MotionEvent.obtain(0, 0, action, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    fun color(id: Int) = ContextCompat.getColor(app, id)

    fun background(view: View) = (view.background as ColorDrawable).color

    fun stored(activity: MainActivity): SettingsEntity = activity.repo.getTunerSettings().blockingFirst()

    /**
     * Closes the activities and stops the tuner's threads, so that no screen is still rebound from
     * the app's threads in the next test.
     */
    fun stop() {
        launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        launched.clear()
        settle(100)
        try {
            service?.stop()
        } catch (notStarted: UninitializedPropertyAccessException) {
        }
        service = null
        toneFrequency = 0.0
        ShadowAudioRecord.clearSource()
    }
}
