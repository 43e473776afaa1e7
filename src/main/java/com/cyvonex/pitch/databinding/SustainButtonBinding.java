/*
 * Binds a single ImageButton, the root of the sustain_button layout, to a nullable Boolean
 * isDarkTheme and to an ObservableBoolean selected whose value changes are listened for. The
 * setters, the listener callback and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads both inputs, and picks the
 * button's background color and infinity drawable from their combination. Selection chooses an
 * in-tune color over the plain background, and the theme chooses the dark or light variant. The
 * static inflate and bind methods create instances and check the layout tag.
 */
package com.cyvonex.pitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;

public class SustainButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageButton mboundButton;
    // variables
    private Boolean mIsDarkTheme;
    /**
     * Its value changes reach onFieldChange through the listener that setSelected registers at
     * local field id 0.
     */
    private android.databinding.ObservableBoolean mSelected;

    /**
     * Bit 0x1 means selected changed, 0x2 means isDarkTheme changed and 0x4 means refresh
     * everything; -1 keeps hasPendingBindings true until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    public SustainButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, used by selected at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundButton = (android.widget.ImageButton) bindings[0];
        this.mboundButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets the 0x7 mask in executeBindings, so a full recompute follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for BR.isDarkTheme or BR.selected; each setter casts, so a value of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // variable id 1: isDarkTheme, 4: selected
            if (BR.isDarkTheme == variableId) {
                setIsDarkTheme((Boolean) variable);
            }
            else if (BR.selected == variableId) {
                setSelected((android.databinding.ObservableBoolean) variable);
            }
            else {
                variableSet = false;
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
    public void setSelected(android.databinding.ObservableBoolean Selected) {
        // Moves the listener at slot 0 from any previous ObservableBoolean to this one, so only
        // the current instance's value changes mark the binding dirty.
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
        // Only local id 0 is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(android.databinding.ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports its changes with BR._all; returning true tells the base
            // class to schedule a rebind, and any other field id is ignored.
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
        // Taking the snapshot and clearing it under the lock means a change arriving during the
        // view update sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDarkTheme = mIsDarkTheme;
        int isDarkThemeMboundButtonAndroidColorColorDarkInTuneMboundButtonAndroidColorColorInTune = 0;
        int isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground = 0;
        boolean selectedGet = false;
        int selectedGetInTuneColorBackgroundColor = 0;
        android.graphics.drawable.Drawable isDarkThemeBooleanTrueSelectedMboundButtonAndroidDrawableWhiteInfinityMboundButtonAndroidDrawableInfinity = null;
        android.databinding.ObservableBoolean selected = mSelected;
        boolean androidDatabindingDynamicUtilSafeUnboxIsDarkTheme = false;

        // Any of the three input bits recomputes everything.
        if ((dirtyFlags & 0x7L) != 0) {
                // a null isDarkTheme counts as false
                androidDatabindingDynamicUtilSafeUnboxIsDarkTheme = android.databinding.DynamicUtil.safeUnbox(isDarkTheme);
            if((dirtyFlags & 0x100L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // A null selected leaves selectedGet false, so the button is then shown as not
                // selected.
                if (selected != null) {
                    selectedGet = selected.get();
                }
            // Sets 0x100 when selected and 0x80 when not, so only the color the background will
            // actually use is looked up in the next steps.
            if((dirtyFlags & 0x7L) != 0) {
                if(selectedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // selected: in-tune color for the current theme
        if ((dirtyFlags & 0x100L) != 0) {
                // isDarkTheme ? @color/colorDarkInTune : @color/colorInTune
                isDarkThemeMboundButtonAndroidColorColorDarkInTuneMboundButtonAndroidColorColorInTune = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getColorFromResource(mboundButton, R.color.colorDarkInTune)) : (getColorFromResource(mboundButton, R.color.colorInTune)));
        }
        // not selected: background color for the current theme
        if ((dirtyFlags & 0x80L) != 0) {
                // isDarkTheme ? @color/pitchPipeDarkBackground : @color/pitchPipeBackground
                isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getColorFromResource(mboundButton, R.color.pitchPipeDarkBackground)) : (getColorFromResource(mboundButton, R.color.pitchPipeBackground)));
        }
        // In the dark theme the icon is always white; in the light theme it is white only while
        // selected. Example: light theme with selected true gives white_infinity, and with
        // selected false gives infinity.
        if ((dirtyFlags & 0x7L) != 0) {
                // isDarkTheme ? true : selected.get()
                boolean isDarkThemeBooleanTrueSelected = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (true) : (selectedGet));
            if((dirtyFlags & 0x7L) != 0) {
                if(isDarkThemeBooleanTrueSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // (isDarkTheme ? true : selected.get()) ? @drawable/white_infinity : @drawable/infinity
                isDarkThemeBooleanTrueSelectedMboundButtonAndroidDrawableWhiteInfinityMboundButtonAndroidDrawableInfinity = ((isDarkThemeBooleanTrueSelected) ? (getDrawableFromResource(mboundButton, R.drawable.white_infinity)) : (getDrawableFromResource(mboundButton, R.drawable.infinity)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Takes whichever color was resolved above; the other one stays 0 and is not
                // applied. Example: dark theme and not selected yields pitchPipeDarkBackground.
                selectedGetInTuneColorBackgroundColor = ((selectedGet) ? (isDarkThemeMboundButtonAndroidColorColorDarkInTuneMboundButtonAndroidColorColorInTune) : (isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int color is wrapped as a drawable so it can serve as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundButton, android.databinding.adapters.Converters.convertColorToDrawable(selectedGetInTuneColorBackgroundColor));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundButton, isDarkThemeBooleanTrueSelectedMboundButtonAndroidDrawableWhiteInfinityMboundButtonAndroidDrawableInfinity);
        }
    }

    /**
     * Uses the default binding component; root supplies layout params and, when attachToRoot is
     * true, becomes the parent.
     */
    public static SustainButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SustainButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SustainButtonBinding>inflate(inflater, R.layout.sustain_button, root, attachToRoot, bindingComponent);
    }
    public static SustainButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result, leaving the view detached.
     */
    public static SustainButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sustain_button, null, false), bindingComponent);
    }
    public static SustainButtonBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SustainButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/sustain_button_0 is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/sustain_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SustainButtonBinding(bindingComponent, view);
    }
}
