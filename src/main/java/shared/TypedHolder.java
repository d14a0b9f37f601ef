/*
 * Holds one value and an integer kind, and implements many unrelated callback, provider and
 * listener interfaces on that pair. The constructors set kind and value; the kind-only constructor
 * allocates a fresh container that depends on the kind. Each interface method casts value to the
 * type it needs, so a holder must be built with the matching value before that method is called,
 * or the cast throws ClassCastException. Only the two menu callbacks and toString branch on kind.
 * The methods share no state except these two fields, and setProducts is the only method that
 * replaces value after construction.
 */
package shared;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.u01;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.common.collect.ImmutableList;

import adconfig.FlagRegistry;
import adlog.AdLogger;
import adservices.AdServices;
import api.ApiFailure;
import appset.AppSetClient;
import audio.AudioEventTask;
import audio.AudioRenderer;
import builders.ConfigCollector;
import channels.BufferedSink;
import channels.EventSink;
import channels.SinkCore;
import client.ClientConnection;
import common.ConnectionOutcome;
import connection.ConnectionRequestHandler;
import events.EventCallback;
import fonts.FontEntry;
import fonts.FontStyleReader;
import formats.MimeUtil;
import formats.TrackFormat;
import graphics.RenderCallback;
import image.DecoderDefaults;
import inject.ValueProvider;
import loading.LoadException;
import loading.LoadTask;
import measurement.EventLogger;
import measurement.EventRecorder;
import measurement.LogChannel;
import measurement.MeasurementHost;
import measurement.MeasurementListener;
import measurement.ScopedComponent;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.ListeningMenuView;
import toolbar.HostToolbar;
import menu.ShownMenu;
import menuhost.ProviderEntry;
import util.NullChecks;
import pending.CompletionSignal;
import playback.PlaybackComponent;
import reporting.CsiReporter;
import results.SendOutcome;
import scheduling.PriorityConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulePolicy;
import signals.SignalGenerator;
import signals.WebViewHandle;
import storage.FlushTarget;
import store.SizedStore;
import tasks.TaskContinuation;
import tasks.TaskState;
import text.TextViewBinder;
import time.TimeSource;
import toolbar.MenuClickRelay;
import transport.DeliveryPriority;
import util.LogUtil;
import util.PlatformUtil;
import billing.BillingListener;
import billing.BillingOutcome;
import billing.ProductSpec;
import viewcompat.ContentInfoSource;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderBase;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance serves one role at a time. Which interface methods can be called on it depends on
 * the runtime type of value, not on the declared interfaces.
 */
public final class TypedHolder implements MenuItemHoverListener, ValueProvider, MenuBuilder.Callback, RenderCallback, FontStyleReader, ContentInfoSource, PlaybackComponent, DecoderDefaults, BillingListener, ConnectionRequestHandler, FlushTarget, u01, EventCallback, TaskContinuation, MeasurementListener {
    /**
     * Set once by a constructor. onMenuItemSelected and onMenuModeChange treat 3 as a
     * ListeningMenuView payload, and toString treats 7 as a ContentInfo payload.
     */
    public int kind;
    /**
     * Payload whose type each method assumes without checking. Most methods cast it directly, so a
     * wrong type surfaces as ClassCastException.
     */
    public Object value;

    /**
     * Builds a kind 11 holder around the renderer that onAudioSinkError later reads.
     */
    public TypedHolder(AudioRenderer audioSink) {
        this(11, audioSink);
    }

    /**
     * Rejects a null view before any binder is built, so kind 10 never wraps a null TextView.
     */
    public TypedHolder(TextView view) {
        this.kind = 10;
        if (view != null) {
            this.value = new TextViewBinder(view);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }

    /**
     * The argument is ignored and value stays null. Any method that dereferences value fails on a
     * holder built this way.
     */
    public TypedHolder(Object obj) {
        this.kind = 20;
    }

    /**
     * Kinds that get no branch of their own fall through to an empty ArrayDeque. For example, kind
     * 5 or kind 3 built here both hold a deque.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind == 8) {
            // Pick the insets builder matching the platform level
            int sdkInt = Build.VERSION.SDK_INT;
            // API 30 and newer get the 30 builder, exactly 29 gets the 29 builder, and anything
            // older gets the base builder.
            if (sdkInt >= 30) {
                this.value = new InsetsBuilderApi30();
            } else if (sdkInt >= 29) {
                this.value = new InsetsBuilderApi29();
            } else {
                this.value = new InsetsBuilderBase();
            }
        } else if (kind == 13) {
            this.value = new SizedStore(9);
        } else if (kind == 15) {
            // A copy-on-write list lets readers iterate while other threads add, without
            // ConcurrentModificationException.
            this.value = new CopyOnWriteArrayList<>();
        } else if (kind == 18) {
            this.value = new HashMap<>();
        } else if (kind == 21) {
            // Kind 21 gets a map that allows concurrent updates, unlike the plain HashMap given to
            // kind 18.
            this.value = new ConcurrentHashMap<>();
        } else {
            this.value = new ArrayDeque<>();
        }
    }

    /**
     * The platform returns null when no provider matches the URI. query2 and close both tolerate a
     * null client, and close must be called to release a non-null one.
     */
    public TypedHolder(Context context, Uri uri) {
        this(6, context.getContentResolver().acquireUnstableContentProviderClient(uri));
    }

    /**
     * requireNonNull throws before assignment, so a kind 7 holder never stores a null ContentInfo.
     */
    public TypedHolder(ContentInfo info) {
        this.kind = 7;
        Objects.requireNonNull(info);
        this.value = info;
    }

    public TypedHolder(CompletionSignal taskCompletionSource) {
        this(16, taskCompletionSource);
    }

    public TypedHolder(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Success path for webview setup. It logs unconditionally, and the reporting and state change
     * below happen only when the flag read from the registry is true.
     */
    @Override
    public void e(Object obj) {
        WebViewHandle handle = (WebViewHandle) obj;
        AdLogger.info("Initialized webview successfully for SDKCore.");
        ce flag = he.y8;
        if (((Boolean) FlagRegistry.instance.flags.read(flag)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.value;
            // Reports the current attempt count before marking the generator initialized. Once
            // initialized is true, the retry check in D stops further attempts.
            CsiReporter.report(generator.reporter, generator.requestInfo, "sgs", new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
            ((SignalGenerator) this.value).initialized.set(true);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, propagate unwrapped
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(th), which satisfies flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns true only when the kind 3 path finds a listener and the menu host consumes the item.
     * Every other outcome returns false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 3:
                // A missing listener means nobody handles the click, so the item is reported as
                // not consumed.
                ActionMenuView.OnMenuItemClickListener listener = ((ListeningMenuView) this.value).onMenuItemClickListener;
                if (listener == null) {
                    return false;
                }
                MenuClickRelay relay = (MenuClickRelay) listener;
                // The listener is assumed to be a MenuClickRelay whose target is both a
                // HostToolbar and a Toolbar. The getClass calls that follow only throw
                // NullPointerException on null and otherwise have no effect.
                if (((HostToolbar) relay.target).menuHost.handleItemSelected(menuItem)) {
                    return true;
                }
                ((Toolbar) relay.target).getClass();
                return false;
            // Other kinds ignore the item and return false after confirming value is a non-null
            // Toolbar.
            default:
                ((Toolbar) this.value).getClass();
                return false;
        }
    }

    /**
     * Cancels every pending hover task, because a null token matches all callbacks. It then
     * schedules the next submenu relative to the menu under the pointer.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.value).hoverHandler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) this.value).shownMenus.size();
        int index = 0;
        // Linear search for the hovered menu among the shown menus. The index becomes -1 when it
        // is not found, and the method then returns without posting.
        while (true) {
            if (index < size) {
                if (menu == ((CascadingPopup) this.value).shownMenus.get(index).menu) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // The menu after the hovered one is passed on. When the hovered menu is last, for example
        // index 2 of 3 shown menus, nextIndex 3 is out of range and null is passed.
        int nextIndex = index + 1;
        // The task is posted with the hovered menu as its token, so onItemHoverExit can cancel
        // just this menu's pending open.
        ShownMenu nextMenu = nextIndex < ((CascadingPopup) this.value).shownMenus.size() ? ((CascadingPopup) this.value).shownMenus.get(nextIndex) : null;
        // Open the hovered submenu after a short delay
        ((CascadingPopup) this.value).hoverHandler.postAtTime(new HoverRunnable(this, nextMenu, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Priority comes from the font entry's weight; isEnabled reads the same entry's italic flag.
     */
    @Override
    public int readPriority(Object element) {
        return ((FontEntry) element).weight;
    }

    /**
     * Only kind 7 uses the ContentInfo wrapper text; every other kind falls back to the Object
     * identity string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Maps an app set ID task failure to a clearer outcome. The result may be the same task, a new
     * failed task, or the fallback client's task.
     */
    @Override
    public Object mapFailure(TaskState task) {
        AppSetClient client = (AppSetClient) this.value;
        // Successful and canceled tasks pass through unchanged, so only real failures are
        // examined.
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        // Only ApiFailure status codes are mapped; any other exception type returns the original
        // task.
        if (exception instanceof ApiFailure) {
            int statusCode = ((ApiFailure) exception).status.statusCode;
            if (statusCode == 43000) {
                TaskState failed = new TaskState();
                failed.setException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                return failed;
            }
            // These four codes switch to the fallback client's lookup instead of failing, so the
            // caller receives that client's task.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return client.fallback.getAppSetIdInfo();
            }
            if (statusCode == 15) {
                TaskState failed = new TaskState();
                failed.setException(new Exception("The operation to get app set ID timed out. Please try again later."));
                return failed;
            }
        }
        // Status codes not listed above, and non-ApiFailure exceptions, keep the original failed
        // task.
        return task;
    }

    /**
     * Builds a SchedulePolicy with one config per delivery priority and the clock from the wrapped
     * provider. DEFAULT waits 30000 ms, HIGHEST waits 1000 ms, and VERY_LOW waits 86400000 ms (24
     * hours) and requires device idle; each has a 24 hour maximum.
     */
    @Override
    public Object get() {
        // The wrapped provider is asked for the clock first, so its failure aborts before any
        // config is built.
        TimeSource clock = (TimeSource) ((ValueProvider) this.value).get();
        ConfigCollector collector = new ConfigCollector(8);
        DeliveryPriority defaultPriority = DeliveryPriority.DEFAULT;
        ValueBuilder defaultBuilder = new ValueBuilder(20);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delay = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        PriorityConfig defaultConfig = defaultBuilder.build();
        ((Map) collector.entries).put(defaultPriority, defaultConfig);
        DeliveryPriority highestPriority = DeliveryPriority.HIGHEST;
        ValueBuilder highestBuilder = new ValueBuilder(20);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delay = 1000L;
        highestBuilder.maxDelay = 86400000L;
        PriorityConfig highestConfig = highestBuilder.build();
        ((Map) collector.entries).put(highestPriority, highestConfig);
        DeliveryPriority veryLowPriority = DeliveryPriority.VERY_LOW;
        ValueBuilder veryLowBuilder = new ValueBuilder(20);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        veryLowBuilder.delay = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        // VERY_LOW overwrites its empty flag set with an unmodifiable set holding DEVICE_IDLE.
        ScheduleFlag[] idleFlags = new ScheduleFlag[1];
        idleFlags[0] = ScheduleFlag.DEVICE_IDLE;
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = idleFlagSet;
        PriorityConfig veryLowConfig = veryLowBuilder.build();
        ((Map) collector.entries).put(veryLowPriority, veryLowConfig);
        // The clock is stored before the null check, so a null clock still throws the missing
        // property error.
        collector.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Succeeds only if the three entries cover every DeliveryPriority constant. If the enum
        // had a fourth constant, this would throw IllegalStateException.
        if (((Map) collector.entries).keySet().size() >= DeliveryPriority.values().length) {
            Map configs = (Map) collector.entries;
            // The filled map moves to the policy and the collector gets a fresh empty map, so
            // later puts on the collector cannot alter the returned policy.
            collector.entries = new HashMap();
            return new SchedulePolicy((TimeSource) collector.clock, configs);
        }
        throw new IllegalStateException("Not all priorities have been configured");
    }

    /**
     * Logs the sink error, then posts an AudioEventTask tagged 1 to the handler taken from the
     * renderer's dispatcher.
     */
    public final void onAudioSinkError(Exception exc) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        l3_2 dispatcher = ((AudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) dispatcher.e;
        // With no handler the error is only logged and listeners never hear of it.
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, exc, 1));
        }
    }

    /**
     * Failure path for webview setup. It reports the exception, sends an "sgf" event with the
     * reason and attempt count, logs, and then may retry.
     */
    @Override
    public void D(Throwable th) {
        AdServices.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = (SignalGenerator) this.value;
        // th.getMessage may be null, in which case the pair carries a null reason.
        CsiReporter.report(generator.reporter, generator.requestInfo, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.value).initAttempts.get())));
        AdLogger.error("Failed to initialize webview for loading SDKCore. ", th);
        ce flag = he.y8;
        FlagRegistry registry = FlagRegistry.instance;
        // Retry the initialization until the configured attempt limit is reached
        if (((Boolean) registry.flags.read(flag)).booleanValue() && !((SignalGenerator) this.value).initialized.get() && ((SignalGenerator) this.value).initAttempts.getAndIncrement() < ((Integer) registry.flags.read(he.z8)).intValue()) {
            ((SignalGenerator) this.value).initializeWebView();
        }
    }

    /**
     * A non-empty name goes to MeasurementHost.unsupported, and this path ends by throwing, so it
     * never records anything.
     */
    @Override
    public void logEvent(String str, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            ((EventRecorder) this.value).getClass();
            MeasurementHost.unsupported();
            throw null;
        }
        // A null or empty name records an "_err" event with origin "auto", the given bundle and
        // the current wall-clock time.
        EventRecorder recorder = (EventRecorder) this.value;
        ((MeasurementHost) recorder.host).clock.getClass();
        recorder.record("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * Kind 3 forwards to the view's menu callback when one is set. Other kinds refresh the
     * toolbar's menu providers, but only while the overflow menu is closed.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 3:
                MenuBuilder.Callback callback = ((ListeningMenuView) this.value).menuCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                break;
            default:
                // The value must be both a Toolbar and a HostToolbar, because both casts are
                // applied to the same object.
                boolean overflowShowing = ((Toolbar) this.value).isOverflowMenuShowing();
                if (!overflowShowing) {
                    for (ProviderEntry entry : ((HostToolbar) this.value).menuHost.providers) {
                        entry.provider.prepare();
                    }
                }
                ((Toolbar) this.value).getClass();
                break;
        }
    }

    /**
     * Offers the billing outcome to the buffered sink and repeats the offer while the sink answers
     * retry.
     */
    @Override
    public void dispatchEvent(BillingOutcome outcome) {
        EventSink sink = (EventSink) this.value;
        NullChecks.checkNotNullParameter(outcome, "it");
        SinkCore core = (BufferedSink) sink;
        Object result;
        // The loop condition reduces to result == retry. A closed, failed or any other answer ends
        // the loop, and that outcome is dropped without being reported.
        do {
            result = core.offer(core.currentState(), outcome);
        } while (result != SendOutcome.closed && result != SendOutcome.failed && result == SendOutcome.retry);
    }

    /**
     * Cancels only the delayed submenu open posted with this menu as its token, leaving other
     * menus' tasks intact.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingPopup) this.value).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean isEnabled(Object element) {
        return ((FontEntry) element).italic;
    }

    /**
     * Returns a value built by s5_2.b. A missing or non-image MIME type passes 0 as the first
     * argument, a supported image type passes 4, and an unsupported image type passes 1.
     */
    public final int getImageSupportFlags(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // The null check comes first so the image test never receives a null MIME type.
        if (mimeType == null || !MimeUtil.isImage(mimeType)) {
            return s5_2.b(0, 0, 0, 0);
        }
        int sdkInt = PlatformUtil.SDK_INT;
        String imageMimeType = format.sampleMimeType;
        imageMimeType.getClass();
        int typeIndex = -1;
        // Maps the MIME type to an index; any image type not listed, such as image/gif, stays at
        // -1.
        switch (imageMimeType) {
            case "image/heif":
                typeIndex = 0;
                break;
            case "image/jpeg":
                typeIndex = 1;
                break;
            case "image/webp":
                typeIndex = 2;
                break;
            case "image/bmp":
                typeIndex = 3;
                break;
            case "image/png":
                typeIndex = 4;
                break;
            default:
                break;
        }
        boolean supported;
        // HEIF depends on the SDK, while JPEG, WebP, BMP and PNG are accepted on any level. For
        // example, image/heif on SDK 24 yields unsupported, so the first argument is 1.
        switch (typeIndex) {
            case 0:
                // HEIF decoding needs API 26
                supported = PlatformUtil.SDK_INT >= 26;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                supported = true;
                break;
            default:
                supported = false;
                break;
        }
        return supported ? s5_2.b(4, 0, 0, 0) : s5_2.b(1, 0, 0, 0);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Blocks until the loader finishes, then surfaces any stored load failure to the caller.
     */
    @Override
    public void flush() {
        try {
            LoadTask task = (LoadTask) this.value;
            // await must finish first, because the failure field is read only after the load has
            // ended.
            task.loader.await();
            LoadException failure = task.failure;
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable th) {
            // Every throwable, including the LoadException thrown just above, propagates
            // unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Returns null when there is no client or the remote call fails, so callers must handle a null
     * cursor.
     */
    @Override
    public Cursor query2(Uri uri, String[] projection, String[] selectionArgs) {
        // A holder created with an unmatched URI has a null client, and querying it yields null
        // instead of throwing.
        if (((ContentProviderClient) this.value) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) this.value).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void sendRequest(ConnectionOutcome request) {
        ((ClientConnection) this.value).handleRequest(request);
    }

    /**
     * Validates the product list and then replaces value with the result of t2_2.p, which changes
     * what any later cast of value sees.
     */
    public void setProducts(ImmutableList products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects the distinct product types. "play_pass_subs" entries are excluded, so they may
        // be mixed with any one other type.
        HashSet hashSet = new HashSet();
        com.google.common.collect.UnmodifiableListIterator iterator = products.listIterator(0);
        while (true) {
            if (iterator.hasNext()) {
                ProductSpec product = (ProductSpec) iterator.next();
                // For example, "subs", "subs" and "play_pass_subs" leave the set {subs} and pass,
                // while "inapp" with "subs" gives two types and throws.
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            } else if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            } else {
                this.value = t2_2.p(products);
                return;
            }
        }
    }

    /**
     * Releases the provider client if one was acquired. A null client from an unmatched URI is
     * skipped.
     */
    @Override
    public void close() {
        Object obj = this.value;
        if (((ContentProviderClient) obj) != null) {
            ((ContentProviderClient) obj).release();
        }
    }

    /**
     * Picks a log channel from level and flags, then logs str with up to three items from data.
     */
    public void logWithLevel(int level, String str, List data, boolean monitored, boolean fromService) {
        LogChannel channel;
        // Level 1 maps to error; level 2 to warning; level 4 to debug; level 5 to verbose; every
        // other level, including 3 and 0, maps to info. For example, level 3 gives index 2, which
        // matches no branch and falls to info.
        int index = level - 1;
        // Each branch fetches the host's logger and checks it is initialized before taking a
        // channel from it.
        if (index == 0) {
            EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.errorLog;
        } else if (index == 1) {
            if (monitored) {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.warningMonitorLog;
            } else if (fromService) {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.serviceWarningLog;
            } else {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.warningLog;
            }
        } else if (index != 3) {
            if (index != 4) {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.infoLog;
            } else if (monitored) {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.verboseMonitorLog;
            } else if (fromService) {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.serviceVerboseLog;
            } else {
                EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.verboseLog;
            }
        } else {
            EventLogger logger = ((MeasurementHost) ((ScopedComponent) this.value).host).logger;
            MeasurementHost.checkInitialized(logger);
            channel = logger.debugLog;
        }
        // One, two or three items each use a matching overload; an empty list or one with more
        // than three items logs str alone and drops the data.
        int size = data.size();
        if (size == 1) {
            channel.logWithArg(data.get(0), str);
        } else if (size == 2) {
            channel.logWithArgs(data.get(0), str, data.get(1));
        } else if (size == 3) {
            channel.logWithThreeArgs(str, data.get(0), data.get(1), data.get(2));
        } else {
            channel.log(str);
        }
    }
}
