/*
 * Shows the current account's stats and profile through LiveData, filled from local database rows
 * looked up by TikTokManager.uid. updateUserInfo runs on the main thread: it first shows the
 * cached rows, then fetches the remote profile for TikTokManager.uniqueId, starts a verification
 * coroutine, and reads the rows again before showing them. accountInfo and userProfile2 are the
 * state shared by loading and display. resetAccountState clears them, so the next refresh shows
 * zeros and empty strings.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account

import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.AppConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.StatsEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import com.privoto.likes.famous.fans.tiktok.booster.views.switchAccountCoroutine
import com.privoto.likes.famous.fans.tiktok.booster.views.verifyUserCoroutine2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My页面ViewModel
 */
class AccountViewModel : BaseViewModel() {

    /**
     * Stays null until loadUserInfo finds a row, and every reader falls back to 0 or an empty
     * string.
     */
    var accountInfo: StatsEntity? = null
    var userProfile2: UserInfo2? = null

    // 粉丝数量
    val followersData = MutableLiveData<Long>()

    // 点赞数量
    val likesData = MutableLiveData<Long>()

    // Accounts the user follows
    val followingData = MutableLiveData<Long>()

    // Avatar picture address
    val avatarData = MutableLiveData<String>()

    // 硬币
    val coinsData = MutableLiveData<Long>()

    // 昵称
    val nicknameData = MutableLiveData<String>()

    // 个性签名
    val signatureData = MutableLiveData<String>()

    // 加载状态
    val loadingData = MutableLiveData<Boolean>()

    /**
     * Both rows are still null here, so every value starts at 0 or an empty string, while
     * avatarData stays unset until refreshLiveData.
     */
    init {
        // 初始化Account数据
        followersData.value = accountInfo?.followerCount ?: 0
        likesData.value = accountInfo?.heartCount ?: 0
        followingData.value = accountInfo?.followingCount ?: 0
        coinsData.value = accountInfo?.heart ?: 0
        // 初始化用户信息
        nicknameData.value = userProfile2?.nickname ?: ""
        signatureData.value = userProfile2?.signature ?: ""
        loadingData.value = false
    }

    // 获取用户数据
    fun updateUserInfo() {
            // Without a uniqueId nothing is loaded, and loadingData keeps its current value.
            if (TikTokManager.uniqueId.isEmpty())
                return
            // 启动协程
            viewModelScope.launch(Dispatchers.Main) {

                // Cached rows are shown before the network call, so the screen is not empty while
                // it waits.
                withContext(Dispatchers.IO) {
                    loadUserInfo()
                }

                refreshLiveData()

                // 获取TikTok用户信息

                val tiktokResponse = withContext(Dispatchers.IO) {
                    NewTikTokParseHelper.fetchUserInfo(TikTokManager.uniqueId, true)
                }
                userProfile.value = tiktokResponse

                withContext(Dispatchers.IO) {
                    // The launched job belongs to viewModelScope, not to this block, so
                    // withContext returns without waiting for verification to finish.
                    viewModelScope.launch { verifyUserCoroutine2(false) }
                }


                // The rows are read again after the remote fetch, and the user row, if one exists,
                // is pushed into TikTokManager.
                withContext(Dispatchers.IO) {
                    loadUserInfo()
                    userProfile2?.let {
                        TikTokManager.updateAccount(it)
                    }
                }

                // Only this method clears the flag, and it is never set to true in this class.
                loadingData.value = false

                refreshLiveData()
            }
    }

    /**
     * Mirrors init but also sets avatarData, and must be called on the main thread because it
     * assigns value.
     */
    private fun refreshLiveData() {
        // 刷新Account数据
        followersData.value = accountInfo?.followerCount ?: 0
        likesData.value = accountInfo?.heartCount ?: 0
        followingData.value = accountInfo?.followingCount ?: 0
        coinsData.value = accountInfo?.heart ?: 0
        // 刷新用户信息
        nicknameData.value = userProfile2?.nickname ?: ""
        avatarData.value = userProfile2?.avatarMedium ?: ""
        signatureData.value = userProfile2?.signature ?: ""
    }

    /** Switches the app to a stored account: its profile read again, a backend login, then its data shown. */
    fun switchAccount(userEntity: UserInfo2) = viewModelScope.launch { switchAccountCoroutine(this@AccountViewModel, userEntity) }

    /** Forgets the rows of the account that was shown, before another becomes current. */
    fun resetAccountState() {
        // A refresh after this shows 0 counts and empty text until loadUserInfo runs again.
        accountInfo = null
        userProfile2 = null
    }

    // 加载用户数据
    private fun loadUserInfo() {
        // 账号信息
        val statsDao = AppDatabase.getInstance(TikTokManager.context).statsDao()
        // Callers run this on IO. Either row is null when uid has no match.
        accountInfo = statsDao.getStatsById(TikTokManager.uid)
        // 用户信息
        val userDao = AppDatabase.getInstance(TikTokManager.context).userDao()
        // Both lookups use the same uid, so the stats and the profile describe one account.
        userProfile2 = userDao.getUserById(TikTokManager.uid)

    }
}
