package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchAdCountCoroutine(private val viewModel: GetCoinsViewModel) {
    /**
     * Balance goes negative if today's count exceeds MIN_RETRIES. A failed lookup shows the full
     * limit.
     */
    suspend operator fun invoke() {
        // Daily limit minus what has already been used today; a failed lookup counts as 0
        viewModel.balance.value = AppsManager.MIN_RETRIES - withContext(Dispatchers.IO) {
            try {
                viewModel.getTodayCoins()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
