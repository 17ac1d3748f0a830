package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.privoto.likes.famous.fans.tiktok.booster.MyApp;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoroutineUtils2;

public final class MainViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> state;

    /**
     * The state is filled synchronously from storage at construction, so the first observer gets a
     * stored value at once.
     */
    public MainViewModel() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        Context context = MyApp.getInstance();
        data.setValue(CoroutineUtils2.readState(context));
        this.state = data;
    }
}
