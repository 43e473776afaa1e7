package fr.tvbarthel.lib.blurdialogfragment;

import android.support.v4.app.DialogFragment;

/**
 * Stand-in for the BlurDialogFragment library (not served): a plain dialog fragment with the
 * settings that subclasses override. Blurring the screen behind is rendering and is not rebuilt, so
 * the dialog shows plainly.
 */
public class SupportBlurDialogFragment extends DialogFragment {
    protected float getDownScaleFactor() {
        return 4f;
    }

    protected int getBlurRadius() {
        return 8;
    }

    protected boolean isActionBarBlurred() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected boolean isRenderScriptEnable() {
        return false;
    }

    protected boolean isDebugEnable() {
        return false;
    }
}
