/*
 * Maps layout resource ids and root-view tag strings to the generated binding classes for nine
 * layouts, and maps binding-variable ids to their names. getLayoutId turns a root view's tag into
 * a layout id. getDataBinder then turns that id and the root view into a binding by calling that
 * layout's static bind method, which checks the tag again. Unknown tags and ids give 0 or null
 * rather than an exception, so callers must check for them.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Any layout id not listed falls through to null, so null means this mapper has no binding for
   * the layout. Each bind call throws if the view's tag does not match its layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      switch(layoutId) {
        case com.cyvonex.pitch.R.layout.fragment_instrument_select:
          return com.cyvonex.pitch.databinding.FragmentInstrumentSelectBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.fragment_pitch_pipe:
          return com.cyvonex.pitch.databinding.FragmentPitchPipeBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.fragment_settings:
          return com.cyvonex.pitch.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.fragment_tuner:
          return com.cyvonex.pitch.databinding.FragmentTunerBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.minus_button:
          return com.cyvonex.pitch.databinding.MinusButtonBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.octave_button:
          return com.cyvonex.pitch.databinding.OctaveButtonBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.pitch_button:
          return com.cyvonex.pitch.databinding.PitchButtonBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.plus_button:
          return com.cyvonex.pitch.databinding.PlusButtonBinding.bind(view, bindingComponent);
        case com.cyvonex.pitch.R.layout.sustain_button:
          return com.cyvonex.pitch.databinding.SustainButtonBinding.bind(view, bindingComponent);
      }
      return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * A null or unrecognized tag returns 0, which Android never uses as a valid resource id.
   */
  int getLayoutId(String tag) {
      if (tag == null) {
          return 0;
      }
      // Switching on the hash code narrows the search to one case before any string compare. The
      // equals check in each case is still required because another string can share the same
      // hash; such a tag breaks out of the switch and returns 0.
      final int code = tag.hashCode();
      switch(code) {
        case -812854777: {
          if(tag.equals("layout/pitch_button_0")) {
            return com.cyvonex.pitch.R.layout.pitch_button;
          }
          break;
        }
        case -217709865: {
          if(tag.equals("layout/minus_button_0")) {
            return com.cyvonex.pitch.R.layout.minus_button;
          }
          break;
        }
        case -194925245: {
          if(tag.equals("layout/plus_button_0")) {
            return com.cyvonex.pitch.R.layout.plus_button;
          }
          break;
        }
        case -37397669: {
          if(tag.equals("layout/fragment_instrument_select_0")) {
            return com.cyvonex.pitch.R.layout.fragment_instrument_select;
          }
          break;
        }
        case 220256296: {
          if(tag.equals("layout/fragment_pitch_pipe_0")) {
            return com.cyvonex.pitch.R.layout.fragment_pitch_pipe;
          }
          break;
        }
        case 243281709: {
          if(tag.equals("layout/octave_button_0")) {
            return com.cyvonex.pitch.R.layout.octave_button;
          }
          break;
        }
        case 806221124: {
          if(tag.equals("layout/sustain_button_0")) {
            return com.cyvonex.pitch.R.layout.sustain_button;
          }
          break;
        }
        case 1117800958: {
          if(tag.equals("layout/fragment_settings_0")) {
            return com.cyvonex.pitch.R.layout.fragment_settings;
          }
          break;
        }
        case 1996754433: {
          if(tag.equals("layout/fragment_tuner_0")) {
            return com.cyvonex.pitch.R.layout.fragment_tuner;
          }
          break;
        }
      }
      return 0;
  }
  String convertBrIdToString(int id) {
    // The table lists names in the same order as the BR constants, so an id indexes it directly: 7
    // gives "vm". Negative ids, or ids of 8 or more, return null instead of throwing.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all",
            "isDarkTheme",
            "navigation",
            "octave",
            "selected",
            "text",
            "viewModel",
            "vm"};
  }
}
