package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the RadioRealButton library (not served): a button of a RadioRealButtonGroup,
 * showing its text and pressed while tapped.
 */
public class RadioRealButton extends Button {
    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
