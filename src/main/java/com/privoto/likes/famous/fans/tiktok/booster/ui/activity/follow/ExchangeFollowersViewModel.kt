/*
 * Spends the user's coins on an exchange and reports the outcome through resultState as a code: 1
 * means succeeded, 2 means failed or re-login needed, and 3 means a private account. payCoins
 * passes everything to FollowExchanger.pay. It deducts exchangeCost from the device balance only
 * after pay returns true.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.views.FollowExchanger
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.launch

class ExchangeFollowersViewModel : BaseViewModel() {

    val exchangeLimit = 3
    var resultState = MutableLiveData<Int>()
    val exchanger = FollowExchanger()

    fun payCoins(
        isPrivateAccount: Boolean, postUrl: String, postId: String, postCover: String, type: String,
        quantity: Int, exchangeCost: Int, nickname: String, hostType: Int, tuserId: String
    ) {
        // This check runs synchronously before any coroutine starts, so a pending re-login never
        // reaches the exchanger.
        if (TikTokLikeApi.needRelogin) {
            resultState.value = 2
            return
        }

        viewModelScope.launch {
            if (isPrivateAccount) {
                resultState.value = 3
                return@launch
            }

            try {
                val succ = exchanger.pay(
                    postUrl,
                    postId,
                    postCover,
                    type,
                    quantity,
                    exchangeCost,
                    nickname,
                    exchangeLimit,
                    hostType,
                    tuserId
                )
                resultState.value = if (succ) 1 else 2
                // The deduction stays inside the try. If updateUserCoins throws, the catch
                // overwrites the earlier 1 with 2.
                if (resultState.value == 1) {
                    updateUserCoins(TikTokManager.deviceCoins - exchangeCost)
                }
            } catch (e: Throwable) {
                resultState.value = 2
                e.printStackTrace()
            }
        }
    }
}
