/*
 * Describes one dispence task record with user and TikTok identity, post id and link, avatar and
 * nickname, Int and Long fields named is..., and creation and update times kept as strings.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence

data class Data(
    val createTime: String,
    val downRight: Int,
    val faceUrl: String,
    val hasCount: Int,
    val id: Long,
    val isDispence: Int,
    val isDown: Long,
    val isRelation: Int,
    val isSuccess: Int,
    val isTrus: Long,
    val nickname: String,
    val postId: String,
    val postUrl: String,
    val totalCount: Int,
    val updateTime: String,
    val userId: String,
    val tiktokId: String,
) {
    /**
     * Prints all seventeen fields in declaration order, quoting only the String ones.
     */
    override fun toString(): String {
        return "Data(createTime='$createTime', downRight=$downRight, faceUrl='$faceUrl', hasCount=$hasCount, id=$id, isDispence=$isDispence, isDown=$isDown, isRelation=$isRelation, isSuccess=$isSuccess, isTrus=$isTrus, nickname='$nickname', postId='$postId', postUrl='$postUrl', totalCount=$totalCount, updateTime='$updateTime', userId='$userId', tiktokId='$tiktokId')"
    }
}
