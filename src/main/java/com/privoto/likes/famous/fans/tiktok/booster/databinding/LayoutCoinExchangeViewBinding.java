/*
 * Binds the views of one coin package card. bind looks up seven child views by id under a root
 * that must be a ConstraintLayout, and it builds the binding through the constructor only when
 * every one of them is found. getRoot then hands back that same root. The constructor alone does
 * no lookup, so it suits a caller that already holds all the views.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * The views of layout_coin_exchange_view, a merge layout that CoinExchangeView inflates into
 * itself: the package's icon and count, its price in coins, the discount badge and the mark of the
 * chosen package.
 */
public final class LayoutCoinExchangeViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivOnSaleBg;
    @NonNull
    public final ImageView ivSelectLabel;
    @NonNull
    public final TextView tvCoinCount;
    @NonNull
    public final TextView tvExchangeCount;
    @NonNull
    public final TextView tvOff;
    @NonNull
    public final TextView tvPercent;

    public LayoutCoinExchangeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivOnSaleBg, @NonNull ImageView ivSelectLabel, @NonNull TextView tvCoinCount,
            @NonNull TextView tvExchangeCount, @NonNull TextView tvOff, @NonNull TextView tvPercent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivOnSaleBg = ivOnSaleBg;
        this.ivSelectLabel = ivSelectLabel;
        this.tvCoinCount = tvCoinCount;
        this.tvExchangeCount = tvExchangeCount;
        this.tvOff = tvOff;
        this.tvPercent = tvPercent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in the order of the constructor's arguments, each one only after the one
     * before it was found, and keeps in id the last id tried. On the first lookup that returns
     * null, control falls through to the end with that id still set, so the error names the view
     * that is missing. For example, if iv_icon and iv_on_sale_bg are found but iv_select_label is
     * not, id holds R.id.iv_select_label.
     */
    @NonNull
    public static LayoutCoinExchangeViewBinding bind(@NonNull View rootView) {
        int id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon != null) {
            id = R.id.iv_on_sale_bg;
            ImageView ivOnSaleBg = rootView.findViewById(id);
            if (ivOnSaleBg != null) {
                id = R.id.iv_select_label;
                ImageView ivSelectLabel = rootView.findViewById(id);
                if (ivSelectLabel != null) {
                    id = R.id.tv_coin_count;
                    TextView tvCoinCount = rootView.findViewById(id);
                    if (tvCoinCount != null) {
                        id = R.id.tv_exchange_count;
                        TextView tvExchangeCount = rootView.findViewById(id);
                        if (tvExchangeCount != null) {
                            id = R.id.tv_off;
                            TextView tvOff = rootView.findViewById(id);
                            if (tvOff != null) {
                                id = R.id.tv_percent;
                                TextView tvPercent = rootView.findViewById(id);
                                if (tvPercent != null) {
                                    // The cast requires the root passed in to be a
                                    // ConstraintLayout; any other kind of view throws
                                    // ClassCastException here, after all the lookups have
                                    // succeeded.
                                    return new LayoutCoinExchangeViewBinding((ConstraintLayout) rootView, ivIcon,
                                            ivOnSaleBg, ivSelectLabel, tvCoinCount, tvExchangeCount, tvOff, tvPercent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
