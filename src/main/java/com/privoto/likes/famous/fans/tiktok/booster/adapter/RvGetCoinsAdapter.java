/*
 * Inflates item_get_coins for each CoinsItemBean and fills its five text views from that pack. The
 * holder finds those views once, so binding only sets text and a listener. Rows follow the coins
 * list by position, so the owner must notify the adapter after changing or replacing the list. A
 * tap on a row passes the pack bound to that row to the listener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;

import java.util.ArrayList;

/**
 * The coin packs on sale, one row each: the coins, what they buy (likes and followers), the
 * discount and the price. Tapping a row hands its pack to the listener.
 */
public final class RvGetCoinsAdapter extends RecyclerView.Adapter<RvGetCoinsAdapter.CoinsViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CoinsItemBean item);
    }

    /**
     * Read again on every count and bind, so a replaced list shows after the adapter is notified.
     */
    public ArrayList<CoinsItemBean> coins;
    public final OnItemClickListener listener;

    public RvGetCoinsAdapter(ArrayList<CoinsItemBean> coins, OnItemClickListener listener) {
        this.coins = coins;
        this.listener = listener;
    }

    @Override
    public CoinsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets layout params, but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_coins, parent, false);
        return new CoinsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoinsViewHolder holder, int position) {
        CoinsItemBean item = coins.get(position);
        holder.tvCoinsNum.setText(String.valueOf(item.getCoinsNum()));
        // The count goes through a string resource, so the wording around the number lives in
        // coins_pack_likes and coins_pack_followers.
        holder.tvLikesNum.setText(holder.itemView.getContext().getString(R.string.coins_pack_likes, item.getLikesNum()));
        holder.tvFollowersNum.setText(holder.itemView.getContext().getString(R.string.coins_pack_followers, item.getFollowersNum()));
        holder.tvDiscount.setText(item.getDiscount());
        holder.tvPrice.setText(item.getPrice());
        // A new listener is set on every bind, capturing this position's pack, so a recycled row
        // never reports the pack it showed before.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public static final class CoinsViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCoinsNum;
        public final TextView tvLikesNum;
        public final TextView tvFollowersNum;
        public final TextView tvDiscount;
        public final TextView tvPrice;

        /**
         * Looks each view up once when the holder is built, so binding does no searching.
         */
        public CoinsViewHolder(View itemView) {
            super(itemView);
            tvCoinsNum = itemView.findViewById(R.id.tv_coins_num);
            tvLikesNum = itemView.findViewById(R.id.tv_likes_num);
            tvFollowersNum = itemView.findViewById(R.id.tv_followers_num);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
