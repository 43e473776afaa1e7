package com.cyvonex.pitch.example

import android.Manifest
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvonex.pitch.services.TunerService
import com.cyvonex.pitch.ui.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts Pitch as Android would, with Robolectric as the host: the manifest's application, then
 * MainActivity with the microphone granted. It lets the app run for a few seconds, prints the texts
 * on screen and saves a screenshot to target/pitch-screen.png. An optional argument names a 16-bit
 * mono WAV file, recorded at 22050 Hz, that is fed to the microphone.
 *
 * The host needs a sandbox, which Robolectric gives through its JUnit runner; that is why main()
 * runs this class through JUnit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        System.getProperty("pitch.wav")?.let { feedMicrophone(File(it)) }
        // Android creates a bound service for the app; Robolectric leaves that to the host.
        val service = Robolectric.buildService(TunerService::class.java).create().get()
        shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application, TunerService::class.java), service.onBind(null))

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }

        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/pitch-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Plays the WAV's samples to the microphone at their own pace, then silence.
     */
    private fun feedMicrophone(wav: File) {
        val samples = readWav(wav)
        var position = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInShorts * 1000L / 22050)
                for (i in 0 until sizeInShorts) {
                    audioData[offsetInShorts + i] = if (position < samples.size) samples[position++] else 0
                }
                return sizeInShorts
            }
        })
    }

    private fun readWav(wav: File): ShortArray {
        val bytes = wav.readBytes()
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var offset = 12
        while (offset + 8 <= bytes.size) {
            val id = String(bytes, offset, 4, Charsets.US_ASCII)
            val size = buffer.getInt(offset + 4)
            if (id == "data") {
                return ShortArray(minOf(size, bytes.size - offset - 8) / 2) { buffer.getShort(offset + 8 + it * 2) }
            }
            offset += 8 + size
        }
        return ShortArray(0)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("pitch.wav", File(it).absolutePath) }
            val result = JUnitCore().run(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
