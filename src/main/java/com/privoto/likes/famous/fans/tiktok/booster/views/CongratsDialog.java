/*
 * Title-less dialog that shows the coin amount through the coins_got format string and is closed
 * by its close image or its footer.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogCongratsBinding;

/**
 * Tells the user how many coins a watched ad or a spin of the lucky wheel brought. The listener
 * hears when the dialog is closed, by its close or claim button or by back.
 */
public final class CongratsDialog extends Dialog {
    public interface Listener {
        void onCongratsClosed(boolean clickedDoubleClaim);
    }

    public final DialogCongratsBinding binding;

    public CongratsDialog(Context context, int coins, Listener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCongratsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The window is checked for null before use; the transparent drawable lets the
            // layout's own background show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touch outside is off, so only the two views or back close the dialog.
        setCanceledOnTouchOutside(false);
        binding.messageText.setText(context.getString(R.string.coins_got, coins));
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.footerView.setOnClickListener(v -> dismiss());
        // Every close passes false, so the listener never receives true from this dialog.
        setOnDismissListener(d -> listener.onCongratsClosed(false));
    }
}
