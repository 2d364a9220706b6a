/*
 * A delayed task whose run() branches on an integer kind fixed at construction and casts the held
 * object to the type that kind expects. Kind 0 flushes event counts, kind 1 posts a callback to
 * the app's uploader, and kind 2 prepares and sends an upload. Kind 3 builds a deferred deep link
 * URL carrying consent parameters, enqueues it as an upload request, and asks for a rescheduling
 * when consent could not be read. Any other kind processes the next sGTM batch and schedules the
 * next run. A kind paired with the wrong object type fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.net.URL;
import java.util.List;
import java.util.Objects;

/** Delayed task whose work is chosen by the kind passed to the constructor. */
public final class DelayedRunnable extends DelayedHandlerTask {

  /**
   * Values 0 to 3 have their own branches in run(); every other value takes the default batch
   * branch.
   */
  public final int switching_field;
  public final Object unsafe;

  public DelayedRunnable(Object unsafe, TaskRuntime staticTaskRuntime, int i) {
    super(staticTaskRuntime);
    this.switching_field = i;
    this.unsafe = unsafe;
  }

  @Override
  public final void run() {
    int i = switching_field;
    Object unsafe = this.unsafe;
    switch (i) {
      case 0:
        EventCounter counter = (EventCounter) unsafe;

        counter.flushCounts();
        return;
      case 1:
        ServiceComponent clientHolder = (ClientHolder) unsafe;

        clientHolder
            .logger()
            .info
            .log("[sgtm] Starting client upload from DelayedRunnable");
        UploadClient uploadClient = ((AppService) clientHolder.service).uploader;

        // The uploader is checked before anything is posted to it.
        AppService.ensureUploader(uploadClient);
        // The callback gets this task and kind 21, which selects what it does when it runs.
        uploadClient.post(
            new ClientCallback(
                DelayedRunnable.this,
                21));
        return;
      case 2:
        UploadHelper uploadHelper = (UploadHelper) unsafe;

        uploadHelper.prepare();
        uploadHelper.logger().info.log("Starting upload from DelayedRunnable");
        uploadHelper.sender.send();
        return;
      case 3:
        {
          UploadClient uploadHelper2 = (UploadClient) unsafe;
          AppService appService = (AppService) uploadHelper2.service;
          // When this flag is on and a measurement task exists, the request is tracked on that
          // task; otherwise control falls through to the service-level path below, which does the
          // same steps but keeps its retry count on AppService.
          boolean fastDmaBehavior = appService.config.isEnabled(null, Flags.FLAG_DMA_CHECK);
          // Used as the non-zero value that marks a retry as needed.
          int retry = 1;
          if (fastDmaBehavior) {
            MeasurementTask measurementTask = appService.retry;
            if (measurementTask != null) {
              Intrinsics.checkNotNull(measurementTask);
              // The measurement task is reset before a new request is built for it.
              measurementTask.reset();
              AppService appService2 = (AppService) measurementTask.service;
              String appId = appService2.appInfo().appId();
              AppConfig appConfig = appService2.config;
              NetworkClient networkClient = appService2.network;
              IdentityStore identityStore = appService2.identity;
              AppLogger appLogger = appService2.logger;
              Boolean bool = appConfig.getBoolean("google_analytics_adid_collection_enabled");
              // Non-zero when the consent lookup should be retried.
              int scheduleRetry;
              // Leaving this block through the break keeps scheduleRetry as set from the attempt
              // count; every other path runs to the end of the block, where it is cleared.
              taskRequest:
              {
                // Only an explicit false disables collection; a missing value (null) lets the
                // request go ahead.
                if (bool != null && !bool.booleanValue()) {
                  AppService.ensureNotNull(appLogger);
                  appLogger.info.log("ADID collection is disabled from Manifest. Skipping");
                } else {
                  AppService.ensureInitialized(identityStore);
                  Pair pair = identityStore.fetchAdid(appId);
                  // The request goes ahead only when the second element is false and the first is
                  // a non-empty string, so an empty or null first element is logged as
                  // unavailable.
                  if (!((Boolean) pair.second).booleanValue() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                    AppService.ensureNotNull(networkClient);
                    if (!networkClient.isNetworkAvailable()) {
                      AppService.ensureNotNull(appLogger);
                      appLogger.warning.log("Network is not available for Deferred Deep Link request. Skipping");
                    } else {
                      StringBuilder sb = new StringBuilder();
                      // Consent parameters are added only when the settings are enabled; otherwise
                      // the query string stays empty and the URL is built without them.
                      if (appService2.settings().isEnabled()) {
                        UploadClient uploadClient2 = appService2.uploader;
                        AppService.ensureUploader(uploadClient2);
                        ServiceResult uploadIfNetworkAllowed = uploadClient2.fetchConsent();
                        Bundle data = uploadIfNetworkAllowed != null ? uploadIfNetworkAllowed.data : null;
                        if (data == null) {
                          // The count is incremented before the retry decision uses the old value:
                          // a task at 9 moves to 10 and retries, while one at 10 moves to 11 and
                          // logs "Skipping.", so retries stop after ten failed lookups.
                          int attempts = measurementTask.attempts;
                          measurementTask.attempts = attempts + 1;
                          scheduleRetry = attempts >= 10 ? 0 : retry;
                          AppService.ensureNotNull(appLogger);
                          appLogger.dmaLogger.logWith(measurementTask.attempts,
                              StringUtil.concat(new StringBuilder(69)
                                  .append("Failed to retrieve DMA consent from the service, "),
                                  attempts < 10 ? "Retrying." : "Skipping.", " retryCount"));
                          break taskRequest;
                        }
                        ConsentState consentState = ConsentState.of(100, data);
                        sb.append("&gcs=");
                        sb.append(consentState.value());
                        ConsentParser consentValues = ConsentParser.parse(100, data);
                        String cps = consentValues.cps;
                        sb.append("&dma=");
                        // Writes 0 only when dma is explicitly FALSE; TRUE or null both give 1.
                        sb.append(Objects.equals(consentValues.dma, Boolean.FALSE) ? 0 : 1);
                        // The dma_cps parameter is left out when cps is null or empty.
                        if (!TextUtils.isEmpty(cps)) {
                          sb.append("&dma_cps=");
                          sb.append(cps);
                        }
                        sb.append("&npa=");
                        // Unlike dma, npa writes 0 only for an explicit TRUE and 1 otherwise, so a
                        // query might read "&gcs=…&dma=1&npa=1".
                        sb.append(Objects.equals(ConsentParser.npa(data), Boolean.TRUE) ? 0 : 1);
                        AppService.ensureNotNull(appLogger);
                        appLogger.info.logWith(sb, "Consent query parameters to Bow");
                      }

                      UrlBuilder deferredDeepLinkBuilder = appService2.urlBuilder;
                      AppService.ensureInitialized(deferredDeepLinkBuilder);
                      ((AppService) appService2.appInfo().service).config.load();
                      String firstVal = (String) pair.first;
                      URL url = deferredDeepLinkBuilder.buildDeferredUrl(
                          identityStore.clock.currentTime() + -1L, appId, firstVal, sb.toString());
                      // When no URL can be built, nothing is enqueued and the block still ends
                      // with no retry.
                      if (url != null) {
                        AppService.ensureNotNull(networkClient);
                        // The response callback is bound to the measurement task with kind 5.
                        TaskCallback callback = new TaskCallback(measurementTask, 5);
                        networkClient.prepare();
                        Scheduler scheduler = ((AppService) networkClient.service).scheduler;
                        AppService.ensureNotNull(scheduler);
                        scheduler.enqueue(new UploadRequest(networkClient, appId, url, null, null, callback));
                      }
                    }
                  } else {
                    AppService.ensureNotNull(appLogger);
                    appLogger.info.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                  }
                }
                // Every path that does not break out ends here, so skips, successful requests and
                // missing URLs never trigger a retry.
                scheduleRetry = 0;
              }
              if (scheduleRetry != 0) {
                // Asks the uploader's own delayed task to run again with a delay argument of 2000.
                uploadHelper2.delayed.schedule(2000L);
              }
              return;
            }
          }
          // Fallback path, taken when the flag is off or no measurement task exists; it resets the
          // scheduler first.
          AppLogger appLogger2 = appService.logger;
          Scheduler scheduler = appService.scheduler;
          AppService.ensureNotNull(scheduler);
          scheduler.reset();
          NetworkClient networkClient = appService.network;
          AppService.ensureNotNull(networkClient);
          AppService.ensureNotNull(networkClient);

          String appId = appService.appInfo().appId();
          Boolean bool = appService.config.getBoolean("google_analytics_adid_collection_enabled");
          // Non-zero when the consent lookup should be retried.
          int scheduleRetry;
          serviceRequest:
          {
            if (bool != null && !bool.booleanValue()) {
              AppService.ensureNotNull(appLogger2);
              appLogger2.info.log("ADID collection is disabled from Manifest. Skipping");
            } else {
              IdentityStore identityStore = appService.identity;
              AppService.ensureInitialized(identityStore);
              Pair pair = identityStore.fetchAdid(appId);
              if (!((Boolean) pair.second).booleanValue() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                AppService.ensureNotNull(networkClient);
                if (!networkClient.isNetworkAvailable()) {
                  AppService.ensureNotNull(appLogger2);
                  appLogger2.warning.log("Network is not available for Deferred Deep Link request. Skipping");
                } else {
                  StringBuilder sb = new StringBuilder();
                  if (appService.settings().isEnabled()) {
                    UploadClient uploadClient2 = appService.uploader;
                    AppService.ensureUploader(uploadClient2);
                    ServiceResult uploadIfNetworkAllowed = uploadClient2.fetchConsent();
                    Bundle data = uploadIfNetworkAllowed != null ? uploadIfNetworkAllowed.data : null;
                    if (data == null) {
                      // This counter lives on AppService, so it carries over between runs; with
                      // the same rule as above, retries stop once it had reached 10.
                      int retryCount = appService.retryCount;
                      appService.retryCount = retryCount + 1;
                      scheduleRetry = retryCount >= 10 ? 0 : retry;
                      AppService.ensureNotNull(appLogger2);
                      appLogger2.dmaLogger.logWith(appService.retryCount,
                          StringUtil.concat(new StringBuilder(69)
                              .append("Failed to retrieve DMA consent from the service, "),
                              retryCount < 10 ? "Retrying." : "Skipping.", " retryCount"));
                      break serviceRequest;
                    }
                    ConsentState consentState = ConsentState.of(100, data);
                    sb.append("&gcs=");
                    sb.append(consentState.value());
                    ConsentParser consentValues = ConsentParser.parse(100, data);
                    String cps = consentValues.cps;
                    sb.append("&dma=");
                    sb.append(Objects.equals(consentValues.dma, Boolean.FALSE) ? 0 : 1);
                    if (!TextUtils.isEmpty(cps)) {
                      sb.append("&dma_cps=");
                      sb.append(cps);
                    }
                    sb.append("&npa=");
                    sb.append(Objects.equals(ConsentParser.npa(data), Boolean.TRUE) ? 0 : 1);
                    AppService.ensureNotNull(appLogger2);
                    appLogger2.info.logWith(sb, "Consent query parameters to Bow");
                  }
                  UrlBuilder deferredDeepLinkBuilder = appService.urlBuilder;
                  AppService.ensureInitialized(deferredDeepLinkBuilder);
                  ((AppService) appService.appInfo().service).config.load();
                  String firstVal = (String) pair.first;
                  URL url = deferredDeepLinkBuilder.buildDeferredUrl(
                      identityStore.clock.currentTime() + -1L, appId, firstVal, sb.toString());
                  if (url != null) {
                    AppService.ensureNotNull(networkClient);
                    // Here the response callback is bound to the service with kind 9.
                    ServiceCallback callback = new ServiceCallback(appService, 9);
                    networkClient.prepare();
                    Scheduler urlScheduler = ((AppService) networkClient.service).scheduler;
                    AppService.ensureNotNull(urlScheduler);
                    urlScheduler.enqueue(new UploadRequest(networkClient, appId, url, null, null, callback));
                  }
                }
              } else {
                AppService.ensureNotNull(appLogger2);
                appLogger2.info.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
              }
            }
            scheduleRetry = 0;
          }
          if (scheduleRetry != 0) {
            uploadHelper2.delayed.schedule(2000L);
          }
          return;
        }
      default:
        MeasurementService service = (MeasurementService) unsafe;

        // The executor is drained before the batch store is read.
        service.executor().drain();
        BatchStore batchDb = service.batchDb;
        MeasurementService.requireDb(batchDb);

        // Asks only for batches of the sGTM client type; only the first result is used.
        List batches = batchDb.query(null, ClientTypeSets.of(ClientType.SGTM_CLIENT), 1);
        if (!batches.isEmpty()) {
          String packageName = ((Batch) batches.get(0)).packageName;
          service.logger().info.logWith(packageName, "[sgtm] Processing next sGTM batch for app");
          // Checks that the clock is not null; the time itself comes from SystemClock.
          service.clock().getClass();
          // Records the time since boot at which this batch was handled.
          service.lastBatchTime = SystemClock.elapsedRealtime();
          Intent intent = new Intent();
          intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
          // Limits the broadcast to the package that owns the batch.
          intent.setPackage(packageName);
          MeasurementService.dispatchBroadcast(
              service.contextHolder.context,
              intent);
        }
        // The next run is scheduled whether or not a batch was found.
        service.scheduleNext();
        return;
    }
  }
}
