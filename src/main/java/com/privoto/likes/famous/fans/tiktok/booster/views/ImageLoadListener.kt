/*
 * A Glide listener that leaves loading to Glide and acts only on failure. It then refreshes the
 * row's record in a main-thread coroutine. It remembers faceUrl and relationCode before the update
 * so it can tell whether anything changed.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Listens to the cover or avatar of an order or history row. When it fails to load (an old
 * address, a target gone or private), UpdateRecordJob looks the target up again and stores its
 * new picture and its private/deleted state; the row is shown again when either changed.
 */
class ImageLoadListener(val adapter: RvOrderAdapter, val record: RecordEntity) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val faceUrl = record.faceUrl
        val relationCode = record.relationCode
        // A new MainScope is created for each failure, so the coroutine is not tied to the
        // adapter's lifetime.
        MainScope().launch {
            UpdateRecordJob(record, adapter)
            // The position is looked up after the update, since rows may have moved meanwhile. An
            // index of -1 means the record is gone and nothing is redrawn.
            val position = adapter.records.indexOf(record)
            if (position >= 0 && (record.faceUrl != faceUrl || record.relationCode != relationCode)) {
                adapter.notifyItemChanged(position)
            }
        }
        // Returning false lets Glide go on to its own failure handling, such as an error
        // placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean = false
}
