/*
 * Shows a pitch pipe screen: it binds an activity-scoped view model to its layout and plays the
 * pitches that a tuner repository emits through a native synthesizer engine. onCreate builds the
 * inner AudioEngine, which creates the audio output, master-bus processors and a synth with its
 * own delay, and starts the engine. onCreate then subscribes to notesToPlay on an io thread: a
 * non-empty array replaces the playing notes and an empty one stops them. The fragment is
 * retained, so the engine and the subscription survive configuration changes and are torn down
 * together in onDestroy. Companion binding adapters style button typefaces and fill the key grid
 * with an adapter.
 */
package com.cyvonex.pitch.ui.pitchpipe

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.TextView

import com.cyvonex.pitch.R
import com.cyvonex.pitch.databinding.FragmentPitchPipeBinding
import com.cyvonex.pitch.models.Pitch
import com.cyvonex.pitch.models.frequency
import com.cyvonex.pitch.models.tuner.TunerRepository

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Vector

import javax.inject.Inject

import nl.igorski.lib.audio.MWEngine
import nl.igorski.lib.audio.helpers.DevicePropertyCalculator
import nl.igorski.lib.audio.mwengine.Delay
import nl.igorski.lib.audio.mwengine.Finalizer
import nl.igorski.lib.audio.mwengine.LPFHPFilter
import nl.igorski.lib.audio.mwengine.Notifications
import nl.igorski.lib.audio.mwengine.ProcessingChain
import nl.igorski.lib.audio.mwengine.SequencerController
import nl.igorski.lib.audio.mwengine.SynthEvent
import nl.igorski.lib.audio.mwengine.SynthInstrument

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan
import uk.co.chrisjenx.calligraphy.TypefaceUtils

class PitchPipeFragment : Fragment() {
    @Inject
    lateinit var repo: TunerRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so it is the same instance the activity's provider
     * returns elsewhere. The lazy lookup first runs in onCreateView, after injection has set
     * viewModelFactory.
     */
    private val viewModel: PitchPipeViewModel by lazy {
        ViewModelProviders.of(activity, viewModelFactory).get(PitchPipeViewModel::class.java)
    }

    private lateinit var pitchPipe: AudioEngine
    private lateinit var notesSubscription: Disposable

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so that repo and viewModelFactory are set before
        // onCreate subscribes to repo.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment is not recreated on rotation, so onCreate and onDestroy run once per
        // real lifetime and only one engine and one subscription exist.
        this.retainInstance = true
        // pitchPipe must be assigned before configurePitchPipe, because the subscriber
        // dereferences it.
        pitchPipe = AudioEngine()
        configurePitchPipe()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPitchPipeBinding>(inflater, R.layout.fragment_pitch_pipe, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Stopping marks the current events deletable and halts the sequencer. The engine is kept
        // for the next start, since onCreate does not run again for a retained fragment.
        pitchPipe.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notes stop reaching the engine before it is paused and disposed.
        notesSubscription.dispose()
        pitchPipe.destroy()
    }

    /**
     * Wraps one MWEngine. Construction sets up and starts the engine, play and stop toggle
     * sequencer playback around the tracked SynthEvents, and destroy pauses and disposes the
     * engine.
     */
    private inner class AudioEngine {
        private var _sequencerPlaying: Boolean = false
        /**
         * Holds the SynthEvents created for the current notes; a Vector is used because it is
         * touched from both the io and main threads.
         */
        private val _audioEvents = Vector<SynthEvent>()

        private val OUTPUT_CHANNELS  = 1
        private val STEPS_PER_MEASURE = 16
        private val LOG_TAG          = "MWENGINE"

        private var _engine: MWEngine? = null
        /**
         * BUFFER_SIZE and SAMPLE_RATE are filled from device-recommended values and reused when
         * StateObserver recreates the output after a hardware error.
         */
        private var BUFFER_SIZE     = 0
        private var SAMPLE_RATE     = 0
        private var _sequencerController: SequencerController? = null
        private lateinit var _lpfhpf     : LPFHPFilter
        private lateinit var _finalizer  : Finalizer
        private lateinit var _synth      : SynthInstrument
        private lateinit var _delay      : Delay

        private var _inited        = false

        init {
            Log.d( LOG_TAG, "initing MWEngineActivity" )

            if ( !_inited )
            {
                // StateObserver is an inner class so that its error handling can reach _engine and
                // the saved buffer settings.
                _engine = MWEngine( activity.applicationContext, StateObserver() )

                BUFFER_SIZE = DevicePropertyCalculator
                        .getRecommendedBufferSize( activity.applicationContext )
                SAMPLE_RATE = DevicePropertyCalculator
                        .getRecommendedSampleRate( activity.applicationContext )

                _engine?.createOutput( SAMPLE_RATE, BUFFER_SIZE, OUTPUT_CHANNELS )
                _sequencerController = _engine?.getSequencerController( )

                val masterBusProcessors: ProcessingChain? = _engine?.getMasterBusProcessors( )

                // define a loop length of 1 to start with
                _engine?.getSequencerController()?.updateMeasures( 1, STEPS_PER_MEASURE )

                _engine?.start()

                // setup the default processors
                _lpfhpf = LPFHPFilter( MWEngine.SAMPLE_RATE, 55f, OUTPUT_CHANNELS )
                _finalizer = Finalizer( 2f, 100f, MWEngine.SAMPLE_RATE, OUTPUT_CHANNELS )

                masterBusProcessors?.addProcessor( _finalizer )
                masterBusProcessors?.addProcessor( _lpfhpf )

                // setup instruments

                _synth = SynthInstrument()
                _synth.getOscillatorProperties( 0 )?.setWaveform( 1 )

                // add delay to single instruments processing chain

                _delay = Delay( 250, 1000, 0.15f, 0.15f, OUTPUT_CHANNELS )

                // The delay is added to the synth's own channel chain, so it colours only this
                // instrument and not the master bus.
                _synth.getAudioChannel()?.processingChain?.addProcessor( _delay )

                val sequencerController: SequencerController? = _engine?.getSequencerController()
                sequencerController?.setTempoNow( 130f, 4, 4 )
            }

            _inited = true
        }

        /**
         * Each call replaces the previous set of notes. stop() releases the old events, the
         * sequencer is restarted, and then one event is created per pitch.
         */
        // play runs on an io thread and stop also on the main thread; both go through the events.
        @Synchronized fun play(pitches: Array<Pitch>) {
            this.stop()
            for (event in _audioEvents) {
                _synth.removeEvent(event, true)
            }
            _audioEvents.clear()
            this.start()
            for (pitch in pitches) {
                this.createNote(pitch)
            }
        }

        /**
         * Only flips the playing state; the notes are added afterwards by play through createNote,
         * while play still holds the lock.
         */
        fun start() {
            _sequencerPlaying = true
            _engine?.getSequencerController()?.setPlaying(true)
        }

        /**
         * Events are flagged deletable rather than removed through _synth. Clearing the vector
         * lets the next play start from an empty set.
         */
        @Synchronized fun stop() {
            for (event in _audioEvents) {
                event.setDeletable(true)
            }
            _audioEvents.clear()
            _sequencerPlaying = false
            _engine?.getSequencerController()?.setPlaying(false)
        }

        @Synchronized fun destroy() {
            _engine?.pause()
            _engine?.dispose()
        }

        private fun createNote(pitch: Pitch) {
            // Each note sounds one octave below the requested pitch: for example, Pitch(note, 4)
            // is played as Pitch(note, 3), and that pitch's frequency becomes the event's
            // frequency.
            val p = Pitch(pitch.note, pitch.octave - 1)
            Log.e("PITCH PIPE", "Playing a " + p + ": " + p.frequency)
            val event = SynthEvent(p.frequency.toFloat(), _synth)
            // The event's buffers are calculated before it is tracked, so play's loop only holds
            // events that are fully built.
            event.calculateBuffers()
            _audioEvents.add(event)
        }

        /**
         * receives notifications from the native audio engine
         */
        private inner class StateObserver : MWEngine.IObserver {
            /**
             * Notification ids are used directly as indexes into the enum's values(), so each id
             * must equal the ordinal of its enum constant; an id past the end throws.
             */
            private val _notificationEnums = Notifications.ids.values()

            override fun handleNotification(aNotificationId: Int) {
                when (_notificationEnums[aNotificationId])
                {
                    Notifications.ids.ERROR_HARDWARE_UNAVAILABLE ->
                    {
                        Log.d( LOG_TAG, "ERROR : received Open SL error callback from native layer" )

                        // The output is rebuilt with the saved sample rate, buffer size and
                        // channel count only while canRestartEngine reports true. Otherwise the
                        // failure is only logged and the engine stays stopped.
                        if ( _engine?.canRestartEngine() == true )
                        {
                            _engine?.dispose()
                            _engine?.createOutput( SAMPLE_RATE, BUFFER_SIZE, OUTPUT_CHANNELS )
                            _engine?.start()
                        }
                        else
                        {
                            Log.d( LOG_TAG, "exceeded maximum amount of retries. Cannot continue using audio engine" )
                        }
                    }
                    Notifications.ids.MARKER_POSITION_REACHED ->
                        Log.d( LOG_TAG, "Marker position has been reached" )
                    else -> {}
                }
            }

            override fun handleNotification(aNotificationId: Int, aNotificationValue: Int) {
                when (_notificationEnums[aNotificationId])
                {
                    Notifications.ids.SEQUENCER_POSITION_UPDATED ->
                    {
                        // Only logs: the step and elapsed-sample positions are read from the
                        // controller, while the buffer offset comes from the notification value.
                        val sequencerPosition: Int? = _sequencerController?.stepPosition
                        val bufferPosition: Int? = _sequencerController?.bufferPosition
                        Log.d( LOG_TAG, "seq. position: " + sequencerPosition
                                + ", buffer offset: " + aNotificationValue
                                + ", elapsed samples: " + bufferPosition )
                    }
                    else -> {}
                }
            }

        }
    }

    private fun configurePitchPipe() {
        // observeOn(io) runs play and stop off the main thread, which is why the AudioEngine
        // methods they call are synchronized. No error handler is passed, so an error from
        // notesToPlay goes to RxJava's default handler.
        notesSubscription = repo.notesToPlay.observeOn(Schedulers.io()).subscribe { pitches: Array<Pitch> ->
            if (pitches.isNotEmpty()) {
                pitchPipe.play(pitches)
            } else {
                pitchPipe.stop()
            }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("bind:textTypeface")
        fun setTypeface(button: Button, fontName: String) {
            // Loads the typeface from the app assets at "fonts/" plus the bound name.
            val typeface = TypefaceUtils.load(button.context.assets, "fonts/$fontName")
            button.typeface = typeface
        }

        @JvmStatic
        @BindingAdapter("bind:textMultiTypeface")
        fun setMusicTypeface(button: Button, fontName: String) {
            // The first character gets the main font. A second character, if present, is treated
            // as an alteration sign, for example "C#": the "#" is set in Symbola as a superscript
            // at 0.66 size. Any characters after the second keep the button's default styling.
            val mainFont = TypefaceUtils.load(button.context.assets, "fonts/$fontName")
            val alterationFont = TypefaceUtils.load(button.context.assets, "fonts/Symbola.ttf")
            val str = SpannableStringBuilder(button.text)
            str.setSpan(CalligraphyTypefaceSpan(mainFont), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (str.length > 1) {
                str.setSpan(CalligraphyTypefaceSpan(alterationFont), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                str.setSpan(RelativeSizeSpan(0.66f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            button.setText(str, TextView.BufferType.SPANNABLE)
        }

        @JvmStatic
        @BindingAdapter("bind:items", "bind:isDark", "bind:isSharp", "bind:vm")
        fun setItemsAndSelected(view: GridView, items: Array<PitchPipeKey>, isDark: Boolean, isSharp: Boolean,
                                vm: PitchPipeViewModel) {
            val context = view.context
            // A new adapter is built whenever any of the four bound attributes changes. Note that
            // PitchPipeAdapter takes isSharp before isDark, the reverse of this method's parameter
            // order.
            view.adapter = PitchPipeAdapter(context, items, isSharp, isDark, vm)
        }
    }
}
