package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): a delay
 * effect's settings.
 */
public class Delay extends BaseProcessor {
    public Delay(int delayTime, int maxDelayTime, float mix, float feedback, int amountOfChannels) {
    }
}
