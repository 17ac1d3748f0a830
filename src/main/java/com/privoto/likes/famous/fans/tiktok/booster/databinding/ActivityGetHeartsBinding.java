/*
 * Inflates the activity_get_hearts layout and binds its root and nine child views into final
 * fields. inflate looks each id up in a fixed order and builds the binding only when every lookup
 * returns a view. The first id that comes back null is reported in a NullPointerException. getRoot
 * returns the root, which starts detached.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

public final class ActivityGetHeartsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPaste;

    @NonNull
    public final AppCompatEditText editUrl;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView heartsCount;

    /**
     * Typed as plain View, so any view class at the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView rvPost;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final ToolBarView toolsBar;

    /**
     * Arguments follow this order. btnNext and btnPaste are both ImageButtons, and
     * heartsCount and divider come last. A swapped pair still compiles, so keep the order in step
     * with the caller.
     */
    public ActivityGetHeartsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnNext, @NonNull ImageButton btnPaste,
            @NonNull AppCompatEditText editUrl, @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView rvPost, @NonNull StatusBarView statusBar,
            @NonNull ToolBarView toolsBar, @NonNull TextView heartsCount,
            @NonNull View divider) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPaste = btnPaste;
        this.editUrl = editUrl;
        this.emptyLayout = emptyLayout;
        this.rvPost = rvPost;
        this.statusBar = statusBar;
        this.toolsBar = toolsBar;
        this.heartsCount = heartsCount;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetHeartsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and the layout_ attributes on its
        // XML root are not applied.
        View rootView = inflater.inflate(R.layout.activity_get_hearts, null, false);
        // id always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through with id still set, so the error names that view. For example, if btn_next is
        // found but btn_paste is missing, id is R.id.btn_paste when control reaches the throw.
        int id = R.id.btn_next;
        // Assigning to a typed local casts the result, so a view of the wrong class at this id
        // throws ClassCastException before the null check.
        ImageButton btnNext = rootView.findViewById(id);
        if (btnNext != null) {
            id = R.id.btn_paste;
            ImageButton btnPaste = rootView.findViewById(id);
            if (btnPaste != null) {
                id = R.id.edit_url;
                AppCompatEditText editUrl = rootView.findViewById(id);
                if (editUrl != null) {
                    id = R.id.empty_layout;
                    LinearLayout emptyLayout = rootView.findViewById(id);
                    if (emptyLayout != null) {
                        id = R.id.rv_post;
                        RecyclerView rvPost = rootView.findViewById(id);
                        if (rvPost != null) {
                            id = R.id.status_bar;
                            StatusBarView statusBar = rootView.findViewById(id);
                            if (statusBar != null) {
                                id = R.id.tools_bar;
                                ToolBarView toolsBar = rootView.findViewById(id);
                                if (toolsBar != null) {
                                    id = R.id.hearts_count;
                                    TextView heartsCount = rootView.findViewById(id);
                                    if (heartsCount != null) {
                                        id = R.id.divider;
                                        View divider = rootView.findViewById(id);
                                        if (divider != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // must be a ConstraintLayout or this cast throws.
                                            return new ActivityGetHeartsBinding((ConstraintLayout) rootView, btnNext,
                                                    btnPaste, editUrl, emptyLayout, rvPost, statusBar, toolsBar,
                                                    heartsCount, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing id. Only
        // that one is reported, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
