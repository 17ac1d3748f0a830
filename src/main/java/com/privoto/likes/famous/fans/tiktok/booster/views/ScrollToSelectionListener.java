/*
 * Once the dialog's content view has laid out, scrolls its list to the selection. In SINGLE mode
 * that is the selected index, and in MULTI mode the lowest selected position. With no selection,
 * or in any other mode, it does nothing.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.ViewTreeObserver;

import java.util.Collections;

public class ScrollToSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseDialog owner;


    public ScrollToSelectionListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        BaseDialog.SelectionMode selectionMode = BaseDialog.SelectionMode.SINGLE;
        // Unregistered on the first callback so that later layouts do not scroll again.
        owner.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (owner.selectionMode == selectionMode || owner.selectionMode == BaseDialog.SelectionMode.MULTI) {
            int target;
            if (owner.selectionMode == selectionMode) {
                target = owner.layout.selectedIndex;
                if (target < 0) {
                    // We do nothing if we are in single selection mode and no position is selected
                    return;
                }
            } else {
                if (owner.selectedPositions == null || owner.selectedPositions.size() == 0) {
                    return;
                }
                // Sorting brings the smallest position first, and it reorders the owner's list in
                // place.
                Collections.sort(owner.selectedPositions);
                target = owner.selectedPositions.get(0);
            }
            final int targetPosition = target;
            // The focus and scroll are posted to run after this layout callback returns.
            owner.contentView.post(new Runnable() {
                @Override
                public void run() {
                    owner.contentView.requestFocus();
                    owner.layout.recyclerView.scrollToPosition(targetPosition);
                }
            });
        }
    }
}
