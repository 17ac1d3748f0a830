package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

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

/**
 * Backs up the picture at path: a copy beside it whose name carries the timestamp
 * (name_timestamp.ext). Returns the copy's path.
 */
fun backupPic(path: String, timestamp: String): String {
    val pic = File(path)
    return pic.copyTo(File(pic.parentFile, "${pic.nameWithoutExtension}_$timestamp.${pic.extension}")).path
}
