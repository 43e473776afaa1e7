package be.tarsos.dsp;

import android.media.AudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TarsosDSP's AudioDispatcher: run on its own thread, it reads 16-bit mono samples
 * from an AudioRecord, buffer by buffer, and hands each buffer to its processors until the thread
 * is interrupted or the recording ends.
 */
public class AudioDispatcher implements Runnable {
    private final AudioRecord record;
    private final float sampleRate;
    private final int bufferSize;
    private final int overlap;
    private final List<AudioProcessor> processors = new CopyOnWriteArrayList<>();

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
            while (!Thread.currentThread().isInterrupted()) {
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
            record.stop();
            record.release();
        }
    }
}
