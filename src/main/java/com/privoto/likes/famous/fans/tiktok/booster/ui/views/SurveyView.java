/*
 * Lets its visibility be set freely until a HAS_SUBMIT flag is true, then stays hidden.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;

public final class SurveyView extends ConstraintLayout {
    @Override
    public void setVisibility(int i) {
        // The flag is read through AppUtils.getBoolean with default false; once true, any
        // requested visibility becomes GONE.
        if (!AppUtils.getBoolean(getContext(), "HAS_SUBMIT", false)) {
            super.setVisibility(i);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    protected SurveyView() {
        super((Context) null);
    }

}
