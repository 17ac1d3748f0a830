/*
 * Text watcher for the hearts screen's username field. Only the on-change hook acts, and it shows
 * or hides the clear icon from the length of the current text.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsFragment;

/**
 * Shows the hearts screen's clear button beside the username field exactly while the field holds
 * text.
 */
public final class NoteInputWatcher implements TextWatcher {
    public final HeartsFragment heartsFragment;

    public NoteInputWatcher(HeartsFragment heartsFragment) {
        this.heartsFragment = heartsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, whether typed, pasted or set in code, so the icon also hides when
        // the field is cleared from code. GONE frees the icon's layout space instead of leaving a
        // gap.
        heartsFragment.binding.ivDelete.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
