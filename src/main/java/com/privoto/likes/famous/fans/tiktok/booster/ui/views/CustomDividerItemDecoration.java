/*
 * Draws the theme's listDivider drawable after each RecyclerView child, below it for VERTICAL or
 * to its right for HORIZONTAL. getItemOffsets reserves that much space after each item, and onDraw
 * paints the drawable into that space. If the theme has no listDivider, no space is reserved and
 * nothing is drawn. drawLastDivider can drop the trailing divider.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Scratch rectangle that is refilled for each child during drawing.
     */
    public final Rect bounds = new Rect();
    public Drawable divider;
    public int orientation;
    /**
     * When false, drawing skips the last attached child, while getItemOffsets removes space for
     * the adapter's last item.
     */
    public boolean drawLastDivider = true;

    /**
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be {@link LinearLayoutManager#HORIZONTAL} or {@link LinearLayoutManager#VERTICAL}.
     */
    public CustomDividerItemDecoration(Context context, int orientation) {
        // divider is null when the theme does not define listDivider.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();

        // Any value other than the two LinearLayoutManager constants throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL &&
                orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            );
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This guard also keeps getLayoutManager() non-null for drawHorizontal.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) drawVertical(c, parent, drawLastDivider);
        else drawHorizontal(c, parent, drawLastDivider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // No space after the last item when its divider is not drawn.
        if (!drawLastDivider && parent.getAdapter() != null
                && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, boolean drawLast) {
        canvas.save();
        final int left;
        final int right;

        // With clipToPadding, dividers span and are clipped to the padded area; otherwise they
        // cover the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // For example, 5 attached children with drawLast false draw 4 dividers. With 0 children,
        // toDraw is -1 and the loop does not run.
        final int toDraw = drawLast ? childCount : childCount - 1;

        for (int i = 0; i < toDraw; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The divider sits at the bottom of the decorated bounds, inside the reserved offset,
            // and follows translationY during item animations. For example, with bottom 300,
            // height 2 and translation 0, the divider spans 298 to 300.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, boolean drawLast) {
        canvas.save();
        final int top;
        final int bottom;
        // Same clipping rule as drawVertical, applied to the top and bottom edges.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        final int toDraw = drawLast ? childCount : childCount - 1;

        for (int i = 0; i < toDraw; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // For example, with right 400, translationX 0 and divider width 1, the divider spans
            // 399 to 400.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
