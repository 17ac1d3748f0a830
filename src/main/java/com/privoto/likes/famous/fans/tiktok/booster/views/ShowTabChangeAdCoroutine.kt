package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context
import com.privoto.likes.famous.fans.tiktok.booster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showTabChangeAdCoroutine(context: Context, adCloseCallBack: NetworkCheckCallback) {
    val adReady = withContext(Dispatchers.Main) {
        AppSingleton.getInstance()
        // Without a loaded ad, or on a restricted context, nothing is shown: the function ends.
        if (!PreloadConfig.getInstance()
                .isAdReady(context, AdPlacement.TIK_LIKE_INTER_TAB)
        ) return@withContext false
        if (context.isRestricted) return@withContext false
        val builder = BaseDialog.Builder(context)
        builder.setLayout(R.layout.dialog_ads_loading, false)
        builder.isCanceledOnTouchOutside = false
        try {
            // The dialog is kept in a shared field so the later Main block can find and dismiss
            // it. A failure to show it is only logged.
            LoadingDialog.instance = LoadingDialog(builder)
            LoadingDialog.instance!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        true
    }
    if (!adReady) return

    // The loading dialog stays up for one second before the ad is shown.
    withContext(Dispatchers.IO) { delay(1000) }

    withContext(Dispatchers.Main) {
        if (LoadingDialog.instance != null && LoadingDialog.instance!!.isShowing) {
            LoadingDialog.instance?.dismiss()
            LoadingDialog.instance = null
        }
        AppSingleton.getInstance()
        PreloadConfig.getInstance().showAd(
            context, AdPlacement.TIK_LIKE_INTER_TAB, ForwardingWrapper(adCloseCallBack)
        )
    }
}
