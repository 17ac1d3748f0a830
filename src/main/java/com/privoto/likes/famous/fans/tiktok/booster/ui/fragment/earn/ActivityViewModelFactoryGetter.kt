/*
 * Hands out the hosting activity's default ViewModel factory on each call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
