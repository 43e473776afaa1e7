/*
 * Connects the pitch pipe screen's three views to a PitchPipeViewModel: a grid of keys, the root
 * container and a background view. Setting the view model, or a change in its isDarkTheme or
 * isSharp observable fields, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits and clears them. It then reads the view model, picks one
 * background color from the dark-theme flag, and passes the keys and both flags to
 * PitchPipeFragment.setItemsAndSelected. Every static inflate and bind path ends in the
 * constructor, and bind first checks that the view's tag belongs to this layout.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeFragment;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeKey;
import com.cyvonex.pitch.ui.pitchpipe.PitchPipeViewModel;

public class FragmentPitchPipeBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final GridView keysView;

  @NonNull
  private final LinearLayout containerView;

  @NonNull
  private final View backgroundView;

  @Nullable
  private PitchPipeViewModel mViewModel;

  /**
   * Bit meanings: 0x1 means the isDarkTheme field changed, 0x2 the isSharp field changed, 0x4 the
   * view model was replaced, and 0x8 a full invalidation; bits 0x10 to 0x200 are only ever set on
   * the local copy in executeBindings. The starting value of -1 has every bit set until the
   * constructor's invalidateAll overwrites it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentPitchPipeBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the number of locally tracked observable fields, matching the local ids 0
    // (isDarkTheme) and 1 (isSharp) used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 2);

    // The array holds the layout's 3 views by position, as the casts below show: index 0 is the
    // root LinearLayout, 1 is the background view and 2 is the key grid.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

    this.keysView = (GridView) bindings[2];
    this.keysView.setTag(null);

    this.containerView = (LinearLayout) bindings[0];
    this.containerView.setTag(null);

    this.backgroundView = (View) bindings[1];
    this.backgroundView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
      // Plain assignment rather than OR; 0x8 falls inside both the 0xf and 0xd masks, so the next
      // pass refreshes the backgrounds and the keys.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {

      case BR.viewModel: {

        setViewModel((PitchPipeViewModel) variable);
        variableSet= true;
        break;
      }
      default: {
          variableSet = false;
      }
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PitchPipeViewModel viewModel) {
    this.mViewModel = viewModel;


    synchronized(this) {
      // 0x4 also falls inside both masks, so a new view model rereads every value and moves the
      // field listeners to the new model's fields.
      mDirtyFlags |= 0x4L;
    }

    notifyPropertyChanged(BR.viewModel);

    super.requestRebind();
  }

  @Nullable
  public PitchPipeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The ids here must stay in step with the updateRegistration calls in executeBindings; any
    // other id reports no change.
    switch (localFieldId) {

        case 0 :
            return onChangeViewModelIsDarkTheme((ObservableField<Boolean>) object, fieldId);

        case 1 :
            return onChangeViewModelIsSharp((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsDarkTheme(ObservableField<Boolean> ViewModelisDarkTheme, int fieldId) {
    switch (fieldId) {
      // Only a whole-value change (BR._all) marks a bit; returning true tells the base class to
      // schedule a rebind.
      case BR._all: {

        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }

      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSharp(ObservableField<Boolean> ViewModelisSharp, int fieldId) {
    switch (fieldId) {
      case BR._all: {

        synchronized(this) {
          // 0x2 lies inside 0xf but outside 0xd, so toggling sharp reruns setItemsAndSelected but
          // leaves the background colors untouched.
          mDirtyFlags |= 0x2L;
        }

      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    // The snapshot and the reset happen under the same lock, so a change that arrives during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;

    }

    
    // initialize loaded variables from binding variables and values
    int androidDatabindingViewBindingAdapterBackgroundViewInt0 = 0;
    int androidDatabindingViewBindingAdapterBackgroundContainerViewInt0 = 0;
    boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1 = false;
    boolean androidDatabindingDynamicUtilSafeUnboxViewModelIsSharpGet1 = false;
    int androidDatabindingViewBindingAdapterBackgroundKeysViewInt0 = 0;
    PitchPipeKey[] viewModelKeys = null;
    ObservableField<Boolean> viewModelIsDarkTheme = null;
    ObservableField<Boolean> viewModelIsSharp = null;
    PitchPipeViewModel viewModel = mViewModel;
    Boolean viewModelIsSharpAndroidDatabindingObservableFieldGet = null;
    Boolean viewModelIsDarkThemeAndroidDatabindingObservableFieldGet = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if (viewModel != null) {
          // read viewModel.keys
          viewModelKeys = viewModel.getKeys();
          // read viewModel.isDarkTheme
          viewModelIsDarkTheme = viewModel.isDarkTheme();
          // read viewModel.isSharp
          viewModelIsSharp = viewModel.isSharp();
        }
        // Registers listeners on the fields just read, so later changes to isDarkTheme and isSharp
        // come back through onFieldChange with ids 0 and 1.
        updateRegistration(0, viewModelIsDarkTheme);
        updateRegistration(1, viewModelIsSharp);


        if (viewModelIsDarkTheme != null) {
          // read viewModel.isDarkTheme.get()
          viewModelIsDarkThemeAndroidDatabindingObservableFieldGet = viewModelIsDarkTheme.get();
        }
        if (viewModelIsSharp != null) {
          // read viewModel.isSharp.get()
          viewModelIsSharpAndroidDatabindingObservableFieldGet = viewModelIsSharp.get();
        }


        // read DynamicUtil.safeUnbox(viewModel.isDarkTheme.get())
        androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1 = DynamicUtil.safeUnbox(viewModelIsDarkThemeAndroidDatabindingObservableFieldGet);
        // read DynamicUtil.safeUnbox(viewModel.isSharp.get())
        androidDatabindingDynamicUtilSafeUnboxViewModelIsSharpGet1 = DynamicUtil.safeUnbox(viewModelIsSharpAndroidDatabindingObservableFieldGet);



        // 0xd is 0x1, 0x4 and 0x8 together, which is every input bit except isSharp. The extra
        // bits record the branch taken: 0x20, 0x80 and 0x200 for dark, 0x10, 0x40 and 0x100 for
        // light.
        if ((dirtyFlags & 0xdL) != 0) {
          if(androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
          }
        }

        // All three views get the same color, for example isDarkTheme true gives colorDarkBack for
        // each and false gives pitchPipeBackground.
        if ((dirtyFlags & 0xdL) != 0) {
            // read DynamicUtil.safeUnbox(viewModel.isDarkTheme.get()) ? @color/colorDarkBack : @color/pitchPipeBackground
            androidDatabindingViewBindingAdapterBackgroundViewInt0 = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1) ? (getColorFromResource(backgroundView, R.color.colorDarkBack)) : (getColorFromResource(backgroundView, R.color.pitchPipeBackground)));
            // read DynamicUtil.safeUnbox(viewModel.isDarkTheme.get()) ? @color/colorDarkBack : @color/pitchPipeBackground
            androidDatabindingViewBindingAdapterBackgroundContainerViewInt0 = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1) ? (getColorFromResource(containerView, R.color.colorDarkBack)) : (getColorFromResource(containerView, R.color.pitchPipeBackground)));
            // read DynamicUtil.safeUnbox(viewModel.isDarkTheme.get()) ? @color/colorDarkBack : @color/pitchPipeBackground
            androidDatabindingViewBindingAdapterBackgroundKeysViewInt0 = ((androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1) ? (getColorFromResource(keysView, R.color.colorDarkBack)) : (getColorFromResource(keysView, R.color.pitchPipeBackground)));
        }
    }
    // Uses the same mask as the computation above, so the colors applied here are always the ones
    // just computed and never the zero defaults.
    if ((dirtyFlags & 0xdL) != 0) {

        ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(androidDatabindingViewBindingAdapterBackgroundViewInt0));
        ViewBindingAdapter.setBackground(this.containerView, Converters.convertColorToDrawable(androidDatabindingViewBindingAdapterBackgroundContainerViewInt0));
        ViewBindingAdapter.setBackground(this.keysView, Converters.convertColorToDrawable(androidDatabindingViewBindingAdapterBackgroundKeysViewInt0));
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Traced example: flags 0x2 alone skip the background step and reach this call, which
        // receives the keys, both unboxed flags and the view model itself.
        PitchPipeFragment.setItemsAndSelected(this.keysView, viewModelKeys, androidDatabindingDynamicUtilSafeUnboxViewModelIsDarkThemeGet1, androidDatabindingDynamicUtilSafeUnboxViewModelIsSharpGet1, viewModel);
    }
  }
  @NonNull
  public static FragmentPitchPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPitchPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentPitchPipeBinding>inflate(inflater, R.layout.fragment_pitch_pipe, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPitchPipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPitchPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the resulting root
    // through bind.
    return bind(inflater.inflate(R.layout.fragment_pitch_pipe, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentPitchPipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPitchPipeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout carries this tag, so a view inflated from any other layout fails
    // here instead of being mapped with the wrong casts.
    if (!"layout/fragment_pitch_pipe_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPitchPipeBinding(bindingComponent, view);
  }
}
