package be.tarsos.dsp.pitch;

/**
 * Stand-in for TarsosDSP's PitchDetectionResult. With no pitch found, the pitch is -1 and it is
 * not pitched.
 */
public class PitchDetectionResult {
    private final float pitch;
    private final float probability;
    private final boolean pitched;

    public PitchDetectionResult(float pitch, float probability, boolean pitched) {
        this.pitch = pitch;
        this.probability = probability;
        this.pitched = pitched;
    }

    public float getPitch() {
        return pitch;
    }

    public float getProbability() {
        return probability;
    }

    public boolean isPitched() {
        return pitched;
    }
}
