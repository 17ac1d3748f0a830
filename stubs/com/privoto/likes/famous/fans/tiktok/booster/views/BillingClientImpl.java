package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Google Play Billing's client and the Play Store behind it (neither is rebuilt here).
 * It connects at once, answers product queries from the Store's catalogue (the app's coin packs),
 * keeps the purchases the user owns and has not consumed in this device's preferences, and consumes
 * or acknowledges them. A purchase flow is not paid: the user leaves the Store's screen
 * (USER_CANCELED) and no purchase exists. Only a test's own call to setPaid(true) makes a flow
 * deliver a purchase; the stand-in holds no Play signing key, so that purchase's signature never
 * verifies.
 *
 * Fields keep the names the app reads: a the connection state (0 disconnected, 1 connecting,
 * 2 connected, 3 closed), d the purchase-update receiver, f the context, g the Store service while
 * bound, h the service connection, i whether subscriptions are supported, n whether acknowledging
 * is, t the executor of Store requests.
 */
public final class BillingClientImpl extends BillingClient {
    /** The Store's catalogue for this app: in-app product id to its price. */
    static final Map<String, String> CATALOG = new LinkedHashMap<>();

    static {
        CATALOG.put("coins_200", "$1.99");
        CATALOG.put("coins_500", "$4.49");
        CATALOG.put("coins_1000", "$7.99");
        CATALOG.put("coins_2000", "$13.99");
        CATALOG.put("coins_5000", "$24.99");
    }

    private static volatile boolean paid;

    public volatile int a;
    public final PurchasesUpdatedReceiver d;
    public final Context f;
    public volatile SharedPreferences g;
    public volatile a h;
    /**
     * These two are fixed here; Play Billing sets them from what the Store reports when it
     * connects.
     */
    public boolean i = false;
    public boolean n = true;
    public ExecutorService t;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context, PurchaseUpdateListener listener) {
        this.f = context.getApplicationContext();
        this.d = new PurchasesUpdatedReceiver(listener);
    }

    /** Test hook: whether the user pays in the purchase flows launched from now on. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    public boolean isReady() {
        return a == 2 && g != null && h != null;
    }

    @Override
    public void startConnection(PurchaseUpdateListener listener) {
        if (isReady()) {
            post(() -> listener.onSetupFinished(BillingResults.OK));
            return;
        }
        // Connects at once without binding to any service, because the purchases live in this
        // app's own preferences; Play Billing instead binds to the Play Store service and reports
        // setup once it connects.
        a = 1;
        h = new a(listener);
        g = f.getSharedPreferences("play_store_purchases", Context.MODE_PRIVATE);
        a = 2;
        post(() -> {
            PurchaseUpdateListener setupListener = h == null ? null : h.c;
            if (setupListener != null) {
                setupListener.onSetupFinished(BillingResults.OK);
            }
        });
    }

    @Override
    public PurchaseItem.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new PurchaseItem.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
        }
        List<PurchaseItem> purchases = new ArrayList<>();
        // Subscriptions always come back as an empty list here, where Play Billing would return
        // the subscriptions the user owns.
        if ("inapp".equals(skuType)) {
            for (Object stored : g.getAll().values()) {
                String[] parts = ((String) stored).split("\n", 2);
                purchases.add(new PurchaseItem(parts[0], parts[1]));
            }
        }
        return new PurchaseItem.PurchasesResult(BillingResults.OK, purchases);
    }

    @Override
    public void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuInfo> details = new ArrayList<>();
        // Prices and titles come only from CATALOG, and only in-app products are answered; Play
        // Billing asks the Store, which also describes subscriptions.
        if ("inapp".equals(params.skuType)) {
            for (String sku : params.skuList) {
                String price = CATALOG.get(sku);
                if (price != null) {
                    details.add(new SkuInfo(json("productId", sku, "type", "inapp", "price", price,
                            "title", sku.substring(sku.indexOf('_') + 1) + " Coins", "description", "").toString()));
                }
            }
        }
        post(() -> listener.onSkuDetailsResponse(BillingResults.OK, details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        // No purchase screen opens here, unlike Play Billing, which starts the Store's purchase
        // activity; without setPaid(true) the flow ends as if the user backed out.
        if (!paid) {
            post(() -> d.deliver(BillingResults.USER_CANCELED, null));
            return BillingResults.OK;
        }
        String token = UUID.randomUUID().toString();
        String originalJson = json("orderId", "GPA." + token.substring(0, 18), "packageName", f.getPackageName(),
                "productId", params.skuDetails.getSku(), "purchaseTime", System.currentTimeMillis(),
                "purchaseState", 1, "purchaseToken", token, "acknowledged", false).toString();
        // Without the Store's private key the signature is only a marker, which no key verifies.
        String signature = Base64.encodeToString(("unsigned " + token).getBytes(), Base64.NO_WRAP);
        g.edit().putString(token, originalJson + "\n" + signature).commit();
        PurchaseItem purchase = new PurchaseItem(originalJson, signature);
        post(() -> d.deliver(BillingResults.OK, Collections.singletonList(purchase)));
        return BillingResults.OK;
    }

    /**
     * Runs a Store request on the executor; when it has not finished by the timeout, it is
     * cancelled and onTimeout runs on the main thread. Null when the request cannot be started.
     */
    public Future<?> g(Callable<?> request, long timeoutMillis, Runnable onTimeout) {
        try {
            if (t == null) {
                t = Executors.newFixedThreadPool(4);
            }
            Future<?> future = t.submit(request);
            mainHandler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    /** The result of a request that could not be started. */
    public BillingResult i() {
        return a == 0 || a == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.INTERNAL_ERROR;
    }

    /** The Store consumes an owned purchase: it is no longer owned and can be bought again. */
    BillingResult consume(String purchaseToken) {
        SharedPreferences store = g;
        if (store == null) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        if (!store.contains(purchaseToken)) {
            return BillingResults.ITEM_NOT_OWNED;
        }
        store.edit().remove(purchaseToken).commit();
        return BillingResults.OK;
    }

    BillingResult acknowledge(String purchaseToken) {
        SharedPreferences store = g;
        if (store == null) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        // Only checks that the purchase is owned and never marks it acknowledged, so its stored
        // JSON keeps acknowledged false; the Play Store records the acknowledgement.
        return store.contains(purchaseToken) ? BillingResults.OK : BillingResults.ITEM_NOT_OWNED;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int index = 0; index < keysAndValues.length; index += 2) {
                object.put((String) keysAndValues[index], keysAndValues[index + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** Hands the outcome of purchase flows to the app's listener until a() detaches it. */
    public static final class PurchasesUpdatedReceiver {
        private volatile PurchaseUpdateListener listener;

        PurchasesUpdatedReceiver(PurchaseUpdateListener listener) {
            this.listener = listener;
        }

        public void a() {
            listener = null;
        }

        void deliver(BillingResult result, List<PurchaseItem> purchases) {
            PurchaseUpdateListener current = listener;
            if (current != null) {
                current.onPurchasesUpdated(result, purchases);
            }
        }
    }

    /** The connection to the Store service: a the lock, b whether it was ended, c the setup listener. */
    public static final class a implements ServiceConnection {
        public final Object a = new Object();
        public boolean b;
        public PurchaseUpdateListener c;

        a(PurchaseUpdateListener listener) {
            this.c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
