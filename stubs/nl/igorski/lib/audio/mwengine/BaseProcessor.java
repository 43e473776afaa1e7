package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): a step
 * of a processing chain.
 */
public class BaseProcessor {
}
