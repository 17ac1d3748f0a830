/*
 * Holds one video post as an immutable value: its author and author stats, creation time,
 * description, id, music, counts, video and a set of Boolean flags. Author, AuthorStats, Music,
 * Stats, Video, createTime, shareEnabled and showNotPass are nullable, so callers must check them
 * before reading.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.props.Music

/**
 * The hand-written toString lists every property in declaration order, so a new property must be
 * added there too or it won't be printed, though equals and hashCode still cover it.
 */
data class Item(
    val author: Author?,
    val authorStats: AuthorStats?,
    val createTime: Long?,
    val desc: String,
    val digged: Boolean,
    val duetEnabled: Boolean,
    val forFriend: Boolean,
    val id: String,
    val isAd: Boolean,
    val itemCommentStatus: Long,
    val itemMute: Boolean,
    val music: Music?,
    val officalItem: Boolean,
    val originalItem: Boolean,
    val privateItem: Boolean,
    val secret: Boolean,
    val shareEnabled: Boolean?,
    val showNotPass: Boolean?,
    val stats: Stats?,
    val stitchEnabled: Boolean,
    val video: Video?,
    val vl1: Boolean
) {
    // desc and id are printed in single quotes
    override fun toString(): String =
        "Item(author=$author, authorStats=$authorStats, createTime=$createTime, desc='$desc', digged=$digged, " +
            "duetEnabled=$duetEnabled, forFriend=$forFriend, id='$id', isAd=$isAd, " +
            "itemCommentStatus=$itemCommentStatus, itemMute=$itemMute, music=$music, officalItem=$officalItem, " +
            "originalItem=$originalItem, privateItem=$privateItem, secret=$secret, shareEnabled=$shareEnabled, " +
            "showNotPass=$showNotPass, stats=$stats, stitchEnabled=$stitchEnabled, video=$video, vl1=$vl1)"
}
