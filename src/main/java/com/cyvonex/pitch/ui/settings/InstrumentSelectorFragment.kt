/*
 * Dialog over a blurred backdrop where the user picks an instrument and a key and toggles
 * automatic key choice. Its views are data-bound to a SettingsViewModel scoped to the host
 * activity. Spinner and switch listeners write user changes back into that model. The companion's
 * binding adapters rebuild each spinner's adapter from the model's arrays and restore its
 * selection. Injection in onAttach must finish before the lazy view model is first read in
 * onCreateView.
 */
package com.cyvonex.pitch.ui.settings

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner

import com.cyvonex.pitch.R
import com.cyvonex.pitch.databinding.FragmentInstrumentSelectBinding
import com.cyvonex.pitch.models.Instrument
import com.cyvonex.pitch.models.Note
import com.cyvonex.pitch.models.tuner.DisplayType

import dagger.android.support.AndroidSupportInjection

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment

import javax.inject.Inject

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan
import uk.co.chrisjenx.calligraphy.TypefaceUtils

class InstrumentSelectorFragment : SupportBlurDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(activity: Activity?) {
        // Injecting before super.onAttach sets viewModelFactory before any code can trigger the
        // lazy settingsViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    /**
     * Keyed to the activity, so any fragment of that activity using the same factory gets this
     * same instance. The lazy delegate delays creation until after injection.
     */
    private val settingsViewModel : SettingsViewModel by lazy {
        ViewModelProviders.of(activity, viewModelFactory)[SettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.setCanceledOnTouchOutside(true)
        val binding : FragmentInstrumentSelectBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_instrument_select, container, false)
        binding.vm = settingsViewModel
        // SRC_ATOP tints only the drawn pixels of each spinner background white and keeps its
        // transparent areas.
        binding.instrumentPicker.background.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorWhiteText, context.theme), PorterDuff.Mode.SRC_ATOP)
        binding.keyPicker.background.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorWhiteText, context.theme), PorterDuff.Mode.SRC_ATOP)
        binding.autoKeyEnabled.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // isPressed passes only changes made by a user tap, not ones set by code such as
                // the binding. The current instrument position is then sent again, so the model
                // applies its instrument logic under the new autoKey value.
                if (button.isPressed) {
                    settingsViewModel.autoKey.set(isChecked)
                    settingsViewModel.setInstrumentPosition(settingsViewModel.selectedInstrumentPosition.get())
                }
            }
        })
        binding.instrumentPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Spinners also fire this when the binding adapter calls setSelection. Comparing
                // with the stored position keeps that echo from being written back.
                if (position != settingsViewModel.selectedInstrumentPosition.get()) {
                    settingsViewModel.setInstrumentPosition(position)
                }
            }
        }

        binding.keyPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != settingsViewModel.selectedKeyPosition.get()) {
                    // A manual key choice turns automatic key selection off before the new key
                    // position is stored.
                    settingsViewModel.autoKey.set(false)
                    settingsViewModel.setKeyPosition(position)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        return binding.root
    }

    /**
     * The backdrop is downscaled by 30 and then blurred with radius 9. The action bar is included
     * in the blur, dimming and RenderScript are on, and debug output is off.
     */
    override fun getDownScaleFactor(): Float = 30f
    override fun getBlurRadius(): Int = 9
    override fun isActionBarBlurred(): Boolean = true
    override fun isDimmingEnable(): Boolean = true
    override fun isRenderScriptEnable(): Boolean = true
    override fun isDebugEnable(): Boolean = false

    companion object {
        // Flat and sharp signs get the music font, raised and shrunk
        private fun escape(stringList: List<String>, semibold: Typeface, normal: Typeface, view: View) : List<SpannableString> {
            // Each string first gets a semibold span over its full length. Every ♭ or ♯ then gets
            // three single-character spans: the normal typeface, superscript, and 0.66 size. For
            // example, "B♭" yields a semibold B with a small raised ♭.
            val spannableStringList = ArrayList<SpannableString>(stringList.size)
            stringList.forEach {
                val tempStr = SpannableString(it)
                tempStr.setSpan(CalligraphyTypefaceSpan(semibold), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                for (i in 0 until it.length) {
                    if (it[i] in listOf('♭', '♯'))  {
                        tempStr.setSpan(CalligraphyTypefaceSpan(normal), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tempStr.setSpan(SuperscriptSpan(), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tempStr.setSpan(RelativeSizeSpan(0.66f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                spannableStringList.add(tempStr)
            }
            return spannableStringList
        }

        /**
         * Runs when either bound value changes, and both attributes are required. It builds a new
         * adapter each time and then reselects the position. The resulting onItemSelected call is
         * ignored by the position check in onCreateView.
         */
        @JvmStatic
        @BindingAdapter(value = ["instruments", "selectedItemPosition"], requireAll = true)
        fun assignInstruments(picker: Spinner, instruments: Array<Instrument>, position: Int) {
            val semibold = TypefaceUtils.load(picker.context.assets, "fonts/Lato-Semibold.ttf")
            val normal = TypefaceUtils.load(picker.context.assets, "fonts/Symbola.ttf")
            val dataAdapter = ArrayAdapter(picker.context, R.layout.spinner_layout, escape(instruments.map{it.toString()}, semibold, normal, picker))
            dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            picker.adapter = dataAdapter
            picker.setSelection(position)
        }

        @JvmStatic
        @BindingAdapter(value = ["keys", "displayType", "selectedItemPosition"], requireAll = true)
        fun assignKeys(picker: Spinner, keys: Array<Note>, displayType: DisplayType, position: Int) {
            val semibold = TypefaceUtils.load(picker.context.assets, "fonts/Lato-Semibold.ttf")
            val normal = TypefaceUtils.load(picker.context.assets, "fonts/Symbola.ttf")
            // Uses each note's sharpName when the display type is sharp. Otherwise it uses
            // flatName followed by three spaces, so a flat name "D♭" becomes "D♭   ".
            val dataAdapter = ArrayAdapter(picker.context, R.layout.spinner_layout, escape(keys.map{ if (displayType.isSharpType()) it.sharpName else it.flatName+"   "}, semibold, normal, picker))
            dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            picker.adapter = dataAdapter
            picker.setSelection(position)
        }
    }
}
