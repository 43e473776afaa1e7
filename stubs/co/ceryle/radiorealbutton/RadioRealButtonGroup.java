package co.ceryle.radiorealbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the RadioRealButton library (not served): a horizontal group of RadioRealButtons
 * of which one is selected. A tap on a button selects it and tells the listener.
 */
public class RadioRealButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(RadioRealButton button, int currentPosition, int lastPosition);
    }

    /**
     * The colours are fixed here: the library's colour and selector attributes from layout XML are
     * not read, and selection changes without the library's animation.
     */
    private static final int SELECTED_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int UNSELECTED_TEXT_COLOR = Color.GRAY;

    private int position;
    private OnPositionChangedListener listener;

    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioRealButton) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int last = position;
                    setPosition(indexOfChild(view));
                    if (listener != null) {
                        listener.onPositionChanged((RadioRealButton) view, position, last);
                    }
                }
            });
            showPosition();
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        showPosition();
    }

    public int getPosition() {
        return position;
    }

    private void showPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            RadioRealButton button = (RadioRealButton) getChildAt(i);
            button.setSelected(i == position);
            button.setBackgroundColor(i == position ? SELECTED_COLOR : Color.TRANSPARENT);
            button.setTextColor(i == position ? Color.WHITE : UNSELECTED_TEXT_COLOR);
        }
    }
}
