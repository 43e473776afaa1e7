package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): an
 * oscillator's waveform.
 */
public class OscillatorProperties {
    private int waveform;

    public void setWaveform(int waveform) {
        this.waveform = waveform;
    }
}
