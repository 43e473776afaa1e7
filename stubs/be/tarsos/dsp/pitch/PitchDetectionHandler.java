package be.tarsos.dsp.pitch;

import be.tarsos.dsp.AudioEvent;

/**
 * Stand-in for TarsosDSP's PitchDetectionHandler: told the pitch found in each buffer.
 */
public interface PitchDetectionHandler {
    void handlePitch(PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent);
}
