/*
 * Grid item decoration that spreads a spacing value across columns so every cell gets the same
 * total horizontal inset. Offsets are worked out per child from its adapter position and the
 * column count, and reverseLayout switches to full outer edges plus top and bottom gaps.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final float spacing;
    public boolean reverseLayout;

    public VideoItemDecoration(int spanCount, float spacing, boolean reverseLayout) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Spacing is converted by AppUtils.dpToPx on every call, using the context held by
        // TikTokManager.
        int spaceSize = AppUtils.dpToPx(TikTokManager.INSTANCE.getContext(), spacing);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (reverseLayout) {
            // Outer edges get the full gap: with 3 columns and 30 px, columns 0 to 2 get left 30,
            // 20, 10 and right 10, 20, 30, so each inner gap totals 30.
            outRect.left = spaceSize - column * spaceSize / spanCount;
            outRect.right = (column + 1) * spaceSize / spanCount;
            // Only the first row gets a top gap, and every row gets one below.
            if (position < spanCount) outRect.top = spaceSize;
            outRect.bottom = spaceSize;
        } else {
            // Only inner gaps are set: with 3 columns and 30 px, the lefts are 0, 10, 20 and the
            // rights 20, 10, 0, so adjacent cells sit 30 apart and the outer edges get none.
            outRect.left = column * spaceSize / spanCount;
            outRect.right = spaceSize - (column + 1) * spaceSize / spanCount;
            // Every row but the first is pushed down by the gap; this mode sets no bottom offset.
            if (position >= spanCount) outRect.top = spaceSize;
        }
    }
}
