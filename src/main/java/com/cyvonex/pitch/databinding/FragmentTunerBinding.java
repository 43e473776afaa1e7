/*
 * Binds the tuner screen layout to a TunerViewModel and a NavigationController. The constructor
 * finds the layout's views once, and each of the view model's 13 ObservableFields is registered
 * under its own local id from 0 to 12. A change on one of those fields sets a matching bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under a lock,
 * re-reads only the fields whose bits are set, and pushes the values into the views through
 * TunerFragment helpers, the guideline animation and the library's text and image adapters. Clicks
 * on the settings button reach the navigation controller through one click callback.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;
import com.cyvonex.pitch.ui.NavigationController;
import com.cyvonex.pitch.ui.animations.GuidelineAnimationKt;
import com.cyvonex.pitch.ui.tuner.TunerFragment;
import com.cyvonex.pitch.ui.tuner.TunerViewModel;

/**
 * A ViewDataBinding that also implements the callback OnClickListener's Listener interface, so
 * mCallback1 can hand settings-button clicks back to _internalCallbackOnClick; the bit layout of
 * mDirtyFlags is listed in the flag mapping at the end of the class.
 */
public class FragmentTunerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no binding expression
        // and so have no binding tag; mapBindings finds these two by id instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 and 14 come after the tagged slots 0 to 12, which is why the constructor asks
        // mapBindings for 15 entries.
        sViewsWithIds.put(R.id.horizontalGuideline, 13);
        sViewsWithIds.put(R.id.verticalCenter, 14);
    }
    // views
    public final android.widget.ImageView accidentalView;
    public final android.widget.TextView centsView;
    public final android.widget.GridLayout frameLayout;
    public final android.support.constraint.Guideline horizontalGuideline;
    /**
     * The two views that have bindings but no id are kept private and named after their slots 10
     * and 9; both take the line thickness as their height and the line color as their background.
     */
    private final android.view.View mboundView10;
    private final android.view.View mboundView9;
    public final android.widget.TextView octaveView;
    public final android.widget.TextView pitchView;
    public final android.widget.ImageButton settingsButton;
    public final android.support.constraint.Guideline slidingGuideline;
    public final android.widget.ImageButton togglePitchPipe;
    public final android.support.constraint.Guideline verticalCenter;
    public final android.view.View view;
    public final android.view.View view2;
    public final android.support.constraint.ConstraintLayout wholeView;
    // variables
    private NavigationController mNavigation;
    /**
     * executeBindings copies this into a local at the start of each pass; while it is null every
     * field stays null and each view gets the empty or zero default.
     */
    private TunerViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTunerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 is the number of observable slots, and it must match the local ids 0 to 12 that
        // onFieldChange handles and executeBindings registers.
        super(bindingComponent, root, 13);
        // Walks the view tree once and returns the views indexed by slot; each cast below assumes
        // the layout puts that view type at that slot, and a mismatch throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accidentalView = (android.widget.ImageView) bindings[3];
        // Clearing the tag removes the binding marker from each tagged view; the guidelines at
        // slots 13 and 14 were found by id, so their tags are left as they are.
        this.accidentalView.setTag(null);
        this.centsView = (android.widget.TextView) bindings[5];
        this.centsView.setTag(null);
        this.frameLayout = (android.widget.GridLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.horizontalGuideline = (android.support.constraint.Guideline) bindings[13];
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.octaveView = (android.widget.TextView) bindings[4];
        this.octaveView.setTag(null);
        this.pitchView = (android.widget.TextView) bindings[2];
        this.pitchView.setTag(null);
        this.settingsButton = (android.widget.ImageButton) bindings[12];
        this.settingsButton.setTag(null);
        this.slidingGuideline = (android.support.constraint.Guideline) bindings[6];
        this.slidingGuideline.setTag(null);
        this.togglePitchPipe = (android.widget.ImageButton) bindings[11];
        this.togglePitchPipe.setTag(null);
        this.verticalCenter = (android.support.constraint.Guideline) bindings[14];
        this.view = (android.view.View) bindings[7];
        this.view.setTag(null);
        this.view2 = (android.view.View) bindings[8];
        this.view2.setTag(null);
        this.wholeView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.wholeView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, mDirtyFlags already has every bit set, so
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare, so the
     * caller can tell the value was ignored. A value of the wrong type for a known id throws
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.navigation == variableId) {
            setNavigation((NavigationController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TunerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2000, which the 0xdfff mask in executeBindings leaves out, so no view is rebound
     * for it; the new controller is only read when the settings button is clicked.
     */
    public void setNavigation(NavigationController Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.navigation);
        // Schedules a pass instead of binding at once, so several setter calls made before it runs
        // share one executeBindings.
        super.requestRebind();
    }
    public NavigationController getNavigation() {
        return mNavigation;
    }

    /**
     * Bit 0x4000 is in every field mask, so the next pass re-reads all 13 fields from the new
     * model and moves each registration over to them; for example, 0x4000 & 0xc080 = 0x4000
     * selects the color block.
     */
    public void setViewModel(TunerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TunerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOctaveText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoteText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCentsGuideline((android.databinding.ObservableField<Float>) object, fieldId);
            case 3 :
                return onChangeViewModelOctaveFont((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMainFont((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLineThickness((android.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSubText((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelLineAndTextColor((android.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCentsLabelVisibility((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIconsDarkTheme((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelAccidentalShowing((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsSharp((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelBackgroundColor((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id an ObservableField sends when set()
     * changes it, and ORs in bit 1 << localFieldId; for example, slot 6, subText, sets 0x40. Other
     * field ids return false.
     */
    private boolean onChangeViewModelOctaveText(android.databinding.ObservableField<String> ViewModelOctaveText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Holding the lock makes the OR atomic against the read-and-clear in
                        // executeBindings, so a notification racing with a pass is either seen by
                        // that pass or left for the next one.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(android.databinding.ObservableField<String> ViewModelNoteText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCentsGuideline(android.databinding.ObservableField<Float> ViewModelCentsGuideline, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOctaveFont(android.databinding.ObservableField<String> ViewModelOctaveFont, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMainFont(android.databinding.ObservableField<String> ViewModelMainFont, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLineThickness(android.databinding.ObservableField<Integer> ViewModelLineThickness, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubText(android.databinding.ObservableField<String> ViewModelSubText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLineAndTextColor(android.databinding.ObservableField<Integer> ViewModelLineAndTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCentsLabelVisibility(android.databinding.ObservableField<Boolean> ViewModelCentsLabelVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIconsDarkTheme(android.databinding.ObservableField<Boolean> ViewModelIconsDarkTheme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAccidentalShowing(android.databinding.ObservableField<Boolean> ViewModelAccidentalShowing, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSharp(android.databinding.ObservableField<Boolean> ViewModelIsSharp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(android.databinding.ObservableField<Integer> ViewModelBackgroundColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a field that changes while the views
        // are being updated sets its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, and a block that is skipped leaves its locals
        // unused, because each setter below runs under the same mask as the block that fills its
        // value.
        java.lang.String viewModelOctaveTextGet = null;
        android.databinding.ObservableField<String> viewModelOctaveText = null;
        int viewModelLineAndTextColorInt1Color0Color = 0;
        java.lang.String viewModelNoteTextGet = null;
        android.databinding.ObservableField<String> viewModelNoteText = null;
        java.lang.Boolean viewModelIconsDarkThemeGet = null;
        java.lang.Float viewModelCentsGuidelineGet = null;
        java.lang.String viewModelOctaveFontGet = null;
        android.databinding.ObservableField<String> viewModelOctaveFont = null;
        android.databinding.ObservableField<String> viewModelMainFont = null;
        java.lang.String viewModelSubTextGet = null;
        android.graphics.drawable.Drawable viewModelIsSharpDrawable = null;
        android.databinding.ObservableField<Integer> viewModelLineThickness = null;
        java.lang.Boolean viewModelIsSharpGet = null;
        java.lang.Integer viewModelLineThicknessGet = null;
        float viewModelCentsGuidelineGet1Float0 = 0f;
        android.databinding.ObservableField<String> viewModelSubText = null;
        android.graphics.drawable.Drawable viewModelIconsDarkTheme1TogglePitchPipeAndroidDrawablePiano = null;
        com.cyvonex.pitch.ui.NavigationController navigation = mNavigation;
        android.databinding.ObservableField<Integer> viewModelLineAndTextColor = null;
        java.lang.Boolean viewModelCentsLabelVisibilityGet = null;
        android.databinding.ObservableField<Boolean> viewModelCentsLabelVisibility = null;
        boolean viewModelCentsLabelVisibilityGet1Boolean0 = false;
        java.lang.String viewModelMainFontGet = null;
        java.lang.Boolean viewModelAccidentalShowing1Boolean0 = null;
        boolean viewModelIconsDarkThemeBoolean0 = false;
        boolean viewModelAccidentalShowingBoolean0 = false;
        java.lang.Integer viewModelBackgroundColorGet = null;
        int viewModelBackgroundColorInt0 = 0;
        java.lang.Integer viewModelLineAndTextColorGet = null;
        com.cyvonex.pitch.ui.tuner.TunerViewModel viewModel = mViewModel;
        android.databinding.ObservableField<Float> viewModelCentsGuideline = null;
        boolean viewModelIsSharpBoolean0 = false;
        int viewModelLineThicknessInt0 = 0;
        android.graphics.drawable.Drawable viewModelIconsDarkTheme1SettingsButtonAndroidDrawableWhiteSettingsAndroidDrawableSettings = null;
        android.databinding.ObservableField<Boolean> viewModelAccidentalShowing1 = null;
        android.databinding.ObservableField<Integer> viewModelBackgroundColor = null;
        android.databinding.ObservableField<Boolean> viewModelIconsDarkTheme1 = null;
        android.databinding.ObservableField<Boolean> viewModelIsSharp = null;

        // 0xdfff covers bits 0 to 15 except navigation's 0x2000, so a pass caused only by
        // setNavigation reads no fields.
        if (((dirtyFlags & 0xdfffL) != 0)) {


            // Each block mask is the field's own bit plus 0x4000 (view model replaced) and 0x8000
            // (full invalidate). For example, dirty 0x2 from noteText passes 0xc002 but fails
            // 0xc001, so only noteText is read and only pitchView is updated below.
            if (((dirtyFlags & 0xc001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.octaveText
                        viewModelOctaveText = viewModel.getOctaveText();
                    }
                    // Ties slot 0 to the current field, so a later set() on it reaches
                    // onFieldChange case 0; when viewModel is null the field is null and the slot
                    // is cleared. Registering before get() keeps the listener and the value on the
                    // same field.
                    updateRegistration(0, viewModelOctaveText);


                    if (viewModelOctaveText != null) {
                        // read viewModel.octaveText.get()
                        viewModelOctaveTextGet = viewModelOctaveText.get();
                    }
            }
            if (((dirtyFlags & 0xc002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.noteText
                        viewModelNoteText = viewModel.getNoteText();
                    }
                    updateRegistration(1, viewModelNoteText);


                    if (viewModelNoteText != null) {
                        // read viewModel.noteText.get()
                        viewModelNoteTextGet = viewModelNoteText.get();
                    }
            }
            // A missing field or null Float becomes 0f through safeUnbox before it reaches
            // setGuideline.
            if (((dirtyFlags & 0xc004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.centsGuideline
                        viewModelCentsGuideline = viewModel.getCentsGuideline();
                    }
                    updateRegistration(2, viewModelCentsGuideline);


                    if (viewModelCentsGuideline != null) {
                        // read viewModel.centsGuideline.get()
                        viewModelCentsGuidelineGet = viewModelCentsGuideline.get();
                    }


                    // read safeUnbox(viewModel.centsGuideline.get())
                    viewModelCentsGuidelineGet1Float0 = DynamicUtil.safeUnbox(viewModelCentsGuidelineGet);
            }
            if (((dirtyFlags & 0xc008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.octaveFont
                        viewModelOctaveFont = viewModel.getOctaveFont();
                    }
                    updateRegistration(3, viewModelOctaveFont);


                    if (viewModelOctaveFont != null) {
                        // read viewModel.octaveFont.get()
                        viewModelOctaveFontGet = viewModelOctaveFont.get();
                    }
            }
            if (((dirtyFlags & 0xc010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mainFont
                        viewModelMainFont = viewModel.getMainFont();
                    }
                    updateRegistration(4, viewModelMainFont);


                    if (viewModelMainFont != null) {
                        // read viewModel.mainFont.get()
                        viewModelMainFontGet = viewModelMainFont.get();
                    }
            }
            // A missing thickness unboxes to 0, and setLayoutHeight then applies that 0 to all
            // four line views.
            if (((dirtyFlags & 0xc020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.lineThickness
                        viewModelLineThickness = viewModel.getLineThickness();
                    }
                    updateRegistration(5, viewModelLineThickness);


                    if (viewModelLineThickness != null) {
                        // read viewModel.lineThickness.get()
                        viewModelLineThicknessGet = viewModelLineThickness.get();
                    }


                    // read safeUnbox(viewModel.lineThickness.get())
                    viewModelLineThicknessInt0 = DynamicUtil.safeUnbox(viewModelLineThicknessGet);
            }
            if (((dirtyFlags & 0xc040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.subText
                        viewModelSubText = viewModel.getSubText();
                    }
                    updateRegistration(6, viewModelSubText);


                    if (viewModelSubText != null) {
                        // read viewModel.subText.get()
                        viewModelSubTextGet = viewModelSubText.get();
                    }
            }
            // A missing color unboxes to 0, and that value is then used for the text colors and
            // line backgrounds alike.
            if (((dirtyFlags & 0xc080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.lineAndTextColor
                        viewModelLineAndTextColor = viewModel.getLineAndTextColor();
                    }
                    updateRegistration(7, viewModelLineAndTextColor);


                    if (viewModelLineAndTextColor != null) {
                        // read viewModel.lineAndTextColor.get()
                        viewModelLineAndTextColorGet = viewModelLineAndTextColor.get();
                    }


                    // read safeUnbox(viewModel.lineAndTextColor.get())
                    viewModelLineAndTextColorInt1Color0Color = DynamicUtil.safeUnbox(viewModelLineAndTextColorGet);
            }
            // A null flag counts as false, and the result drives both centsView and frameLayout.
            if (((dirtyFlags & 0xc100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.centsLabelVisibility
                        viewModelCentsLabelVisibility = viewModel.getCentsLabelVisibility();
                    }
                    updateRegistration(8, viewModelCentsLabelVisibility);


                    if (viewModelCentsLabelVisibility != null) {
                        // read viewModel.centsLabelVisibility.get()
                        viewModelCentsLabelVisibilityGet = viewModelCentsLabelVisibility.get();
                    }


                    // read safeUnbox(viewModel.centsLabelVisibility.get())
                    viewModelCentsLabelVisibilityGet1Boolean0 = DynamicUtil.safeUnbox(viewModelCentsLabelVisibilityGet);
            }
            // One boolean picks both icon drawables, so the settings and pitch pipe icons switch
            // together; a null value counts as false and picks piano and settings.
            if (((dirtyFlags & 0xc200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.iconsDarkTheme
                        viewModelIconsDarkTheme1 = viewModel.getIconsDarkTheme();
                    }
                    updateRegistration(9, viewModelIconsDarkTheme1);


                    if (viewModelIconsDarkTheme1 != null) {
                        // read viewModel.iconsDarkTheme.get()
                        viewModelIconsDarkThemeGet = viewModelIconsDarkTheme1.get();
                    }


                    // read safeUnbox(viewModel.iconsDarkTheme.get())
                    viewModelIconsDarkThemeBoolean0 = DynamicUtil.safeUnbox(viewModelIconsDarkThemeGet);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelIconsDarkThemeBoolean0) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.iconsDarkTheme ? @drawable/white_piano : @drawable/piano
                    viewModelIconsDarkTheme1TogglePitchPipeAndroidDrawablePiano = viewModelIconsDarkThemeBoolean0 ?
                        getDrawableFromResource(togglePitchPipe, R.drawable.white_piano) :
                        getDrawableFromResource(togglePitchPipe, R.drawable.piano);
                    // read viewModel.iconsDarkTheme ? @drawable/white_settings : @drawable/settings
                    viewModelIconsDarkTheme1SettingsButtonAndroidDrawableWhiteSettingsAndroidDrawableSettings = viewModelIconsDarkThemeBoolean0 ?
                        getDrawableFromResource(settingsButton, R.drawable.white_settings) :
                        getDrawableFromResource(settingsButton, R.drawable.settings);
            }
            // A null accidentalShowing counts as false and hides accidentalView below.
            if (((dirtyFlags & 0xc400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.accidentalShowing
                        viewModelAccidentalShowing1 = viewModel.getAccidentalShowing();
                    }
                    updateRegistration(10, viewModelAccidentalShowing1);


                    if (viewModelAccidentalShowing1 != null) {
                        // read viewModel.accidentalShowing.get()
                        viewModelAccidentalShowing1Boolean0 = viewModelAccidentalShowing1.get();
                    }


                    // read safeUnbox(viewModel.accidentalShowing.get())
                    viewModelAccidentalShowingBoolean0 = DynamicUtil.safeUnbox(viewModelAccidentalShowing1Boolean0);
            }
            // The drawable is resolved against accidentalView: true gives sharp, and false or null
            // gives flat.
            if (((dirtyFlags & 0xc800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isSharp
                        viewModelIsSharp = viewModel.isSharp();
                    }
                    updateRegistration(11, viewModelIsSharp);


                    if (viewModelIsSharp != null) {
                        // read viewModel.isSharp.get()
                        viewModelIsSharpGet = viewModelIsSharp.get();
                    }


                    // read safeUnbox(viewModel.isSharp.get())
                    viewModelIsSharpBoolean0 = DynamicUtil.safeUnbox(viewModelIsSharpGet);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelIsSharpBoolean0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isSharp ? @drawable/sharp : @drawable/flat
                    viewModelIsSharpDrawable = viewModelIsSharpBoolean0 ?
                        getDrawableFromResource(accidentalView, R.drawable.sharp) :
                        getDrawableFromResource(accidentalView, R.drawable.flat);
            }
            // 0xd000 is 0x1000 (backgroundColor) plus 0x4000 and 0x8000, so it follows the same
            // rule as the other masks.
            if (((dirtyFlags & 0xd000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateRegistration(12, viewModelBackgroundColor);


                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                    }


                    // read safeUnbox(viewModel.backgroundColor.get())
                    viewModelBackgroundColorInt0 = DynamicUtil.safeUnbox(viewModelBackgroundColorGet);
            }
        }

        // From here on the values read above are applied; each setter group runs under the mask of
        // the block that computed its value.
        if ((dirtyFlags & 0xc100L) != 0) {

            // The cents label flag also drives frameLayout, so the label and the grid appear and
            // disappear together.
            TunerFragment.setVisible(this.centsView, viewModelCentsLabelVisibilityGet1Boolean0);
            TunerFragment.setVisible(this.frameLayout, viewModelCentsLabelVisibilityGet1Boolean0);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            TunerFragment.setVisible(this.accidentalView, viewModelAccidentalShowingBoolean0);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // One thickness sets the height of all four line views, so they always share the same
            // height.
            TunerFragment.setLayoutHeight(this.mboundView10, viewModelLineThicknessInt0);
            TunerFragment.setLayoutHeight(this.mboundView9, viewModelLineThicknessInt0);
            TunerFragment.setLayoutHeight(this.view, viewModelLineThicknessInt0);
            TunerFragment.setLayoutHeight(this.view2, viewModelLineThicknessInt0);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.centsView, viewModelSubTextGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.octaveView, viewModelOctaveTextGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.pitchView, viewModelNoteTextGet);
        }
        // Only wholeView takes backgroundColor; the line views take lineAndTextColor as their
        // background below.
        if ((dirtyFlags & 0xd000L) != 0) {

            TunerFragment.setBackgroundColor(this.wholeView, viewModelBackgroundColorInt0);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // octaveFont is applied to both centsView and octaveView, while pitchView takes
            // mainFont further down.
            TunerFragment.setTypeface(this.centsView, viewModelOctaveFontGet);
            TunerFragment.setTypeface(this.octaveView, viewModelOctaveFontGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The single line-and-text color sets the foreground of the text views and the
            // accidental icon, and the background of the four line views.
            TunerFragment.setForegroundColor(this.accidentalView, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setForegroundColor(this.centsView, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setBackgroundColor(this.mboundView10, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setBackgroundColor(this.mboundView9, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setForegroundColor(this.octaveView, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setForegroundColor(this.pitchView, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setBackgroundColor(this.view, viewModelLineAndTextColorInt1Color0Color);
            TunerFragment.setBackgroundColor(this.view2, viewModelLineAndTextColorInt1Color0Color);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // The cents value positions slidingGuideline through the guideline animation helper;
            // slot 2 changes reach only this call.
            GuidelineAnimationKt.setGuideline(this.slidingGuideline, viewModelCentsGuidelineGet1Float0);
        }
        // Only the full-invalidate bit attaches the listener, because mCallback1 never changes.
        // The callback reads navigation at click time, so a later setNavigation needs no rebind.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.settingsButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // The settings and pitch pipe icons are set together from the one iconsDarkTheme read
            // above.
            ImageViewBindingAdapter.setImageDrawable(this.settingsButton, viewModelIconsDarkTheme1SettingsButtonAndroidDrawableWhiteSettingsAndroidDrawableSettings);
            ImageViewBindingAdapter.setImageDrawable(this.togglePitchPipe, viewModelIconsDarkTheme1TogglePitchPipeAndroidDrawablePiano);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Each isSharp change swaps only the accidental drawable; its visibility comes from
            // accidentalShowing at the setVisible call above.
            ImageViewBindingAdapter.setImageDrawable(this.accidentalView, viewModelIsSharpDrawable);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The main font is applied to pitchView alone.
            TunerFragment.setTypeface(this.pitchView, viewModelMainFontGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navigation
        com.cyvonex.pitch.ui.NavigationController navigation = mNavigation;
        // navigation != null
        boolean navigationNotNull = false;

        // sourceId is ignored because mCallback1, with id 1, is the only callback. mNavigation is
        // read once into a local, so a concurrent setNavigation cannot make it null between the
        // check and the call.
        navigationNotNull = (navigation != null);
        // A click made before any navigation is set does nothing.
        if (navigationNotNull) {




            navigation.navigateToSettings();
        }
    }
    /**
     * Uses the default binding component; DataBindingUtil inflates fragment_tuner and builds this
     * binding for its root.
     */
    public static FragmentTunerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTunerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the result to root when attachToRoot is true and returns the
        // binding for the fragment_tuner layout.
        return android.databinding.DataBindingUtil.<FragmentTunerBinding>inflate(inflater, R.layout.fragment_tuner, root, attachToRoot, bindingComponent);
    }
    public static FragmentTunerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTunerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.fragment_tuner, null, false), bindingComponent);
    }
    public static FragmentTunerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTunerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that the data binding layout gives fragment_tuner. A view
        // from another layout, or one with no tag, fails here with a RuntimeException instead of
        // failing later in a cast.
        if (!"layout/fragment_tuner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full pass
        // through invalidateAll.
        return new FragmentTunerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.octaveText
        flag 1 (0x2L): viewModel.noteText
        flag 2 (0x4L): viewModel.centsGuideline
        flag 3 (0x8L): viewModel.octaveFont
        flag 4 (0x10L): viewModel.mainFont
        flag 5 (0x20L): viewModel.lineThickness
        flag 6 (0x40L): viewModel.subText
        flag 7 (0x80L): viewModel.lineAndTextColor
        flag 8 (0x100L): viewModel.centsLabelVisibility
        flag 9 (0x200L): viewModel.iconsDarkTheme
        flag 10 (0x400L): viewModel.accidentalShowing
        flag 11 (0x800L): viewModel.isSharp
        flag 12 (0x1000L): viewModel.backgroundColor
        flag 13 (0x2000L): navigation
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
