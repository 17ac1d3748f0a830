package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * References to the exchange followers confirm dialog views, set once in the constructor.
 */
public final class DialogExchangeFollowersConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final StrokeTextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView confirmText;

    /**
     * backgroundImage and closeImage share a type, as do contentText and confirmText. Swapped
     * arguments compile without complaint and bind each name to the other view.
     */
    public DialogExchangeFollowersConfirmBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView backgroundImage, @NonNull ImageView closeImage, @NonNull CircleImageView avatarImage,
                                                  @NonNull StrokeTextView titleText, @NonNull TextView contentText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmText = confirmText;
    }

    /**
     * The content view for the dialog is rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
