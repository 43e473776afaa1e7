/*
 * Binds a settings view model to a layout holding an auto-key switch, instrument and key spinners,
 * and a text view. Setting the vm variable, or a change in one of four observables the view model
 * exposes, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the values whose bits are set, and pushes them into the
 * views through adapters and static helpers. The registrations it makes send change callbacks to
 * onFieldChange under local field ids 0 to 3.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.models.Instrument;
import com.cyvonex.pitch.models.Note;
import com.cyvonex.pitch.models.tuner.DisplayType;
import com.cyvonex.pitch.ui.settings.SettingsViewModel;

public class FragmentInstrumentSelectBinding extends ViewDataBinding  {

    /**
     * Both stay null: this layout has no included layouts and no views that are mapped only by id.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final Switch autoKeyEnabled;
    public final Spinner instrumentPicker;
    public final Spinner keyPicker;

    /**
     * Bits: 0x1 selectedKeyPosition, 0x2 autoKey, 0x4 selectedInstrumentPosition, 0x8 displayType
     * (local ids 0–3), 0x10 the vm variable, 0x20 full invalidation. The field starts at -1 so
     * everything reads as dirty until the first pass; it is guarded by this.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public FragmentInstrumentSelectBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable local fields tracked, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);

        // Collects the layout's 5 bound views into an array indexed by binding position; the casts
        // below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.autoKeyEnabled = (Switch) bindings[2];
        this.autoKeyEnabled.setTag(null);

        this.instrumentPicker = (Spinner) bindings[3];
        this.instrumentPicker.setTag(null);

        this.keyPicker = (Spinner) bindings[4];
        this.keyPicker.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 is part of every mask tested in
            // executeBindings and so forces every value to be read on its own.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return mDirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, telling the caller this layout has
        // no such variable. A value that is not a SettingsViewModel fails the cast.
        switch (variableId) {
            case BR.vm -> {
                setVm((com.cyvonex.pitch.ui.settings.SettingsViewModel) variable);
            }

            default -> { variableSet = false; }
        }
        return variableSet;
    }

    public void setVm(SettingsViewModel Vm) {

        this.mVm = Vm;
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a new view model refreshes all
            // views and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();

    }

    public SettingsViewModel getVm() {
        return mVm;
    }

    private SettingsViewModel mVm;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 key position, 1
        // autoKey, 2 instrument position, 3 displayType. Unknown ids return false.
        switch (localFieldId) {
            case 0 -> { return onChangeVmSelectedKeyPosition((ObservableInt) object, fieldId); }
            case 1 -> { return onChangeVmAutoKey((ObservableBoolean) object, fieldId); }
            case 2 -> { return onChangeVmSelectedInstrumentPosition((ObservableInt) object, fieldId); }
            case 3 -> { return onChangeVmDisplayType((ObservableField<DisplayType>) object, fieldId); }
        }
        return false;
    }
    private boolean onChangeVmSelectedKeyPosition(ObservableInt VmSelectedKeyPosition, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other property
        // id is ignored. The three handlers below follow the same rule.
        switch (fieldId) {
            case BR._all -> {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmAutoKey(ObservableBoolean VmAutoKey, int fieldId) {
        switch (fieldId) {
            case BR._all -> {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectedInstrumentPosition(ObservableInt VmSelectedInstrumentPosition, int fieldId) {
        switch (fieldId) {
            case BR._all -> {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDisplayType(ObservableField<DisplayType> VmDisplayType, int fieldId) {
        switch (fieldId) {
            case BR._all -> {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Instrument[] vmInstruments = null;
        int vmSelectedKeyPositionGet = 0;
        boolean vmAutoKeyGet = false;
        DisplayType vmDisplayTypeGet = null;
        int vmSelectedInstrumentPositionGet = 0;
        com.cyvonex.pitch.ui.settings.SettingsViewModel vm = mVm;
        ObservableInt vmSelectedKeyPosition = null;
        Note[] vmKeys = null;
        ObservableBoolean vmAutoKey = null;
        java.lang.String vmRegularFont = null;
        ObservableInt vmSelectedInstrumentPosition = null;
        ObservableField<com.cyvonex.pitch.models.tuner.DisplayType> vmDisplayType = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The key spinner depends on key position (0x1), displayType (0x8), vm (0x10) and full
            // invalidation (0x20), which sum to 0x39. A displayType change alone (0x8) therefore
            // refreshes only this branch and the key spinner.
            if ((dirtyFlags & 0x39L) != 0) {



                    if (vm != null) {
                        // read vm.selectedKeyPosition
                        vmSelectedKeyPosition = vm.getSelectedKeyPosition();
                        // read vm.keys
                        vmKeys = vm.getKeys();
                        // read vm.displayType
                        vmDisplayType = vm.getDisplayType();
                    }
                    // Registration runs even when vm is null, so a listener left on an observable
                    // from an earlier view model is replaced or dropped.
                    updateRegistration(0, vmSelectedKeyPosition);
                    updateRegistration(3, vmDisplayType);


                    if (vmSelectedKeyPosition != null) {
                        // read vm.selectedKeyPosition.get()
                        vmSelectedKeyPositionGet = vmSelectedKeyPosition.get();
                    }
                    if (vmDisplayType != null) {
                        // read vm.displayType.get()
                        vmDisplayTypeGet = vmDisplayType.get();
                    }
            }
            // 0x32 is the autoKey bit plus the vm and full-invalidation bits.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (vm != null) {
                        // read vm.autoKey
                        vmAutoKey = vm.getAutoKey();
                    }
                    updateRegistration(1, vmAutoKey);


                    if (vmAutoKey != null) {
                        // read vm.autoKey.get()
                        vmAutoKeyGet = vmAutoKey.get();
                    }
            }
            // 0x34 is the instrument-position bit plus vm and full invalidation. The instruments
            // array is not observed, so it is re-read only on those two.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (vm != null) {
                        // read vm.instruments
                        vmInstruments = vm.getInstruments();
                        // read vm.selectedInstrumentPosition
                        vmSelectedInstrumentPosition = vm.getSelectedInstrumentPosition();
                    }
                    updateRegistration(2, vmSelectedInstrumentPosition);


                    if (vmSelectedInstrumentPosition != null) {
                        // read vm.selectedInstrumentPosition.get()
                        vmSelectedInstrumentPositionGet = vmSelectedInstrumentPosition.get();
                    }
            }
            // 0x30 covers only vm and full invalidation, since regularFont is a plain value with
            // no change callback.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (vm != null) {
                        // read vm.regularFont
                        vmRegularFont = vm.getRegularFont();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The update masks match the read masks, so each view is written only when its inputs
            // were re-read. With a null vm, the defaults false, null and 0 are written.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoKeyEnabled, vmAutoKeyGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment.assignInstruments(this.instrumentPicker, vmInstruments, vmSelectedInstrumentPositionGet);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment.assignKeys(this.keyPicker, vmKeys, vmDisplayTypeGet, vmSelectedKeyPositionGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.cyvonex.pitch.ui.tuner.TunerFragment.setTypeface(this.mboundView1, vmRegularFont);
        }
    }


    public static FragmentInstrumentSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstrumentSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.cyvonex.pitch.R.layout.fragment_instrument_select, root, attachToRoot, bindingComponent);
    }
    public static FragmentInstrumentSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstrumentSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.cyvonex.pitch.R.layout.fragment_instrument_select, null, false), bindingComponent);
    }
    public static FragmentInstrumentSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstrumentSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a view inflated from a different layout, throws a RuntimeException
        // instead of producing a binding.
        if (!"layout/fragment_instrument_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInstrumentSelectBinding(bindingComponent, view);
    }
}
