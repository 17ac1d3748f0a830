/*
 * Floating "coins received" toast: the constructor inflates the toast layout into this view and
 * keeps its tv_content_2 text view for callers to fill. On every size change it records
 * bottomOffset as the height growth plus 44dp converted to pixels. For example, a first layout
 * from 0 to 120 px gives 120 plus the 44dp pixel value.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoinsGotView extends ConstraintLayout {
    public final TextView contentText;
    public View contentView;
    public int bottomOffset;

    public CoinsGotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = ViewGroup.inflate(context, R.layout.snackbar_toast_floating_get_coins, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(context, R.layou…floating_get_coins, this)");
        contentView = inflate;

        View findViewById = contentView.findViewById(R.id.tv_content_2);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_content_2)");
        this.contentText = (TextView) findViewById;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offset is relative to the previous height, so a shrink gives less than the 44dp
        // base.
        this.bottomOffset = (h - oldh) + AppUtils.dpToPx(getContext(), 44.0f);
    }
}
