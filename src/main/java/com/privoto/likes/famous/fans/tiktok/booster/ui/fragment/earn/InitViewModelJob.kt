package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

class InitViewModelJob(private val fragment: EarnFragment) {
    /**
     * Suspends the caller until fragment.mainViewModel.getAllUserAtLocal() returns.
     */
    suspend operator fun invoke() { fragment.mainViewModel.getAllUserAtLocal() }
}
