/*
 * Carries twenty-four views of one fragment layout as final fields, all passed in through the
 * constructor. There is no bind or inflate here, so the fragment must find each view and supply
 * it. clLoginView and clProfileView are separate ConstraintLayout containers inside the root, held
 * side by side. The fields are never reassigned, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of fragment_account (AccountFragment looks them up itself): the profile or the login
 * prompt, the counts, the buttons and the native ad.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The outermost container, returned by getRoot. The other two ConstraintLayout fields are
     * distinct views nested under it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clLoginView;
    @NonNull
    public final ConstraintLayout clProfileView;
    /**
     * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView cvAvatar;
    @NonNull
    public final ImageView ivDefailtAvatar;
    @NonNull
    public final ImageView ivExchangeAccount;
    @NonNull
    public final ImageView ivGotoLogin;
    /**
     * A NestedScrollView holds a single direct child and scrolls it, working together with nested
     * scrolling parents and children.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Five Space views follow, one placeholder and four horizontal. Each reserves room without
     * drawing anything.
     */
    @NonNull
    public final Space spaceDataPlaceHolder;
    @NonNull
    public final Space spaceHorizontal1;
    @NonNull
    public final Space spaceHorizontal2;
    @NonNull
    public final Space spaceHorizontal3;
    @NonNull
    public final Space spaceHorizontal4;
    @NonNull
    public final TextView tvFollowersNum;
    @NonNull
    public final TextView tvFollowingNum;
    @NonNull
    public final TextView tvHelpBtn;
    @NonNull
    public final TextView tvLikesNum;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvOrderBtn;
    @NonNull
    public final TextView tvPurchaseBtn;
    @NonNull
    public final TextView tvSettingsBtn;
    @NonNull
    public final TextView tvTiktokBtn;
    @NonNull
    public final TextView tvUserName;
    /**
     * The binding only holds this custom view's reference; it does not load anything into it.
     */
    @NonNull
    public final OtherTabNativeADView viewAb;

    /**
     * Takes twenty-four arguments with long runs of the same type: three ImageView, five Space and
     * ten TextView in a row. Any two of the same type swapped in a call compile cleanly and end up
     * in the wrong field, so callers must follow the declared order exactly.
     */
    public FragmentAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLoginView, @NonNull ConstraintLayout clProfileView,
            @NonNull CircleImageView cvAvatar, @NonNull ImageView ivDefailtAvatar,
            @NonNull ImageView ivExchangeAccount, @NonNull ImageView ivGotoLogin,
            @NonNull NestedScrollView scrollView, @NonNull Space spaceDataPlaceHolder,
            @NonNull Space spaceHorizontal1, @NonNull Space spaceHorizontal2,
            @NonNull Space spaceHorizontal3, @NonNull Space spaceHorizontal4,
            @NonNull TextView tvFollowersNum, @NonNull TextView tvFollowingNum,
            @NonNull TextView tvHelpBtn, @NonNull TextView tvLikesNum,
            @NonNull TextView tvLoginTitle, @NonNull TextView tvOrderBtn,
            @NonNull TextView tvPurchaseBtn, @NonNull TextView tvSettingsBtn,
            @NonNull TextView tvTiktokBtn, @NonNull TextView tvUserName,
            @NonNull OtherTabNativeADView viewAb) {
        this.rootView = rootView;
        this.clLoginView = clLoginView;
        this.clProfileView = clProfileView;
        this.cvAvatar = cvAvatar;
        this.ivDefailtAvatar = ivDefailtAvatar;
        this.ivExchangeAccount = ivExchangeAccount;
        this.ivGotoLogin = ivGotoLogin;
        this.scrollView = scrollView;
        this.spaceDataPlaceHolder = spaceDataPlaceHolder;
        this.spaceHorizontal1 = spaceHorizontal1;
        this.spaceHorizontal2 = spaceHorizontal2;
        this.spaceHorizontal3 = spaceHorizontal3;
        this.spaceHorizontal4 = spaceHorizontal4;
        this.tvFollowersNum = tvFollowersNum;
        this.tvFollowingNum = tvFollowingNum;
        this.tvHelpBtn = tvHelpBtn;
        this.tvLikesNum = tvLikesNum;
        this.tvLoginTitle = tvLoginTitle;
        this.tvOrderBtn = tvOrderBtn;
        this.tvPurchaseBtn = tvPurchaseBtn;
        this.tvSettingsBtn = tvSettingsBtn;
        this.tvTiktokBtn = tvTiktokBtn;
        this.tvUserName = tvUserName;
        this.viewAb = viewAb;
    }

    /**
     * Returns the root typed as View; rootView keeps the ConstraintLayout type.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
