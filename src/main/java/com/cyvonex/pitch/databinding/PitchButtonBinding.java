/*
 * Drives one Button from three bound values: a text String, an ObservableBoolean selected state
 * and a Boolean dark-theme flag. The setters and the selected listener set bits in mDirtyFlags
 * (0x1 selected, 0x2 theme, 0x4 text, 0x8 full refresh) and request a rebind. executeBindings then
 * turns those bits into view updates. Background and text colour depend jointly on theme and
 * selection, so both are recomputed when either changes, while the text follows only its own bit.
 * Higher bits set during a pass record which branch of each colour choice applies.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;

public class PitchButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.Button mButton;
    private Boolean mIsDarkTheme;
    private String mText;
    private android.databinding.ObservableBoolean mSelected;

    public PitchButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for selected, registered as slot 0. The 1 passed to
        // mapBindings counts the single mapped view.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mButton = (android.widget.Button) bindings[0];
        // Clears the layout tag after mapping; setRootTag then attaches this binding to the root.
        this.mButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the masks 0xb, 0xc and 0x8, so one full refresh redoes colours,
                // text and typeface.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.isDarkTheme:
                setIsDarkTheme((Boolean) variable);
                break;
            case BR.text:
                setText((String) variable);
                break;
            case BR.selected:
                setSelected((android.databinding.ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsDarkTheme(Boolean IsDarkTheme) {
        this.mIsDarkTheme = IsDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDarkTheme);
        super.requestRebind();
    }

    public Boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public String getText() {
        return mText;
    }

    public void setSelected(android.databinding.ObservableBoolean Selected) {
        // Slot 0 makes later set() calls on this ObservableBoolean arrive in onFieldChange with
        // localFieldId 0; passing a different instance replaces the old registration.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public android.databinding.ObservableBoolean getSelected() {
        return mSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(android.databinding.ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // Whole-object notifications set the selected bit; returning true tells the base class
            // this binding is affected.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits and
        // schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDarkTheme = mIsDarkTheme;
        int colorInTuneColorBackgroundColorDarkInTunePitchPipeBackground = 0;
        boolean isDarkThemeSafeUnbox = false;
        int isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText = 0;
        boolean selectedGet = false;
        java.lang.String text = mText;
        android.databinding.ObservableBoolean selected = mSelected;
        int isDarkThemeColorInTuneColorBackgroundColorInTuneColorColorBackground = 0;
        int selectedBackgroundColor = 0;
        boolean isDarkThemeSafeUnboxSelectedGet = false;

        // Mask 0xb covers selected, theme and full refresh, since any of them can change the
        // colours. Selected is read inside this block as well, because both colours need both
        // values.
        if ((dirtyFlags & 0xbL) != 0) {
                // read isDarkTheme
            isDarkTheme = mIsDarkTheme;
        // A null theme unboxes to false and counts as the light theme.
        isDarkThemeSafeUnbox = android.databinding.DynamicUtil.safeUnbox(isDarkTheme);
            if((dirtyFlags & 0x200L) != 0) {
                if(isDarkThemeSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(isDarkThemeSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(isDarkThemeSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A null selected object leaves selectedGet false, so the button is drawn unselected.
            if (selected != null) {
                    // read selected.get()
                selectedGet = selected.get();
            }
            // Records the selection branch: 0x200 when selected, 0x100 when not. The next two
            // blocks each resolve a colour only when their bit is set.
            if((dirtyFlags & 0xbL) != 0) {
                if(selectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: a selected button in the dark theme sets 0x200, so this reads colorDarkInTune,
        // and the block below is skipped.
        if ((dirtyFlags & 0x200L) != 0) {
                // read isDarkTheme ? @color/colorDarkInTune : @color/colorInTune
            colorInTuneColorBackgroundColorDarkInTunePitchPipeBackground = ((isDarkThemeSafeUnbox) ? (getColorFromResource(this.mButton, R.color.colorDarkInTune)) : (getColorFromResource(this.mButton, R.color.colorInTune)));
        }
        // Example: an unselected button in the light theme sets 0x100, so this reads
        // pitchPipeBackground.
        if ((dirtyFlags & 0x100L) != 0) {
                // read isDarkTheme ? @color/pitchPipeDarkBackground : @color/pitchPipeBackground
            isDarkThemeColorInTuneColorBackgroundColorInTuneColorColorBackground = ((isDarkThemeSafeUnbox) ? (getColorFromResource(this.mButton, R.color.pitchPipeDarkBackground)) : (getColorFromResource(this.mButton, R.color.pitchPipeBackground)));
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read isDarkTheme || selected
            isDarkThemeSafeUnboxSelectedGet = (((isDarkThemeSafeUnbox) || (selectedGet)) ? (true) : (false));
            if((dirtyFlags & 0xbL) != 0) {
                if(isDarkThemeSafeUnboxSelectedGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (isDarkTheme || selected) ? @color/colorWhiteText : @color/colorBlackText
            isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText = ((isDarkThemeSafeUnboxSelectedGet) ? (getColorFromResource(this.mButton, R.color.colorWhiteText)) : (getColorFromResource(this.mButton, R.color.colorBlackText)));
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read selected ? in-tune color : background color
            selectedBackgroundColor = ((selectedGet) ? (colorInTuneColorBackgroundColorDarkInTunePitchPipeBackground) : (isDarkThemeColorInTuneColorBackgroundColorInTuneColorColorBackground));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mButton, android.databinding.adapters.Converters.convertColorToDrawable(selectedBackgroundColor));
            this.mButton.setTextColor(isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText);
        }
        // Mask 0xc sets the text only when it changed or on a full refresh, independent of theme
        // and selection.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mButton, text);
        }
        // Runs only on a full refresh, never on a single value change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment.setMusicTypeface(this.mButton, "Lato-Light.ttf");
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones value, because field initializers
     * run before the constructor body.
     */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public static PitchButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PitchButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PitchButtonBinding>inflate(inflater, com.cyvonex.pitch.R.layout.pitch_button, root, attachToRoot, bindingComponent);
    }

    public static PitchButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PitchButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind for the tag check.
        return bind(inflater.inflate(com.cyvonex.pitch.R.layout.pitch_button, null, false), bindingComponent);
    }

    public static PitchButtonBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PitchButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the pitch_button marker tag, including one whose tag is null, makes
        // this throw.
        if (!"layout/pitch_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PitchButtonBinding(bindingComponent, view);
    }
}
