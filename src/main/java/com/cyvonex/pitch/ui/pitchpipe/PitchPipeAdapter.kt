/*
 * Turns an array of PitchPipeKey values into grid cells for the pitch pipe screen. getView picks a
 * data-binding layout from each key's subtype and fills it with the key's selected state, theme,
 * note name or octave. The theme and sharp/flat choice are fixed when the adapter is built.
 * Touches on each cell go to that key's handleClick together with the shared view model.
 */
package com.cyvonex.pitch.ui.pitchpipe

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.cyvonex.pitch.R
import com.cyvonex.pitch.databinding.MinusButtonBinding
import com.cyvonex.pitch.databinding.OctaveButtonBinding
import com.cyvonex.pitch.databinding.PitchButtonBinding
import com.cyvonex.pitch.databinding.PlusButtonBinding
import com.cyvonex.pitch.databinding.SustainButtonBinding

class PitchPipeAdapter(
    private val context: Context,
    private val list: Array<PitchPipeKey>,
    private val isSharp: Boolean,
    private val isDark: Boolean,
    private var viewModel: PitchPipeViewModel) : BaseAdapter() {
    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Every position reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return list.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val pitchPipeKey = list[position]
        val inflater = LayoutInflater.from(context)

        // The when has no else branch, so the compiler requires it to cover every PitchPipeKey
        // subtype. Adding a new key type means adding a layout branch here. A new view is inflated
        // on each call, and convertView is not read.
        val view: View = when (pitchPipeKey) {
            is PitchPipeKey.PitchKey -> {
                val binding = DataBindingUtil.inflate<PitchButtonBinding>(inflater, R.layout.pitch_button, parent,false)
                binding.selected = pitchPipeKey.selected
                binding.isDarkTheme = this@PitchPipeAdapter.isDark
                // isSharp picks the note's sharpName or flatName label.
                binding.text = if(isSharp) pitchPipeKey.note.sharpName else pitchPipeKey.note.flatName
                binding.root
            }
            is PitchPipeKey.SustainKey -> {
                val binding = DataBindingUtil.inflate<SustainButtonBinding>(inflater, R.layout.sustain_button, parent,false)
                binding.isDarkTheme = this@PitchPipeAdapter.isDark
                binding.selected = pitchPipeKey.selected
                binding.root
            }
            is PitchPipeKey.PlusKey -> {
                val binding = DataBindingUtil.inflate<PlusButtonBinding>(inflater, R.layout.plus_button, parent,false)
                binding.isDarkTheme = this@PitchPipeAdapter.isDark
                binding.root
            }
            is PitchPipeKey.MinusKey -> {
                val binding = DataBindingUtil.inflate<MinusButtonBinding>(inflater, R.layout.minus_button, parent,false)
                binding.isDarkTheme = this@PitchPipeAdapter.isDark
                binding.root
            }
            is PitchPipeKey.OctaveInfoKey -> {
                val binding = DataBindingUtil.inflate<OctaveButtonBinding>(inflater, R.layout.octave_button, parent,false)
                binding.isDarkTheme = this@PitchPipeAdapter.isDark
                binding.octave = pitchPipeKey.currentOctave
                binding.root
            }
        }
        // The Boolean returned by handleClick tells Android whether the touch was consumed. This
        // listener receives every touch event, not only clicks.
        view.setOnTouchListener{ _, e -> pitchPipeKey.handleClick(e, viewModel) }
        return view
    }
}
