/*
 * Declares accessors for the companion objects of the pitch-pipe, settings and tuner fragments,
 * which generated bindings receive as their component.
 */
package android.databinding;

import com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment;
import com.cyvonex.pitch.ui.settings.SettingsFragment;
import com.cyvonex.pitch.ui.tuner.TunerFragment;

public interface DataBindingComponent {

    PitchPipeFragment.Companion getCompanion1();
    SettingsFragment.Companion getCompanion2();
    TunerFragment.Companion getCompanion3();

}
