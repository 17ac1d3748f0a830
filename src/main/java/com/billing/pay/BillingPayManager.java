package com.billing.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.room.Room;

import com.billing.pay.db.LocalBillingDb;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingClient;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingClientImpl;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import com.privoto.likes.famous.fans.tiktok.booster.views.ContentMarker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingFlowParams;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingResult;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.privoto.likes.famous.fans.tiktok.booster.views.ConsumeParams;
import com.privoto.likes.famous.fans.tiktok.booster.views.ConsumeTimeoutTask;
import com.privoto.likes.famous.fans.tiktok.booster.views.ConsumeRunnable;
import com.privoto.likes.famous.fans.tiktok.booster.views.AcknowledgeRunnable;
import com.privoto.likes.famous.fans.tiktok.booster.views.AcknowledgeTimeoutTask;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseConsumeListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.AcknowledgeResponseListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.AcknowledgeParams;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleResumeNext;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem;
import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatus;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseUpdateListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuInfo;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuQueryParams;
import com.privoto.likes.famous.fans.tiktok.booster.views.BiCallback;
import io.reactivex.Flowable;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuCallback;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import com.privoto.likes.famous.fans.tiktok.booster.views.RefreshCallback;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.HashBuilder;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityLifecycleTracker;
import com.privoto.likes.famous.fans.tiktok.booster.views.GrantCoinsCallback;
import io.reactivex.ObservableOnSubscribe;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingTimeHelper;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingCallback;
import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingResults;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingConfig;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;
import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.fuseable.ScalarCallable;
import com.google.android.gms.internal.play_billing.zza;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BillingPayManager implements ContentMarker, PurchaseUpdateListener, LifecycleObserver {
    private static final int STATE_INIT = 0;
    /**
     * Created lazily by getInstance; every other member stays null or empty until initialize runs.
     */
    public static BillingPayManager instance = null;
    public volatile int state = STATE_INIT;
    /**
     * Created in initialize as a BillingClientImpl; onDestroy, ensureConnected and handlePurchases
     * cast it back to that class, so any other implementation would fail there with
     * ClassCastException.
     */
    public BillingClient billingClient;
    public BillingConfig config;
    public LocalBillingDb localDb;
    /**
     * Each of the three SKU lists is replaced with an empty list when the config returns null, so
     * later contains and addAll calls need no null checks; handlePurchases tests consumables
     * first, then subscriptions, then non-consumables, so an id listed twice is handled as the
     * first match.
     */
    public List<String> consumableSkus;
    public List<String> subscriptionSkus;
    public List<String> nonConsumableSkus;
    /**
     * Runs database work, purchase queries and connection starts off the caller's thread; several
     * methods quietly do nothing while it is still null, before initialize.
     */
    public Executor executor;

    /**
     * Loaded at startup only when the VIP table holds exactly one row, replaced when a
     * subscription SKU is consumed, and set to null by a restore that finds no subscription; while
     * it is non-null, launchPurchaseFlow passes its token and SKU along for non-inapp SKUs.
     */
    public VipStatus vipStatus;

    /**
     * Receives only successful consumed purchases that no flow callback is waiting for, for
     * example purchases found by a restore.
     */
    public PurchaseListener purchaseListener;

    /**
     * Stored only after launchBillingFlow returns a result whose a is 0; it is dropped by any
     * other update code in onPurchasesUpdated and cleared after its result is delivered in
     * notifyPurchaseResult.
     */
    public PendingCallback pendingCallback;
    /**
     * Set true once processing for the pending flow begins; while it is true, onPurchasesUpdated
     * ignores further successful updates and queryPurchases returns at once, so a restore cannot
     * race the flow's result.
     */
    public boolean callbackPending;
    /**
     * Filled by updateRefreshTime from the time saved in BillingTimeHelper.
     */
    public long lastRefreshTime;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads that both saw null from each creating one.
     */
    public static BillingPayManager getInstance() {
        if (instance == null) {
            synchronized (BillingPayManager.class) {
                if (instance == null) {
                    instance = new BillingPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connects only when a client exists and is not ready, so repeated calls while connected do
     * nothing; the connect call is queued on the executor and passes this manager, whose
     * onSetupFinished override handles the setup result.
     */
    public final void startConnection() {
        if (billingClient != null && !billingClient.isReady()) {
            executor.execute(() -> billingClient.startConnection(BillingPayManager.this));
        }
    }

    /**
     * Requires a non-empty public key and throws IllegalArgumentException otherwise; config and
     * purchaseListener are assigned before that check, so they remain set even when it throws.
     * Calling it again builds a new pool, client and database.
     */
    public void initialize(Context context,
                           BillingConfig config, PurchaseListener purchaseListener) {
        this.config = config;
        this.purchaseListener = purchaseListener;
        if (TextUtils.isEmpty(config.publicKey())) {
            throw new IllegalArgumentException("configure key can not be null");
        }
        consumableSkus = this.config.productIds();
        if (consumableSkus == null) {
            consumableSkus = new ArrayList<>();
        }
        subscriptionSkus = this.config.subscriptionIds();
        if (subscriptionSkus == null) {
            subscriptionSkus = new ArrayList<>();
        }
        nonConsumableSkus = this.config.nonConsumableIds();
        if (nonConsumableSkus == null) {
            nonConsumableSkus = new ArrayList<>();
        }
        Context applicationContext = context.getApplicationContext();
        //新建线程池，线程数为5
        executor = Executors.newFixedThreadPool(5);
        // The executor has to exist before startConnection on the next line, because
        // startConnection queues its work on it, and the client has to exist too, or
        // startConnection returns without connecting.
        billingClient = new BillingClientImpl(applicationContext, this);
        startConnection();
        // fallbackToDestructiveMigration makes Room drop and rebuild the stored purchases, SKU
        // details and VIP rows when the schema version changes without a migration.
        localDb = Room.databaseBuilder(applicationContext, LocalBillingDb.class, "purchase_db")
                .fallbackToDestructiveMigration().build();
        // Loads the VIP row on the pool, so it may finish after other queued work; zero rows or
        // more than one row leave vipStatus null.
        executor.execute(() -> {
            if (localDb != null) {
                List<VipStatus> vipStatuses = localDb.vipStatusDao().getAll();
                if (vipStatuses != null && vipStatuses.size() == 1) {
                    vipStatus = vipStatuses.get(0);
                    HashBuilder.newBuilder("initVipStatus = ").append(vipStatus).toString();
                }
            }
        });
        // The lifecycle tracker is registered only when the application context really is an
        // Application.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(
                    new ActivityLifecycleTracker());
        }
        BillingTimeHelper timeHelper = BillingTimeHelper.getInstance();
        RefreshCallback refreshCallback = new RefreshCallback(BillingPayManager.this);
        Callback callback = refreshCallback;
        // Mode 0 is Context.MODE_PRIVATE; prefs is assigned before updateRefreshTime and the
        // background read below, both of which go through this helper.
        timeHelper.prefs = applicationContext.getSharedPreferences("billing_time", 0);
        // Gives lastRefreshTime the saved value at once, before the asynchronous read below calls
        // back.
        refreshCallback.manager.updateRefreshTime();
        // 在后台读取保存的时间，失败重试3次，结果在主线程回调
        ObservableOnSubscribe<Long> onSubscribe = BillingTimeHelper::readTime;
        ObjectHelper.requireNonNull(onSubscribe, "source is null");
        // Hand-built form of Observable.create(readTime).subscribeOn(io).retry(3,
        // alwaysTrue).onErrorResumeNext(onReadError).observeOn(mainThread).
        ObservableCreate create = new ObservableCreate<>(onSubscribe);
        Scheduler background = Schedulers.io();
        ObjectHelper.requireNonNull(background, "scheduler is null");
        ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn<>(create, background);
        Predicate predicate = Functions.alwaysTrue();
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        // A count of 3 means at most four subscriptions to readTime: the first attempt plus three
        // retries after errors, with every error accepted by the always-true predicate.
        ObservableRetryPredicate retry = new ObservableRetryPredicate<>(subscribeOn, 3L, predicate);
        Function resumeFunction = (Function<Throwable, ObservableSource<Long>>) BillingTimeHelper::onReadError;
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        // After the retries run out, the error is replaced by the source that onReadError returns;
        // the false flag means fatal errors are not resumed.
        Observable onErrorNext = new ObservableOnErrorNext<>(retry, resumeFunction, false);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Observable observed = onErrorNext.observeOn(mainThread);
        // Runs on the main thread with the RefreshCallback built above, so the refresh callback
        // sees the time read in the background.
        Consumer onTimeRead = (Consumer<Long>) time -> BillingTimeHelper.onTimeRead(callback, time);
        Consumer<Object> onError = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        // The error consumer is empty, so an error that still reaches this point is swallowed
        // rather than thrown.
        observed.subscribe(onTimeRead, onError, onComplete, Functions.emptyConsumer());
    }


    /**
     * Runs only when the setup result's a is 0 and initialize has set config. Consumables and
     * non-consumables share one "inapp" query; for example, 2 consumables, 1 non-consumable and no
     * subscriptions give one inapp query for 3 ids and no "subs" query. The subscription query
     * also needs ensureConnected, which may restart the connection, and queryPurchases runs either
     * way.
     */
    @Override
    public void onSetupFinished(BillingResult billingResult) {
        if (billingClient != null && config != null && billingResult.a == 0) {
            ArrayList<String> allProducts = new ArrayList<>();
            allProducts.addAll(consumableSkus);
            allProducts.addAll(nonConsumableSkus);
            if (allProducts.size() > 0) {
                querySkuDetailsAsync("inapp", allProducts, null, null);
            }
            if (subscriptionSkus.size() > 0 && ensureConnected()) {
                querySkuDetailsAsync("subs", subscriptionSkus, null, null);
            }
            queryPurchases();
        }
    }

    /**
     * Tears down the client's fields directly and logs any exception; the finally block sets the
     * client's a to 3 even when teardown threw, and the manager then removes itself from the
     * owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        if (billingClient != null) {
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            try {
                clientImpl.d.a();
                if (clientImpl.h != null) {
                    BillingClientImpl.a connection = clientImpl.h;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (clientImpl.h != null && clientImpl.g != null) {
                    zza.zza("BillingClient", "Unbinding from service.");
                    clientImpl.f.unbindService(clientImpl.h);
                    clientImpl.h = null;
                }
                clientImpl.g = null;
                if (clientImpl.t != null) {
                    clientImpl.t.shutdownNow();
                    clientImpl.t = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                // 48 is the length of the fixed prefix appended below, so the builder is sized to
                // hold the whole message without growing.
                int capacity = message.length() + 48;
                zza.zzb("BillingClient",
                        new StringBuilder(capacity).append("There was an exception while ending connection: ")
                                .append(message).toString());
            } finally {
                clientImpl.a = 3;
            }
        }
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Works on the pool thread and only when the client is ready: inapp purchases are always
     * queried, subscription purchases only when ensureConnected passes, and the HashSet merges
     * both lists before they are processed as a restore.
     */
    public void queryPurchases() {
        if (callbackPending) {
            return;
        }
        if (executor != null) {
            executor.execute(() -> {
                // 在后台线程中初始化每个商店事务的查询和处理
                if (billingClient != null && billingClient.isReady()) {
                    HashSet<PurchaseItem> purchaseItemHashSet = new HashSet<>();
                    PurchaseItem.PurchasesResult purchasesResult =
                            billingClient.queryPurchases("inapp");
                    HashBuilder.newBuilder("queryPurchasesAsync inapp result = ")
                            .append(purchasesResult.getPurchasesList()).toString();

                    if (AppUtils.isNotEmpty(purchasesResult.getPurchasesList())) {
                        purchaseItemHashSet.addAll(purchasesResult.getPurchasesList());
                    }
                    if (ensureConnected()) {
                        purchasesResult =
                                billingClient.queryPurchases("subs");
                        if (AppUtils.isNotEmpty(purchasesResult.getPurchasesList())) {
                            purchaseItemHashSet.addAll(purchasesResult.getPurchasesList());
                        }
                    }
                    // isRestore true lets handlePurchases clear the stored subscription and
                    // non-consumable states when the query returned none of them.
                    processPurchases(purchaseItemHashSet, true);
                }
            });
        }
    }

    /**
     * A non-empty list from the caller is returned as it is with true and no query; otherwise the
     * configured inapp ids are queried and the result reaches biCallback through
     * onSkuDetailsResult, and with no ids configured the callback gets false and null.
     */
    public void queryInAppSkuDetails(BiCallback biCallback, List skuInfoList) {
        if (skuInfoList != null && skuInfoList.size() != 0) {
            if (biCallback != null) {
                biCallback.onResult(true, skuInfoList);
            }
            return;
        }
        if (config == null) {
            return;
        }
        ArrayList<String> allProducts = new ArrayList<>();
        allProducts.addAll(consumableSkus);
        allProducts.addAll(nonConsumableSkus);
        if (allProducts.size() > 0) {
            querySkuDetailsAsync("inapp", allProducts, null, biCallback);
        } else {
            if (biCallback != null) {
                biCallback.onResult(false, null);
            }
        }
    }

    /**
     * Returns Room's observable list of all stored SKU details, which updates as
     * onSkuDetailsResult writes rows; localDb must already be built by initialize.
     */
    public LiveData getLiveData(Integer page) {
        return localDb.skuDetailsDao().getAll();
    }

    public void updateRefreshTime() {
        lastRefreshTime = BillingTimeHelper.getInstance().getSavedTime();
    }

    // 查询是否支持订阅功能
    public final boolean ensureConnected() {
        if (billingClient != null) {
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            // Not ready gives SERVICE_DISCONNECTED, ready with the client's i set gives OK, and
            // otherwise SUBSCRIPTIONS_NOT_SUPPORTED; a code of 0 returns true, -1 also restarts
            // the connection, and any other code returns false.
            int status = (!clientImpl.isReady() ? BillingResults.SERVICE_DISCONNECTED
                    : clientImpl.i ? BillingResults.OK : BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED).a;
            if (status == 0) {
                return true;
            }
            if (status == -1) {
                startConnection();
            }
        }
        return false;
    }

    /**
     * synchronized serialises the starts of queries only; the results arrive later on the client's
     * callback and are handled by onSkuDetailsResult together with biCallback.
     */
    public final synchronized void querySkuDetailsAsync(final String itemType, final List<String> skuList,
                                                        final SkuCallback skuCallback, final BiCallback biCallback) {
        if (billingClient == null) {
            return;
        }
        String log = "start querySkuDetailsAsync " + itemType + " skuList = " + skuList;
        // 使用新的arraylist传递字符串，而不是直接使用引文
        final ArrayList<String> skuNameList = new ArrayList<>(skuList);

        SkuQueryParams skuDetailsParams = new SkuQueryParams();
        skuDetailsParams.skuType = itemType;
        skuDetailsParams.skuList = skuNameList;

        // The lambda passes null in place of skuCallback, so only biCallback hears about this
        // query's result.
        billingClient.querySkuDetailsAsync(skuDetailsParams,
                (billingResult, skuDetailList) -> BillingPayManager.this.onSkuDetailsResult(null, biCallback, billingResult, skuDetailList)
        );
    }

    /**
     * Succeeds only when the result's a is 0 and the list is non-empty; each SkuInfo is then
     * inserted or updated in Room on the pool, and the returned rows go to both callbacks on that
     * pool thread, not the main thread. Any other outcome reports false and null, except that a
     * null executor or null localDb means no callback at all.
     */
    public void onSkuDetailsResult(SkuCallback skuCallback, BiCallback biCallback, BillingResult billingResult, List skuDetailsList) {
        if (billingResult.a == 0) {
            if (AppUtils.isNotEmpty(skuDetailsList)) {
                if (executor == null) {
                    return;
                }
                executor.execute(() -> {
                    if (localDb != null) {
                        ArrayList<AugmentedSkuDetails> augmentedSkuDetailsList = new ArrayList<>();

                        for (SkuInfo skuDetails : (List<SkuInfo>) skuDetailsList) {
                            String log = "query skuDetails success = " + skuDetails;
                            augmentedSkuDetailsList.add(localDb.skuDetailsDao().insertOrUpdate(skuDetails));
                        }
                        if (skuCallback != null) {
                            skuCallback.onResult(true, augmentedSkuDetailsList);
                        }
                        if (biCallback != null) {
                            biCallback.onResult(true, augmentedSkuDetailsList);
                        }
                    }
                });
            } else {
                if (skuCallback != null) {
                    skuCallback.onResult(false, null);
                }
                if (biCallback != null) {
                    biCallback.onResult(false, null);
                }
            }
        } else {
            if (skuCallback != null) {
                skuCallback.onResult(false, null);
            }
            if (biCallback != null) {
                biCallback.onResult(false, null);
            }
        }
    }

    public void launchPurchaseFlow(Activity activity,
                                   AugmentedSkuDetails augmentedSkuDetails, PendingCallback callback) {
        // The SKU is rebuilt from the JSON stored in Room, so only rows saved by
        // onSkuDetailsResult can be bought.
        SkuInfo skuDetails = new SkuInfo(augmentedSkuDetails.originalJson);
        if (billingClient == null) {
            return;
        }

        boolean isVipAndHaveSubscription = vipStatus != null;
        BillingFlowParams flowParams;
        // Only non-inapp SKUs, which are subscriptions here, carry the stored VIP token and SKU
        // into the builder's a and b while a VIP status exists; inapp purchases never do.
        if (isVipAndHaveSubscription && !skuDetails.getType().equals("inapp")) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            String oldToken = vipStatus.purchaseToken;
            String oldSku = vipStatus.sku;
            builder.a = oldToken;
            builder.b = oldSku;
            flowParams = builder.build();
        } else {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            flowParams = builder.build();
        }
        BillingResult responseCode = billingClient.launchBillingFlow(activity, flowParams);
        // A callback is kept only when the flow started with a of 0; on any other code it is
        // dropped and the caller gets no result through it.
        if (responseCode.a == 0) {
            pendingCallback = callback;
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable List<PurchaseItem> purchases) {
        // Branches on the result's a: 0 processes the new purchases, -1 reconnects, 7 re-queries
        // purchases, and any other code drops the pending callback.
        switch (billingResult.a) {
            case 0:
                // Only the first successful update for a pending flow is processed; updates with
                // no pending callback, or that arrive while one is already in progress, are
                // ignored here.
                if (pendingCallback != null && !callbackPending) {
                    callbackPending = true;
                    // pendingCallback has to be a BillingCallback, or this cast throws
                    // ClassCastException.
                    GetCoinsActivity
                            .showLoading(((BillingCallback) pendingCallback).activity);
                    if (executor != null) {
                        executor.execute(() -> {
                            if (purchases != null) {
                                // Processed as a new purchase (isRestore false), so the restore
                                // cleanup in handlePurchases is skipped.
                                processPurchases(new HashSet<>(purchases), false);
                            }
                        });
                    }
                }
                break;
            case -1:
                startConnection();
                break;
            // Re-queries purchases so that the existing purchases reported by code 7 go through
            // the restore path.
            case 7:
                queryPurchases();
                break;
            default:
                pendingCallback = null;
                break;
        }
    }

    public final void processPurchases(HashSet<PurchaseItem> purchaseResultSet, boolean isRestore) {
        if (config == null) {
            return;
        }
        String sb = "processPurchase called purchaseResultSet = " + purchaseResultSet;
        final HashSet<PurchaseItem> validPurchases = new HashSet<>();
        // Chooses between server verification through requests built by the config and a local
        // signature check against the config's public key.
        boolean needVerified = config.isServerVerify();
        if (needVerified) {
            Observable[] verifyRequests = null;
            Map<String, PurchaseItem> para = new HashMap<>();
            try {
                Observable[] requests =
                        new Observable[purchaseResultSet.size()];
                int index = 0;
                for (PurchaseItem purchase : purchaseResultSet) {
                    // A null request throws, and the catch below leaves verifyRequests null; for
                    // example, with 3 purchases and a null second request, the code falls through
                    // to handlePurchases with an empty set, as it also does for an empty purchase
                    // set.
                    Observable<String> request = config.createVerifyRequest(purchase.getPurchaseToken(), purchase.getSku());
                    if (request == null) {
                        throw new NullPointerException("obtain verify request null ");
                    }
                    requests[index] = request;
                    // Purchases are keyed by order id, and the strings that the verify requests
                    // emit are looked up in this map later.
                    para.put(purchase.getOrderId(), purchase);
                    index++;
                }
                verifyRequests = requests;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (verifyRequests != null && verifyRequests.length > 0) {
                ObjectHelper.requireNonNull(verifyRequests, "items is null");
                Observable source;
                if (verifyRequests.length == 0) {
                    source = Observable.empty();
                } else if (verifyRequests.length == 1) {
                    Observable single = verifyRequests[0];
                    ObjectHelper.requireNonNull(single, "item is null");
                    // ObservableJust is a ScalarCallable, so a single request takes the scalarXMap
                    // path below and is subscribed to directly, without a flatMap.
                    source = new ObservableJust<>(single);
                } else {
                    source = new ObservableFromArray<>(verifyRequests);
                }
                // The identity mapper, the concurrency equal to the request count and the true
                // delayErrors flag make this fromArray(requests).flatMap(identity, true, n): all
                // requests run at once, and any error is reported only after the others finish.
                Function mapper = Functions.identity();
                int maxConcurrency = verifyRequests.length;
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                ObjectHelper.verifyPositive(maxConcurrency, "maxConcurrency");
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                Observable merged;
                if (source instanceof ScalarCallable) {
                    Object value = ((ScalarCallable) source).call();
                    merged = value == null ? Observable.empty() : ObservableScalarXMap.scalarXMap(value, mapper);
                } else {
                    merged = new ObservableFlatMap<>(source, mapper, true, maxConcurrency, bufferSize);
                }
                ObjectHelper.verifyPositive(16, "capacityHint");
                // Collects every emitted string into one list; 16 is only the starting capacity.
                ObservableToListSingle toList = new ObservableToListSingle(merged, 16);
                // Runs on whatever thread the last request emits on; strings that match no order
                // id are ignored, and when none match, every purchase is reported as failed so a
                // waiting flow is released.
                Consumer onVerified = (Consumer<List<String>>) done -> {
                    for (String orderId : done) {
                        PurchaseItem item = para.get(orderId);
                        if (item != null) {
                            validPurchases.add(item);
                        }
                    }
                    handlePurchases(isRestore, validPurchases);
                    if (validPurchases.isEmpty()) {
                        for (PurchaseItem item : purchaseResultSet) {
                            notifyPurchaseResult(item,
                                    false, subscriptionSkus.contains(item.getSku()));
                        }
                    }
                };
                ObjectHelper.requireNonNull(onVerified, "onSuccess is null");
                SingleDoOnSuccess withSuccess = new SingleDoOnSuccess<>(toList, onVerified);
                // 校验出错时通知所有订单失败
                Single<List<String>> resumeSingle = new Single<List<String>>() {
                    @Override
                    protected void subscribeActual(SingleObserver<? super List<String>> observer) {
                        for (PurchaseItem item : purchaseResultSet) {
                            BillingPayManager manager = BillingPayManager.this;
                            manager.notifyPurchaseResult(item,
                                    false, manager.subscriptionSkus.contains(item.getSku()));
                        }
                    }
                };
                ObjectHelper.requireNonNull(resumeSingle, "resumeSingleInCaseOfError is null");
                // An error from any request, or an exception thrown inside onVerified such as a
                // missing purchase token, switches to resumeSingle, which reports every purchase
                // as failed and never signals its own observer.
                Function resumeFunction = Functions.justFunction(resumeSingle);
                ObjectHelper.requireNonNull(resumeFunction, "resumeFunctionInCaseOfError is null");
                Single resumed = new SingleResumeNext<>(withSuccess, resumeFunction);
                Consumer onSuccess = Functions.emptyConsumer();
                Consumer onError = Functions.ON_ERROR_MISSING;
                ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
                ObjectHelper.requireNonNull(onError, "onError is null");
                // Subscribing starts all the verify requests; the result is handled entirely by
                // the callbacks above, so the method returns at once.
                resumed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
                return;
            } else {
                // Reached when no verify request could be built; the empty set still lets a
                // restore clear stored states.
                handlePurchases(isRestore, validPurchases);
            }
        } else {
            for (PurchaseItem purchase : purchaseResultSet) {
                // 只有PurchaseState == PURCHASED 才引入VIP逻辑
                if (purchase.getPurchaseState() == 1) {
                    // Only purchases whose state is 1 are checked; any other state, including 2,
                    // never becomes valid.
                    String base64PublicKey = config.publicKey();
                    boolean verified = false;
                    String signedData = purchase.originalJson;
                    String signature = purchase.signature;
                    // An empty JSON or signature leaves verified false, so such a purchase is
                    // dropped without any crypto call.
                    if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(signature)) {
                        PublicKey key = null;
                        try {
                            // The configured key must be Base64 of an X.509 encoded RSA public
                            // key. If decoding fails (not Base64 at all, or not a key), key stays
                            // null, initVerify throws below and the purchase is rejected.
                            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        try {
                            final byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
                            // Checks the SHA1withRSA signature over the purchase JSON bytes in the
                            // platform default charset; any exception, from Base64 decoding to a
                            // null key, leaves the purchase unverified.
                            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
                            signatureAlgorithm.initVerify(key);
                            signatureAlgorithm.update(signedData.getBytes());
                            if (signatureAlgorithm.verify(signatureBytes)) {
                                verified = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (verified) {
                        validPurchases.add(purchase);
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    purchase.getSku();
                }
            }
            // Local verification finishes synchronously, so handlePurchases runs on the caller's
            // thread.
            handlePurchases(isRestore, validPurchases);
            // As with server verification, when nothing passes the check every purchase is
            // reported as failed so a waiting flow callback is released.
            if (validPurchases.isEmpty()) {
                for (PurchaseItem item : purchaseResultSet) {
                    notifyPurchaseResult(item, false, subscriptionSkus.contains(item.getSku()));
                }
            }
        }
    }

    /**
     * Sorts the verified purchases into consumable, subscription and non-consumable lists by SKU,
     * clears stored states on a restore that found none of a kind, stores the purchases, then
     * consumes the consumables and acknowledges everything else.
     */
    public final void handlePurchases(boolean isRestore, final HashSet<PurchaseItem> validPurchases) {
        List<PurchaseItem> consumablePurchaseList = new ArrayList<>();
        List<PurchaseItem> subscriptionNoticePurchaseList = new ArrayList<>();
        List<PurchaseItem> nonConsumablePurchaseList = new ArrayList<>();

        // Purchases with an empty SKU, or a SKU in none of the three lists, are dropped without a
        // result being reported.
        for (PurchaseItem billingItem : validPurchases) {
            if (TextUtils.isEmpty(billingItem.getSku())) {
                continue;
            }
            if (consumableSkus.contains(billingItem.getSku())) {
                consumablePurchaseList.add(billingItem);
            } else if (subscriptionSkus.contains(billingItem.getSku())) {
                subscriptionNoticePurchaseList.add(billingItem);
            } else if (nonConsumableSkus.contains(billingItem.getSku())) {
                nonConsumablePurchaseList.add(billingItem);
            }
        }

        // On a restore with no subscription, the VIP table is cleared, every subscription SKU's
        // state is set to true and vipStatus becomes null, so an expired subscription stops
        // counting.
        if (subscriptionNoticePurchaseList.size() == 0 && isRestore && localDb != null) {
            localDb.vipStatusDao().deleteAll();
            // 清除数据库中订阅产品的状态
            for (String subscriptionItem : subscriptionSkus) {
                localDb.skuDetailsDao().updateSkuState(subscriptionItem, true);
            }
            vipStatus = null;
        }

        if (nonConsumablePurchaseList.size() == 0 && isRestore && localDb != null) {
            // 清除数据库中非订阅非一次性产品的状态
            for (String item : nonConsumableSkus) {
                localDb.skuDetailsDao().updateSkuState(item, true);
            }
        }
        validPurchases.size();
        // The restore cleanup above runs even when nothing was valid; only the storing, consuming
        // and acknowledging are skipped.
        if (validPurchases.size() == 0) {
            return;
        }
        String log = "processPurchases consumables content  " + consumablePurchaseList;
        String log1 = "processPurchases sub_nonConsumables content  " + subscriptionNoticePurchaseList;
        String log2 = "processPurchases inApp_nonConsumables content  " + nonConsumablePurchaseList;

        PurchaseItem[] validPurchasesArray = validPurchases.toArray(new PurchaseItem[validPurchases.size()]);
        if (localDb != null) {
            // Each purchase is stored until onConsumeFinished or onAcknowledgeFinished deletes it
            // after success, so rows left here are purchases that never finished.
            localDb.purchaseDao().insert(validPurchasesArray);
        }
        if (localDb != null && billingClient != null) {
            for (final PurchaseItem item : consumablePurchaseList) {
                String itemLog = "handleConsumablePurchasesAsync foreach it is " + item;
                // 解析消耗品的购买
                localDb.skuDetailsDao().updateSkuState(item.getSku(), false);
                String purchaseToken = item.getPurchaseToken();
                // A null token throws out of the loop; in the server path that exception turns
                // into failure results for every purchase.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams(null);
                consumeParams.a = purchaseToken;
                PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(this, item);
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                BillingResult result;
                if (!clientImpl.isReady()) {
                    result = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    // When the client's g returns non-null, the result is left to the
                    // ConsumeRunnable or the ConsumeTimeoutTask given 30000L, and the loop moves
                    // on; a null return uses the client's i() result at once.
                    if (clientImpl.g(new ConsumeRunnable(clientImpl, consumeParams, consumeListener), 30000L,
                            new ConsumeTimeoutTask(consumeListener, consumeParams)) != null) {
                        continue;
                    }
                    result = clientImpl.i();
                }
                // A disconnected client reports SERVICE_DISCONNECTED right away, which the
                // listener receives like any other consume result.
                consumeListener.onConsumeResponse(result, consumeParams.a);
            }
        }
        List<PurchaseItem> allNonConsumableAlls = new ArrayList<>();
        allNonConsumableAlls.addAll(subscriptionNoticePurchaseList);
        allNonConsumableAlls.addAll(nonConsumablePurchaseList);
        // Subscriptions and non-consumables are acknowledged the same way; unlike consumables,
        // this loop needs only the client and not localDb.
        if (billingClient != null) {
            for (final PurchaseItem purchase : allNonConsumableAlls) {
                String itemLog = "acknowledgeNonConsumablePurchasesAsync foreach it is " + purchase;
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams acknowledgeParams = new AcknowledgeParams(null);
                acknowledgeParams.purchaseToken = purchaseToken;
                AcknowledgeResponseListener acknowledgeListener = new AcknowledgeResponseListener(this, purchase);
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                BillingResult result;
                // Each check that fails before the request (not ready, empty token, or the
                // client's n not set) is handed straight to the listener as a failure result.
                if (!clientImpl.isReady()) {
                    result = BillingResults.SERVICE_DISCONNECTED;
                } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                    zza.zzb("BillingClient", "Please provide a valid purchase token.");
                    result = BillingResults.INVALID_PURCHASE_TOKEN;
                } else if (!clientImpl.n) {
                    result = BillingResults.ACKNOWLEDGE_NOT_SUPPORTED;
                } else {
                    if (clientImpl.g(new AcknowledgeRunnable(clientImpl, acknowledgeParams, acknowledgeListener), 30000L,
                            new AcknowledgeTimeoutTask(acknowledgeListener)) != null) {
                        continue;
                    }
                    result = clientImpl.i();
                }
                acknowledgeListener.onAcknowledgePurchaseResponse(result);
            }
        }
    }

    public void onConsumeFinished(PurchaseItem purchase, BillingResult billingResult) {
        // Any code other than 0 is reported as a failed consume, and the purchase row stays in the
        // database.
        if (billingResult.a != 0) {
            // A failed consume is reported as a failure, so it never reaches purchaseListener.
            notifyPurchaseResult(purchase, false, true);
            return;
        }
        if (executor == null) {
            return;
        }
        // Database writes and the result notice run on the pool; without localDb or config nothing
        // is written and no result is reported.
        executor.execute(() -> {
            if (localDb != null && config != null) {
                localDb.skuDetailsDao().updateSkuState(purchase.getSku(), false);
                // Only a SKU listed as both consumable and subscription gets here; the other
                // subscription SKUs are set back to true and the VIP table is replaced by a row
                // built from this purchase.
                if (subscriptionSkus.contains(purchase.getSku())) {
                    // 清除旧订阅产品的激活状态
                    for (String subId : subscriptionSkus) {
                        if (!subId.equals(purchase.getSku())) {
                            localDb.skuDetailsDao().updateSkuState(subId, true);
                        }
                    }
                    localDb.vipStatusDao().deleteAll();
                    // The row is kept only when the token is non-empty, which matches initialize
                    // accepting exactly one stored row.
                    vipStatus = VipStatus.fromPurchase(purchase);
                    if (!TextUtils.isEmpty(vipStatus.purchaseToken)) {
                        localDb.vipStatusDao().insert(vipStatus);
                    }
                }
                // The result is reported before the purchase row is deleted, so a failed delete
                // still leaves the user notified.
                notifyPurchaseResult(purchase, true, true);
                localDb.purchaseDao().delete(purchase);
            }
        });
    }

    /**
     * A failed acknowledge is reported as a non-consume failure, so it can only release a matching
     * pending flow and never reaches purchaseListener.
     */
    public void onAcknowledgeFinished(PurchaseItem purchase, BillingResult billingResult, String purchaseToken) {
        if (billingResult.a != 0) {
            notifyPurchaseResult(purchase, false, false);
            return;
        }
        if (executor == null) {
            return;
        }

        executor.execute(() -> {
            if (localDb != null) {
                // The SKU state is set to true, the value restore cleanup uses, and then success
                // is reported as a non-consume result, which only a matching pending flow
                // receives.
                localDb.skuDetailsDao().updateSkuState(purchase.getSku(), true);
                notifyPurchaseResult(purchase, true, false);
                localDb.purchaseDao().delete(purchase);
            }
        });
    }

    public final void notifyPurchaseResult(PurchaseItem item, boolean success, boolean isConsume) {
        // Completing an empty Observable after observeOn is used only to run the completion action
        // below on the main thread, where the shared callback fields are read and cleared.
        Observable<Object> empty = Observable.empty();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // A result goes to the pending flow only when one is in progress and its productId equals
        // the purchase SKU. Otherwise only a successful consume with no pending callback at all
        // reaches purchaseListener; for example, a restored consume of SKU Y while a flow for SKU
        // X is pending is dropped.
        empty.observeOn(mainThread).subscribe(Functions.emptyConsumer(),
                Functions.emptyConsumer(), () -> {
                    // consumablePurchase 已经消化了, 其他的都被确认了
                    if (pendingCallback == null || !callbackPending ||
                            !pendingCallback.productId.equals(item.getSku())) {
                        // A consumed purchase that no flow waits for (a restored one) goes to
                        // purchaseListener.
                        if (success && pendingCallback == null && isConsume) {
                            if (purchaseListener != null) {
                                purchaseListener.onPurchase(item);
                            }
                        }

                    } else {
                        // Clearing both fields after delivery lets a new flow start and lets
                        // queryPurchases run again.
                        PendingCallback.deliverResult(pendingCallback, success, item);
                        pendingCallback = null;
                        callbackPending = false;
                    }
                }, Functions.emptyConsumer());

    }


    /**
     * Implemented by the app to be told about successful consumed purchases that no flow is
     * waiting for.
     */
    public interface PurchaseListener {
        void onPurchase(PurchaseItem purchase);
    }

    /**
     * Holds the product id that notifyPurchaseResult compares with a purchase's SKU; deliverResult
     * and onPurchasesUpdated both cast it to BillingCallback, so any other subclass throws
     * ClassCastException.
     */
    public static abstract class PendingCallback {
        public String productId;

        public static void deliverResult(PendingCallback callback, boolean success, PurchaseItem purchase) {
            BillingCallback billingCallback = (BillingCallback) callback;
            GetCoinsActivity activity = billingCallback.activity;
            CoinsItemBean coinsItem = billingCallback.coinsItem;
            // A failure or a null purchase grants nothing: grantCoins is called with false and no
            // order is recorded.
            if (!success || purchase == null) {
                GetCoinsActivity.grantCoins(billingCallback.activity, billingCallback.coinsItem, false);
                return;
            }
            // The same view model is used as a BaseViewModel to record the order and as a
            // GetCoinsViewModel to check it with the item's coin count, and GrantCoinsCallback
            // handles the outcome.
            BaseViewModel baseViewModel = activity.mViewModel;
            baseViewModel.insertOrder(purchase);
            GetCoinsViewModel viewModel = activity.mViewModel;
            viewModel.checkOrder(coinsItem.getCoinsNum(), purchase, new GrantCoinsCallback(activity, coinsItem));
        }

        /**
         * The product id must match the SKU bought in the flow, or its result will never be
         * delivered here.
         */
        public PendingCallback(String productId) {
            this.productId = productId;
        }
    }

    /**
     * The RefreshCallback built in initialize is passed through this type to
     * BillingTimeHelper.onTimeRead.
     */
    public interface Callback {
        void onFinished();
    }
}
