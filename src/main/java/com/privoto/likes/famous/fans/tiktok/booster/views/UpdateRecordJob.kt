/*
 * Refreshes a stored RecordEntity from TikTok and writes it back through the record DAO.
 * UpdateRecordJob chooses the path by dispenceCode, and both paths run on Dispatchers.IO. Each
 * path mutates the given record's relationCode and faceUrl in place before updateRecord. When the
 * fetch yields null, the path returns null and leaves the database untouched.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateRecordJob(record: RecordEntity, adapter: RvOrderAdapter) {
    // A dispenceCode of 1 refreshes from a user profile, 2 from video info, and any other value
    // does nothing. The returned entities are discarded.
    when (record.dispenceCode) {
        1 -> {
            withContext(Dispatchers.IO) { UserProfileUpdateJob(record, adapter) }
        }

        2 -> {
            withContext(Dispatchers.IO) { VideoInfoUpdateJob(record) }
        }
    }
}

suspend fun UserProfileUpdateJob(
    it: RecordEntity,
    adapter: RvOrderAdapter
): UserProfileEntity? {
    val postId = it.postId
    // Every non-digit character is stripped from postId, so "ab12c3" becomes "123", and a postId
    // with no digits yields an empty id.
    val nonDigitMatcher = Pattern.compile("[^0-9]").matcher(postId)
    val userId = nonDigitMatcher.replaceAll("")
    // Unlike FetchUserProfileJob, exceptions from this call are not caught and propagate to
    // UpdateRecordJob.
    val getUser = NewTikTokParseHelper.instance.getUserProfile(userId, false)
    if (getUser != null) {
        val id = getUser.author?.id ?: ""
        val secUid = getUser.author?.secUid ?: ""
        val avatarLarger = getUser.author?.avatarLarger ?: ""
        val avatarMedium = getUser.author?.avatarMedium ?: ""
        val avatarThumb = getUser.author?.avatarThumb ?: ""
        val createTime = getUser.author?.createTime ?: 0
        val nickname = getUser.author?.nickname ?: ""
        val openFavorite = getUser.author?.openFavorite ?: false
        val privateAccount = getUser.author?.privateAccount ?: false
        val secret = getUser.author?.secret ?: false
        val shortId = getUser.author?.shortId ?: ""
        val signature = getUser.author?.signature ?: ""
        val uniqueId = getUser.author?.uniqueId ?: ""
        val verified = getUser.author?.verified ?: false

        // This overwrites any earlier relationCode: a private account gives 8, and anything else
        // gives 2.
        it.relationCode = if (privateAccount) 8 else 2
        // The thumbnail is preferred with the medium avatar as fallback; when both are empty,
        // faceUrl becomes "".
        it.faceUrl = if (avatarThumb.isNotEmpty()) avatarThumb else avatarMedium

        val recordDao = AppDatabase.getInstance(TikTokManager.context).recordDao()
        recordDao.updateRecord(it)
    } else {
        return null
    }
    return getUser
}

suspend fun VideoInfoUpdateJob(it: RecordEntity): VideoInfo? {
    val postUrl = it.postUrl
    val videoInfo = NewTikTokParseHelper.instance.fetchVideo(postUrl)
    if (videoInfo != null) {
        // Codes 2053 and 10215 set 6, and 10204 and 10216 set 8. Any other code leaves
        // relationCode unchanged, but faceUrl is still updated and saved.
        when (videoInfo.code) {
            2053 -> {
                it.relationCode = 6
            }

            10204 -> {
                it.relationCode = 8
            }

            10215 -> {
                it.relationCode = 6
            }

            10216 -> {
                it.relationCode = 8
            }
        }
        // The face URL is the first cover, or empty when covers is null or empty.
        it.faceUrl = videoInfo.covers?.firstOrNull() ?: ""

        val recordDao = AppDatabase.getInstance(TikTokManager.context).recordDao()
        recordDao.updateRecord(it)
    } else {
        return null
    }
    return videoInfo
}
