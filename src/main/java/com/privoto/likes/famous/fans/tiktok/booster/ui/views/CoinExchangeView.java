/*
 * Shows one coin-exchange option (an icon, an exchange amount, a coin price and an optional sale
 * badge) configured from XML attributes. The constructor reads the styled attributes into fields,
 * inflates and binds the layout, paints the initial look and then starts unselected. A tap tells
 * the listener whether the option should become selected, using the select label's visibility,
 * along with both counts. setSelectedState and setEnabledState switch the look afterwards by
 * toggling selected, enabled and visibility flags on the bound child views.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutCoinExchangeViewBinding;
import com.privoto.likes.famous.fans.tiktok.booster.views.StyleableAttrs;

import kotlin.jvm.internal.Intrinsics;

/**
 * 积分兑换 view
 */
public final class CoinExchangeView extends ConstraintLayout {
    /**
     * Assigned in setupWidget during construction; every method that touches child views relies on
     * it being set.
     */
    public LayoutCoinExchangeViewBinding binding;
    public int iconResId;
    public int exchangeCount;
    public int coinCount;
    /**
     * Keeps the sale badge, percent and off views visible even when label is empty.
     */
    public boolean showWhenEmpty;
    public boolean onSale;
    /**
     * Never null after setup; it is shown in tvPercent, and its length decides whether the badge
     * is visible.
     */
    public String label = "";
    public boolean clickable = true;
    public boolean highlighted = true;
    /**
     * May stay null, in which case taps are ignored.
     */
    public CoinExchangeListener listener;

    public CoinExchangeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setupWidget(context, attrs);
    }

    public final void setOnSelectedListener(CoinExchangeListener onSelectedListener) {
        Intrinsics.checkNotNullParameter(onSelectedListener, "onSelectedListener");
        this.listener = onSelectedListener;
    }

    /**
     * Toggling enabled on these children drives their state-list styling. It also hides the select
     * label, so a disabled option never looks selected. The view's own click listener is
     * untouched, so taps still reach onClick.
     */
    public final void setEnabledState(boolean clickable) {
        binding.ivIcon.setEnabled(clickable);
        binding.tvExchangeCount.setEnabled(clickable);
        binding.ivOnSaleBg.setEnabled(clickable);
        binding.tvPercent.setEnabled(clickable);
        binding.tvOff.setEnabled(clickable);
        binding.ivSelectLabel.setVisibility(View.GONE);
    }

    private void setupWidget(Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each index below is a position in the StyleableAttrs.CoinExchangeView array, so
        // reordering that array changes which attribute feeds which field.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.CoinExchangeView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…ngeView, defStyleAttr, 0)");
        // Each hasValue branch falls back to the same default the getter would return; for
        // example, an unset count attribute yields 0.
        iconResId = attributes.hasValue(4) ?
                attributes.getResourceId(4, 0) : 0;
        exchangeCount = attributes.hasValue(3) ?
                attributes.getInt(3, 0) : 0;
        coinCount = attributes.hasValue(0) ?
                attributes.getInt(0, 0) : 0;
        showWhenEmpty = attributes.hasValue(1) ?
                attributes.getBoolean(1, false) : false;
        onSale = attributes.hasValue(2) ?
                attributes.getBoolean(2, false) : false;
        label = attributes.hasValue(6) ?
                attributes.getString(6) : "";
        // getString can return null, and later label.length() calls would throw on a null label.
        if (label == null) {
            label = "";
        }
        highlighted = attributes.hasValue(5) ?
                attributes.getBoolean(5, true) : true;
        clickable = attributes.hasValue(7) ?
                attributes.getBoolean(7, true) : true;
        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // first.
        attributes.recycle();

        // Passing this as the root attaches the layout's children to this view, and the returned
        // view is this, so bind finds them inside it.
        View view = ViewGroup.inflate(getContext(), R.layout.layout_coin_exchange_view, this);
        binding = LayoutCoinExchangeViewBinding.bind(view);
        binding.ivIcon.setImageResource(iconResId);
        binding.ivIcon.setVisibility(View.VISIBLE);
        binding.tvExchangeCount.setText(String.valueOf(exchangeCount));
        binding.tvCoinCount.setText(String.valueOf(coinCount));
        binding.ivSelectLabel.setVisibility(onSale ? View.VISIBLE : View.GONE);
        // A badge with a non-empty label or showWhenEmpty is visible; otherwise INVISIBLE still
        // keeps its space so neighbouring views do not shift.
        binding.ivOnSaleBg.setVisibility(label.length() > 0 || showWhenEmpty ? View.VISIBLE : View.INVISIBLE);
        binding.tvPercent.setVisibility(label.length() > 0 || showWhenEmpty ? View.VISIBLE : View.INVISIBLE);
        binding.tvOff.setVisibility(label.length() > 0 || showWhenEmpty ? View.VISIBLE : View.INVISIBLE);
        binding.ivSelectLabel.setVisibility(onSale ? View.VISIBLE : View.INVISIBLE);
        // The selected flags drive state-list resources: the background is selected when not
        // highlighted, and percent and off are selected when not clickable.
        binding.ivOnSaleBg.setSelected(!highlighted);
        binding.tvPercent.setSelected(!clickable);
        binding.tvOff.setSelected(!clickable);
        binding.tvPercent.setText(label);
        setOnClickListener(clicked -> onClick(this, clicked));
        // Starting unselected also sets the select label to GONE, replacing the onSale visibility
        // set above.
        setSelectedState(false);
    }

    /**
     * selected is true when the select label is hidden. For example, a tap on a hidden label
     * reports true, and a tap on a visible label reports false. The look itself is not changed
     * here.
     */
    public static final void onClick(CoinExchangeView exchangeView, View view) {
        Intrinsics.checkNotNullParameter(exchangeView, "this$0");
        CoinExchangeListener listener = exchangeView.listener;
        if (listener != null) {
            View ivSelectLabel = exchangeView.binding.ivSelectLabel;
            listener.onSelected(exchangeView, ivSelectLabel.getVisibility() != View.VISIBLE,
                    exchangeView.exchangeCount, exchangeView.coinCount);
        }
    }

    public final int getCoin_count() {
        return coinCount;
    }

    public final int getExchange_count() {
        return exchangeCount;
    }

    /**
     * Only the field changes, and the count text set during setup is not refreshed. onClick still
     * reports the new value.
     */
    public final void setCoin_count$app_armRelease(int coin_count) {
        this.coinCount = coin_count;
    }

    public final void setExchange_count$app_armRelease(int exchange_count) {
        this.exchangeCount = exchange_count;
    }

    /**
     * Selected shows the select label and gives the count a small shadow. Unselected hides the
     * label and uses radius 0 with a fully transparent colour, which removes the shadow.
     */
    public final void setSelectedState(boolean selected) {
        binding.ivIcon.setSelected(selected);
        binding.tvExchangeCount.setSelected(selected);
        binding.ivSelectLabel.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            binding.tvExchangeCount.setShadowLayer(2.0f, 1.0f, -1.0f, Color.parseColor("#210A3C"));
        } else {
            binding.tvExchangeCount.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#00210A3C"));
        }
    }

    public interface CoinExchangeListener {
        void onSelected(CoinExchangeView view, boolean selected, int exchangeCount, int coinCount);
    }
}
