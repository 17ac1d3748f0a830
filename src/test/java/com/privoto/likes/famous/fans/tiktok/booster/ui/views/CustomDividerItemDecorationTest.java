/*
 * Lays out a vertical RecyclerView of three text rows inside 400 by 800 pixels under Robolectric,
 * then asks CustomDividerItemDecoration for the offsets of the first and last rows with
 * drawLastDivider switched off. The first row must get a bottom gap for its divider, while the
 * last row's rect must stay all zero.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDividerItemDecorationTest {

    @Test
    public void lastItemGetsNoGapWhenItsDividerIsNotDrawn() {
        Application context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Three one-line TextView rows fit easily within 800 pixels, so all three are laid out and
        // can be fetched by index.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The list is never attached to a window, so it is measured and laid out by hand; without
        // layout it would have no child views to pass to getItemOffsets.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(context, RecyclerView.VERTICAL);
        // The flag is set before any offsets are asked for, so both calls below see it switched
        // off.
        decoration.drawLastDivider = false;
        assertEquals(3, list.getChildCount());
        Rect first = new Rect();
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        assertTrue(first.bottom > 0);
        Rect last = new Rect();
        decoration.getItemOffsets(last, list.getChildAt(2), list, new RecyclerView.State());
        // new Rect() is all zeros, so every side of the last row's offset must be 0, not only the
        // bottom.
        assertEquals(new Rect(), last);
    }
}
