/*
 * Wires the click handlers onto contentView's confirm and close views once BaseDialog's
 * constructor has returned.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.widget.EditText;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Asks for the TikTok username of the account to get followers for. Confirm hands the typed name
 * to the callback and leaves the dialog open; close dismisses it.
 */
public final class InputDialog extends BaseDialog {

    public InputDialog(Context context, Builder builder, InputCallback callback) {
        super(builder);
        // Looked up once; each click reads the current text, so edits made after the dialog is
        // shown count.
        EditText etUserName = contentView.findViewById(R.id.et_user_name);
        // Trimmed so spaces around a pasted name are dropped; an empty box still triggers the
        // callback.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> callback.onInput(etUserName.getText().toString().trim()));
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
