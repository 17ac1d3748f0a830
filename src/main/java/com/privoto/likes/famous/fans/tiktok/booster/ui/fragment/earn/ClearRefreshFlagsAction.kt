/*
 * Clears the fragment's loading and refreshing flags on invoke; does nothing when enabled is
 * false.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

class ClearRefreshFlagsAction(
    private val enabled: Boolean,
    private val fragment: EarnFragment
) : () -> Unit { override fun invoke() { if (enabled) { fragment.loading = false; fragment.refreshing = false } } }
