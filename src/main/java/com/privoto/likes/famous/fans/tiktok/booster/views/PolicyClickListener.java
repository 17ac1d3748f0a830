/*
 * Single-button callback for the privacy-policy dialog: any press dismisses the dialog passed in,
 * whichever action it reports.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Button handler of the privacy-policy dialog, which back and outside taps cannot close: its
 * button closes it.
 */
public final class PolicyClickListener implements BaseDialog.SingleButtonCallback {
    public final PolicyDialogContext policyView;

    public PolicyClickListener(PolicyDialogContext policyView) {
        this.policyView = policyView;
    }

    @Override
    public void onClick(BaseDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
