/*
 * Takes a JSON response and, only when "isSuccessful" is true, passes its "appSettingsJson" string
 * to zzr.zzkv().zzxs().zzee; every path that does not throw returns an already completed result
 * holding null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.ads.internal.zzr;
import com.google.android.gms.internal.ads.zzdyu;
import com.google.android.gms.internal.ads.zzdzk;
import com.google.android.gms.internal.ads.zzdzw;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsTask implements zzdyu {
    public static final zzdyu instance = new AppSettingsTask();

    // Stores the app settings JSON of a successful response
    @Override
    public final zzdzw zzf(Object input) throws JSONException {
        JSONObject json = (JSONObject) input;
        // A missing flag counts as false; getString below throws JSONException if
        // "appSettingsJson" is absent.
        boolean isSuccessful = json.optBoolean("isSuccessful", false);
        if (isSuccessful) {
            String appSettingsJsonString = json.getString("appSettingsJson");
            zzr.zzkv().zzxs().zzee(appSettingsJsonString);
        }
        return zzdzk.zzag(null);
    }
}
