package com.cyvonex.pitch.ui.animations

import android.support.constraint.ConstraintLayout
import android.support.constraint.Guideline

/**
 * Moves the cents needle away from the vertical centre by the offset, a fraction of a semitone:
 * 50 cents sharp reaches the top and 50 cents flat the bottom.
 */
fun setGuideline(guideline: Guideline, offset: Float) {
    val params = guideline.layoutParams as ConstraintLayout.LayoutParams
    params.guidePercent = 0.5f - offset
    guideline.layoutParams = params
}
