package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): a note
 * of the given frequency; it sounds on its instrument from creation until it is made deletable or
 * removed.
 */
public class SynthEvent {
    private final float frequency;
    private final SynthInstrument instrument;

    public SynthEvent(float frequency, SynthInstrument instrument) {
        this.frequency = frequency;
        this.instrument = instrument;
        instrument.addEvent(this);
    }

    public float getFrequency() {
        return frequency;
    }

    public void calculateBuffers() {
    }

    public void setDeletable(boolean deletable) {
        if (deletable) {
            instrument.removeEvent(this, false);
        }
    }
}
