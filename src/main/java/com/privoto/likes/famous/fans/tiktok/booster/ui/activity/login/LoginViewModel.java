/*
 * Adds no state or behaviour of its own to BaseViewModel.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login;

import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
}
