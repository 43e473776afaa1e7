package nl.igorski.lib.audio.mwengine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): an
 * instrument that keeps its live events, so that what sounds can be seen.
 */
public class SynthInstrument {
    private final List<SynthEvent> events = new CopyOnWriteArrayList<>();
    private final OscillatorProperties oscillatorProperties = new OscillatorProperties();
    private final AudioChannel audioChannel = new AudioChannel();

    public OscillatorProperties getOscillatorProperties(int oscillator) {
        return oscillatorProperties;
    }

    public AudioChannel getAudioChannel() {
        return audioChannel;
    }

    void addEvent(SynthEvent event) {
        events.add(event);
    }

    public void removeEvent(SynthEvent event, boolean isLiveEvent) {
        events.remove(event);
    }

    public List<SynthEvent> getEvents() {
        return events;
    }
}
