/*
 * Returns the hosting activity's ViewModelStore on each call, so view models outlive this
 * fragment; throws if detached.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
