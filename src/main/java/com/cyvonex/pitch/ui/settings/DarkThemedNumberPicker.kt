/*
 * Restyles the picker's inner text field for a dark background. Every child added through any of
 * the three overridden addView overloads passes through updateView, which changes only EditText
 * children.
 */
package com.cyvonex.pitch.ui.settings

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker

import uk.co.chrisjenx.calligraphy.TypefaceUtils

class DarkThemedNumberPicker : NumberPicker {
    private val tfs : Typeface

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        tfs = TypefaceUtils.load(context.assets, "fonts/Lato-Regular.ttf")
    }

    /**
     * Children that are not EditText are left unchanged. The 16f size goes through the textSize
     * setter, which treats the value as scaled pixels.
     */
    private fun updateView(view: View) {
        if (view is EditText) {
            view.textSize = 16f
            view.setTextColor(Color.WHITE)
            view.setTextIsSelectable(false)
        }
    }
    /**
     * Styling runs after super.addView, so the child is already attached when it is changed.
     */
    override fun addView(child: View) {
        super.addView(child)
        updateView(child)
    }
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        updateView(child)
    }
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        updateView(child)
    }
}
