package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchAdCountCoroutine(private val viewModel: GetCoinsViewModel) {
    /**
     * balance is the number of ads watched today: the daily limit less the ads left. A failed
     * lookup shows the full limit.
     */
    suspend operator fun invoke() {
        // Daily limit minus the ads left today; a failed lookup counts as none left
        viewModel.balance.value = TikTokManager.DAILY_AD_WATCHES - withContext(Dispatchers.IO) {
            try {
                viewModel.getTodayCoins()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
