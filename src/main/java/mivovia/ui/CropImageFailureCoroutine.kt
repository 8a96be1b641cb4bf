/*
 * Ends loading, shows a string resource as a toast and pops CropImageFragment from the host
 * activity.
 */
package mivovia.ui

import app.navigation.FragmentNavigator
import app.ui.misc.ToastHelper

fun CropImageFragment.CropImageFailureCoroutine() {
    viewModel.finishLoading()

    val msg = getString(2131886654)
    ToastHelper.showToast(msg)

    FragmentNavigator.popFragment(hostActivity, CropImageFragment::class.java)
}
