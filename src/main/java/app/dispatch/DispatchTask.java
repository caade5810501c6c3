/*
 * Runs one deferred action picked by an integer code, with two untyped operands whose meaning
 * depends on that code. A caller builds the task with a code and two objects, then hands it to
 * whatever thread or executor should run it. run() casts the operands to the types that code
 * expects, so pairing a code with the wrong objects fails with ClassCastException. The actions
 * cover several areas: audio log events, request queue bookkeeping, scanner results and errors
 * returned over platform channels, map tile requests, and Sentry work such as envelope sending,
 * integration setup, replay capture and cache writes.
 */
package app.dispatch;

import app.audio.GlobalEventsHolder;

import app.callbacks.CallbackAdapter;
import app.callbacks.PluginBinding;
import app.callbacks.RequestLink;

import app.camera.CameraStartState;

import app.channels.EventSink;
import app.channels.Messenger;

import app.checks.NullChecks;

import app.collections.MapUtils;

import app.common.EventEmitter;
import app.common.PendingCallback;
import app.common.PigeonChannel;
import app.common.SpotlightEnvelopeSender;

import app.config.ConfigHolder;

import app.fonts.FontCallback;

import app.jobs.JobSchedulerProvider;

import app.orientation.OrientationMapper;

import app.platform.DeviceOrientation;
import app.platform.MethodResultSender;


import app.queue.RequestQueue;

import app.requests.QueuedRequest;
import app.requests.RequestFlag;
import app.requests.RequestSnapshot;

import app.results.ResultHolder;

import app.scanner.AlreadyStartedException;
import app.scanner.CameraErrorException;
import app.scanner.CameraScanner;
import app.scanner.NoCameraException;
import app.scanner.ScannerHolder;

import app.scheduling.ReplayController;

import app.tasks.ScheduledTask;

import app.tiles.CallbackHolder;

import app.values.KeyValue;
import app.values.LazyValue;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.Choreographer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugins.googlemaps.E_2;
import io.flutter.plugins.googlemaps.s0_2;
import io.sentry.I1_2;
import io.sentry.ILogger;
import io.sentry.N_2;
import io.sentry.P_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.replay.x_2;
import io.sentry.h1_2;
import io.sentry.k_2;
import io.sentry.z_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

/** Runs one of several small callbacks; {@code kind} selects which one. */
public final class DispatchTask implements Runnable {

  /**
   * Operand whose runtime type is fixed by kind; usually the object the action is performed on.
   */
  public final Object first;
  /**
   * Second operand, usually the value delivered or the options used; its type is also fixed by
   * kind.
   */
  public final Object second;
  /**
   * Selects the branch in run(); 0 to 28 have explicit cases and any other value takes the default
   * branch.
   */
  public final int kind;

  /**
   * The argument order is first, kind, second, which differs from the field order; swapping the
   * objects gives a ClassCastException only when run() executes.
   */
  public DispatchTask(Object firstValue, int type, Object secondValue) {
    kind = type;
    first = firstValue;
    second = secondValue;
  }

  /**
   * Fixes kind to 20 so that run() passes both P_2 values to ActivityLifecycleIntegration.e.
   */
  public DispatchTask(ActivityLifecycleIntegration activityLifecycleIntegration, P_2 primary, P_2 secondary) {
    kind = 20;
    first = primary;
    second = secondary;
  }

  @Override
  public final void run() {
    switch (kind) {
      // Emits the message as an "audio.onLog" event with the text under "value"; if globalEvents
      // was never set, an uninitialized error is raised instead.
      case 0:
        AudioController plugin = (AudioController) first;
        String message = (String) second;
        NullChecks.checkParameter("$message", message);
        EventEmitter globalEvents = plugin.globalEvents;
        if (globalEvents == null) {
          NullChecks.throwUninitialized("globalEvents");
          throw null;
        }
        globalEvents.emit("audio.onLog", MapUtils.mapOf(new KeyValue("value", message)));
        return;
      case 1:
        // Same event as case 0, but the emitter is read from the holder's events field with no
        // null check.
        GlobalEventsHolder globalEventsHolder = (GlobalEventsHolder) first;
        String audioMessage = (String) second;
        NullChecks.checkParameter("$message", audioMessage);
        globalEventsHolder.events.emit("audio.onLog", MapUtils.mapOf(new KeyValue("value", audioMessage)));
        return;
      case 2:
        // Asks the backend for a request at HIGHEST priority and schedules it; any failure is
        // swallowed, so the latch is still counted down afterwards and a thread waiting on it is
        // never left blocked.
        ReplayController replayController = (ReplayController) first;
        CountDownLatch countDownLatch = (CountDownLatch) second;
        try {
          X1.j_2 request = replayController.schedulerHolder.backend.b(U1.d_2.HIGHEST);
          JobSchedulerProvider.getInstance().scheduler.schedule(request, 1);
        } catch (Exception ignored) {
        }
        countDownLatch.countDown();
        return;
      case 3:
        ConfigHolder config = (ConfigHolder) first;
        PluginBinding pluginBinding = (PluginBinding) second;
        Set mapsToAdd = new HashSet();
        if (config != null) {
          mapsToAdd.addAll(config.items);
        }
        pluginBinding.delegate.getClass();
        return;
      // getClass() throws NullPointerException on a null request, so the run fails fast before any
      // hook runs. beforeApply sees the old snapshot and afterApply sees the new one.
      case 4:
        QueuedRequest queuedRequest = (QueuedRequest) first;
        RequestSnapshot requestSnapshot = (RequestSnapshot) second;
        queuedRequest.getClass();
        requestSnapshot.beforeApply.run();
        queuedRequest.snapshot = requestSnapshot;
        queuedRequest.afterApply.run();
        return;
      case 5:
        RequestQueue requestQueue = (RequestQueue) first;
        QueuedRequest startedRequest = (QueuedRequest) second;
        // All queue bookkeeping happens while holding the queue's monitor, so waiting, active and
        // byKey change together.
        synchronized (requestQueue) {
          // The copy is taken before the started request is added. For example, with active {A}
          // and started B, active becomes {A, B}, B is processed first and then only A is
          // processed from the copy, so B is not handled twice.
          HashSet<QueuedRequest> activeCopy = new HashSet<>((HashSet<QueuedRequest>) requestQueue.active);
          ((HashSet) requestQueue.waiting).remove(startedRequest);
          ((HashSet) requestQueue.active).add(startedRequest);
          RequestSnapshot snapshot = startedRequest.snapshot;
          RequestLink link;
          // The group key is released only when there is no snapshot, no link, or the link's flag
          // is not set; a request with a set flag keeps its byKey entry.
          if (snapshot == null || (link = snapshot.link) == null || !((RequestFlag) link.payload).isSet()) {
            RequestSnapshot snapshot2 = startedRequest.snapshot;
            // The snapshot is read again and null-checked before each use, so a missing snapshot
            // or a null group key leaves byKey unchanged.
            if ((snapshot2 != null ? snapshot2.groupKey() : null) != null) {
              HashMap map = (HashMap) requestQueue.byKey;
              RequestSnapshot snapshot3 = startedRequest.snapshot;
              map.remove(snapshot3 != null ? snapshot3.groupKey() : null);
            }
          }
          requestQueue.process(startedRequest);
          for (QueuedRequest coalesced : activeCopy) {
            requestQueue.process(coalesced);
          }
        }
        return;
      case 6:
        ResultHolder wrapper = (ResultHolder) first;
        ArrayList worker = (ArrayList) second;
        wrapper.listener.onResult(worker);
        return;
      case 7:
        FontCallback fontCallback = (FontCallback) first;
        Typeface typeface = (Typeface) second;
        fontCallback.onTypeface(typeface);
        return;
      case 8:
        // Passing false to jobFinished tells the system not to reschedule the job.
        JobService jobService = (JobInfoSchedulerService) first;
        JobParameters job = (JobParameters) second;
        jobService.jobFinished(job, false);
        return;
      case 9:
        io.sentry.internal.debugmeta.c_2 scanner = (io.sentry.internal.debugmeta.c_2) first;
        Object event = second;
        // When no sink is attached, the event is dropped silently.
        EventSink sink = (EventSink) scanner.L;
        if (sink != null) {
          sink.success(event);
        }
        return;
      case 10:
        io.sentry.internal.debugmeta.c_2 errorScanner = (io.sentry.internal.debugmeta.c_2) first;
        String errorMessage = (String) second;
        NullChecks.checkParameter("$errorMessage", errorMessage);
        // Reports the message as an error with code MOBILE_SCANNER_BARCODE_ERROR and no details;
        // it is dropped when no sink is attached.
        EventSink errorSink = (EventSink) errorScanner.L;
        if (errorSink != null) {
          errorSink.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
        }
        return;
      case 11:
        CameraScanner cameraScanner = (CameraScanner) first;
        DeviceOrientation orientation = (DeviceOrientation) second;
        NullChecks.checkParameter("this$0", cameraScanner);
        NullChecks.checkParameter("$orientation", orientation);
        EventSink orientationSink = cameraScanner.eventSink;
        if (orientationSink != null) {
          // The orientation is converted by OrientationMapper before it is sent, so the receiver
          // gets the mapped value rather than the enum.
          orientationSink.success(OrientationMapper.toValue(orientation));
        }
        return;
      case 12:
        ScannerHolder scannerHolder = (ScannerHolder) first;
        String barcodeError = (String) second;
        NullChecks.checkParameter("$it", barcodeError);
        // The pending result is cleared even when it was already null, so each pending call is
        // answered at most once.
        MethodResultSender methodResultSender = (MethodResultSender) scannerHolder.pendingResult;
        if (methodResultSender != null) {
          methodResultSender.error("MOBILE_SCANNER_BARCODE_ERROR", barcodeError, null);
        }
        scannerHolder.pendingResult = null;
        return;
      case 13:
        MethodResultSender startResult = (MethodResultSender) first;
        CameraStartState state = (CameraStartState) second;
        NullChecks.checkParameter("$it", state);
        // Builds the camera start reply with eight keys; width and height are nested under "size"
        // rather than sent at the top level.
        KeyValue[] entries = new KeyValue[8];
        entries[0] = new KeyValue("textureId", state.textureId);
        entries[1] = new KeyValue("size", MapUtils.mutableMapOf(new KeyValue("width", state.width), new KeyValue("height", state.height)));
        entries[2] = new KeyValue("naturalDeviceOrientation", state.naturalDeviceOrientation);
        entries[3] = new KeyValue("handlesCropAndRotation", state.handlesCropAndRotation);
        entries[4] = new KeyValue("sensorOrientation", state.sensorOrientation);
        entries[5] = new KeyValue("currentTorchState", state.currentTorchState);
        entries[6] = new KeyValue("numberOfCameras", state.numberOfCameras);
        entries[7] = new KeyValue("cameraDirection", state.cameraDirection);
        startResult.success(MapUtils.mutableMapOf(entries));
        return;
      case 14:
        Exception it = (Exception) first;
        MethodResultSender errorResult = (MethodResultSender) second;
        NullChecks.checkParameter("$it", it);
        // The checks run in a fixed order and any other exception type becomes
        // MOBILE_SCANNER_GENERIC_ERROR, so each failure maps to exactly one error code.
        if (it instanceof AlreadyStartedException) {
          errorResult.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
        } else if (it instanceof CameraErrorException) {
          errorResult.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
        } else if (it instanceof NoCameraException) {
          errorResult.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
        } else {
          errorResult.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
        }
        return;
      case 15:
        ScannerHolder scanHolder = (ScannerHolder) first;
        List<Map<String, Object>> list = (List) second;
        NullChecks.checkParameter("$it", list);
        // Wraps the barcode list as {"name": "barcode", "data": list}, then clears the pending
        // result in the same way as case 12.
        MethodResultSender scanResult = (MethodResultSender) scanHolder.pendingResult;
        if (scanResult != null) {
          scanResult.success(MapUtils.mutableMapOf(new KeyValue("name", "barcode"), new KeyValue("data", list)));
        }
        scanHolder.pendingResult = null;
        return;
      case 16:
        CallbackHolder holder = (CallbackHolder) first;
        s0_2 coordinate = (s0_2) second;
        PendingCallback callback = (PendingCallback) holder.callback;
        h1_2 channelHost = (h1_2) callback.host;
        String overlayId = (String) callback.overlayId;
        long zoom = holder.zoom;
        // The channel name ends with the host's M value, so each host instance has its own tile
        // callback channel.
        String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" + (String) channelHost.M;
        PigeonChannel channel = new PigeonChannel((Messenger) channelHost.L_3, channelName, E_2.d, null);
        // The receiver reads the arguments by position: overlay id, tile coordinate, then zoom
        // boxed as a Long.
        ArrayList arrayList = new ArrayList(Arrays.asList(overlayId, coordinate, Long.valueOf(zoom)));
        CallbackAdapter sender = new CallbackAdapter(holder, 20, channelName);
        channel.send(arrayList, sender);
        return;
      case 17:
        k_2 observer = (k_2) first;
        I1_2 item = (I1_2) second;
        observer.g(item);
        return;
      case 18:
        z_2 shutdownHolder = (z_2) first;
        N_2 flusher = (N_2) second;
        // Passes the configured shutdown timeout, in milliseconds, to the flusher.
        flusher.j(shutdownHolder.a.getShutdownTimeoutMillis());
        return;
      case 19:
        SpotlightIntegration integration = (SpotlightIntegration) first;
        SpotlightEnvelopeSender envelope = (SpotlightEnvelopeSender) second;
        try {
          // A missing options object throws an IllegalArgumentException, which the outer catch
          // logs as a connection error.
          SentryOptions options = integration.H;
          if (options == null) {
            throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
          }
          // A connection URL set in the options takes priority; otherwise the flag
          // io.sentry.util.e.a chooses between the two fixed stream URLs.
          String spotlightUrl = options.getSpotlightConnectionUrl() != null
            ? integration.H.getSpotlightConnectionUrl()
            : io.sentry.util.e.a
              ? "http://10.0.2.2:8969/stream"
              : "http://localhost:8969/stream";
          HttpURLConnection connection = SpotlightIntegration.e(spotlightUrl);
          try (OutputStream outputStream = connection.getOutputStream();
               OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            integration.H.getSerializer().d(envelope, gzipStream);
          } catch (Throwable submitError) {
            integration.L.l(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", submitError);
          } finally {
            // The response is read and the connection closed whether or not sending succeeded.
            integration.L.h(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", connection.getResponseCode());
            SpotlightIntegration.b(connection);
          }
        } catch (Exception connectionError) {
          integration.L.l(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", connectionError);
        }
        return;
      case 20:
        ActivityLifecycleIntegration.e((P_2) first, (P_2) second);
        return;
      case 21:
        AnrIntegration anrIntegration = (AnrIntegration) first;
        SentryAndroidOptions anrOptions = (SentryAndroidOptions) second;
        // The check of L and the call to b happen under the lock M, so b is never called once L is
        // true.
        synchronized (anrIntegration.M) {
          if (!anrIntegration.L) {
            anrIntegration.b(anrOptions);
          }
        }
        return;
      case 22:
        SystemEventsBreadcrumbsIntegration breadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) first;
        SentryOptions breadcrumbOptions = (SentryOptions) second;
        // Same pattern as case 21: b is called only while X is false, checked under the lock Y.
        synchronized (breadcrumbsIntegration.Y) {
          if (!breadcrumbsIntegration.X) {
            breadcrumbsIntegration.b((SentryAndroidOptions) breadcrumbOptions);
          }
        }
        return;
      case 23:
        io.sentry.android.core.internal.util.j_2 frameTracker = (io.sentry.android.core.internal.util.j_2) first;
        ILogger logger = (ILogger) second;
        // getClass() makes a null tracker throw before the Choreographer lookup.
        frameTracker.getClass();
        try {
          // Choreographer.getInstance throws when the calling thread has no Looper; in that case
          // c0 keeps its previous value and the error is only logged.
          frameTracker.c0 = Choreographer.getInstance();
          return;
        } catch (Throwable choreographerError) {
          logger.l(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", choreographerError);
          return;
        }
      case 24:
        io.sentry.android.replay.z_2 windowRecorder = (io.sentry.android.replay.z_2) first;
        io.sentry.android.replay.viewhierarchy.e hierarchyInfo = (io.sentry.android.replay.viewhierarchy.e) second;
        NullChecks.checkParameter("this$0", windowRecorder);
        Bitmap bitmap = windowRecorder.i;
        // Drawing goes onto the recorder's own bitmap i with the transform from the lazy value k,
        // so every capture reuses the same bitmap.
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = (Matrix) ((LazyValue) windowRecorder.k).getValue();
        canvas.setMatrix(matrix);
        // Only after the hierarchy has drawn through the canvas is the bitmap passed to e.A and
        // the flags n and l updated.
        hierarchyInfo.a(new x_2(windowRecorder, 0, canvas));
        windowRecorder.e.A(bitmap);
        windowRecorder.n.set(true);
        windowRecorder.l.set(false);
        return;
      case 25:
        ScheduledTask task = (ScheduledTask) first;
        SentryOptions captureOptions = (SentryOptions) second;
        try {
          // Any Throwable from the task is logged and not rethrown, so the thread running this
          // task keeps going.
          task.run();
        } catch (Throwable captureError) {
          captureOptions.getLogger().l(SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", captureError);
        }
        return;
      case 26:
        ScheduledTask replayTask = (ScheduledTask) first;
        SentryOptions replayOptions = (SentryOptions) second;
        NullChecks.checkParameter("$options", replayOptions);
        try {
          // Same guard as case 25, but the options must not be null because the logger is read
          // from them in the catch.
          replayTask.run();
        } catch (Throwable replayError) {
          replayOptions.getLogger().l(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", replayError);
        }
        return;
      case 27:
        io.sentry.cache.g_2 cacheWriter = (io.sentry.cache.g_2) first;
        io.sentry.protocol.t_2 payload = (io.sentry.protocol.t_2) second;
        // Writes the payload under the cache key "replay.json".
        cacheWriter.q("replay.json", payload);
        return;
      case 28:
        io.sentry.cache.g_2 userWriter = (io.sentry.cache.g_2) first;
        io.sentry.protocol.E_2 user = (io.sentry.protocol.E_2) second;
        // A null user deletes the cached "user.json" entry instead of writing one.
        if (user == null) {
          userWriter.n("user.json");
          return;
        } else {
          userWriter.q("user.json", user);
          return;
        }
      default:
        // Every code other than 0 to 28 arrives here, so the operands must be a cache writer and a
        // breadcrumb.
        io.sentry.cache.g_2 breadcrumbWriter = (io.sentry.cache.g_2) first;
        io.sentry.d_2 breadcrumb = (io.sentry.d_2) second;
        try {
          ((io.sentry.cache.tape.d_2) breadcrumbWriter.b.a()).F(breadcrumb);
          return;
        } catch (IOException queueError) {
          breadcrumbWriter.a.getLogger().l(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", queueError);
          return;
        }
    }
  }
}
