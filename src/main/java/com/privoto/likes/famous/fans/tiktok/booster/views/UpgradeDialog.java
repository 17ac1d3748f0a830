/*
 * Dialog over an AppUpdateBean that opens the update link from either button and dismisses itself
 * only when the update is not forced. A forced update therefore keeps the dialog open after taps
 * on the buttons or the transparent area. Showing the dialog logs "show" under "upgrade_retain";
 * button taps and onShown log "click".
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Upgrade prompt whose events are reported under "upgrade_retain".
 */
public class UpgradeDialog extends BaseDialog {

    public UpgradeDialog(Activity context, @NonNull AppUpdateBean updateBean) {
        super(context, updateBean);
        // Tapping the transparent area closes the dialog unless the upgrade is forced.
        findViewById(R.id.v_transparent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!updateBean.getIsForce()) {
                    dismiss();
                }
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AnalyticsTracker2.INSTANCE.sendEventWithParam("upgrade_retain", "show");
            }
        });
    }

    @Override
    public void onPositiveClick(Activity activity, String url) {
        AppUtils.openUrl(activity, url);
        // A null updateBean counts as not forced here, while the listener in the constructor reads
        // the constructor argument directly.
        if (updateBean == null || !updateBean.getIsForce()) {
            dismiss();
        }
        AnalyticsTracker2.INSTANCE.sendEventWithParam("upgrade_retain", "click");
    }

    @Override
    public void onNegativeClick(Activity activity, String url) {
        AppUtils.openUrl(activity, url);
        if (updateBean == null || !updateBean.getIsForce()) {
            dismiss();
        }
        AnalyticsTracker2.INSTANCE.sendEventWithParam("upgrade_retain", "click");
    }

    @Override
    public void onShown(Activity activity, String url) {
        // The base handling runs first, then the event is logged.
        super.onShown(activity, url);
        AnalyticsTracker2.INSTANCE.sendEventWithParam("upgrade_retain", "click");
    }
}
