package be.tarsos.dsp.pitch;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

/**
 * Stand-in for TarsosDSP's PitchProcessor, with the YIN estimator (de Cheveigné and Kawahara,
 * 2002): the difference function, its cumulative mean normalisation, the first dip below an
 * absolute threshold, and parabolic interpolation of that dip.
 */
public class PitchProcessor implements AudioProcessor {
    /**
     * Only YIN is offered here, where TarsosDSP's enum lists several estimators; the constructor
     * ignores its algorithm argument and always runs YIN, while TarsosDSP builds the estimator it
     * names.
     */
    public enum PitchEstimationAlgorithm { YIN }

    private static final double THRESHOLD = 0.20;

    private final float sampleRate;
    private final PitchDetectionHandler handler;
    private final float[] yinBuffer;

    public PitchProcessor(PitchEstimationAlgorithm algorithm, float sampleRate, int bufferSize,
            PitchDetectionHandler handler) {
        this.sampleRate = sampleRate;
        this.handler = handler;
        this.yinBuffer = new float[bufferSize / 2];
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        handler.handlePitch(estimate(audioEvent.getFloatBuffer()), audioEvent);
        return true;
    }

    private PitchDetectionResult estimate(float[] samples) {
        int size = yinBuffer.length;
        yinBuffer[0] = 1;
        float runningSum = 0;
        for (int tau = 1; tau < size; tau++) {
            float difference = 0;
            for (int i = 0; i < size; i++) {
                float delta = samples[i] - samples[i + tau];
                difference += delta * delta;
            }
            runningSum += difference;
            yinBuffer[tau] = runningSum == 0 ? 1 : difference * tau / runningSum;
        }

        int tau = 2;
        while (tau < size && yinBuffer[tau] >= THRESHOLD) {
            tau++;
        }
        if (tau >= size) {
            return new PitchDetectionResult(-1, 0, false);
        }
        // Follows the dip down to its lowest point.
        while (tau + 1 < size && yinBuffer[tau + 1] < yinBuffer[tau]) {
            tau++;
        }
        float probability = 1 - yinBuffer[tau];

        float period = tau;
        if (tau + 1 < size) {
            float before = yinBuffer[tau - 1];
            float at = yinBuffer[tau];
            float after = yinBuffer[tau + 1];
            float curvature = before + after - 2 * at;
            if (curvature != 0) {
                period = tau + (before - after) / (2 * curvature);
            }
        }
        return new PitchDetectionResult(sampleRate / period, probability, true);
    }
}
