package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The timestamp is the current time in milliseconds as a string. The result is set on message
 * after leaving the IO dispatcher.
 */
suspend fun getBackupPicCoroutine(viewModel: EarnViewModel, picKey: String) {
    viewModel.message.value =
        withContext(Dispatchers.IO) {
            backupPic(
                path = picKey,
                timestamp = System.currentTimeMillis().toString(),
            )
        }
}
