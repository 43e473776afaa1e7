/*
 * Binds a single ImageButton, the root of the plus_button layout, to a nullable Boolean
 * isDarkTheme. Setting the variable or calling invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock. If any bit
 * is set, it resolves a background color and a plus drawable for the theme and applies both to the
 * button. The static inflate and bind methods create instances, and bind rejects any view whose
 * tag does not match this layout.
 */
package com.cyvonex.pitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;

public class PlusButtonBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no views with ids besides the root, so both lookup tables
     * passed to mapBindings are null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageButton mboundButton;
    // variables
    private Boolean mIsDarkTheme;

    /**
     * Bit 0x1 means isDarkTheme changed and 0x2 means everything must be refreshed; starting at -1
     * keeps hasPendingBindings true until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PlusButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to register listeners for.
        super(bindingComponent, root, 0);
        // One binding slot is mapped, and slot 0 holds the root ImageButton itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundButton = (android.widget.ImageButton) bindings[0];
        // Clears the layout tag that bind checked, now that the view is bound.
        this.mboundButton.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings so the button gets its theme styling even if
        // isDarkTheme is never set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still meets the 0x3 mask in
                // executeBindings, so a full refresh follows.
                mDirtyFlags = 0x2L;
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
     * Returns true only for BR.isDarkTheme; a value there that is not a Boolean makes the cast
     * throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // variable id 1: isDarkTheme
            if (BR.isDarkTheme == variableId) {
                setIsDarkTheme((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIsDarkTheme(Boolean IsDarkTheme) {
        this.mIsDarkTheme = IsDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDarkTheme);
        super.requestRebind();
    }
    public Boolean getIsDarkTheme() {
        return mIsDarkTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change made while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDarkTheme = mIsDarkTheme;
        int isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground = 0;
        android.graphics.drawable.Drawable isDarkThemeMboundButtonAndroidDrawableWhitePlusMboundButtonAndroidDrawablePlus = null;

        // Either bit, 0x1 from setIsDarkTheme or 0x2 from invalidateAll, recomputes both the color
        // and the drawable.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null isDarkTheme counts as false
                boolean androidDatabindingDynamicUtilSafeUnboxIsDarkTheme = android.databinding.DynamicUtil.safeUnbox(isDarkTheme);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // isDarkTheme ? @color/pitchPipeDarkBackground : @color/pitchPipeBackground
                isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getColorFromResource(mboundButton, R.color.pitchPipeDarkBackground)) : (getColorFromResource(mboundButton, R.color.pitchPipeBackground)));
                // isDarkTheme ? @drawable/white_plus : @drawable/plus
                isDarkThemeMboundButtonAndroidDrawableWhitePlusMboundButtonAndroidDrawablePlus = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getDrawableFromResource(mboundButton, R.drawable.white_plus)) : (getDrawableFromResource(mboundButton, R.drawable.plus)));
        }
        // Example: isDarkTheme true gives the pitchPipeDarkBackground color wrapped as the
        // background and the white_plus image; false or null gives pitchPipeBackground and plus.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundButton, android.databinding.adapters.Converters.convertColorToDrawable(isDarkThemeMboundButtonAndroidColorPitchPipeDarkBackgroundMboundButtonAndroidColorPitchPipeBackground));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundButton, isDarkThemeMboundButtonAndroidDrawableWhitePlusMboundButtonAndroidDrawablePlus);
        }
    }

    /**
     * Uses the default binding component; root supplies layout params and, when attachToRoot is
     * true, becomes the parent.
     */
    public static PlusButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlusButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PlusButtonBinding>inflate(inflater, R.layout.plus_button, root, attachToRoot, bindingComponent);
    }
    public static PlusButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result, so the view is not attached anywhere.
     */
    public static PlusButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.plus_button, null, false), bindingComponent);
    }
    public static PlusButtonBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlusButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/plus_button_0; any other view, including
        // one with no tag, is rejected with a RuntimeException.
        if (!"layout/plus_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlusButtonBinding(bindingComponent, view);
    }
}
