/*
 * Runs microphone pitch detection for a bound client, which reaches the instance through
 * LocalBinder and must call start() before stop(). An audio thread runs YIN detection and keeps
 * only the latest pitch and a validity flag. A timer thread polls these every 10 ms, clears its
 * history on large jumps, smooths the value exponentially and publishes it to pitch and isValid.
 * The BehaviorSubjects hold tuning parameters that clients may replace and the timer reads on each
 * tick.
 */
package com.cyvonex.pitch.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.AudioEvent
import be.tarsos.dsp.io.android.AudioDispatcherFactory
import be.tarsos.dsp.pitch.PitchDetectionHandler
import be.tarsos.dsp.pitch.PitchDetectionResult
import be.tarsos.dsp.pitch.PitchProcessor
import com.cyvonex.pitch.models.Pitch
import com.cyvonex.pitch.models.frequency
import com.cyvonex.pitch.models.minus
import com.cyvonex.pitch.models.tuner.Damping
import com.cyvonex.pitch.models.tuner.MicSensitivity
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class TunerService : Service() {
    val pitch = PublishSubject.create<Double>()
    val isValid = PublishSubject.create<Boolean>()

    /**
     * Buffer capacities start from the Normal damping values; the timer reads .value on every
     * tick, so a new value takes effect on the next one.
     */
    var frequencyBufferCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(Damping.Normal().frequencyBufferSize)
    var smoothingBufferCount: BehaviorSubject<Int> = BehaviorSubject.createDefault(Damping.Normal().smoothingBufferSize)

    private var smoothing: Double = 0.0
    val defaultSmoothing: BehaviorSubject<Double> = BehaviorSubject.createDefault(Damping.Normal().smoothing)

    val microphoneSensitivity: BehaviorSubject<Double> = BehaviorSubject.createDefault(MicSensitivity.Medium().amplitudeThreshold)

    /**
     * Written by the audio thread and read by the timer thread, hence volatile.
     */
    @Volatile private var lastPitch = -1.0
    @Volatile private var lastValid = false
    /**
     * Both buffers are touched only by the timer task.
     */
    private var smoothingBuffer: ArrayList<Double> = ArrayList()
    private var frequencyBuffer: ArrayList<Double> = ArrayList()

    private lateinit var timer: Timer
    private lateinit var dispatcher: AudioDispatcher
    private lateinit var audioThread: Thread

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("SERVICE", "onCreate")
    }

    override fun onDestroy() {
        // Tuning ends with the service, so the microphone and the timer do not outlive it.
        if (::dispatcher.isInitialized) {
            stop()
        }
        super.onDestroy()
    }

    fun start() {
        Log.d("Service", " started")
        // A stopped dispatcher has released the microphone, and a Thread can be started only once,
        // so each start after a stop builds both anew; a running dispatcher is not started again.
        if (!::dispatcher.isInitialized || dispatcher.isStopped) {
            // At 22050 Hz a 1024-sample buffer spans about 46 ms, so several 10 ms timer ticks
            // read the same detected pitch.
            val sampleRate = 22050
            val bufferSize = 1024

            dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(sampleRate, bufferSize, 0)
            val pitchDetectionHandler = PitchDetectionHandler { pitchDetectionResult: PitchDetectionResult, audioEvent: AudioEvent ->
                this.lastPitch = pitchDetectionResult.pitch.toDouble()
                // The raw pitch is kept even when it is not valid; a valid result needs
                // probability above 0.95, a pitched frame and more than 30 Hz.
                this.lastValid = pitchDetectionResult.probability > 0.95 && pitchDetectionResult.isPitched && pitchDetectionResult.pitch > 30
            }

            dispatcher.addAudioProcessor(PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.YIN, sampleRate.toFloat(), bufferSize, pitchDetectionHandler))

            this.audioThread = Thread(dispatcher, "Audio Dispatcher")
            audioThread.start()

            timer = Timer("CheckerTimer")
            // The first tick runs at once, then every 10 ms at a fixed rate.
            timer.scheduleAtFixedRate(timerTask, 0, 10)
        }
    }

    fun stop() {
        // The dispatcher does not stop on an interrupt; its own stop ends the loop and the recording.
        if (!dispatcher.isStopped) {
            dispatcher.stop()
        }
        // start() must have run first, because dispatcher and timer are lateinit.
        timer.cancel()
    }

    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        val service: TunerService
            get() = this@TunerService
    }

    private var lastFrequency = -1.0
    // A cancelled TimerTask cannot be scheduled again, so each start gets a new one.
    private val timerTask: TimerTask get() = object : TimerTask() {
        override fun run() {
            val frequency = this@TunerService.lastPitch
            // A jump of more than half a semitone resets the smoothing state
            if (abs(frequency - lastFrequency) > distanceBetweenNotes(frequency) / 2) {
                // With smoothing at 1.0 and both buffers empty, the next smoothed value is the raw
                // frequency.
                smoothing = 1.0
                smoothingBuffer.clear()
                frequencyBuffer.clear()
            } else {
                smoothing = defaultSmoothing.value!!
            }

            lastFrequency = frequency
            addFrequencyToBuffer(frequency)
            val smoothed = smooth(frequency)
            // Publishing waits until a quarter of the smoothing capacity is filled: with a count
            // of 40 that is 10 ticks, about 100 ms after a reset; counts below 4 give 0 and
            // publish on every tick.
            if (smoothingBuffer.size >= (smoothingBufferCount.value!! / 4)) {
                this@TunerService.pitch.onNext(smoothed)
                this@TunerService.isValid.onNext(this@TunerService.lastValid)
            }
        }
    }

    /**
     * Returns the gap in Hz between the pitch nearest to frequency and the pitch one step below
     * it.
     */
    fun distanceBetweenNotes(frequency: Double): Double {
        val pitch = Pitch.nearest(frequency)
        val lowerPitch = pitch - 1
        return pitch.frequency - lowerPitch.frequency
    }

    private fun addFrequencyToBuffer(value: Double) {
        // The check runs before the add, so the buffer settles at count + 1 entries; the smoothing
        // buffer behaves the same way.
        if (frequencyBuffer.size > frequencyBufferCount.value!!) {
            frequencyBuffer.removeAt(0)
        }
        frequencyBuffer.add(value)
    }

    private fun smooth(value: Double): Double {
        var value = value
        if (smoothingBuffer.size > 0) {
            val lastValue = smoothingBuffer.last()
            // Blends toward the previous smoothed value: with smoothing 0.25, a new 440 after 436
            // gives 0.25 * 440 + 0.75 * 436 = 437.
            value = smoothing * value + (1 - smoothing) * lastValue
            if (smoothingBuffer.size > smoothingBufferCount.value!!) {
                smoothingBuffer.removeAt(0)
            }
        }
        smoothingBuffer.add(value)
        return value
    }
}
