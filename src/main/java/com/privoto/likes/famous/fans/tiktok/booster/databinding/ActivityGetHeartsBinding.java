package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * Holds the views of the hearts task list layout. Every field is non-null and fixed after
 * construction.
 */
public final class ActivityGetHeartsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView heartsCount;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final ToolBarView toolBar;

    /**
     * Arguments follow this order. backButton and searchButton are both ImageButtons, and
     * heartsCount and divider come last. A swapped pair still compiles, so keep the order in step
     * with the caller.
     */
    public ActivityGetHeartsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull ImageButton searchButton,
            @NonNull AppCompatEditText searchInput, @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView taskList, @NonNull StatusBarView statusBar,
            @NonNull ToolBarView toolBar, @NonNull TextView heartsCount,
            @NonNull View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.emptyLayout = emptyLayout;
        this.taskList = taskList;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.heartsCount = heartsCount;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
