/*
 * Routes many unrelated callbacks through one final class whose constructor captures a target, an
 * int kind and a payload. Each callback method casts target and payload to the types it expects
 * and, where it switches on kind, runs one of several behaviours. The behaviours include deleting
 * stored events or recording dropped-event counts, launching a subscription purchase flow,
 * building video and text track lists, turning batched player events into playback metrics,
 * building subtitle extractors, and unlocking rewarded items in shared preferences. The class
 * holds no mutable state of its own; it changes only the objects it is given. Correctness
 * therefore depends on whoever constructs it pairing each kind with matching target and payload
 * types, because a mismatch only fails with a ClassCastException when the callback fires.
 */
package app.tasks;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.collect.UnmodifiableListIterator;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.CaldaTixActivityV2;

import media.PlaybackException;
import media.Player;
import media.Timeline;
import media.TrackGroup;
import media.Tracks;
import media.TracksGroup;
import media.VideoSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import models.Kit;
import models.SoundLoop;
import app.caldatix.SongsLoopsFragment;
import device.DeviceIds;
import premium.BillingHelper;
import ui.ToastHelper;
import util.NullChecks;
import player.PlayerImpl;

// Shared implementation of several small callbacks; kind selects which behaviour runs.
public final class TaskDispatcher implements util.Producer, util.Sink, extractor.ExtractorsFactory, trackselection.ChunkCreator, fileio.Listener, sync.EventListener, async.ResultHandler, async.ActivityStarter, com.google.android.gms.ads.OnUserEarnedRewardListener, com.android.billingclient.api.ProductDetailsResponseListener {

    /**
     * Chooses the branch in the methods that switch on it: execute (17 or other), createTrackInfos
     * (11 or other), then (20 or other), invoke (0 to 3 and 5 to 8, or other) and
     * onUserEarnedReward (22 or other). The remaining methods ignore it.
     */
    public final int kind;

    /**
     * Main object a callback acts on. Each method casts it to the type its branch needs, so the
     * same instance cannot serve callbacks that expect different target types.
     */
    public final Object target;

    /**
     * Second value captured at construction, such as ids to delete, a selected plan, a format, an
     * intent or a reward item. It is cast per branch, like target.
     */
    public final Object payload;

    /**
     * The parameter order is target, kind, payload, which differs from the order the fields are
     * declared in. Nothing is validated here, so a null or mismatched argument only fails later,
     * inside the callback.
     */
    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 17 deletes stored events whose ids are in the payload. Every other kind treats the
     * payload as a map from key to count and records one dropped event per entry. Both branches
     * return null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 17:
                upload.EventUploader uploader = (upload.EventUploader) this.target;
                Iterable iterable = (Iterable) this.payload;
                // getClass() is used only as a null check: it throws NullPointerException when the
                // uploader has no event store, before any SQL is built.
                store.EventStore eventStore = (store.EventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty id list skips the statement altogether, so no DELETE is ever issued
                // with an empty id clause. The clause itself comes from toIdList.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + store.EventStore.toIdList(iterable)).execute();
                    return null;
                }
                return null;
            default:
                // The default branch reads a separate metrics store from the same uploader and
                // tags every record with the INVALID_PAYLOD reason as it stands.
                upload.EventUploader reportingUploader = (upload.EventUploader) this.target;
                Map<String, Integer> map = (Map) this.payload;
                reportingUploader.getClass();
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    // The Integer count is unboxed and widened to long for DroppedEvent; a null
                    // value in the map would throw here, partway through the loop.
                    long count = entry.getValue().intValue();
                    store.EventStore metricsStore = (store.EventStore) reportingUploader.metricsStore;
                    metricsStore.getClass();
                    // One record per map entry, so an empty map records nothing. Entries that came
                    // before a failure stay recorded.
                    metricsStore.recordDroppedEvent(new DroppedEvent(count, entry.getKey(), reasons.DropReason.INVALID_PAYLOD));
                }
                return null;
        }
    }

    /**
     * The parser factory is ignored and this same object is returned, so chained builder calls
     * keep working and still produce the same extractors.
     */
    @Override
    public final extractor.ExtractorsFactory setSubtitleParserFactory(subtitle.ParserFactory parserFactory) {
        return this;
    }

    /**
     * Completes a pending load. The request and the file are stored on it first, and only then is
     * its onLoaded callback run, so the callback always sees both fields set.
     */
    @Override
    public final void onFileReady(File file) {
        loader.PendingLoad pendingLoad = (loader.PendingLoad) this.target;
        loader.LoadRequest loadRequest = (loader.LoadRequest) this.payload;
        // Throws at once if the pending load captured at construction is null, before any field is
        // written.
        NullChecks.checkNotNullParameter(pendingLoad, "$slave");
        NullChecks.checkNotNullParameter(file, "file");
        // The request comes from the payload captured when the load started, not from the
        // callback, so it pairs the file with the request that asked for it.
        pendingLoad.request = loadRequest;
        pendingLoad.file = file;
        // onLoaded is optional; when it is null the file is only recorded, and a later reader has
        // to pick it up from the fields.
        Runnable runnable = pendingLoad.onLoaded;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Picks the offer matching the selected plan from the first returned product, checks and
     * assembles the purchase parameters, and then either reports a failure through the billing
     * client or starts the purchase activity. The final result code and message are always logged.
     * If the product has no offer list, nothing is launched or logged.
     */
    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, java.util.List productDetailsList) {
        BillingHelper billingHelper = (BillingHelper) this.target;
        String selectedPlan = (String) this.payload;
        NullChecks.checkNotNullParameter(billingHelper, "this$0");
        NullChecks.checkNotNullParameter(selectedPlan, "$selectedPlan");
        NullChecks.checkNotNullParameter(result, "result");
        ArrayList paramsList = new ArrayList<>();
        // first() throws NoSuchElementException when the details list is empty; only the first
        // product is ever used.
        billing.ProductDetails productDetails = billing.ProductDetails.of(CollectionsKt.first(productDetailsList));
        Iterable offers = productDetails.offerDetails;
        billing.SubscriptionOffer offer;
        // Linear search for the offer whose planId equals the selected plan. If there is an offer
        // list but no entry matches, NoSuchElementException is thrown. A null offer list leaves
        // offer null, which skips the whole launch below.
        if (offers != null) {
            Iterator iterator = offers.iterator();
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                offer = (billing.SubscriptionOffer) iterator.next();
            } while (!NullChecks.areEqual(offer.planId, selectedPlan));
        } else {
            offer = null;
        }
        // Everything from here to the logging at the end runs only when a matching offer was
        // found.
        if (offer != null) {
            l3_2 paramsBuilder = new l3_2((CastHelper) null);
            paramsBuilder.e = productDetails;
            if (productDetails.getPurchaseOffer() != null) {
                productDetails.getPurchaseOffer().getClass();
                paramsBuilder.f = productDetails.getPurchaseOffer().offerToken;
            }
            // The token from the matched offer is what gets checked and kept; it replaces any
            // value assigned in the getPurchaseOffer branch just above.
            String offerToken = (String) (paramsBuilder.f = offer.offerToken);
            // Both required values are checked before any params object exists, and each failure
            // throws NullPointerException with its own message.
            if ((billing.ProductDetails) paramsBuilder.e == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (offerToken == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            // The list holds exactly one entry at this point. So the same-type loop skips index 0,
            // and the package loop compares the first entry with itself, and neither throws for
            // this single-offer path.
            paramsList.add(new billing.ProductParams(paramsBuilder));
            ArrayList params = new ArrayList<>(paramsList);
            boolean hasParams = !params.isEmpty();
            if (!hasParams) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            // The first entry is the reference: every later entry must share its productType
            // unless it is "play_pass_subs".
            billing.ProductParams firstParams = (billing.ProductParams) params.get(0);
            for (int index = 0; index < params.size(); index++) {
                billing.ProductParams item = (billing.ProductParams) params.get(index);
                if (item == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (index != 0) {
                    billing.ProductDetails itemDetails = item.productDetails;
                    if (!itemDetails.productType.equals(firstParams.productDetails.productType) && !itemDetails.productType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            // optString returns an empty string when the key is missing, so the equality checks
            // below still work for products that have no packageName.
            String packageName = firstParams.productDetails.json.optString("packageName");
            for (billing.ProductParams item : (ArrayList<billing.ProductParams>) params) {
                if (!firstParams.productDetails.productType.equals("play_pass_subs") && !item.productDetails.productType.equals("play_pass_subs")
                        && !packageName.equals(item.productDetails.json.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            // The fields below are set by hand. Only productParams and hasPackage come from the
            // chosen offer; account, profile and update fields are left empty or zero.
            billing.FlowParams flowParams = new billing.FlowParams(0);
            // hasPackage is true only when the first product's JSON has a non-empty packageName.
            // It later counts as an extra param when deciding whether the client can handle the
            // request.
            flowParams.hasPackage = hasParams && !((billing.ProductParams) params.get(0)).productDetails.json.optString("packageName").isEmpty();
            flowParams.accountId = null;
            flowParams.profileId = null;
            // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and hasExternalId is false.
            // This conflict check therefore passes for the values used here.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // A subscription update with no old token, zero proration and replacement modes and no
            // external id, so none of the replacement keys is added to the bundle later.
            update.SubscriptionUpdate subscriptionUpdate = new update.SubscriptionUpdate((s5_2) null);
            subscriptionUpdate.oldPurchaseToken = null;
            subscriptionUpdate.prorationMode = 0;
            subscriptionUpdate.replacementMode = 0;
            subscriptionUpdate.externalTransactionId = null;
            flowParams.updateParams = subscriptionUpdate;
            // The sku-details list starts empty, which makes the multi-item check false and sends
            // the bundle building down the product-params branch.
            flowParams.skuDetails = new ArrayList<>();
            flowParams.personalized = false;
            flowParams.productParams = t2_2.p(params);
            // The client wrapper is built from the helper's client and activity; the activity is
            // the one used to start the purchase screen.
            billing.BillingClientImpl billingClient = billing.BillingClientImpl.of(billingHelper.billingClient, billingHelper.act);
            billing.BillingResult billingResult;
            // Each failure path assigns billingResult, logs a BillingLogs event with its own code
            // (2, 9, 18, 19, 20, 21, 3, 4 or 5) and notifies the client, then leaves this block.
            // Only a successful startActivity falls through to the ok result at the end.
            launch: {
                // A client that is not ready reports the disconnected result without submitting
                // any request.
                if (!billingClient.isReady()) {
                    l3_2 logger = billingClient.logger;
                    billingResult = billing.BillingResults.disconnected;
                    logger.E(logging.BillingLogs.buildEvent(2, 2, billingResult));
                    billingClient.notifyResult(billingResult);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll((ArrayList) flowParams.skuDetails);
                    t2_2 productParamsList = (t2_2) flowParams.productParams;
                    Iterator skuIterator = skuDetailsList.iterator();
                    // With the empty sku-details list this yields null; only the product params
                    // supply the product below.
                    CastHelper.cast(skuIterator.hasNext() ? skuIterator.next() : null);
                    Iterator productIterator = productParamsList.iterator();
                    // The single params entry built above, whose productId and productType drive
                    // both the bundle request and the legacy request.
                    billing.ProductParams firstProduct = (billing.ProductParams) (productIterator.hasNext() ? productIterator.next() : null);
                    billing.ProductDetails firstDetails = firstProduct.productDetails;
                    String productId = firstDetails.productId;
                    String productType = firstDetails.productType;
                    // A "subs" product on a client without subscription support stops here with
                    // the subscriptionsUnsupported result.
                    if (productType.equals("subs") && !billingClient.supportsSubscriptions) {
                        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        l3_2 logger = billingClient.logger;
                        billingResult = billing.BillingResults.subscriptionsUnsupported;
                        logger.E(logging.BillingLogs.buildEvent(9, 2, billingResult));
                        billingClient.notifyResult(billingResult);
                    } else {
                        update.SubscriptionUpdate updateParams;
                        int hasExtraParams;
                        // Any account id, profile id, external transaction id, nonzero replacement
                        // or proration mode, package flag or personalized flag marks the request
                        // as needing extra params. Only in that case can a client without
                        // extra-param support refuse it.
                        if (flowParams.accountId == null && flowParams.profileId == null && (String) (updateParams = (update.SubscriptionUpdate) flowParams.updateParams).externalTransactionId == null && updateParams.getReplacementMode() == 0
                                && ((update.SubscriptionUpdate) flowParams.updateParams).getProrationMode() == 0 && !flowParams.hasPackage && !flowParams.personalized) {
                            hasExtraParams = 0;
                        } else {
                            hasExtraParams = 1;
                        }
                        // Refusal order: extra params first, then multi-item, then product
                        // details. Only the first failing check is reported.
                        if (hasExtraParams != 0 && !billingClient.supportsExtraParams) {
                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            l3_2 logger = billingClient.logger;
                            billingResult = billing.BillingResults.extraParamsUnsupported;
                            logger.E(logging.BillingLogs.buildEvent(18, 2, billingResult));
                            billingClient.notifyResult(billingResult);
                        } else if (skuDetailsList.size() > 1 && !billingClient.supportsMultiItem) {
                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            l3_2 logger = billingClient.logger;
                            billingResult = billing.BillingResults.multiItemUnsupported;
                            logger.E(logging.BillingLogs.buildEvent(19, 2, billingResult));
                            billingClient.notifyResult(billingResult);
                        } else if (!productParamsList.isEmpty() && !billingClient.supportsProductDetails) {
                            com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            l3_2 logger = billingClient.logger;
                            billingResult = billing.BillingResults.productDetailsUnsupported;
                            logger.E(logging.BillingLogs.buildEvent(20, 2, billingResult));
                            billingClient.notifyResult(billingResult);
                        } else {
                            // Clients with extra-param support get the full bundle request; the
                            // others get the legacy task, which carries only productId,
                            // productType and 3.
                            boolean extraParamsSupported = billingClient.supportsExtraParams;
                            Handler clientHandler = billingClient.handler;
                            Activity helperActivity = billingHelper.act;
                            Activity activity;
                            billing.BillingClientImpl client;
                            Future future;
                            if (extraParamsSupported) {
                                boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                // Every optional key below is added only when its value is
                                // non-empty, nonzero or true, so the bundle carries only what was
                                // actually set.
                                Bundle bundle = new Bundle();
                                Handler handler = clientHandler;
                                bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                                // Proration mode takes priority; when it is zero a nonzero
                                // replacement mode is written under the same "prorationMode" key
                                // instead.
                                if (((update.SubscriptionUpdate) flowParams.updateParams).getProrationMode() != 0) {
                                    bundle.putInt("prorationMode", ((update.SubscriptionUpdate) flowParams.updateParams).getProrationMode());
                                } else if (((update.SubscriptionUpdate) flowParams.updateParams).getReplacementMode() != 0) {
                                    bundle.putInt("prorationMode", ((update.SubscriptionUpdate) flowParams.updateParams).getReplacementMode());
                                }
                                if (!TextUtils.isEmpty(flowParams.accountId)) {
                                    bundle.putString("accountId", flowParams.accountId);
                                }
                                if (!TextUtils.isEmpty(flowParams.profileId)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                }
                                if (flowParams.personalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                // These checks on a literal null never pass, so the keys they
                                // guard are not written.
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) ((update.SubscriptionUpdate) flowParams.updateParams).oldPurchaseToken)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) ((update.SubscriptionUpdate) flowParams.updateParams).oldPurchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) ((update.SubscriptionUpdate) flowParams.updateParams).externalTransactionId)) {
                                    bundle.putString("originalExternalTransactionId", (String) ((update.SubscriptionUpdate) flowParams.updateParams).externalTransactionId);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Both flags are copied from the client's own settings, not from
                                // the flow params.
                                if (pendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                // The sku-details list is empty here, so the else branch below is
                                // the one that fills the bundle.
                                boolean noSkuDetails = skuDetailsList.isEmpty();
                                billing.FlowParams launchParams = flowParams;
                                String launchType;
                                String launchId;
                                billing.ProductParams launchProduct;
                                if (!noSkuDetails) {
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    if (skuDetailsIterator.hasNext()) {
                                        CastHelper.cast(skuDetailsIterator.next());
                                        throw null;
                                    }
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        launchType = productType;
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        int size = skuDetailsList.size();
                                        launchId = productId;
                                        if (1 < size) {
                                            CastHelper.cast(skuDetailsList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    } else {
                                        launchType = productType;
                                        launchId = productId;
                                    }
                                    activity = helperActivity;
                                    launchProduct = firstProduct;
                                } else {
                                    // Product-params branch: every entry adds its offer token and,
                                    // when present, its details token and serialized doc id.
                                    // Entries after the first also go into the additional sku and
                                    // type lists.
                                    launchType = productType;
                                    launchId = productId;
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerTokens = new ArrayList<>();
                                    ArrayList<String> docIds = new ArrayList<>();
                                    activity = helperActivity;
                                    int index = 0;
                                    // With the single entry used here, offerTokens ends up with
                                    // one token, and additionalSkus stays empty, so it is not
                                    // added to the bundle.
                                    while (index < productParamsList.size()) {
                                        billing.ProductParams item = (billing.ProductParams) productParamsList.get(index);
                                        billing.ProductDetails itemDetails = item.productDetails;
                                        billing.ProductParams savedFirst = firstProduct;
                                        // Empty details tokens and empty doc ids are skipped, but
                                        // an offer token is added for every entry; it was checked
                                        // non-null when the params were built.
                                        if (!itemDetails.detailsToken.isEmpty()) {
                                            detailsTokens.add(itemDetails.detailsToken);
                                        }
                                        offerTokens.add(item.offerToken);
                                        String docId = itemDetails.serializedDocId;
                                        if (!TextUtils.isEmpty(docId)) {
                                            docIds.add(docId);
                                        }
                                        if (index > 0) {
                                            additionalSkus.add(((billing.ProductParams) productParamsList.get(index)).productDetails.productId);
                                            additionalSkuTypes.add(((billing.ProductParams) productParamsList.get(index)).productDetails.productType);
                                        }
                                        index++;
                                        firstProduct = savedFirst;
                                    }
                                    launchProduct = firstProduct;
                                    // The offer-token list is always added in this branch, so the
                                    // supportsOfferTokens check below always applies to
                                    // product-params requests.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (!docIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // A bundle with offer tokens sent to a client without offer-token
                                // support is refused with the offerTokensUnsupported result.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferTokens) {
                                    l3_2 logger = billingClient.logger;
                                    billingResult = billing.BillingResults.offerTokensUnsupported;
                                    logger.E(logging.BillingLogs.buildEvent(21, 2, billingResult));
                                    billingClient.notifyResult(billingResult);
                                    break launch;
                                }
                                // The package name of the launch product is copied into the
                                // bundle, and its presence sets hasPackageName for the
                                // request-type choice.
                                billing.ProductDetails launchDetails = launchProduct.productDetails;
                                int hasPackageName;
                                if (!TextUtils.isEmpty(launchDetails.json.optString("packageName"))) {
                                    bundle.putString("skuPackageName", launchDetails.json.optString("packageName"));
                                    hasPackageName = 1;
                                } else {
                                    hasPackageName = 0;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // If the activity was started with a PROXY_PACKAGE extra, that
                                // package and its version name are forwarded. A missing intent is
                                // only logged, and the launch continues.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        // A package that is not installed stores "package not
                                        // found" as its version instead of failing the launch.
                                        bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException notFound) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Request type: 17 when product details are supported and params
                                // exist, otherwise 15 when package names are supported and one was
                                // set, otherwise 9 when pending purchases are enabled, otherwise
                                // 6. For the single offer above on a client with product-details
                                // support, 17 is chosen.
                                int requestType = billingClient.supportsProductDetails && !productParamsList.isEmpty() ? 17 : billingClient.supportsPackageName && hasPackageName != 0 ? 15 : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                billing.BuyIntentTask buyIntentTask = new billing.BuyIntentTask(billingClient, requestType, launchId, launchType, launchParams, bundle);
                                client = billingClient;
                                // The task is submitted with a 5000 ms limit; its Bundle reply is
                                // read from the returned future below.
                                future = billingClient.submit(buyIntentTask, 5000L, null, handler);
                            } else {
                                activity = helperActivity;
                                client = billingClient;
                                future = client.submit(new billing.LegacyBuyIntentTask(client, productId, productType, 3), 5000L, null, clientHandler);
                            }
                            try {
                                // Blocks the calling thread for up to 5000 ms waiting for the
                                // reply; a timeout lands in the TimeoutException handler.
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = com.google.android.gms.internal.play_billing.p_2.a("BillingClient", response);
                                String debugMessage = com.google.android.gms.internal.play_billing.p_2.c("BillingClient", response);
                                // A nonzero response code becomes a BillingResult carrying that
                                // code and the reply's debug message, and the launch stops.
                                if (responseCode != 0) {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    billing.BillingResult failure = new billing.BillingResult();
                                    failure.responseCode = responseCode;
                                    failure.debugMessage = debugMessage;
                                    client.logger.E(logging.BillingLogs.buildEvent(3, 2, failure));
                                    client.notifyResult(failure);
                                    billingResult = failure;
                                    break launch;
                                }
                                Activity launchActivity;
                                // On success the PendingIntent from the reply is wrapped in an
                                // intent for ProxyBillingActivity and started from the helper's
                                // activity.
                                Intent buyIntent = new Intent(launchActivity = activity, ProxyBillingActivity.class);
                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                launchActivity.startActivity(buyIntent);
                            } catch (TimeoutException | CancellationException exception) {
                                com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", exception);
                                l3_2 logger = client.logger;
                                billingResult = billing.BillingResults.timedOut;
                                logger.E(logging.BillingLogs.buildEvent(4, 2, billingResult));
                                client.notifyResult(billingResult);
                                break launch;
                            } catch (Exception exception) {
                                com.google.android.gms.internal.play_billing.p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                l3_2 logger = client.logger;
                                billingResult = billing.BillingResults.disconnected;
                                logger.E(logging.BillingLogs.buildEvent(5, 2, billingResult));
                                client.notifyResult(billingResult);
                                break launch;
                            }
                            // Reached only after startActivity returned without throwing.
                            billingResult = billing.BillingResults.ok;
                        }
                    }
                }
            }
            // Every path through the launch block assigns billingResult, so this check only guards
            // against a null constant.
            NullChecks.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026w(act, billingFlowParams)");
            // The code and message are logged whether the launch succeeded or failed.
            Log.d("studio-logs", "billingResult.responseCode: " + billingResult.responseCode);
            Log.d("studio-logs", "billingResult.debugMessage: " + billingResult.debugMessage);
        }
    }

    /**
     * Kind 11 builds video track infos that carry a flag for whether each format fits the viewport
     * limit; any other kind builds text track infos that carry the captured audio language. Both
     * return one info per format in group order.
     */
    @Override
    public final ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.kind) {
            case 11:
                trackselection.SelectionParameters parameters = (trackselection.SelectionParameters) this.target;
                int[] mixedSupport = (int[]) this.payload;
                Ordering formatOrder = trackselection.TrackSelectorImpl.formatOrder;
                // The support value for this renderer index is shared by every info in the group.
                int selectedSupport = mixedSupport[rendererIndex];
                int viewportWidth = parameters.maxViewportWidth;
                int viewportHeight;
                int maxPixelCount;
                // A pixel limit applies only when both viewport dimensions are set. If either is
                // Integer.MAX_VALUE, maxPixelCount stays MAX_VALUE and every format counts as
                // within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.maxViewportHeight) != Integer.MAX_VALUE) {
                    maxPixelCount = Integer.MAX_VALUE;
                    for (int index = 0; index < trackGroup.length; index++) {
                        media.Format format = trackGroup.formats[index];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int fitHeight;
                                int fitWidth;
                                // When orientation may change and the format's orientation differs
                                // from the viewport's, the viewport is rotated. For example, a
                                // 1920x1080 viewport and a 720x1280 format give fitWidth 1080 and
                                // fitHeight 1920.
                                if (parameters.orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                    fitHeight = viewportWidth;
                                    fitWidth = viewportHeight;
                                } else {
                                    fitWidth = viewportWidth;
                                    fitHeight = viewportHeight;
                                }
                                // Aspect ratios are compared by cross-multiplying, so no division
                                // is needed. A relatively wider format is pinned to fitWidth and
                                // the other side is rounded up using (a + b - 1) / b.
                                int scaledWidth = width * fitHeight;
                                int scaledHeight = height * fitWidth;
                                Point point;
                                // Example: viewport 1920x1080 and format 1280x720 give 1382400 on
                                // both sides, so the first branch runs and point becomes (1920,
                                // 1383679 / 1280) = (1920, 1080).
                                if (scaledWidth >= scaledHeight) {
                                    int sdkInt = util.PlatformUtil.SDK_INT;
                                    int fittedHeight = (scaledHeight + width - 1) / width;
                                    point = new Point(fitWidth, fittedHeight);
                                } else {
                                    int sdkInt = util.PlatformUtil.SDK_INT;
                                    int fittedWidth = (scaledWidth + height - 1) / height;
                                    point = new Point(fittedWidth, fitHeight);
                                }
                                int formatWidth = format.width;
                                int pixelCount = formatWidth * height;
                                // A format qualifies if it is at least 98 percent of the fitted
                                // size in both directions, and the smallest qualifying pixel count
                                // becomes the limit. With point 1920x1080 the thresholds are 1881
                                // and 1058, so 1280x720 fails and 1920x1080 sets 2073600.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixelCount) {
                                    maxPixelCount = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    // No viewport limit, so the withinViewport test below always passes.
                    maxPixelCount = Integer.MAX_VALUE;
                }
                // The array starts at capacity 4, grows through Capacity.expand only when a track
                // would not fit, and is trimmed to count before copying.
                checks.ArgChecks.checkNonNegative(4, "initialCapacity");
                Object[] infos = new Object[4];
                int index = 0;
                int count = 0;
                while (index < trackGroup.length) {
                    int pixelCount = trackGroup.formats[index].getPixelCount();
                    // With a limit in force, a format whose pixel count is -1 is treated as not
                    // within the viewport; otherwise its count must not exceed the smallest
                    // qualifying count.
                    boolean withinViewport = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
                    int support = formatSupport[index];
                    trackselection.VideoTrackInfo info = new trackselection.VideoTrackInfo(rendererIndex, trackGroup, index, parameters, support, selectedSupport, withinViewport);
                    int newCount = count + 1;
                    if (infos.length < newCount) {
                        // Growth is needed only when the group has more than four formats; earlier
                        // entries are carried over by Arrays.copyOf.
                        infos = Arrays.copyOf(infos, sizing.Capacity.expand(infos.length, newCount));
                    }
                    infos[count] = info;
                    index++;
                    count = newCount;
                }
                // The result is an ImmutableList of exactly count infos, with no trailing nulls.
                return ImmutableList.copyOf(Arrays.copyOf(infos, count));
            default:
                // Text branch: the payload is the preferred audio language, handed to each
                // TextTrackInfo so it can be compared with the track's language.
                trackselection.SelectionParameters textParameters = (trackselection.SelectionParameters) this.target;
                String audioLanguage = (String) this.payload;
                Ordering order = trackselection.TrackSelectorImpl.formatOrder;
                UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
                checks.ArgChecks.checkNonNegative(4, "initialCapacity");
                Object[] textInfos = new Object[4];
                int position = 0;
                int textCount = 0;
                // Same grow-and-trim collection as the video branch, one TextTrackInfo per format.
                while (position < trackGroup.length) {
                    int support = formatSupport[position];
                    trackselection.TextTrackInfo info = new trackselection.TextTrackInfo(rendererIndex, trackGroup, position, textParameters, support, audioLanguage);
                    int newCount = textCount + 1;
                    if (textInfos.length < newCount) {
                        textInfos = Arrays.copyOf(textInfos, sizing.Capacity.expand(textInfos.length, newCount));
                    }
                    textInfos[textCount] = info;
                    position++;
                    textCount = newCount;
                }
                return ImmutableList.copyOf(Arrays.copyOf(textInfos, textCount));
        }
    }

    /**
     * Kind 20 may redirect an intent delivery through sendToService; every other kind clears a
     * dedupe key. In both cases a task is returned for the continuation chain to follow.
     */
    @Override
    public final Object then(async.Task task) {
        switch (this.kind) {
            case 20:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.payload;
                Object lock = support.IntentProcessor.lock;
                // Only when isAtLeastO holds and the task's Integer result is 402 is the intent
                // sent again through sendToService, with a continuation on a new executor. Any
                // other result passes the original task through unchanged.
                return platform.Versions.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                        ? support.IntentProcessor.sendToService(context, intent).continueWith(new executors.SimpleExecutor(16), new continuations.Handlers(13)) : task;
            default:
                // The payload is the key that was registered while the request was pending.
                support.RequestDeduper deduper = (support.RequestDeduper) this.target;
                String key = (String) this.payload;
                // The key is removed under the deduper's own lock, so a request for the same key
                // that starts after this point is not treated as a duplicate. The original task is
                // returned so callers still see its result.
                synchronized (deduper) {
                    deduper.pending.remove(key);
                    return task;
                }
        }
    }

    /**
     * Handles one batch of player events for a metrics listener. It first updates playback
     * sessions for each flagged event and then, using one timestamp, reports DRM type, any pending
     * error, track formats, network type and playback state. Finished sessions are closed last.
     */
    @Override
    public final void onIterationFinished(Object listener, media.FlagSet eventFlags) {
        EventCollector collector = (EventCollector) this.target;
        Player observedPlayer = (Player) this.payload;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        SparseArray eventTimes = collector.eventTimes;
        // Pairs each flagged event with its recorded EventTime. getClass() throws if any flagged
        // event has no recorded time, before any session is touched.
        SparseArray events = new SparseArray<>(eventFlags.size());
        for (int i = 0; i < eventFlags.size(); i++) {
            int event = eventFlags.get(i);
            EventTime eventTime = (EventTime) eventTimes.get(event);
            eventTime.getClass();
            events.append(event, eventTime);
        }
        MetricsListener metrics = (MetricsListener) playbackListener;
        metrics.getClass();
        // An empty flag set reports nothing and leaves the listener's state unchanged.
        if (eventFlags.size() != 0) {
            for (int i = 0; i < eventFlags.size(); i++) {
                int event = eventFlags.get(i);
                EventTime eventTime = (EventTime) events.get(event);
                eventTime.getClass();
                // Event 0 swaps in the new timeline and drops sessions that cannot be resolved
                // into it or are finished at this time. A dropped session that was created gets
                // onSessionFinished, and if it was current it is cleared first.
                if (event == 0) {
                    SessionManager sessionManager = metrics.sessionManager;
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        Timeline previousTimeline = sessionManager.timeline;
                        sessionManager.timeline = eventTime.timeline;
                        // Removal goes through the iterator so the sessions map can shrink while
                        // it is being walked.
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            Session session = (Session) iterator.next();
                            if (session.resolveToTimeline(previousTimeline, sessionManager.timeline) && !session.isFinishedAt(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (session.isCreated) {
                                if (session.sessionId.equals(sessionManager.currentSessionId)) {
                                    sessionManager.clearCurrentSession(session);
                                }
                                SessionListener sessionListener = sessionManager.listener;
                                String sessionId = session.sessionId;
                                ((MetricsListener) sessionListener).onSessionFinished(eventTime, sessionId);
                            }
                        }
                        // Runs after the pruning, so the current session is chosen only from the
                        // sessions that survived the timeline change.
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else if (event == 11) {
                    // Event 11 uses the discontinuity reason stored on the listener; every other
                    // event is a plain session update.
                    metrics.sessionManager.updateWithDiscontinuity(eventTime, metrics.discontinuityReason);
                } else {
                    metrics.sessionManager.updateSessions(eventTime);
                }
            }
            // One elapsed-realtime reading is shared by every report below, and each time sent is
            // taken relative to startTimeMs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Timeline metrics are refreshed only while a metrics builder exists.
            if (eventFlags.flags.get(0)) {
                EventTime eventTime = (EventTime) events.get(0);
                eventTime.getClass();
                if (metrics.metricsBuilder != null) {
                    metrics.updateTimelineMetrics(eventTime.timeline, eventTime.periodId);
                }
            }
            if (eventFlags.flags.get(2) && metrics.metricsBuilder != null) {
                PlayerImpl playerImpl = (PlayerImpl) observedPlayer;
                playerImpl.verifyThread();
                // Searches the selected tracks of every group for the first format with DRM init
                // data; the labelled break leaves both loops once one is found.
                UnmodifiableListIterator groupIterator = playerImpl.playbackInfo.trackResult.tracks.groups.listIterator(0);
                media.DrmData drmData;
                search: while (true) {
                    if (!groupIterator.hasNext()) {
                        drmData = null;
                        break;
                    }
                    TracksGroup group = (TracksGroup) groupIterator.next();
                    for (int i = 0; i < group.length; i++) {
                        if (group.selected[i]) {
                            drmData = group.trackGroup.formats[i].drmInitData;
                            if (drmData != null) {
                                break search;
                            }
                        }
                    }
                }
                // No DRM data means no DRM type is set. Otherwise the first scheme whose UUID is a
                // known constant picks the value, and unknown UUIDs are skipped. For example,
                // schemes [unknown, PLAYREADY] give 2, and none known gives 1.
                if (drmData != null) {
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metrics.metricsBuilder;
                    int i = 0;
                    while (true) {
                        int drmType;
                        if (i < drmData.schemeDataCount) {
                            UUID uuid = drmData.schemeDatas[i].uuid;
                            if (uuid.equals(media.Constants.WIDEVINE)) {
                                drmType = 3;
                            } else if (uuid.equals(media.Constants.PLAYREADY)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(media.Constants.CLEARKEY)) {
                                    i++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        ErrorEvents.setDrmType(builder, drmType);
                        break;
                    }
                }
            }
            // Flag 1011 adds one underrun per batch, however many underruns the batch held.
            if (eventFlags.flags.get(1011)) {
                metrics.audioUnderruns++;
            }
            // A pending error is turned into an error code and subcode, reported once and then
            // cleared. Every branch also assigns newState 7 and networkType 8, which later steps
            // can leave in place.
            PlaybackException error = metrics.pendingError;
            int newState;
            int networkType;
            if (error == null) {
                newState = 7;
                networkType = 8;
            } else {
                // An ioErrorType of 4 selects code 10 rather than 11 for content-type and parser
                // errors.
                int manifestError = metrics.ioErrorType == 4 ? 1 : 0;
                int playbackErrorCode = error.errorCode;
                errors.ErrorInfo errorInfo;
                // Error code 1001 skips all cause inspection and maps to 20 with subcode 0.
                if (playbackErrorCode != 1001) {
                    int rendererSupport;
                    int rendererError;
                    // Renderer exceptions supply a type flag and a format support value that only
                    // the non-IO branch uses.
                    if (error instanceof player.RendererException) {
                        player.RendererException rendererException = (player.RendererException) error;
                        if (rendererException.type == 1) {
                            rendererError = 1;
                        } else {
                            rendererError = 0;
                        }
                        rendererSupport = rendererException.formatSupport;
                    } else {
                        rendererSupport = 0;
                        rendererError = 0;
                    }
                    // getClass() throws if the error has no cause, so every error that reaches
                    // this point must carry one.
                    Throwable cause = error.getCause();
                    cause.getClass();
                    // IO causes are classified from the most specific type down; the first match
                    // decides the code.
                    if (cause instanceof IOException) {
                        // An invalid HTTP response keeps its response code as the subcode under
                        // code 5.
                        if (cause instanceof datasource.InvalidResponseException) {
                            datasource.InvalidResponseException responseException = (datasource.InvalidResponseException) cause;
                            errorInfo = new errors.ErrorInfo(5, responseException.responseCode);
                            newState = 7;
                            networkType = 8;
                        } else if (cause instanceof datasource.InvalidContentTypeException || cause instanceof media.ParserError) {
                            newState = 7;
                            errorInfo = new errors.ErrorInfo(manifestError != 0 ? 10 : 11, 0);
                            networkType = 8;
                        } else {
                            // HTTP and UDP source errors: network type 1 gives 3. Otherwise an
                            // unknown host gives 6, a socket timeout gives 7, an HTTP exception of
                            // type 1 gives 4, and anything else gives 8.
                            boolean httpError = cause instanceof datasource.HttpSourceException;
                            if (httpError || cause instanceof datasource.UdpSourceException) {
                                if (util.NetworkTypes.getInstance(metrics.context).getNetworkType() == 1) {
                                    errorInfo = new errors.ErrorInfo(3, 0);
                                    newState = 7;
                                } else {
                                    Throwable innerCause = cause.getCause();
                                    if (innerCause instanceof UnknownHostException) {
                                        errorInfo = new errors.ErrorInfo(6, 0);
                                        newState = 7;
                                    } else if (innerCause instanceof SocketTimeoutException) {
                                        errorInfo = new errors.ErrorInfo(7, 0);
                                        newState = 7;
                                    } else if (!httpError || ((datasource.HttpSourceException) cause).type != 1) {
                                        errorInfo = new errors.ErrorInfo(8, 0);
                                        newState = 7;
                                    } else {
                                        errorInfo = new errors.ErrorInfo(4, 0);
                                        newState = 7;
                                    }
                                }
                                networkType = 8;
                            } else if (playbackErrorCode == 1002) {
                                errorInfo = new errors.ErrorInfo(21, 0);
                                newState = 7;
                                networkType = 8;
                            } else if (!(cause instanceof drm.DrmSessionException)) {
                                if (cause instanceof datasource.FileSourceException && cause.getCause() instanceof FileNotFoundException) {
                                    Throwable innerCause = cause.getCause();
                                    innerCause.getClass();
                                    Throwable rootCause = innerCause.getCause();
                                    errorInfo = util.PlatformUtil.SDK_INT >= 21 && rootCause instanceof ErrnoException
                                            && ((ErrnoException) rootCause).errno == OsConstants.EACCES ? new errors.ErrorInfo(32, 0)
                                            : new errors.ErrorInfo(31, 0);
                                } else {
                                    errorInfo = new errors.ErrorInfo(9, 0);
                                }
                                newState = 7;
                                networkType = 8;
                            } else {
                                // DRM session failures are classified from the inner cause;
                                // getClass() throws if that inner cause is missing.
                                Throwable innerCause = cause.getCause();
                                innerCause.getClass();
                                int sdkInt = util.PlatformUtil.SDK_INT;
                                // A MediaDrm state exception has its diagnostic info turned into a
                                // number, which is kept as the subcode and also mapped into the
                                // main code.
                                if (sdkInt >= 21 && innerCause instanceof MediaDrm.MediaDrmStateException) {
                                    int diagnosticCode = util.PlatformUtil.errorCodeFromDiagnostics(((MediaDrm.MediaDrmStateException) innerCause).getDiagnosticInfo());
                                    int mappedCode = MetricsListener.errorCodeFromDrmError(diagnosticCode);
                                    errorInfo = new errors.ErrorInfo(mappedCode, diagnosticCode);
                                    newState = 7;
                                    networkType = 8;
                                } else {
                                    // The remaining inner causes are tested in order, each behind
                                    // its SDK level where the type needs one. Anything unmatched
                                    // gives 30.
                                    errorInfo = sdkInt >= 23 && innerCause instanceof MediaDrmResetException ? new errors.ErrorInfo(27, 0)
                                            : sdkInt >= 18 && innerCause instanceof NotProvisionedException ? new errors.ErrorInfo(24, 0)
                                            : sdkInt >= 18 && innerCause instanceof DeniedByServerException ? new errors.ErrorInfo(29, 0)
                                            : innerCause instanceof drm.UnsupportedDrmException ? new errors.ErrorInfo(23, 0)
                                            : innerCause instanceof drm.KeysExpiredException ? new errors.ErrorInfo(28, 0) : new errors.ErrorInfo(30, 0);
                                    newState = 7;
                                    networkType = 8;
                                }
                            }
                        }
                    } else {
                        // Non-IO causes: renderer support 0 or 1 gives 35, 3 gives 15 and 2 gives
                        // 23. After that come decoder init (13), decoder (14), out of memory (14),
                        // audio init (17) and audio write (18), with crypto errors on SDK 16 or
                        // later mapped from their own code and 22 otherwise.
                        newState = 7;
                        networkType = 8;
                        if (rendererError != 0 && (rendererSupport == 0 || rendererSupport == 1)) {
                            errorInfo = new errors.ErrorInfo(35, 0);
                        } else if (rendererError != 0 && rendererSupport == 3) {
                            errorInfo = new errors.ErrorInfo(15, 0);
                        } else if (rendererError != 0 && rendererSupport == 2) {
                            errorInfo = new errors.ErrorInfo(23, 0);
                        } else if (cause instanceof codec.DecoderInitException) {
                            int diagnosticCode = util.PlatformUtil.errorCodeFromDiagnostics(((codec.DecoderInitException) cause).diagnosticInfo);
                            errorInfo = new errors.ErrorInfo(13, diagnosticCode);
                        } else if (cause instanceof codec.DecoderException) {
                            int diagnosticCode = util.PlatformUtil.errorCodeFromDiagnostics(((codec.DecoderException) cause).diagnosticInfo);
                            errorInfo = new errors.ErrorInfo(14, diagnosticCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new errors.ErrorInfo(14, 0);
                        } else if (cause instanceof audio.AudioInitException) {
                            audio.AudioInitException initException = (audio.AudioInitException) cause;
                            errorInfo = new errors.ErrorInfo(17, initException.errorCode);
                        } else if (cause instanceof audio.AudioWriteException) {
                            audio.AudioWriteException writeException = (audio.AudioWriteException) cause;
                            errorInfo = new errors.ErrorInfo(18, writeException.errorCode);
                        } else if (util.PlatformUtil.SDK_INT < 16 || !(cause instanceof MediaCodec.CryptoException)) {
                            errorInfo = new errors.ErrorInfo(22, 0);
                        } else {
                            int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            int mappedCode = MetricsListener.errorCodeFromDrmError(errorCode);
                            errorInfo = new errors.ErrorInfo(mappedCode, errorCode);
                        }
                    }
                } else {
                    // Code 1001 errors report 20 without looking at the cause.
                    errorInfo = new errors.ErrorInfo(20, 0);
                    newState = 7;
                    networkType = 8;
                }
                // Time since creation, both codes and the exception itself go into a single error
                // event.
                PlaybackErrorEvent event = ErrorEvents.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(error).build();
                metrics.playbackSession.reportPlaybackErrorEvent(event);
                metrics.eventsReported = true;
                // Clearing the error means the next batch does not report it again.
                metrics.pendingError = null;
            }
            // When the track set changed and at least one of video, audio or text is present, each
            // missing type has its format cleared with reason 0 and a null format.
            if (eventFlags.flags.get(2)) {
                PlayerImpl playerImpl = (PlayerImpl) observedPlayer;
                playerImpl.verifyThread();
                Tracks tracks = playerImpl.playbackInfo.trackResult.tracks;
                boolean hasVideo = tracks.hasTrackType(2);
                boolean hasAudio = tracks.hasTrackType(1);
                boolean hasText = tracks.hasTrackType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        metrics.updateVideoFormat(0, elapsedRealtime, null);
                    }
                    if (!hasAudio) {
                        metrics.updateAudioFormat(0, elapsedRealtime, null);
                    }
                    if (!hasText) {
                        metrics.updateTextFormat(0, elapsedRealtime, null);
                    }
                }
            }
            // A pending video format is reported only once its height is known. With height -1 it
            // stays pending until invoke fills in the size.
            if (metrics.isReportable(metrics.pendingVideoFormat)) {
                pending.FormatUpdate videoUpdate = metrics.pendingVideoFormat;
                media.Format format = (media.Format) videoUpdate.format;
                if (format.height != -1) {
                    metrics.updateVideoFormat(videoUpdate.reason, elapsedRealtime, format);
                    metrics.pendingVideoFormat = null;
                }
            }
            // Audio and text formats have no size condition and are reported as soon as they are
            // reportable.
            if (metrics.isReportable(metrics.pendingAudioFormat)) {
                pending.FormatUpdate audioUpdate = metrics.pendingAudioFormat;
                media.Format format = (media.Format) audioUpdate.format;
                metrics.updateAudioFormat(audioUpdate.reason, elapsedRealtime, format);
                metrics.pendingAudioFormat = null;
            }
            if (metrics.isReportable(metrics.pendingTextFormat)) {
                pending.FormatUpdate textUpdate = metrics.pendingTextFormat;
                media.Format format = (media.Format) textUpdate.format;
                metrics.updateTextFormat(textUpdate.reason, elapsedRealtime, format);
                metrics.pendingTextFormat = null;
            }
            // Translates the device network type. For example, type 1 gives 9, an unlisted type
            // gives 1, and type 9 breaks without assigning, which keeps the 8 set in the error
            // section.
            switch (util.NetworkTypes.getInstance(metrics.context).getNetworkType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            // A network event is sent only when the translated type differs from the last one
            // reported.
            if (networkType != metrics.currentNetworkType) {
                metrics.currentNetworkType = networkType;
                NetworkEvent event = EventBuilders.newNetworkEventBuilder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .build();
                metrics.playbackSession.reportNetworkEvent(event);
            }
            PlayerImpl playerImpl = (PlayerImpl) observedPlayer;
            playerImpl.verifyThread();
            // The seeking flag survives only while the player stays in state 2.
            if (playerImpl.playbackInfo.playbackState != 2) {
                metrics.seeking = false;
            }
            playerImpl.verifyThread();
            // The fatal flag clears once the player has no error and is set only when flag 10
            // fires while an error is present.
            if (playerImpl.playbackInfo.playbackError == null) {
                metrics.hasFatalError = false;
            } else if (eventFlags.flags.get(10)) {
                metrics.hasFatalError = true;
            }
            playerImpl.verifyThread();
            int playbackState = playerImpl.playbackInfo.playbackState;
            // Priority: seeking gives 5, then a fatal error gives 13, then player state 4 gives
            // 11; state 2 and state 3 are resolved below, and state 1 after a known state gives
            // 12.
            if (metrics.seeking) {
                newState = 5;
            } else if (metrics.hasFatalError) {
                newState = 13;
            } else if (playbackState == 4) {
                newState = 11;
            } else if (playbackState == 2) {
                // In state 2 with a current state of 0 or 2 the result is 2. Otherwise
                // playWhenReady gives 10 when suppressed and 6 when not, and without playWhenReady
                // the earlier 7 is kept.
                int currentState = metrics.currentPlaybackState;
                if (currentState != 0 && currentState != 2) {
                    // Example: current state 3, player state 2, playWhenReady true and suppression
                    // reason 0 give 6.
                    if (playerImpl.getPlayWhenReady()) {
                        playerImpl.verifyThread();
                        if (playerImpl.playbackInfo.suppressionReason != 0) {
                            newState = 10;
                        } else {
                            newState = 6;
                        }
                    }
                } else {
                    // Used when no state has been reported yet (0) or the state is already 2.
                    newState = 2;
                }
            } else if (playbackState == 3) {
                if (!playerImpl.getPlayWhenReady()) {
                    newState = 4;
                } else {
                    playerImpl.verifyThread();
                    if (playerImpl.playbackInfo.suppressionReason != 0) {
                        newState = 9;
                    } else {
                        newState = 3;
                    }
                }
            } else if (playbackState == 1 && metrics.currentPlaybackState != 0) {
                newState = 12;
            } else {
                // Any other combination keeps the current state, so the comparison below sends
                // nothing.
                newState = metrics.currentPlaybackState;
            }
            // Only a real state change is reported, and it also marks that events have been
            // reported.
            if (metrics.currentPlaybackState != newState) {
                metrics.currentPlaybackState = newState;
                metrics.eventsReported = true;
                PlaybackStateEvent event = EventBuilders.newStateEventBuilder().setState(metrics.currentPlaybackState).setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .build();
                metrics.playbackSession.reportPlaybackStateEvent(event);
            }
            // Done last, so every report above is made while the sessions are still open.
            if (eventFlags.flags.get(1028)) {
                SessionManager sessionManager = metrics.sessionManager;
                EventTime eventTime = (EventTime) events.get(1028);
                eventTime.getClass();
                sessionManager.finishAllSessions(eventTime);
            }
        }
    }

    /**
     * Builds exactly one extractor for the captured format. The check on the source's parser
     * factory chooses between a ParsingExtractor built from that factory and a
     * PassthroughSubtitleExtractor.
     */
    public final extractor.Extractor[] createExtractors() {
        source.SubtitleSupport subtitleSupport = (source.SubtitleSupport) this.target;
        media.Format format = (media.Format) this.payload;
        return new extractor.Extractor[]{((mk) subtitleSupport.parserFactory).j(format) ? new subtitle.ParsingExtractor(((mk) subtitleSupport.parserFactory).h(format), format) : new source.PassthroughSubtitleExtractor(format)};
    }

    /**
     * Starts the device-id task for the captured app id only if app settings enable the feature
     * and the SDK tracking setting is on. Each stage runs behind CrashGuard, so failures are
     * handed to CrashGuard.handle instead of being thrown.
     */
    public final void startIfEnabled() {
        settings.AppSettings appSettings = (settings.AppSettings) this.target;
        String appId = (String) this.payload;
        DeviceIds deviceIds = DeviceIds.INSTANCE;
        // Nothing runs while CrashGuard has DeviceIds disabled.
        if (!guard.CrashGuard.isDisabled(DeviceIds.class)) {
            try {
                NullChecks.checkNotNullParameter(appId, "$appId");
                boolean enabled = false;
                // A null settings object counts as disabled.
                int settingEnabled = appSettings != null && appSettings.featureEnabled ? 1 : 0;
                sdk.SdkCore sdkCore = sdk.SdkCore.INSTANCE;
                sdk.SdkConfig sdkConfig = sdk.SdkConfig.INSTANCE;
                // If the config cannot be loaded or CrashGuard has it disabled, enabled stays
                // false and nothing is started.
                if (!guard.CrashGuard.isDisabled(sdk.SdkConfig.class)) {
                    try {
                        sdk.SdkConfig.INSTANCE.load();
                        enabled = sdk.SdkConfig.trackingSetting.isEnabled();
                    } catch (Throwable throwable) {
                        // A config failure is recorded for SdkConfig only; the outer try for
                        // DeviceIds carries on with enabled false.
                        guard.CrashGuard.handle(sdk.SdkConfig.class, throwable);
                    }
                }
                // Both the app setting and the SDK tracking setting must be true.
                if (settingEnabled != 0 && enabled) {
                    DeviceIds instance = DeviceIds.INSTANCE;
                    if (!guard.CrashGuard.isDisabled(instance)) {
                        try {
                            // The flag is set before the task is submitted, so only the first
                            // enabled call submits it, and a submit that throws is not retried by
                            // later calls.
                            if (!DeviceIds.initialized) {
                                DeviceIds.initialized = true;
                                sdk.SdkCore.getExecutor().execute(new runnables.TaskRunnable(15, appId));
                            }
                        } catch (Throwable throwable) {
                            guard.CrashGuard.handle(instance, throwable);
                        }
                    }
                }
            } catch (Throwable throwable) {
                guard.CrashGuard.handle(DeviceIds.class, throwable);
            }
        }
    }

    /**
     * Kinds 0 to 3 and 5 to 8 only null-check the listener. Every other kind treats the payload as
     * a VideoSize and fills it into a pending video format whose height is still unknown.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // These cases throw NullPointerException for a null listener and otherwise do nothing.
            case 0:
                ((PlaybackListener) listener).getClass();
                return;
            case 1:
                ((PlaybackListener) listener).getClass();
                return;
            case 2:
                ((PlaybackListener) listener).getClass();
                return;
            case 3:
                ((PlaybackListener) listener).getClass();
                return;
            case 5:
                ((PlaybackListener) listener).getClass();
                return;
            case 6:
                ((PlaybackListener) listener).getClass();
                return;
            case 7:
                ((PlaybackListener) listener).getClass();
                return;
            case 8:
                ((PlaybackListener) listener).getClass();
                return;
            default:
                VideoSize videoSize = (VideoSize) this.payload;
                MetricsListener metrics = (MetricsListener) (PlaybackListener) listener;
                pending.FormatUpdate videoUpdate = metrics.pendingVideoFormat;
                // Only a pending video format is updated; if none is pending, the size is not
                // stored anywhere.
                if (videoUpdate != null) {
                    media.Format format = (media.Format) videoUpdate.format;
                    // A height of -1 marks the size as unknown; a known height is left as it is.
                    if (format.height == -1) {
                        media.FormatBuilder builder = new media.FormatBuilder(format);
                        builder.width = videoSize.width;
                        builder.height = videoSize.height;
                        media.Format resized = new media.Format(builder);
                        // The new update keeps the reason and session id, carries the resized
                        // format and passes 1 as its second argument. This lets
                        // onIterationFinished report it, since it waits for a height other than
                        // -1.
                        metrics.pendingVideoFormat = new pending.FormatUpdate(videoUpdate.reason, 1, resized, (String) videoUpdate.sessionId);
                    }
                }
                int width = videoSize.width;
                return;
        }
    }

    /**
     * The flag is ignored, and the same factory is returned for chaining.
     */
    @Override
    public final extractor.ExtractorsFactory setTextTrackTranscodingEnabled(boolean enabled) {
        return this;
    }

    /**
     * Finishes the captured intent on its service once the task completes, whether the task
     * succeeded or failed.
     */
    @Override
    public final void onComplete(async.Task task) {
        support.IntentServiceBase service = (support.IntentServiceBase) this.target;
        Intent intent = (Intent) this.payload;
        int activeCount = support.IntentServiceBase.activeCount;
        service.finish(intent);
    }

    /**
     * The URI and response headers are ignored; the result is the same single extractor that
     * createExtractors builds.
     */
    @Override
    public final extractor.Extractor[] createExtractorsForUri(Uri uri, Map responseHeaders) {
        return createExtractors();
    }

    /**
     * Kind 22 unlocks a kit for the captured activity; any other kind unlocks a loop for the
     * captured fragment. Both add the id to a string set in the "global_preferences_key"
     * preferences, commit it, and show a toast.
     */
    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        LinkedHashSet emptySet = null;
        switch (this.kind) {
            // Kit branch: the id is checked non-null before it is stored, so a kit without an id
            // throws before any write.
            case 22:
                CaldaTixActivityV2 caldaTixActivity = (CaldaTixActivityV2) this.target;
                Kit kit = (Kit) this.payload;
                NullChecks.checkNotNullParameter(caldaTixActivity, "this$0");
                NullChecks.checkNotNullParameter(kit, "$kit");
                Log.d("studio-logs", ">>>>>>> User rewarded item");
                String kitId = kit.id;
                NullChecks.checkNotNull(kitId);
                // Private preferences shared under the same file name as the loop branch, with a
                // separate key for kits.
                SharedPreferences sharedPreferences = caldaTixActivity.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    // A missing key yields a new empty set, so the first unlock stores a set
                    // holding only this id.
                    Set<String> stringSet = sharedPreferences.getStringSet("unlocked_kits_key", new LinkedHashSet<>());
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // SetsKt.plus builds a new set rather than changing the one returned by
                    // getStringSet, which the platform says must not be modified. Adding an id
                    // that is already unlocked leaves the set the same.
                    edit.putStringSet("unlocked_kits_key", stringSet != null ? SetsKt.plus(stringSet, SetsKt.setOf(kitId)) : emptySet);
                    // commit writes synchronously on the calling thread before the toast is shown.
                    edit.commit();
                }
                // adsReady is set to true only after the unlock has been written.
                ToastHelper.make(caldaTixActivity, caldaTixActivity.getString(R.string.kit_unlocked)).show();
                caldaTixActivity.adsReady = true;
                return;
            // Loop branch: the payload is the SoundLoop, and its id is what gets added to the
            // unlocked set.
            default:
                SongsLoopsFragment songsLoopsFragment = (SongsLoopsFragment) this.target;
                SoundLoop soundLoop = (SoundLoop) this.payload;
                String loopId = soundLoop.id;
                Context context = songsLoopsFragment.ctx;
                // ctx must be set before a reward arrives. Otherwise
                // throwUninitializedPropertyAccessException reports it.
                if (context == null) {
                    NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                // Same preferences file as the kit branch, under the "unlocked_loops_key" key.
                SharedPreferences loopPreferences = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
                if (loopPreferences != null) {
                    Set<String> unlockedLoops = loopPreferences.getStringSet("unlocked_loops_key", new LinkedHashSet<>());
                    SharedPreferences.Editor loopEditor = loopPreferences.edit();
                    // Like the kit branch, a new set is built with SetsKt.plus and committed
                    // synchronously.
                    loopEditor.putStringSet("unlocked_loops_key", unlockedLoops != null ? SetsKt.plus(unlockedLoops, SetsKt.setOf(loopId)) : null);
                    loopEditor.commit();
                }
                // ctx is read again for the toast, so it is checked a second time.
                Context toastContext = songsLoopsFragment.ctx;
                if (toastContext == null) {
                    NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                // The toast text comes from the loop_unlocked string resource.
                ToastHelper.make(toastContext, toastContext.getString(R.string.loop_unlocked)).show();
                // Called after the unlock is committed, so the loop is recorded as unlocked before
                // onLoopSelected receives it.
                SongsLoopsFragment.onLoopSelected(songsLoopsFragment, soundLoop);
                return;
        }
    }
}
