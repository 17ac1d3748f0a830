/*
 * A title-less Dialog that shows the loading layout on a see-through window.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutDialogLoadingBinding

/**
 * A spinner over the screen while work runs; cancelable decides whether back closes it.
 */
class LoadingDialog2 @JvmOverloads constructor(context: Context, cancelable: Boolean = false) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutDialogLoadingBinding.inflate(layoutInflater).root)
        // The transparent window background leaves only the layout's own spinner visible, without
        // the dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        // Taps outside never close it, whatever cancelable is.
        setCanceledOnTouchOutside(false)
    }
}
