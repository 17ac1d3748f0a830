/*
 * Holds the thirty-three child views of fragment_hearts plus its root ConstraintLayout, each final
 * and set once. bind, the only static method, takes an already inflated view, looks up each child
 * through find in the constructor's parameter order, and stops with a NullPointerException at the
 * first absent ID. The fields include two text inputs, five CoinExchangeViews, a RecyclerView, a
 * constraint Group and several LinearLayouts and Spaces, so a swapped argument of the same type
 * would compile silently.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHeartsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPaste;

    /**
     * clLoginView is a second ConstraintLayout beside rootView; the two share a type, so their
     * order in the constructor decides which is which.
     */
    @NonNull
    public final ConstraintLayout clLoginView;

    @NonNull
    public final CircleImageView cvCover;

    /**
     * editUrl is an AppCompatEditText and etInputName a plain EditText; AppCompatEditText extends
     * EditText, so both take the same text calls, but the constructor rejects a plain EditText for
     * editUrl.
     */
    @NonNull
    public final AppCompatEditText editUrl;

    @NonNull
    public final EditText etInputName;

    /**
     * The exchange fields run 100, 20, 300, 5, 50 rather than in ascending order; bind passes
     * exchange_100, exchange_20, exchange_300, exchange_5, exchange_50 in that same order, and all
     * five share CoinExchangeView, so any reordering must be made in both places.
     */
    @NonNull
    public final CoinExchangeView exchange100;

    @NonNull
    public final CoinExchangeView exchange20;

    @NonNull
    public final CoinExchangeView exchange300;

    @NonNull
    public final CoinExchangeView exchange5;

    @NonNull
    public final CoinExchangeView exchange50;

    @NonNull
    public final NestedScrollView exchangeScrollView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references, so those views hide and show together.
     */
    @NonNull
    public final Group gPostList;

    /**
     * The seven Space fields use two naming schemes, One to Three and Fourth to Seventh; bind
     * fills them from spacer_one to spacer_three and spacer_fourth to spacer_seventh.
     */
    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llNetState;

    @NonNull
    public final LinearLayout listLayoutTwo;

    @NonNull
    public final LinearLayout listLayoutThree;

    /**
     * rvPost comes from the layout without an adapter or layout manager set here; both must be
     * supplied before the list can show items.
     */
    @NonNull
    public final RecyclerView rvPost;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvForgotName;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final Space spacerFourth;

    @NonNull
    public final Space spacerFifth;

    @NonNull
    public final Space spacerSixth;

    @NonNull
    public final Space spacerSeventh;

    @NonNull
    public final View dividerView;

    @NonNull
    public final OtherTabNativeADView viewAb;

    @NonNull
    public final View viewLine;

    public FragmentHeartsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnNext,
                                  @NonNull ImageButton btnPaste, @NonNull ConstraintLayout clLoginView,
                                  @NonNull CircleImageView cvCover, @NonNull AppCompatEditText editUrl, @NonNull EditText etInputName,
                                  @NonNull CoinExchangeView exchange100, @NonNull CoinExchangeView exchange20,
                                  @NonNull CoinExchangeView exchange300, @NonNull CoinExchangeView exchange5,
                                  @NonNull CoinExchangeView exchange50, @NonNull NestedScrollView exchangeScrollView, @NonNull Group gPostList,
                                  @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
                                  @NonNull ImageView ivDelete, @NonNull LinearLayout llNetState,
                                  @NonNull LinearLayout listLayoutTwo, @NonNull LinearLayout listLayoutThree,
                                  @NonNull RecyclerView rvPost, @NonNull TextView tvChoose, @NonNull TextView tvContinue,
                                  @NonNull TextView tvExchange, @NonNull TextView tvForgotName, @NonNull TextView actionText,
                                  @NonNull Space spacerFourth, @NonNull Space spacerFifth, @NonNull Space spacerSixth,
                                  @NonNull Space spacerSeventh, @NonNull View dividerView,
                                  @NonNull OtherTabNativeADView viewAb, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPaste = btnPaste;
        this.clLoginView = clLoginView;
        this.cvCover = cvCover;
        this.editUrl = editUrl;
        this.etInputName = etInputName;
        this.exchange100 = exchange100;
        this.exchange20 = exchange20;
        this.exchange300 = exchange300;
        this.exchange5 = exchange5;
        this.exchange50 = exchange50;
        this.exchangeScrollView = exchangeScrollView;
        this.gPostList = gPostList;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.ivDelete = ivDelete;
        this.llNetState = llNetState;
        this.listLayoutTwo = listLayoutTwo;
        this.listLayoutThree = listLayoutThree;
        this.rvPost = rvPost;
        this.tvChoose = tvChoose;
        this.tvContinue = tvContinue;
        this.tvExchange = tvExchange;
        this.tvForgotName = tvForgotName;
        this.actionText = actionText;
        this.spacerFourth = spacerFourth;
        this.spacerFifth = spacerFifth;
        this.spacerSixth = spacerSixth;
        this.spacerSeventh = spacerSeventh;
        this.dividerView = dividerView;
        this.viewAb = viewAb;
        this.viewLine = viewLine;
    }

    /**
     * Returns the outer ConstraintLayout rather than clLoginView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds fragment_hearts; a missing view is reported by its resource name.
     */
    @NonNull
    public static FragmentHeartsBinding bind(@NonNull View rootView) {
        // rootView is cast to ConstraintLayout as the first argument, so a root of another class
        // throws ClassCastException before any find call. If both tv_choose and view_line are
        // absent, the message names tv_choose, because its find runs earlier.
        return new FragmentHeartsBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_next),
                find(rootView, R.id.btn_paste), find(rootView, R.id.cl_login_view), find(rootView, R.id.cv_cover),
                find(rootView, R.id.edit_url), find(rootView, R.id.et_input_name), find(rootView, R.id.exchange_100),
                find(rootView, R.id.exchange_20), find(rootView, R.id.exchange_300), find(rootView, R.id.exchange_5),
                find(rootView, R.id.exchange_50), find(rootView, R.id.exchange_scroll_view), find(rootView, R.id.g_post_list),
                find(rootView, R.id.spacer_one), find(rootView, R.id.spacer_two), find(rootView, R.id.spacer_three),
                find(rootView, R.id.iv_delete), find(rootView, R.id.ll_net_state), find(rootView, R.id.list_layout_two),
                find(rootView, R.id.list_layout_three), find(rootView, R.id.rv_post), find(rootView, R.id.tv_choose),
                find(rootView, R.id.tv_continue), find(rootView, R.id.tv_exchange), find(rootView, R.id.tv_forgot_name),
                find(rootView, R.id.action_text), find(rootView, R.id.spacer_fourth), find(rootView, R.id.spacer_fifth),
                find(rootView, R.id.spacer_sixth), find(rootView, R.id.spacer_seventh), find(rootView, R.id.divider_view),
                find(rootView, R.id.view_ab), find(rootView, R.id.view_line));
    }

    /**
     * T is inferred from the constructor parameter at each call site, so the cast to, for example,
     * CircleImageView happens in bind, and a wrong view class throws ClassCastException there.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message joins a fixed prefix with the full resource name, for example one ending
            // in id/rv_post; getResourceName itself throws if the ID has no entry.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
