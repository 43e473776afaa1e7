/*
 * Styles the single ImageButton of the minus button layout from a nullable Boolean isDarkTheme,
 * choosing both its image and its background color. setIsDarkTheme stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of
 * these bits, clears them, and applies the chosen drawable and color when either bit is set. The
 * layout has no observable fields, so onFieldChange never reports a change.
 */
package com.cyvonex.pitch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.cyvonex.pitch.BR;
import com.cyvonex.pitch.R;

public class MinusButtonBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageButton minusButton;

  @Nullable
  private Boolean mIsDarkTheme;

  /**
   * Bit 0x1 means isDarkTheme was set and 0x2 a full invalidation; the constructor replaces the
   * starting -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public MinusButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally tracked observable fields, because the only input is a plain Boolean variable.
    super(bindingComponent, root, 0);

    // A single mapped view: the root itself is the ImageButton.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

    this.minusButton = (ImageButton) bindings[0];
    this.minusButton.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
      // Assignment discards other bits; 0x2 alone is enough to pass the 0x3 mask in
      // executeBindings.
      mDirtyFlags = 0x2L;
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

      case BR.isDarkTheme: {

        setIsDarkTheme((Boolean) variable);
        variableSet= true;
        break;
      }
      default: {
          variableSet = false;
      }
    }
    return variableSet;
  }

  public void setIsDarkTheme(@Nullable Boolean isDarkTheme) {
    this.mIsDarkTheme = isDarkTheme;


    synchronized(this) {
      // Setting the same value again still marks the bit and rebinds, because no equality check is
      // made.
      mDirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(BR.isDarkTheme);

    super.requestRebind();
  }

  @Nullable
  public Boolean getIsDarkTheme() {
    return mIsDarkTheme;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The switch has no cases, so every id returns false and no rebind comes from field changes.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized(this) {
      // Snapshot and reset under one lock, so a value set during a pass schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;

    }

    
    // initialize loaded variables from binding variables and values
    boolean androidDatabindingDynamicUtilSafeUnboxIsDarkTheme = false;
    int androidDatabindingViewBindingAdapterBackgroundMinusButtonInt0 = 0;
    Drawable androidDatabindingViewBindingAdapterImageViewSrcMinusButtonInt0 = null;
    java.lang.Boolean isDarkTheme = mIsDarkTheme;

    // A null isDarkTheme unboxes to false, so it gets the light look: the minus drawable on
    // pitchPipeBackground. True gives white_minus on pitchPipeDarkBackground.
    if ((dirtyFlags & 0x3L) != 0) {
        // read DynamicUtil.safeUnbox(isDarkTheme)
        androidDatabindingDynamicUtilSafeUnboxIsDarkTheme = DynamicUtil.safeUnbox(isDarkTheme);



        // The mask repeats the outer one, so this always runs here; 0x8 and 0x20 mark the dark
        // branch and 0x4 and 0x10 the light one.
        if ((dirtyFlags & 0x3L) != 0) {
          if(androidDatabindingDynamicUtilSafeUnboxIsDarkTheme){
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }
        // read DynamicUtil.safeUnbox(isDarkTheme) ? @drawable/white_minus : @drawable/minus
        androidDatabindingViewBindingAdapterImageViewSrcMinusButtonInt0 = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getDrawableFromResource(minusButton, R.drawable.white_minus)) : (getDrawableFromResource(minusButton, R.drawable.minus)));
        // read DynamicUtil.safeUnbox(isDarkTheme) ? @color/pitchPipeDarkBackground : @color/pitchPipeBackground
        androidDatabindingViewBindingAdapterBackgroundMinusButtonInt0 = ((androidDatabindingDynamicUtilSafeUnboxIsDarkTheme) ? (getColorFromResource(minusButton, R.color.pitchPipeDarkBackground)) : (getColorFromResource(minusButton, R.color.pitchPipeBackground)));
    }
    // The same 0x3 mask as the computation, so the drawable and color set here are the values just
    // chosen.
    if ((dirtyFlags & 0x3L) != 0) {

        ViewBindingAdapter.setBackground(this.minusButton, Converters.convertColorToDrawable(androidDatabindingViewBindingAdapterBackgroundMinusButtonInt0));
        ImageViewBindingAdapter.setImageDrawable(this.minusButton, androidDatabindingViewBindingAdapterImageViewSrcMinusButtonInt0);
    }
  }
  @NonNull
  public static MinusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MinusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MinusButtonBinding>inflate(inflater, R.layout.minus_button, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MinusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MinusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, then goes through bind's tag check.
    return bind(inflater.inflate(R.layout.minus_button, null, false), bindingComponent);
  }
  @NonNull
  public static MinusButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MinusButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from the minus button layout carries this tag; any other view throws
    // instead of being cast.
    if (!"layout/minus_button_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MinusButtonBinding(bindingComponent, view);
  }
}
