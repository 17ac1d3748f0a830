/*
 * Fragment base class whose only extra behaviour is passing the view-destroyed event on to an
 * attached listener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Fragment;

public class BaseViewFragment extends Fragment {
    public ViewLifecycleListener presenter;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter must be set before the view is torn down; a null presenter makes this call
        // throw NullPointerException.
        presenter.onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
