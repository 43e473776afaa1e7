package be.tarsos.dsp;

import android.media.AudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TarsosDSP's AudioDispatcher: run on its own thread, it reads 16-bit mono samples
 * from an AudioRecord, buffer by buffer, and hands each buffer to its processors until it is stopped
 * or the recording ends. Like the library's, it takes no notice of an interrupt.
 */
public class AudioDispatcher implements Runnable {
    private final AudioRecord record;
    private final float sampleRate;
    private final int bufferSize;
    private final int overlap;
    private final List<AudioProcessor> processors = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public AudioDispatcher(AudioRecord record, float sampleRate, int bufferSize, int overlap) {
        this.record = record;
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.overlap = overlap;
    }

    public void addAudioProcessor(AudioProcessor processor) {
        processors.add(processor);
    }

    @Override
    public void run() {
        float[] buffer = new float[bufferSize];
        short[] samples = new short[bufferSize - overlap];
        record.startRecording();
        try {
            while (!stopped) {
                int read = 0;
                while (read < samples.length) {
                    int count = record.read(samples, read, samples.length - read);
                    if (count <= 0) {
                        return;
                    }
                    read += count;
                }
                // The newest samples go to the end, after the overlap kept from the last buffer.
                System.arraycopy(buffer, samples.length, buffer, 0, overlap);
                for (int i = 0; i < samples.length; i++) {
                    buffer[overlap + i] = samples[i] / 32768f;
                }
                AudioEvent event = new AudioEvent(buffer.clone(), sampleRate);
                for (AudioProcessor processor : processors) {
                    processor.process(event);
                }
            }
        } finally {
            stopped = true;
            record.stop();
            record.release();
        }
    }

    /** Ends the run after the buffer being read; the run then releases the recording. */
    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
