package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentHeartsBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the hearts screen's paste button selected (it then clears the link) exactly while the
 * watched field holds text, and updates it on every edit.
 */
public final class HeartsInputWatcher implements TextWatcher {
    public final HeartsFragment heartsFragment;

    public HeartsInputWatcher(HeartsFragment heartsFragment) {
        this.heartsFragment = heartsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FragmentHeartsBinding fragmentHeartsBinding = heartsFragment.binding;
        // A null binding is reported as an uninitialized property; the view is never touched
        // without a binding.
        if (fragmentHeartsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Null and empty text both clear the selection. Any character, whitespace included, sets
        // it.
        fragmentHeartsBinding.btnPaste.setSelected(!(s == null || s.length() == 0));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
