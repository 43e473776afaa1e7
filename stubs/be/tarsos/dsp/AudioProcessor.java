package be.tarsos.dsp;

/**
 * Stand-in for TarsosDSP's AudioProcessor: a step that the dispatcher hands each buffer to.
 */
public interface AudioProcessor {
    boolean process(AudioEvent audioEvent);
}
