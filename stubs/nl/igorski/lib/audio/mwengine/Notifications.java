package nl.igorski.lib.audio.mwengine;

/**
 * Stand-in for the native MWEngine synthesizer (a renderer and an audio device, not rebuilt): the
 * ids of the notifications that the engine sends its observer.
 */
public class Notifications {
    public enum ids {
        ERROR_HARDWARE_UNAVAILABLE,
        SEQUENCER_POSITION_UPDATED,
        MARKER_POSITION_REACHED
    }
}
