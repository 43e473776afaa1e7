package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * master bus limiter.
 */
public class Finalizer extends BaseProcessor {
    public Finalizer(float attackTime, float releaseTime, int sampleRate, int amountOfChannels) {
    }
}
