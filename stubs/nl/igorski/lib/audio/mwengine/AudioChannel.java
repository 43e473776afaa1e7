package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): an
 * instrument's channel and its processing chain.
 */
public class AudioChannel {
    private final ProcessingChain processingChain = new ProcessingChain();

    public ProcessingChain getProcessingChain() {
        return processingChain;
    }
}
