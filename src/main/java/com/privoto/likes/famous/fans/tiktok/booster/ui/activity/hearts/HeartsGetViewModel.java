package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts;

import androidx.lifecycle.MutableLiveData;

import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item;
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo;
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper;

import java.util.List;

/**
 * Holds state for the hearts screen. userStatus, itemList and videoInfo hold no value until something
 * posts to them.
 */
public final class HeartsGetViewModel extends BaseViewModel {
    public MutableLiveData<Integer> userStatus = new MutableLiveData<>();
    public final NewTikTokParseHelper repository = NewTikTokParseHelper.INSTANCE;
    public MutableLiveData<List<Item>> itemList = new MutableLiveData<>();
    public MutableLiveData<VideoInfo> videoInfo = new MutableLiveData<>();
}
