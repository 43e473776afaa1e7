package nl.igorski.lib.audio;

import android.content.Context;

import nl.igorski.lib.audio.mwengine.ProcessingChain;
import nl.igorski.lib.audio.mwengine.SequencerController;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): it makes
 * no sound, and keeps the state that the calls set.
 */
public class MWEngine {
    public static int SAMPLE_RATE = 44100;

    public interface IObserver {
        void handleNotification(int aNotificationId);

        void handleNotification(int aNotificationId, int aNotificationValue);
    }

    private final SequencerController sequencerController = new SequencerController();
    private final ProcessingChain masterBusProcessors = new ProcessingChain();
    private boolean outputCreated;
    private boolean running;

    /**
     * Both arguments are ignored, so the observer is never notified here, whereas the real engine
     * sends it sequencer and error notifications.
     */
    public MWEngine(Context context, IObserver observer) {
    }

    public void createOutput(int sampleRate, int bufferSize, int outputChannels) {
        SAMPLE_RATE = sampleRate;
        outputCreated = true;
    }

    public SequencerController getSequencerController() {
        return sequencerController;
    }

    public ProcessingChain getMasterBusProcessors() {
        return masterBusProcessors;
    }

    public void start() {
        running = outputCreated;
    }

    public void pause() {
        running = false;
    }

    public void dispose() {
        running = false;
        outputCreated = false;
    }

    public boolean canRestartEngine() {
        return false;
    }

    public boolean isRunning() {
        return running;
    }
}
