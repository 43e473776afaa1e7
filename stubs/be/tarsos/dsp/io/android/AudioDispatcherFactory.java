package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;

/**
 * Stand-in for TarsosDSP's Android dispatcher factory: a dispatcher over the device's microphone,
 * recorded as 16-bit mono PCM.
 */
public class AudioDispatcherFactory {
    public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int bufferSize, int overlap) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, bufferSize * 2));
        return new AudioDispatcher(record, sampleRate, bufferSize, overlap);
    }
}
