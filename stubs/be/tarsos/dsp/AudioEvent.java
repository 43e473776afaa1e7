package be.tarsos.dsp;

/**
 * Stand-in for TarsosDSP's AudioEvent (the library is not served): one buffer of samples in the
 * range -1..1, with the rate they were taken at.
 */
public class AudioEvent {
    private final float[] floatBuffer;
    private final float sampleRate;

    public AudioEvent(float[] floatBuffer, float sampleRate) {
        this.floatBuffer = floatBuffer;
        this.sampleRate = sampleRate;
    }

    public float[] getFloatBuffer() {
        return floatBuffer;
    }

    public float getSampleRate() {
        return sampleRate;
    }
}
