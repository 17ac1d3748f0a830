/*
 * An empty ConstraintLayout subclass whose only constructor passes a null Context upward.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NewLoginGuideView extends ConstraintLayout {

    protected NewLoginGuideView() {
        super((Context) null);
    }

}
