/*
 * Wraps the views of the dialog_congrats layout and builds itself through inflate, which inflates
 * the layout with no parent and looks up five children by ID. The constructor stores the root and
 * those children unchanged, and getRoot returns the root that inflate casts to ConstraintLayout.
 * Callers reach each child through its field rather than repeating the ID lookups.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

public final class DialogCongratsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final StrokeTextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View footerView;

    /**
     * References are kept as given; the two ImageViews share a type, so their order decides which
     * one is backgroundImage and which closeImage.
     */
    public DialogCongratsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
                                  @NonNull ImageView closeImage, @NonNull StrokeTextView titleText, @NonNull TextView messageText,
                                  @NonNull View footerView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerView = footerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates dialog_congrats: its background, close button, title, coins text and claim button. */
    @NonNull
    public static DialogCongratsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // caller must add it to a dialog window itself.
        View root = inflater.inflate(R.layout.dialog_congrats, null, false);
        // The root is cast to ConstraintLayout, so a layout with another root class throws
        // ClassCastException here; the IDs fill backgroundImage, closeImage, titleText,
        // messageText and footerView in that order.
        return new DialogCongratsBinding((ConstraintLayout) root, root.findViewById(R.id.iv_congrats_bg),
                root.findViewById(R.id.iv_close), root.findViewById(R.id.st_title),
                root.findViewById(R.id.tv_coins), root.findViewById(R.id.tv_claim));
    }
}
