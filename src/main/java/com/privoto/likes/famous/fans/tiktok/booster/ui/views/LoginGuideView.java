/*
 * Empty ConstraintLayout subclass whose only constructor is protected and passes a null context.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginGuideView extends ConstraintLayout {

    protected LoginGuideView() {
        super(null);
    }
}
