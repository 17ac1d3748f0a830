/*
 * Collects ten views of a splash layout into final fields: two Lottie animation views, a
 * VideoView, an ImageView, a Group, a nested ConstraintLayout and plain views. inflate builds the
 * tree from R.layout.activity_splash and hands it to bind. bind checks the nine child views one by
 * one in a fixed order and stops at the first missing one by throwing. Only a fully resolved tree
 * produces a binding, so after bind returns, every field refers to a real view.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Holds the views of the splash screen layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoNetwork;

    /**
     * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
     * references, so one call shows or hides that whole set.
     */
    @NonNull
    public final Group gLogging;

    /**
     * LottieAnimationView comes from the Lottie library. The binding only holds the reference;
     * loading and playing the animation is up to the caller.
     */
    @NonNull
    public final LottieAnimationView lottieLike;

    @NonNull
    public final LottieAnimationView lottieTiktokInfoVerifying;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvSlogan;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final View viewAnimationAssist;

    /**
     * Public and unchecked. A binding built here directly skips the lookups and null checks that
     * bind performs, and stores whatever it is given.
     */
    public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoNetwork,
            @NonNull Group gLogging, @NonNull LottieAnimationView lottieLike,
            @NonNull LottieAnimationView lottieTiktokInfoVerifying, @NonNull TextView tvRefresh,
            @NonNull TextView tvSlogan, @NonNull ImageView videoCover, @NonNull VideoView videoView,
            @NonNull View viewAnimationAssist) {
        this.rootView = rootView;
        this.clNoNetwork = clNoNetwork;
        this.gLogging = gLogging;
        this.lottieLike = lottieLike;
        this.lottieTiktokInfoVerifying = lottieTiktokInfoVerifying;
        this.tvRefresh = tvRefresh;
        this.tvSlogan = tvSlogan;
        this.videoCover = videoCover;
        this.videoView = videoView;
        this.viewAnimationAssist = viewAnimationAssist;
    }

    /**
     * Returns the root as a ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. The caller must attach getRoot itself
     * before the views appear on screen.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * Nine levels of nested null checks, one per child. id is overwritten just before each
     * findViewById, so after a failure it holds the ID of the view that returned null. Example: if
     * every view up to tv_slogan is found but video_cover is missing, the throw names video_cover,
     * and video_view and view_animation_assist are never looked up.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.cl_no_network;
        ConstraintLayout clNoNetwork = rootView.findViewById(id);
        if (clNoNetwork != null) {
            id = R.id.g_logging;
            Group gLogging = rootView.findViewById(id);
            if (gLogging != null) {
                id = R.id.lottie_like;
                LottieAnimationView lottieLike = rootView.findViewById(id);
                if (lottieLike != null) {
                    id = R.id.lottie_tiktok_info_verifying;
                    // This local is stored into the lottieTiktokInfoVerifying field; only the
                    // local name is shorter.
                    LottieAnimationView lottieVerifying = rootView.findViewById(id);
                    if (lottieVerifying != null) {
                        id = R.id.tv_refresh;
                        TextView tvRefresh = rootView.findViewById(id);
                        if (tvRefresh != null) {
                            id = R.id.tv_slogan;
                            TextView tvSlogan = rootView.findViewById(id);
                            if (tvSlogan != null) {
                                id = R.id.video_cover;
                                ImageView videoCover = rootView.findViewById(id);
                                if (videoCover != null) {
                                    id = R.id.video_view;
                                    VideoView videoView = rootView.findViewById(id);
                                    if (videoView != null) {
                                        id = R.id.view_animation_assist;
                                        View viewAnimationAssist = rootView.findViewById(id);
                                        if (viewAnimationAssist != null) {
                                            // Casts the root. A tree whose root is not a
                                            // ConstraintLayout fails here with ClassCastException,
                                            // not with the missing-view message.
                                            return new ActivitySplashBinding((ConstraintLayout) rootView, clNoNetwork,
                                                    gLogging, lottieLike, lottieVerifying, tvRefresh, tvSlogan,
                                                    videoCover, videoView, viewAnimationAssist);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The NullPointerException carries the full
        // resource name of that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
