package nl.igorski.lib.audio.mwengine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * processors of a channel, in the order they were added.
 */
public class ProcessingChain {
    private final List<BaseProcessor> processors = new ArrayList<>();

    public void addProcessor(BaseProcessor processor) {
        processors.add(processor);
    }
}
