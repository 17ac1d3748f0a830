/*
 * Resets the fragment's loading and refreshing flags, but only when built with enabled true.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

class ClearLoadingFlagsAction(
    private val enabled: Boolean,
    private val fragment: EarnFragment
) : () -> Unit { override fun invoke() { if (enabled) { fragment.loading = false; fragment.refreshing = false } } }
