/*
 * A Kotlin one-argument callback that forwards its Boolean argument, with the held activity and
 * coins item, to GetCoinsActivity.grantCoins and returns Unit.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GrantCoinsCallback extends Lambda implements Function1 {
    public final GetCoinsActivity activity;
    public final CoinsItemBean bean;

    public GrantCoinsCallback(GetCoinsActivity stateLessFragmentNode, CoinsItemBean coinsItemBean) {
        super(1);
        this.activity = stateLessFragmentNode;
        this.bean = coinsItemBean;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing fails; the two branches
        // differ only in that flag.
        if (((Boolean) obj).booleanValue()) {
            GetCoinsActivity.grantCoins(this.activity, this.bean, true);
        } else {
            GetCoinsActivity.grantCoins(this.activity, this.bean, false);
        }
        return Unit.INSTANCE;
    }
}
