/*
 * Connects the settings screen layout to a SettingsViewModel: the constructor looks up the
 * layout's views, the view model arrives through setViewModel or setVariable, and executeBindings
 * copies its values into those views. Eight observable fields of the view model are watched in
 * slots 0 to 7. A change to one of them sets one bit in mDirtyFlags and schedules a rebind. The
 * next executeBindings takes and clears all bits under the object's lock and refreshes only the
 * views whose inputs have a set bit. Fonts are read only when the view model is replaced or
 * everything is invalidated, never on a field change.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;
import com.cyvonex.pitch.models.Instrument;
import com.cyvonex.pitch.models.Note;
import com.cyvonex.pitch.models.tuner.Damping;
import com.cyvonex.pitch.models.tuner.Difficulty;
import com.cyvonex.pitch.models.tuner.DisplayType;
import com.cyvonex.pitch.models.tuner.MicSensitivity;
import com.cyvonex.pitch.ui.settings.SettingsViewModel;

public class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings, so every view is found directly in this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but take no values from the view model get array slots 20 to 24 here,
     * after the slots 0 to 19 filled by views that expressions feed; mapBindings uses this map to
     * place them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.whole_view, 20);
        sViewsWithIds.put(R.id.micSensivitySelector, 21);
        sViewsWithIds.put(R.id.difficultySelector, 22);
        sViewsWithIds.put(R.id.dampingSelector, 23);
        sViewsWithIds.put(R.id.instrumentSelector, 24);
    }

    /**
     * Public view references that callers such as the fragment can reach directly; the selectors
     * and rows with ids 20 to 24 are only looked up here and never written by executeBindings.
     */
    public final TableRow dampingSelector;
    public final Switch darkModeSwitch;
    public final TableRow difficultySelector;
    public final RadioRealButtonGroup displaySelector;
    public final TableRow instrumentSelector;
    public final TableRow micSensivitySelector;
    public final ImageView pitchMinus;
    public final ImageView pitchPlus;
    public final TextView settingsLabel;
    public final ConstraintLayout wholeView;
    /**
     * Set only through setViewModel; executeBindings reads it once into a local, so a null model
     * leaves every derived value at its default.
     */
    private SettingsViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200. Bits
     * 0x1 to 0x80 mark instrument, display type, key, difficulty, damping, mic sensitivity, pitch
     * standard and dark theme, 0x100 a new view model and 0x200 a full refresh. It is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Views without an id, reachable only through their slot in the bindings array, and fed
     * colors, fonts or text by executeBindings.
     */
    private final ScrollView mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 tells the base class how many observable slots to keep, matching cases 0 to 7 of
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 8);
        // 25 slots cover indices 0 to 24: the expression-fed views at 0 to 19 and the id-only
        // views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.dampingSelector = (TableRow) bindings[23];
        this.darkModeSwitch = (Switch) bindings[3];
        // Once a view is found, the marker tag the layout used to find it is cleared.
        this.darkModeSwitch.setTag(null);
        this.difficultySelector = (TableRow) bindings[22];
        this.displaySelector = (RadioRealButtonGroup) bindings[5];
        this.displaySelector.setTag(null);
        this.instrumentSelector = (TableRow) bindings[24];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.micSensivitySelector = (TableRow) bindings[21];
        this.pitchMinus = (ImageView) bindings[17];
        this.pitchMinus.setTag(null);
        this.pitchPlus = (ImageView) bindings[19];
        this.pitchPlus.setTag(null);
        this.settingsLabel = (TextView) bindings[1];
        this.settingsLabel.setTag(null);
        this.wholeView = (ConstraintLayout) bindings[20];
        // Tags the root with this binding so DataBindingUtil can later return it for the same
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Uses the application's default binding component.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the settings layout and returns a binding of this type,
        // attaching it to root only when attachToRoot is true.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding refuses any view whose tag is not the one the settings layout puts on its root,
        // so binding a view from another layout fails here with a RuntimeException instead of a
        // class cast later.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentSettingsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x200 lies inside every mask executeBindings tests at
            // the top level except the key mask, which is reached through the instrument block, so
            // every view is refreshed.
            mDirtyFlags = 512;
        }
        // Schedules executeBindings; the views change only when that runs, not on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a field change not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is known; any other id returns false so the caller learns it
        // was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((SettingsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingsViewModel ViewModel) {
        // Storing the model alone does not watch its fields; executeBindings registers them with
        // updateRegistration, which also drops listeners from the previous model's fields. Bit
        // 0x100 makes every block re-read from the new model, and fonts are read only on this bit
        // or a full refresh.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings, so each case
        // casts the object to the field type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInstrument((ObservableField<Instrument>) object, fieldId);
            case 1:
                return onChangeViewModelDisplayType((ObservableField<DisplayType>) object, fieldId);
            case 2:
                return onChangeViewModelKey((ObservableField<Note>) object, fieldId);
            case 3:
                return onChangeViewModelDifficulty((ObservableField<Difficulty>) object, fieldId);
            case 4:
                return onChangeViewModelDamping((ObservableField<Damping>) object, fieldId);
            case 5:
                return onChangeViewModelMicSensitivity((ObservableField<MicSensitivity>) object, fieldId);
            case 6:
                return onChangeViewModelPitchStandard((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelIsDarkTheme((ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Only a change reported for the whole field counts; the field's plain set() reports it that
     * way, and the true result makes the base class request a rebind. Bit 0x1 refreshes the
     * instrument-and-key text.
     */
    private boolean onChangeViewModelInstrument(ObservableField<Instrument> ViewModelInstrument, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 feeds both the display selector, through mask 0x302, and the instrument-and-key
     * text, through mask 0x307, because the sharp or flat choice decides which key name is shown.
     */
    private boolean onChangeViewModelDisplayType(ObservableField<DisplayType> ViewModelDisplayType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 sits inside mask 0x307, so a key change also makes executeBindings re-read
     * instrument and display type before it reads the key.
     */
    private boolean onChangeViewModelKey(ObservableField<Note> ViewModelKey, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the difficulty name and its tolerance text.
     */
    private boolean onChangeViewModelDifficulty(ObservableField<Difficulty> ViewModelDifficulty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes the damping name and description.
     */
    private boolean onChangeViewModelDamping(ObservableField<Damping> ViewModelDamping, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes the mic sensitivity text.
     */
    private boolean onChangeViewModelMicSensitivity(ObservableField<MicSensitivity> ViewModelMicSensitivity, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes the pitch standard text.
     */
    private boolean onChangeViewModelPitchStandard(ObservableInt ViewModelPitchStandard, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 recolors every text view, the background and both pitch images, and sets the dark
     * mode switch.
     */
    private boolean onChangeViewModelIsDarkTheme(ObservableBoolean ViewModelIsDarkTheme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts as null, zero or false, and keeps that value when the model, a field
        // or a field's value is missing, so views then receive null text, zero tolerance, light
        // colors and flat names.
        long dirtyFlags = 0;
        SettingsViewModel viewModel = mViewModel;
        String viewModelMainFont = null;
        String viewModelRegularFont = null;
        String viewModelBoldFont = null;
        ObservableField<Instrument> viewModelInstrument = null;
        Instrument viewModelInstrumentGet = null;
        String viewModelInstrumentToString = null;
        String instrumentPrefix = null;
        ObservableField<DisplayType> viewModelDisplayType = null;
        DisplayType viewModelDisplayTypeGet = null;
        boolean isSharpType = false;
        int displaySelectorIndex = 0;
        ObservableField<Note> viewModelKey = null;
        Note viewModelKeyGet = null;
        String viewModelKeyGetFlatName = null;
        String viewModelKeyGetSharpName = null;
        String instrumentAndKeyText = null;
        ObservableField<Difficulty> viewModelDifficulty = null;
        Difficulty viewModelDifficultyGet = null;
        int viewModelDifficultyGetTolerance = 0;
        String difficultyToleranceText = null;
        String viewModelDifficultyToString = null;
        ObservableField<Damping> viewModelDamping = null;
        Damping viewModelDampingGet = null;
        String viewModelDampingDescription = null;
        String viewModelDampingToString = null;
        ObservableField<MicSensitivity> viewModelMicSensitivity = null;
        MicSensitivity viewModelMicSensitivityGet = null;
        String viewModelMicSensitivityToString = null;
        ObservableInt viewModelPitchStandard = null;
        int viewModelPitchStandardGet = 0;
        String pitchStandardText = null;
        ObservableBoolean viewModelIsDarkTheme = null;
        boolean viewModelIsDarkThemeGet = false;
        int backgroundColor = 0;
        int settingsLabelTextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView6TextColor = 0;
        int mboundView7TextColor = 0;
        int mboundView8TextColor = 0;
        int mboundView9TextColor = 0;
        int mboundView10TextColor = 0;
        int mboundView11TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView13TextColor = 0;
        int mboundView14TextColor = 0;
        int mboundView15TextColor = 0;
        int mboundView16TextColor = 0;
        int mboundView18TextColor = 0;
        Drawable pitchMinusDrawable = null;
        Drawable pitchPlusDrawable = null;

        synchronized (this) {
            // Copying and clearing under the lock means a field change that arrives while the rest
            // of this method runs sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bits 0x1-0x80 are the observed fields, 0x100 the view model and 0x200 a full rebind
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Fonts are not observable, so they are re-read only for a new model or a full
            // refresh.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainFont
                    viewModelMainFont = viewModel.getMainFont();
                    // read viewModel.regularFont
                    viewModelRegularFont = viewModel.getRegularFont();
                    // read viewModel.boldFont
                    viewModelBoldFont = viewModel.getBoldFont();
                }
            }
            // Mask 0x307 combines instrument, display type and key with the model and full-refresh
            // bits, because all three feed the single instrument-and-key text.
            if ((dirtyFlags & 0x307L) != 0) {

                if (viewModel != null) {
                    // read viewModel.instrument
                    viewModelInstrument = viewModel.getInstrument();
                    // read viewModel.displayType
                    viewModelDisplayType = viewModel.getDisplayType();
                }
                // Registration happens only while computing, so a slot listens to the field of the
                // current model; passing null leaves the slot with no field to watch.
                updateRegistration(0, viewModelInstrument);
                updateRegistration(1, viewModelDisplayType);


                if (viewModelInstrument != null) {
                    // read viewModel.instrument.get()
                    viewModelInstrumentGet = viewModelInstrument.get();
                }
                if (viewModelDisplayType != null) {
                    // read viewModel.displayType.get()
                    viewModelDisplayTypeGet = viewModelDisplayType.get();
                }


                if (viewModelInstrumentGet != null) {
                    // read viewModel.instrument.get().toString()
                    viewModelInstrumentToString = viewModelInstrumentGet.toString();
                }
                // With no display type, isSharpType stays false, which selects the flat key name
                // and selector index 1.
                if (viewModelDisplayTypeGet != null) {
                    // read viewModel.displayType.get().isSharpType()
                    isSharpType = viewModelDisplayTypeGet.isSharpType();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (isSharpType) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Selects which name of the key is read below
                if ((dirtyFlags & 0x307L) != 0) {
                    if (isSharpType) {
                        // The bit set here, 0x200000000000 for sharp or 0x100000000000 for flat,
                        // is what opens the key block further down and chooses which single name
                        // it reads.
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }


                // Java string concatenation turns a null instrument text into "null (", so a
                // missing instrument still produces a prefix.
                instrumentPrefix = (viewModelInstrumentToString) + (" (");
                // Index 0 means sharp and 1 means flat or no display type.
                if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.displayType.get().isSharpType() ? 0 : 1
                    displaySelectorIndex = isSharpType ? (0) : (1);
                }
            }
            // Tolerance stays 0 when no difficulty is set, giving "±0 cents"; a tolerance of 10
            // gives "±10 cents".
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.difficulty
                    viewModelDifficulty = viewModel.getDifficulty();
                }
                updateRegistration(3, viewModelDifficulty);


                if (viewModelDifficulty != null) {
                    // read viewModel.difficulty.get()
                    viewModelDifficultyGet = viewModelDifficulty.get();
                }


                if (viewModelDifficultyGet != null) {
                    // read viewModel.difficulty.get().tolerance
                    viewModelDifficultyGetTolerance = viewModelDifficultyGet.getTolerance();
                    // read viewModel.difficulty.get().toString()
                    viewModelDifficultyToString = viewModelDifficultyGet.toString();
                }


                // read ("±") + (viewModel.difficulty.get().tolerance) + (" cents")
                difficultyToleranceText = ("±") + (viewModelDifficultyGetTolerance) + (" cents");
            }
            // With no damping value, both the name and the description stay null and the two text
            // views are given null text.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.damping
                    viewModelDamping = viewModel.getDamping();
                }
                updateRegistration(4, viewModelDamping);


                if (viewModelDamping != null) {
                    // read viewModel.damping.get()
                    viewModelDampingGet = viewModelDamping.get();
                }


                if (viewModelDampingGet != null) {
                    // read viewModel.damping.get().description
                    viewModelDampingDescription = viewModelDampingGet.getDescription();
                    // read viewModel.damping.get().toString()
                    viewModelDampingToString = viewModelDampingGet.toString();
                }
            }
            // Mic sensitivity appears only as its toString text.
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.micSensitivity
                    viewModelMicSensitivity = viewModel.getMicSensitivity();
                }
                updateRegistration(5, viewModelMicSensitivity);


                if (viewModelMicSensitivity != null) {
                    // read viewModel.micSensitivity.get()
                    viewModelMicSensitivityGet = viewModelMicSensitivity.get();
                }


                if (viewModelMicSensitivityGet != null) {
                    // read viewModel.micSensitivity.get().toString()
                    viewModelMicSensitivityToString = viewModelMicSensitivityGet.toString();
                }
            }
            // The standard is shown after an "A": 440 gives "A440", and a missing field leaves the
            // value at 0, giving "A0".
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pitchStandard
                    viewModelPitchStandard = viewModel.getPitchStandard();
                }
                updateRegistration(6, viewModelPitchStandard);


                if (viewModelPitchStandard != null) {
                    // read viewModel.pitchStandard.get()
                    viewModelPitchStandardGet = viewModelPitchStandard.get();
                }


                // read "A" + viewModel.pitchStandard.get()
                pitchStandardText = ("A") + (viewModelPitchStandardGet);
            }
            // A missing theme field leaves the flag false, which picks the light colors and images
            // below.
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDarkTheme
                    viewModelIsDarkTheme = viewModel.isDarkTheme();
                }
                updateRegistration(7, viewModelIsDarkTheme);


                if (viewModelIsDarkTheme != null) {
                    // read viewModel.isDarkTheme.get()
                    viewModelIsDarkThemeGet = viewModelIsDarkTheme.get();
                }
            }
        }
        // Each view gets its color and image from resources picked by the flag: white text, a dark
        // background and white plus and minus images when dark; black text, a light background and
        // the plain images otherwise.
        if ((dirtyFlags & 0x380L) != 0) {

            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModelIsDarkThemeGet) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                }
            }


            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView8TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView8, R.color.colorWhiteText) : getColorFromResource(mboundView8, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView10TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView10, R.color.colorWhiteText) : getColorFromResource(mboundView10, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @drawable/white_plus : @drawable/plus
            pitchPlusDrawable = viewModelIsDarkThemeGet ? getDrawableFromResource(pitchPlus, R.drawable.white_plus) : getDrawableFromResource(pitchPlus, R.drawable.plus);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView12TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView12, R.color.colorWhiteText) : getColorFromResource(mboundView12, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView9TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView9, R.color.colorWhiteText) : getColorFromResource(mboundView9, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView7TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView7, R.color.colorWhiteText) : getColorFromResource(mboundView7, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            settingsLabelTextColor = viewModelIsDarkThemeGet ? getColorFromResource(settingsLabel, R.color.colorWhiteText) : getColorFromResource(settingsLabel, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView2TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView2, R.color.colorWhiteText) : getColorFromResource(mboundView2, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView4TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView4, R.color.colorWhiteText) : getColorFromResource(mboundView4, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView6TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView6, R.color.colorWhiteText) : getColorFromResource(mboundView6, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView13TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView13, R.color.colorWhiteText) : getColorFromResource(mboundView13, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView15TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView15, R.color.colorWhiteText) : getColorFromResource(mboundView15, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView16TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView16, R.color.colorWhiteText) : getColorFromResource(mboundView16, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView11TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView11, R.color.colorWhiteText) : getColorFromResource(mboundView11, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView18TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView18, R.color.colorWhiteText) : getColorFromResource(mboundView18, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorWhiteText : @color/colorBlackText
            mboundView14TextColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView14, R.color.colorWhiteText) : getColorFromResource(mboundView14, R.color.colorBlackText);
            // read viewModel.isDarkTheme ? @color/colorDarkBack : @color/colorLightBack
            backgroundColor = viewModelIsDarkThemeGet ? getColorFromResource(mboundView0, R.color.colorDarkBack) : getColorFromResource(mboundView0, R.color.colorLightBack);
            // read viewModel.isDarkTheme ? @drawable/white_minus : @drawable/minus
            pitchMinusDrawable = viewModelIsDarkThemeGet ? getDrawableFromResource(pitchMinus, R.drawable.white_minus) : getDrawableFromResource(pitchMinus, R.drawable.minus);
        }
        // The key is read only when the instrument block set one of the two name-selection bits,
        // so its registration in slot 2 also depends on that block running. For example, a key
        // change sets 0x4; mask 0x307 matches, display type is sharp, bit 0x200000000000 is set
        // and only the sharp name is read here.
        if ((dirtyFlags & 0x300000000000L) != 0) {

            if (viewModel != null) {
                // read viewModel.key
                viewModelKey = viewModel.getKey();
            }
            updateRegistration(2, viewModelKey);


            if (viewModelKey != null) {
                // read viewModel.key.get()
                viewModelKeyGet = viewModelKey.get();
            }


            // Only the name for the current display type is fetched; the other stays null and is
            // never shown.
            if ((dirtyFlags & 0x100000000000L) != 0 && viewModelKeyGet != null) {
                // read viewModel.key.get().flatName
                viewModelKeyGetFlatName = viewModelKeyGet.getFlatName();
            }
            if ((dirtyFlags & 0x200000000000L) != 0 && viewModelKeyGet != null) {
                // read viewModel.key.get().sharpName
                viewModelKeyGetSharpName = viewModelKeyGet.getSharpName();
            }
        }
        // For an instrument whose text is Guitar, a sharp display and a key whose sharp name is
        // F#, the text becomes "Guitar (F#)"; with no key it becomes "Guitar (null)".
        if ((dirtyFlags & 0x307L) != 0) {


            // read viewModel.displayType.get().isSharpType() ? key.get().sharpName : key.get().flatName
            String keyName = isSharpType ? viewModelKeyGetSharpName : viewModelKeyGetFlatName;
            // read viewModel.instrument.get().toString() + " (" + keyName + ")"
            instrumentAndKeyText = (instrumentPrefix) + (keyName) + (")");
        }
        // The switch reflects the theme flag, and the background color is wrapped in a drawable
        // before being set on the scroll view.
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelIsDarkThemeGet);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mboundView10.setTextColor(mboundView10TextColor);
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView14.setTextColor(mboundView14TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView16.setTextColor(mboundView16TextColor);
            this.mboundView18.setTextColor(mboundView18TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pitchMinus, pitchMinusDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pitchPlus, pitchPlusDrawable);
            this.settingsLabel.setTextColor(settingsLabelTextColor);
        }
        // The display selector is checked through the settings fragment's helper using index 0 for
        // sharp and 1 for flat.
        if ((dirtyFlags & 0x302L) != 0) {

            com.cyvonex.pitch.ui.settings.SettingsFragment.setChecked(this.displaySelector, displaySelectorIndex);
        }
        // The tolerance text goes to one view and the difficulty name to another; the first also
        // gets a theme color and the regular font in other blocks.
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, difficultyToleranceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDifficultyToString);
        }
        // Three fonts, main, regular and bold, are spread over the text views through the tuner
        // fragment's helper; a null font name is passed on unchanged when no model is set.
        if ((dirtyFlags & 0x300L) != 0) {

            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView10, viewModelRegularFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView11, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView12, viewModelBoldFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView13, viewModelRegularFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView14, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView15, viewModelBoldFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView16, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView18, viewModelRegularFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView2, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView4, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView6, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView7, viewModelBoldFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView8, viewModelMainFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView9, viewModelBoldFont);
            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.settingsLabel, viewModelMainFont);
        }
        // The damping name and its description fill two views.
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDampingToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDampingDescription);
        }
        // The combined text goes through the settings fragment's helper rather than setText, so
        // that helper decides both the text and how it is drawn.
        if ((dirtyFlags & 0x307L) != 0) {

            com.cyvonex.pitch.ui.settings.SettingsFragment.setMusicTypeface(this.mboundView15, instrumentAndKeyText);
        }
        // The pitch standard text, such as "A440", is shown here.
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, pitchStandardText);
        }
        // The mic sensitivity name is shown here, in a view that also takes the bold font.
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMicSensitivityToString);
        }
    }
}
