package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * sequencer's tempo, loop length and whether it plays.
 */
public class SequencerController {
    private float tempo;
    private int stepsPerMeasure;
    private boolean playing;

    public void updateMeasures(int amount, int stepsPerMeasure) {
        this.stepsPerMeasure = stepsPerMeasure;
    }

    public void setTempoNow(float tempo, int timeSigBeatAmount, int timeSigBeatUnit) {
        this.tempo = tempo;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getStepPosition() {
        return 0;
    }

    public int getBufferPosition() {
        return 0;
    }
}
