/*
 * Shows the tuner settings screen. It inflates a data-bound layout, gives it a SettingsViewModel
 * that is shared at activity scope, and turns taps on switches and selectors into calls on that
 * view model, which writes them to the repository. New values reach the widgets again through the
 * binding. The static adapters in the companion let the layout set a button group's colour and
 * checked position and style note names. Dagger injection in onAttach has to finish before
 * onCreateView first reads the lazy view model.
 */
package com.cyvonex.pitch.ui.settings

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.ceryle.radiorealbutton.RadioRealButtonGroup

import com.cyvonex.pitch.R
import com.cyvonex.pitch.databinding.FragmentSettingsBinding
import com.cyvonex.pitch.ui.MainActivity

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan
import uk.co.chrisjenx.calligraphy.TypefaceUtils

class SettingsFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; since it is lateinit, reading it before then
     * throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is already injected at the first read; keyed to the activity, so every
     * fragment of that activity that asks for SettingsViewModel gets the same instance.
     */
    private val settingsViewModel by lazy {
        ViewModelProviders.of(activity, viewModelFactory)[SettingsViewModel::class.java]
    }

    private lateinit var compositeDisposable: CompositeDisposable

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Made again on each activity creation and disposed in onDetach, so each attach and detach
        // pair gets its own container.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate runs once while onAttach,
        // onActivityCreated and onDetach run for every new host activity.
        retainInstance = true
    }

    override fun onAttach(context: Context?) {
        // Injection comes before super.onAttach so the factory is set before any later lifecycle
        // step can reach the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentSettingsBinding>(inflater, R.layout.fragment_settings, container, false)
        binding.viewModel = settingsViewModel

        // The listener also fires when the binding sets the switch from the view model; the
        // isPressed check lets only a user's touch toggle, otherwise each repository update would
        // flip the setting again.
        binding.darkModeSwitch.setOnCheckedChangeListener { compoundButton, checked ->
            if (compoundButton.isPressed)
                settingsViewModel.toggleDarkMode()
        }

        binding.displaySelector.setOnPositionChangedListener { button, _, _ ->
            if (button.isPressed)
                settingsViewModel.toggleDisplayType()
        }

        // Each tap moves its setting one step along a fixed cycle in the view model.
        binding.micSensivitySelector.setOnClickListener { settingsViewModel.toggleMicSensitivity() }
        binding.difficultySelector.setOnClickListener { settingsViewModel.toggleDifficulty() }
        binding.dampingSelector.setOnClickListener { settingsViewModel.toggleDamping() }

        binding.pitchMinus.setOnClickListener { settingsViewModel.subtractPitchStandard() }
        binding.pitchPlus.setOnClickListener { settingsViewModel.plusPitchStandard() }

        // The host must be MainActivity; with any other activity this cast throws on tap.
        binding.instrumentSelector.setOnClickListener {
            (activity as MainActivity).navigationController.showInstrumentPicker()
        }

        return binding.root
    }

    companion object {
        /**
         * Backs the layout's backgroundColor attribute on RadioRealButtonGroup.
         */
        @BindingAdapter("backgroundColor")
        @JvmStatic
        fun setBackgroundColor(realRadioButtonGroup: RadioRealButtonGroup, color: Int) {
            realRadioButtonGroup.setBackgroundColor(color)
        }

        /**
         * Moves the group's selection when the bound checkedPosition changes; that move also
         * reaches the position listener, which the isPressed check ignores.
         */
        @BindingAdapter("checkedPosition")
        @JvmStatic
        fun setChecked(realRadioButtonGroup: RadioRealButtonGroup, position: Int) {
            realRadioButtonGroup.setPosition(position)
        }

        // Flat and sharp signs are drawn with the music font, raised and shrunk.
        @BindingAdapter("musicText")
        @JvmStatic
        fun setMusicTypeface(textView: TextView, text: String) {
            val mainFont = TypefaceUtils.load(textView.context.assets, "fonts/Lato-Semibold.ttf")
            val altFont = TypefaceUtils.load(textView.context.assets, "fonts/Symbola.ttf")
            val str = SpannableStringBuilder(text)
            // text.count() is the string length, so this base Semibold span covers every
            // character.
            str.setSpan(CalligraphyTypefaceSpan(mainFont), 0, text.count(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For a name like "B♭", index 1 also gets the Symbola face, a superscript and a 0.66
            // size, while "B" keeps only the base span.
            text.forEachIndexed { index, char ->
                if (char == '♭' || char == '♯') {
                    str.setSpan(CalligraphyTypefaceSpan(altFont), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    str.setSpan(SuperscriptSpan(), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    str.setSpan(RelativeSizeSpan(0.66f), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // SPANNABLE keeps the text as a spannable buffer so the spans stay attached.
            textView.setText(str, TextView.BufferType.SPANNABLE)
        }
    }
}
