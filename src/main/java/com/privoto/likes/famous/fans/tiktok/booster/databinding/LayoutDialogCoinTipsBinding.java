/*
 * Inflates layout_dialog_coin_tips with no parent, requires its tv_get_coins TextView, and stores
 * it with the root LinearLayout. When that view is absent the lookup throws NullPointerException
 * naming the resource, so no partial binding is built; getRoot returns the LinearLayout.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * The views of layout_dialog_coin_tips (CoinDialog): the "not enough coins" notice and its button
 * to the coins screen.
 */
public final class LayoutDialogCoinTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvGetCoins;

    public LayoutDialogCoinTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetCoins) {
        this.rootView = rootView;
        this.tvGetCoins = tvGetCoins;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogCoinTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // dialog code adds it itself.
        View rootView = inflater.inflate(R.layout.layout_dialog_coin_tips, null, false);
        TextView tvGetCoins = rootView.findViewById(R.id.tv_get_coins);
        if (tvGetCoins == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_get_coins)));
        }
        // The root is cast to LinearLayout, so this binding fits only a layout whose root is a
        // LinearLayout or a subclass; any other root throws ClassCastException.
        return new LayoutDialogCoinTipsBinding((LinearLayout) rootView, tvGetCoins);
    }
}
