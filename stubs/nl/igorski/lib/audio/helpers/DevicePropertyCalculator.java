package nl.igorski.lib.audio.helpers;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * output rate and buffer size that the device reports, with common values where it reports none.
 */
public class DevicePropertyCalculator {
    public static int getRecommendedBufferSize(Context context) {
        return property(context, AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER, 512);
    }

    public static int getRecommendedSampleRate(Context context) {
        return property(context, AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE, 44100);
    }

    private static int property(Context context, String name, int fallback) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String value = audioManager.getProperty(name);
        return value == null ? fallback : Integer.parseInt(value);
    }
}
