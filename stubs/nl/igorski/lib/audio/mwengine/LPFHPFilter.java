package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * low and high pass filter.
 */
public class LPFHPFilter extends BaseProcessor {
    public LPFHPFilter(int sampleRate, float hpfFrequency, int amountOfChannels) {
    }
}
