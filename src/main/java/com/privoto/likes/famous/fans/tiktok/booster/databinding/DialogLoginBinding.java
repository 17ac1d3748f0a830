/*
 * Binds the dialog_login layout, whose root is a CardView, and checks that every child it needs is
 * present. inflate inflates the layout with no parent, then looks up six children in a fixed
 * order; the first one absent stops the search and its resource name goes into a
 * NullPointerException. When all six are found, the constructor stores them and getRoot returns
 * the card.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * The four TextView and two ImageView parameters bind by position; inflate passes them in the
     * order tv_login, tv_msg, tv_title and iv_bg, iv_close.
     */
    public DialogLoginBinding(@NonNull CardView rootCard, @NonNull ConstraintLayout backgroundLayout,
                               @NonNull ImageView backgroundImage, @NonNull ImageView closeImage, @NonNull TextView loginText,
                               @NonNull TextView messageText, @NonNull TextView titleText) {
        this.rootCard = rootCard;
        this.backgroundLayout = backgroundLayout;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.loginText = loginText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_login, null, false);
        // id tracks the ID being looked up, so when a lookup returns null the code after the
        // nested ifs knows which view failed; for example, if iv_close is absent, id is
        // R.id.iv_close and tv_login is never searched.
        int id = R.id.cl_background;
        ConstraintLayout backgroundLayout = rootView.findViewById(R.id.cl_background);
        if (backgroundLayout != null) {
            id = R.id.iv_bg;
            ImageView backgroundImage = rootView.findViewById(R.id.iv_bg);
            if (backgroundImage != null) {
                id = R.id.iv_close;
                ImageView closeImage = rootView.findViewById(R.id.iv_close);
                if (closeImage != null) {
                    id = R.id.tv_login;
                    TextView loginText = rootView.findViewById(R.id.tv_login);
                    if (loginText != null) {
                        id = R.id.tv_msg;
                        TextView messageText = rootView.findViewById(R.id.tv_msg);
                        if (messageText != null) {
                            id = R.id.tv_title;
                            TextView titleText = rootView.findViewById(R.id.tv_title);
                            if (titleText != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // CardView, so a different root class throws ClassCastException
                                // here.
                                return new DialogLoginBinding((CardView) rootView, backgroundLayout, backgroundImage,
                                        closeImage, loginText, messageText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the failing ID, and itself
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns rootCard, the CardView root, rather than backgroundLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
