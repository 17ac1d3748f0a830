package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.privoto.likes.famous.fans.tiktok.booster.MyApp;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;

public final class MainViewModel extends BaseViewModel {
    /** Whether the network is available; MainActivity keeps it in step with the connection. */
    public MutableLiveData<Boolean> networkAvailable;

    /**
     * The state is filled synchronously at construction, so the first observer gets a value at
     * once. The tabs read it as loading (Hearts) and exchangeEnabled (Followers).
     */
    public MainViewModel() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        Context context = MyApp.getInstance();
        data.setValue(AppUtils.isNetworkAvailable(context));
        this.networkAvailable = data;
        setLoading(data);
    }

    public MutableLiveData<Boolean> getExchangeEnabled() {
        return networkAvailable;
    }
}
