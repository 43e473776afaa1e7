/*
 * Keeps one Button in step with two bound values: an ObservableInt octave shown as the button
 * text, and a Boolean dark-theme flag that picks the background and text colours. Setters and the
 * octave listener only record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits and updates just the affected view properties. Bit 0x1
 * marks the octave, 0x2 the theme and 0x4 a full refresh, which is also the only case that applies
 * the typeface. The static inflate and bind methods all end in the constructor.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;

public class OctaveButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout's root view itself, found at index 0 of the array returned by mapBindings.
     */
    private final android.widget.Button mButton;
    private Boolean mIsDarkTheme;
    private android.databinding.ObservableInt mOctave;

    public OctaveButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 given to super reserves one observable slot, the one setOctave registers as slot
        // 0. The 1 given to mapBindings is the number of views to map.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mButton = (android.widget.Button) bindings[0];
        // The layout tag is cleared once the view is mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mButton.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings sets the text, the
        // colours and the typeface.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing is enough, because 0x4 alone passes every mask
                // tested in executeBindings (0x6, 0x5 and 0x4).
                mDirtyFlags = 0x4L;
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
            case BR.octave:
                setOctave((android.databinding.ObservableInt) variable);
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

    public void setOctave(android.databinding.ObservableInt Octave) {
        // Registering in slot 0 routes later changes inside the ObservableInt to onFieldChange
        // with localFieldId 0; a new instance replaces the earlier registration.
        updateRegistration(0, Octave);
        this.mOctave = Octave;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.octave);
        super.requestRebind();
    }

    public android.databinding.ObservableInt getOctave() {
        return mOctave;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOctave((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOctave(android.databinding.ObservableInt Octave, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the octave dirty; returning true reports that
            // the change affects this binding.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updated sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOctave = null;
        java.lang.Boolean isDarkTheme = mIsDarkTheme;
        android.databinding.ObservableInt octave = mOctave;
        int octaveGet = 0;
        boolean isDarkThemeSafeUnbox = false;
        int isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText = 0;
        int isDarkThemeColorDarkBackgroundColorBackgroundColorDarkBackgroundColorBackground = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // read isDarkTheme
            isDarkTheme = mIsDarkTheme;
            // A null theme unboxes to false, so the light colours apply until a value is set.
            isDarkThemeSafeUnbox = android.databinding.DynamicUtil.safeUnbox(isDarkTheme);
            if((dirtyFlags & 0x6L) != 0) {
                if(isDarkThemeSafeUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText = ((isDarkThemeSafeUnbox) ? (getColorFromResource(this.mButton, R.color.colorWhiteText)) : (getColorFromResource(this.mButton, R.color.colorBlackText)));
                // read isDarkTheme ? @color/pitchPipeDarkBackground : @color/pitchPipeBackground
            isDarkThemeColorDarkBackgroundColorBackgroundColorDarkBackgroundColorBackground = ((isDarkThemeSafeUnbox) ? (getColorFromResource(this.mButton, R.color.pitchPipeDarkBackground)) : (getColorFromResource(this.mButton, R.color.pitchPipeBackground)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read octave
            octave = mOctave;

            // A null octave is shown as 0; if get() returns 3, the text becomes "octave\n3", with
            // a line break between the word and the number.
            if (octave != null) {
                    // read octave.get()
                octaveGet = octave.get();
            }

                // read ("octave\n" + (octave != null ? octave.get() : 0))
            javaLangStringOctave = ("octave\n" + (octaveGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mButton, android.databinding.adapters.Converters.convertColorToDrawable(isDarkThemeColorDarkBackgroundColorBackgroundColorDarkBackgroundColorBackground));
            this.mButton.setTextColor(isDarkThemeButtonGetColorBlackTextButtonGetColorWhiteTextWhiteTextBlackText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mButton, javaLangStringOctave);
        }
        // Runs only on a full refresh (constructor or invalidateAll), never when a single value
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment.setTypeface(this.mButton, "Lato-Light.ttf");
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll, because field initializers run
     * after super returns but before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public static OctaveButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OctaveButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OctaveButtonBinding>inflate(inflater, com.cyvonex.pitch.R.layout.octave_button, root, attachToRoot, bindingComponent);
    }

    public static OctaveButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OctaveButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(com.cyvonex.pitch.R.layout.octave_button, null, false), bindingComponent);
    }

    public static OctaveButtonBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OctaveButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the layout marker string is accepted; any other tag,
        // including null, throws.
        if (!"layout/octave_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OctaveButtonBinding(bindingComponent, view);
    }
}
