/*
 * Switches the fragments shown in MainActivity's fragment manager. Home reveals the tuner fragment
 * declared in the layout. Settings hides the pitch pipe and adds a tagged settings fragment on the
 * back stack. The instrument picker is shown as a dialog.
 */
package com.cyvonex.pitch.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.cyvonex.pitch.R
import com.cyvonex.pitch.ui.settings.InstrumentSelectorFragment
import com.cyvonex.pitch.ui.settings.SettingsFragment
import com.cyvonex.pitch.ui.tuner.TunerFragment

import javax.inject.Inject

class NavigationController @Inject constructor(activity: MainActivity) {
    private val containerId: Int = R.id.container
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun navigateToHome() {
        var homeFragment: Fragment? = fragmentManager.findFragmentById(R.id.tuner_fragment)

        // A new TunerFragment is never hidden, so only the layout's fragment can be shown here.
        homeFragment = homeFragment ?: TunerFragment()
        if (homeFragment.isHidden) {
            fragmentManager.beginTransaction().show(homeFragment).commitAllowingStateLoss()
        }
    }

    fun navigateToSettings() {
        if (fragmentManager.findFragmentById(R.id.pitchpipe_fragment).isHidden.not()) {
            fragmentManager
                    .beginTransaction()
                    .hide(fragmentManager.findFragmentById(R.id.pitchpipe_fragment))
                    .commit()
        }

        // Looking the fragment up by tag first means repeated calls add at most one settings
        // fragment, and the back stack entry lets Back remove it.
        val fragment = fragmentManager.findFragmentByTag("SETTINGSFRAGMENT") ?: SettingsFragment()
        if (fragment.isAdded.not()) {
            fragmentManager.beginTransaction()
                    .addToBackStack("Settings")
                    .add(containerId, fragment, "SETTINGSFRAGMENT")
                    .commit()
        }
    }

    fun showInstrumentPicker() {
        // A fresh picker is created on every call.
        val fragment = InstrumentSelectorFragment()
        fragment.show(fragmentManager, "InstrumentPicker")
    }


}
