/*
 * Shows purchase orders or history entries in a RecyclerView, with one row kind per adapter chosen
 * by the ItemType given at construction. onCreateViewHolder inflates that kind's layout, resolves
 * its child views into a binding and wraps them in the matching holder class. onBindViewHolder
 * casts the holder back to that same class and fills it from the RecordEntity at the given
 * position: a reformatted date, counts, a coloured progress fraction or completed marker, deleted
 * or private tags, and a Glide-loaded picture. A tap hands the position and record to the optional
 * listener. itemType and records are shared fields read on every bind, so they must stay in step
 * with what the RecyclerView has been told.
 */
package com.privoto.likes.famous.fans.tiktok.booster.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ItemRvHistoryFollowerBinding;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ItemRvHistoryHeartBinding;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ItemRvOrderFollowerBinding;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ItemRvOrderHeartBinding;
import com.privoto.likes.famous.fans.tiktok.booster.views.ImageLoadListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.GrayscaleTransformation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The four holder classes are nested here so that each cast in onBindViewHolder matches the class
 * that onCreateViewHolder builds for the same itemType.
 */
public final class RvOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by both onCreateViewHolder and onBindViewHolder. If it changes while holders built for
     * another kind are still attached, the casts in onBindViewHolder receive holders of the old
     * class and throw ClassCastException, so existing holders must be discarded along with such a
     * change.
     */
    public ItemType itemType;
    /**
     * Indexed directly by position in onBindViewHolder and sized by getItemCount. After entries
     * are added or removed, the RecyclerView must be notified, or a bind can request an index that
     * no longer exists.
     */
    public ArrayList<RecordEntity> records;
    /**
     * Read only when a row is tapped, not when it is bound, so assigning a new listener later also
     * affects rows already on screen.
     */
    public OnItemClickListener listener;

    /**
     * itemType and records must be non-null. records is kept by reference, so later edits to that
     * list are what the adapter shows. A null listener leaves row clicks unanswered.
     */
    public RvOrderAdapter(ItemType itemType, ArrayList<RecordEntity> records, OnItemClickListener listener) {
        // Both checks fail at once with an exception naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(records, "records");
        this.itemType = itemType;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (itemType) {
            case ORDER_HEART: {
                // Inflating with attachToRoot false lets the parent supply layout parameters while
                // leaving the RecyclerView to attach the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_order_heart, parent, false);
                // Child views are looked up in order; the first missing one is reported
                int missingId;
                // Each successful path returns a holder from inside this block, so the throw after
                // it runs only when a break has left the block early.
                bindViews:
                {
                    // missingId is updated before each lookup, so after a break it still holds the
                    // ID whose lookup returned null.
                    missingId = R.id.iv_completed;
                    ImageView ivCompleted = view.findViewById(missingId);
                    if (ivCompleted == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_cover;
                    ImageView ivCover = view.findViewById(missingId);
                    if (ivCover == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_heart_logo;
                    ImageView ivHeartLogo = view.findViewById(missingId);
                    if (ivHeartLogo == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_item_bg;
                    ImageView ivItemBg = view.findViewById(missingId);
                    if (ivItemBg == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_add_num;
                    TextView tvAddNum = view.findViewById(missingId);
                    if (tvAddNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_cost_num;
                    TextView tvCostNum = view.findViewById(missingId);
                    if (tvCostNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_date;
                    TextView tvDate = view.findViewById(missingId);
                    if (tvDate == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_progress;
                    TextView tvProgress = view.findViewById(missingId);
                    if (tvProgress == null) {
                        break bindViews;
                    }
                    // The root view is cast to ConstraintLayout, so the layout's top-level element
                    // must be one, or this throws ClassCastException.
                    ItemRvOrderHeartBinding binding = new ItemRvOrderHeartBinding((ConstraintLayout) view, ivCompleted,
                            ivCover, ivHeartLogo, ivItemBg, tvAddNum, tvCostNum, tvDate, tvProgress);
                    // The holder copies these views into final fields, so later binds of this row
                    // never call findViewById again.
                    return new RvOrderAdapter.OrderHeartViewHolder(binding);
                }
                // getResourceName returns the full package:type/name form of the ID, so the
                // message names the exact child missing from the inflated layout.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            // Uses the same lookup pattern as ORDER_HEART, but the follower layout needs a
            // circular avatar and a user name instead of a cover and a heart logo.
            case ORDER_FOLLOW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_order_follower, parent, false);
                int missingId;
                bindViews:
                {
                    missingId = R.id.ci_avatar;
                    CircleImageView ciAvatar = view.findViewById(missingId);
                    if (ciAvatar == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_completed;
                    ImageView ivCompleted = view.findViewById(missingId);
                    if (ivCompleted == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_item_bg;
                    ImageView ivItemBg = view.findViewById(missingId);
                    if (ivItemBg == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_add_num;
                    TextView tvAddNum = view.findViewById(missingId);
                    if (tvAddNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_cost_num;
                    TextView tvCostNum = view.findViewById(missingId);
                    if (tvCostNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_date;
                    TextView tvDate = view.findViewById(missingId);
                    if (tvDate == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_progress;
                    TextView tvProgress = view.findViewById(missingId);
                    if (tvProgress == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_user_name;
                    TextView tvUserName = view.findViewById(missingId);
                    if (tvUserName == null) {
                        break bindViews;
                    }
                    ItemRvOrderFollowerBinding binding = new ItemRvOrderFollowerBinding((ConstraintLayout) view, ciAvatar,
                            ivCompleted, ivItemBg, tvAddNum, tvCostNum, tvDate, tvProgress, tvUserName);
                    return new RvOrderAdapter.OrderFollowerViewHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            // History heart rows need a coin logo, coin count, heart count and tag view, and have
            // no progress or completed views.
            case HISTORY_HEART: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_history_heart, parent, false);
                int missingId;
                bindViews:
                {
                    missingId = R.id.iv_coin_logo;
                    ImageView ivCoinLogo = view.findViewById(missingId);
                    if (ivCoinLogo == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_cover;
                    ImageView ivCover = view.findViewById(missingId);
                    if (ivCover == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_item_bg;
                    ImageView ivItemBg = view.findViewById(missingId);
                    if (ivItemBg == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_coin_num;
                    TextView tvCoinNum = view.findViewById(missingId);
                    if (tvCoinNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_date;
                    TextView tvDate = view.findViewById(missingId);
                    if (tvDate == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_heart_num;
                    TextView tvHeartNum = view.findViewById(missingId);
                    if (tvHeartNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_tag;
                    TextView tvTag = view.findViewById(missingId);
                    if (tvTag == null) {
                        break bindViews;
                    }
                    ItemRvHistoryHeartBinding binding = new ItemRvHistoryHeartBinding((ConstraintLayout) view, ivCoinLogo,
                            ivCover, ivItemBg, tvCoinNum, tvDate, tvHeartNum, tvTag);
                    return new RvOrderAdapter.HistoryHeartViewHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
            // History follower rows need the avatar, user name, progress and tag views, but no
            // add-count or completed views.
            case HISTORY_FOLLOW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_history_follower, parent, false);
                int missingId;
                bindViews:
                {
                    missingId = R.id.ci_avatar;
                    CircleImageView ciAvatar = view.findViewById(missingId);
                    if (ciAvatar == null) {
                        break bindViews;
                    }
                    missingId = R.id.iv_item_bg;
                    ImageView ivItemBg = view.findViewById(missingId);
                    if (ivItemBg == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_cost_num;
                    TextView tvCostNum = view.findViewById(missingId);
                    if (tvCostNum == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_date;
                    TextView tvDate = view.findViewById(missingId);
                    if (tvDate == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_progress;
                    TextView tvProgress = view.findViewById(missingId);
                    if (tvProgress == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_tag;
                    TextView tvTag = view.findViewById(missingId);
                    if (tvTag == null) {
                        break bindViews;
                    }
                    missingId = R.id.tv_user_name;
                    TextView tvUserName = view.findViewById(missingId);
                    if (tvUserName == null) {
                        break bindViews;
                    }
                    ItemRvHistoryFollowerBinding binding = new ItemRvHistoryFollowerBinding((ConstraintLayout) view, ciAvatar,
                            ivItemBg, tvCostNum, tvDate, tvProgress, tvTag, tvUserName);
                    return new RvOrderAdapter.HistoryFollowerViewHolder(binding);
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
        }
        // Reached only by an ItemType constant that none of the cases above handles, since each of
        // them returns or throws. A null itemType fails earlier, at the switch, with
        // NullPointerException.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Both SimpleDateFormat instances are created per bind, so no formatter is shared between
     * calls. They use the default locale and time zone.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be below records.size(). The RecyclerView supplies it based on
        // getItemCount.
        RecordEntity record = records.get(position);
        // createTime is expected as year-month-day followed by hours, minutes and seconds.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Any exception from parsing, including one caused by a missing or malformed createTime,
        // is swallowed and leaves date null, so the row still binds.
        try {
            Intrinsics.stringPlus("record.createTime:", record.createTime);
            date = sim.parse(record.createTime);
        } catch (Exception e) {
        }
        SimpleDateFormat sim1 = new SimpleDateFormat("yyyy/MM/dd");
        String time = null;
        // A parsed date is shown again as year/month/day, dropping the time of day. A value that
        // could not be parsed is shown exactly as stored.
        if (date != null) {
            time = sim1.format(date);
        } else {
            time = record.createTime;
        }

        Intrinsics.stringPlus("time:", time);

        // Within this block, only URLDecoder.decode declares the checked
        // UnsupportedEncodingException. It is rethrown unchecked, so an unsupported charset name
        // would end the bind with a crash instead of leaving a half-filled row.
        try {
            switch (itemType) {
                case ORDER_HEART: {
                    OrderHeartViewHolder h = (OrderHeartViewHolder) holder;
                    // The total is shown as an int after the cast, so a total of 500 renders as "+
                    // 500".
                    h.addNumView.setText("+ " + (int) record.totalCount);
                    h.dateView.setText(time);
                    // Builds "<cost> <coinCount> <coins>" from string resources. The coins word is
                    // lowercased by the no-argument toLowerCase, which uses the default locale.
                    h.costNumView.setText(TikTokManager.companion
                            .getContext()
                            .getResources()
                            .getString(R.string.cost) + " " + record.coinCount + " " + TikTokManager.companion.getContext().getResources().getString(R.string.coins)
                            .toLowerCase());
                    // Any successCode other than 1 shows the delivered and ordered counts and
                    // hides the completed icon. A code of 1 shows the completed text and the icon
                    // instead.
                    if (record.successCode != 1) {
                        // Both counts are cast to int before joining. For example, hasCount 3 and
                        // totalCount 10 give "3 / 10".
                        String progress = (int) record.hasCount + " / " + (int) record.totalCount;
                        SpannableStringBuilder builder = new SpannableStringBuilder(progress);
                        ForegroundColorSpan fSpan1 = new ForegroundColorSpan(TikTokManager.companion
                                .getContext()
                                .getResources()
                                .getColor(R.color.color_has_count));
                        // The span runs from index 0 up to the index of the slash, so only the
                        // delivered count and the space after it are coloured. In "3 / 10",
                        // indexOf returns 2 and characters 0 and 1, "3 ", take the colour.
                        // EXCLUSIVE_INCLUSIVE only matters for text inserted later at the span's
                        // end.
                        builder.setSpan(fSpan1, 0, StringsKt.indexOf(progress, "/", 0, false), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        h.progressView.setText(builder);
                        // Visibility is set in both branches because holders are recycled. A
                        // holder last bound to a completed record would otherwise keep showing the
                        // completed icon.
                        h.completedView.setVisibility(View.GONE);
                    } else {
                        h.progressView.setText(TikTokManager.companion.getContext().getResources().getString(R.string.completed));
                        h.completedView.setVisibility(View.VISIBLE);
                    }
                    // The background's selected state follows completion and is set on every bind
                    // for the same recycling reason. The image request below decodes faceUrl with
                    // URLDecoder, which turns percent escapes back into characters and '+' into
                    // spaces. It then loads the result into the cover with a placeholder until it
                    // arrives, and the listener is given this adapter and the record.
                    h.itemBgView.setSelected(record.successCode == 1);
                    ((RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                            .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                            .listener(new ImageLoadListener(this, record))
                            .placeholder(R.drawable.ic_post_place_holder))
                            .into(h.coverView);
                    break;
                }
                // Follows the same flow as ORDER_HEART, but also shows the nickname, and the image
                // is loaded into the circular avatar instead of a cover.
                case ORDER_FOLLOW: {
                    OrderFollowerViewHolder h = (OrderFollowerViewHolder) holder;
                    h.addNumView.setText("+ " + (int) record.totalCount);
                    h.dateView.setText(time);
                    // Set on every bind so a recycled holder never keeps a previous user's name. A
                    // null nickname leaves the view empty.
                    h.userNameView.setText(record.nickname);
                    // The same cost text as the heart order row, with the coins word lowercased
                    // explicitly with Locale.getDefault().
                    h.costNumView.setText(TikTokManager.companion
                                    .getContext()
                                    .getResources()
                                    .getString(R.string.cost)
                            + " " + record.coinCount + " " +
                            TikTokManager.companion.getContext()
                                    .getResources()
                                    .getString(R.string.coins)
                                    .toLowerCase(Locale.getDefault()));
                    // Uses the same completion rule and span arithmetic as the heart order row,
                    // including the colouring of "3 " in "3 / 10".
                    if (record.successCode != 1) {
                        String progress = (int) record.hasCount + " / " + (int) record.totalCount;
                        SpannableStringBuilder builder = new SpannableStringBuilder(progress);
                        ForegroundColorSpan fSpan1 = new ForegroundColorSpan(TikTokManager.companion
                                .getContext()
                                .getResources()
                                .getColor(R.color.color_has_count));
                        builder.setSpan(fSpan1, 0, StringsKt.indexOf(progress, "/", 0, false), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        h.progressView.setText(builder);
                        h.completedView.setVisibility(View.GONE);
                    } else {
                        h.progressView.setText(TikTokManager.companion.getContext().getResources().getString(R.string.completed));
                        h.completedView.setVisibility(View.VISIBLE);
                    }
                    // The avatar request decodes faceUrl the same way as the cover request and
                    // passes this adapter and the record to ImageLoadListener.
                    h.itemBgView.setSelected(record.successCode == 1);
                    ((RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                            .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                            .listener(new ImageLoadListener(this, record))
                            .placeholder(R.drawable.ic_post_place_holder))
                            .into(h.avatarView);
                    break;
                }
                // History heart rows show the date, coin count and heart count, then relationCode
                // decides the tag text, the selected state of the row's views and whether the
                // image is filtered.
                case HISTORY_HEART: {
                    HistoryHeartViewHolder h = (HistoryHeartViewHolder) holder;
                    h.dateView.setText(time);
                    h.coinNumView.setText(record.coinCount);
                    h.heartNumView.setText("+ " + (int) record.totalCount);
                    h.itemBgView.setSelected(record.successCode == 1);

                    // relationCode 6 marks a deleted entry, 8 a private one
                    switch (record.relationCode) {
                        case 6:
                            h.tagView.setText(TikTokManager.companion.getContext().getString(R.string.deleted));
                            break;
                        case 8:
                            h.tagView.setText(TikTokManager.companion.getContext().getString(R.string.pprivate));
                            break;
                        // Any other code clears the tag. This matters because a recycled holder
                        // may still carry the text of a deleted or private entry.
                        default:
                            h.tagView.setText("");
                            break;
                    }

                    RequestBuilder requestBuilder = null;

                    // Checks the same two codes as the switch above. For these, the tag is shown
                    // and the background, coin logo and both counts are put in the selected state.
                    // The image also gets the GrayscaleTransformation.
                    if (record.relationCode == 6 || record.relationCode == 8) {

                        h.tagView.setVisibility(View.VISIBLE);
                        h.itemBgView.setSelected(true);
                        h.coinLogoView.setSelected(true);
                        h.heartNumView.setSelected(true);
                        h.coinNumView.setSelected(true);

                        // The plain request is built first and the transformation is applied to it
                        // afterwards, so the two branches share the same load, listener and
                        // placeholder setup.
                        requestBuilder = (RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                                .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                                .listener(new ImageLoadListener(this, record))
                                .placeholder(R.drawable.ic_post_place_holder);

                        GrayscaleTransformation transformation = new GrayscaleTransformation();

                        // The transformation is wrapped in RequestOptions so that apply can merge
                        // it into the request built above.
                        RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                                .transform(transformation);

                        requestBuilder = requestBuilder
                                .apply(requestOptions);

                    } else {

                        // Undoes every state the tagged branch sets, so a holder reused from a
                        // deleted or private entry returns to the normal look.
                        h.tagView.setVisibility(View.GONE);
                        h.itemBgView.setSelected(false);
                        h.coinLogoView.setSelected(false);
                        h.heartNumView.setSelected(false);
                        h.coinNumView.setSelected(false);

                        requestBuilder = (RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                                .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                                .listener(new ImageLoadListener(this, record))
                                .placeholder(R.drawable.ic_post_place_holder);

                    }

                    // Both branches assign requestBuilder, so the load always starts here and
                    // fills the cover view.
                    requestBuilder.into(h.coverView);

                    break;
                }
                // History follower rows show the user name, cost and added count. They use the
                // same relationCode handling as history hearts, but toggle the date and user name
                // instead of the coin views.
                case HISTORY_FOLLOW: {
                    HistoryFollowerViewHolder h = (HistoryFollowerViewHolder) holder;
                    h.dateView.setText(time);
                    h.userNameView.setText(record.nickname);
                    // Unlike the order rows, the coins word is lowercased with Locale.ROOT, so it
                    // does not depend on the device language.
                    h.costNumView.setText(TikTokManager.companion.getContext().getResources().getString(R.string.cost) + " " + record.coinCount + " " +
                            TikTokManager.companion.getContext()
                                    .getResources()
                                    .getString(R.string.coins)
                                    .toLowerCase(Locale.ROOT));

                    switch (record.relationCode) {
                        case 6:
                            h.tagView.setText(TikTokManager.companion.getContext().getString(R.string.deleted));
                            break;
                        case 8:
                            h.tagView.setText(TikTokManager.companion.getContext().getString(R.string.pprivate));
                            break;
                        // Clearing the tag for other codes keeps text from a previous tagged entry
                        // off a recycled holder.
                        default:
                            h.tagView.setText("");
                            break;
                    }
                    // The added count goes into progressView for this row kind. For example, a
                    // total of 50 shows "+ 50".
                    h.progressView.setText("+ " + (int) record.totalCount);

                    RequestBuilder requestBuilder = null;

                    // The same two relationCode values as the tag switch select the muted look and
                    // the GrayscaleTransformation.
                    if (record.relationCode == 6 || record.relationCode == 8) {

                        h.tagView.setVisibility(View.VISIBLE);
                        // INVISIBLE, unlike GONE, keeps the date's space in the layout, so views
                        // positioned against it do not move when the tag appears.
                        h.dateView.setVisibility(View.INVISIBLE);
                        h.userNameView.setSelected(true);
                        h.itemBgView.setSelected(true);
                        h.progressView.setSelected(true);

                        requestBuilder = (RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                                .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                                .listener(new ImageLoadListener(this, record))
                                .placeholder(R.drawable.ic_post_place_holder);

                        GrayscaleTransformation transformation = new GrayscaleTransformation();
                        // The transformation is wrapped in RequestOptions so that apply below can
                        // merge it into the avatar request.
                        RequestOptions requestOptions = (RequestOptions) new RequestOptions().transform(transformation);

                        requestBuilder = requestBuilder
                                .apply(requestOptions);

                    } else {

                        // Every state changed in the tagged branch is restored here, including
                        // making the date visible again after a holder was reused from a tagged
                        // entry.
                        h.tagView.setVisibility(View.GONE);
                        h.dateView.setVisibility(View.VISIBLE);
                        h.userNameView.setSelected(false);
                        h.itemBgView.setSelected(false);
                        h.progressView.setSelected(false);

                        requestBuilder = (RequestBuilder) Glide.with(TikTokManager.companion.getContext())
                                .load(URLDecoder.decode(record.faceUrl, "UTF-8"))
                                .listener(new ImageLoadListener(this, record))
                                .placeholder(R.drawable.ic_post_place_holder);
                    }

                    // Both branches assign requestBuilder, so the avatar load always starts here.
                    requestBuilder.into(h.avatarView);

                    Intrinsics.stringPlus("record: ", record);

                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // The lambda keeps the position and record from this bind. Each rebind installs a new
        // listener on the item view, replacing the previous one. The listener field is read when
        // the tap happens, not captured now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, record);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Each constant selects both the layout inflated in onCreateViewHolder and the bind branch in
     * onBindViewHolder. ORDER kinds show progress and completion, while HISTORY kinds show
     * relation tags.
     */
    public enum ItemType {ORDER_HEART, ORDER_FOLLOW, HISTORY_HEART, HISTORY_FOLLOW}

    /**
     * Receives the position the row had when it was last bound, together with that row's record.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RecordEntity recordEntity);
    }

    /**
     * Caches an order heart row's views in final fields so binds reach them without lookups. The
     * heart logo from the binding is not kept, because bind code never changes it.
     */
    public static final class OrderHeartViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverView;
        public final TextView addNumView;
        public final TextView costNumView;
        public final TextView dateView;
        public final TextView progressView;
        public final ImageView completedView;
        public final ImageView itemBgView;

        public OrderHeartViewHolder(ItemRvOrderHeartBinding binding) {
            super(binding.rootView);
            // The following checks throw if a binding field is null. Bindings made by
            // onCreateViewHolder pass them, because it builds a binding only after every lookup
            // succeeded.
            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView1 = binding.ivCover;
            Intrinsics.checkNotNullExpressionValue(imageView1, "binding.ivCover");
            coverView = imageView1;
            TextView textView1 = binding.tvAddNum;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvAddNum");
            addNumView = textView1;
            TextView textView2 = binding.tvCostNum;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvCostNum");
            costNumView = textView2;
            TextView textView3 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDate");
            dateView = textView3;
            TextView textView4 = binding.tvProgress;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvProgress");
            progressView = textView4;
            ImageView imageView = binding.ivCompleted;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCompleted");
            completedView = imageView;
            ImageView imageView2 = binding.ivItemBg;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivItemBg");
            itemBgView = imageView2;
        }
    }

    /**
     * Caches an order follower row's views. The avatar is a CircleImageView, which receives the
     * decoded faceUrl image during binding.
     */
    public static final class OrderFollowerViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView avatarView;
        public final TextView addNumView;
        public final TextView costNumView;
        public final TextView dateView;
        public final TextView progressView;
        public final TextView userNameView;
        public final ImageView completedView;
        public final ImageView itemBgView;

        public OrderFollowerViewHolder(ItemRvOrderFollowerBinding binding) {
            super((binding.rootView));
            Intrinsics.checkNotNullParameter(binding, "binding");
            CircleImageView circleImageView = binding.ciAvatar;
            Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.ciAvatar");
            avatarView = circleImageView;
            TextView textView1 = binding.tvAddNum;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvAddNum");
            addNumView = textView1;
            TextView textView2 = binding.tvCostNum;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvCostNum");
            costNumView = textView2;
            TextView textView3 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDate");
            dateView = textView3;
            TextView textView4 = binding.tvProgress;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvProgress");
            progressView = textView4;
            TextView textView5 = binding.tvUserName;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvUserName");
            userNameView = textView5;
            ImageView imageView1 = binding.ivCompleted;
            Intrinsics.checkNotNullExpressionValue(imageView1, "binding.ivCompleted");
            completedView = imageView1;
            ImageView imageView2 = binding.ivItemBg;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivItemBg");
            itemBgView = imageView2;
        }
    }

    /**
     * Caches a history heart row's views, including the coin logo and tag, whose selected state
     * and visibility binding toggles by relationCode.
     */
    public static final class HistoryHeartViewHolder extends RecyclerView.ViewHolder {

        public final ImageView coverView;
        public final TextView coinNumView;
        public final TextView dateView;
        public final TextView heartNumView;
        public final ImageView coinLogoView;
        public final TextView tagView;
        public final ImageView itemBgView;

        public HistoryHeartViewHolder(ItemRvHistoryHeartBinding binding) {
            super((binding.rootView));
            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView1 = binding.ivCover;
            Intrinsics.checkNotNullExpressionValue(imageView1, "binding.ivCover");
            coverView = imageView1;
            TextView textView1 = binding.tvCoinNum;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvCoinNum");
            coinNumView = textView1;
            TextView textView2 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDate");
            dateView = textView2;
            TextView textView3 = binding.tvHeartNum;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvHeartNum");
            heartNumView = textView3;
            ImageView imageView2 = binding.ivCoinLogo;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivCoinLogo");
            coinLogoView = imageView2;
            TextView textView4 = binding.tvTag;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvTag");
            tagView = textView4;
            ImageView imageView3 = binding.ivItemBg;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivItemBg");
            itemBgView = imageView3;
        }
    }

    /**
     * Caches a history follower row's views. binding writes the added count into progressView and
     * toggles the tag and date visibility by relationCode.
     */
    public static final class HistoryFollowerViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView avatarView;
        public final TextView costNumView;
        public final TextView dateView;
        public final TextView progressView;
        public final TextView tagView;
        public final TextView userNameView;
        public final ImageView itemBgView;

        public HistoryFollowerViewHolder(ItemRvHistoryFollowerBinding binding) {
            super((binding.rootView));
            Intrinsics.checkNotNullParameter(binding, "binding");
            CircleImageView circleImageView = binding.ciAvatar;
            Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.ciAvatar");
            avatarView = circleImageView;
            TextView textView1 = binding.tvCostNum;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvCostNum");
            costNumView = textView1;
            TextView textView2 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDate");
            dateView = textView2;
            TextView textView3 = binding.tvProgress;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvProgress");
            progressView = textView3;
            TextView textView4 = binding.tvUserName;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvUserName");
            userNameView = textView4;
            ImageView imageView = binding.ivItemBg;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivItemBg");
            itemBgView = imageView;
            TextView textView5 = binding.tvTag;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvTag");
            tagView = textView5;
        }
    }
}
