/*
 * A Runnable that picks one of several unrelated tasks by taskType, reading three generic argument
 * slots whose types depend on the task. Cases 0 to 2 make remote calls through a measurement
 * service client: fetch the app instance id, record diagnostic signals, or update batch upload
 * status. Case 3 logs and finishes a job, and case 4 sends prewarm requests over a binder. Every
 * other value posts a load callback and then builds and publishes a form. Each remote branch logs
 * and returns instead of throwing when the service is absent or the call fails.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunnable2 implements Runnable {
    public final Object arg2;
    public final Object arg3;
    public final Object arg1;
    /**
     * Values 0 to 4 have their own cases; every other value runs the default branch.
     */
    public final int taskType;

    public TaskRunnable2(int i, Object obj1, Object obj2, Object obj3) {
        this.taskType = i;
        this.arg1 = obj1;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Puts the client in arg3 and the descriptor in arg1, the slot layout that cases 0 to 2 read.
     */
    public TaskRunnable2(MeasurementServiceClient client, AppDescriptor appDescriptor, Object obj, int i) {
        this.taskType = i;
        this.arg1 = appDescriptor;
        this.arg2 = obj;
        this.arg3 = client;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        // The local names cross the fields: obj is arg3, obj2 is arg2 and obj3 is arg1.
        Object obj = this.arg3;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (i) {
            case 0:
                IdResultListener resultListener = (IdResultListener) obj2;
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) obj;
                MeasurementHost host = (MeasurementHost) serviceClient.host;
                // str stays null unless the remote call returns an id, so denied consent, a
                // missing service or a failed call all deliver null.
                String str = null;
                try {
                        try {
                            MeasurementStorage storage = host.storage;
                            MeasurementHost.ensureReady(storage);
                            // Without analytics-storage consent, the cached id is cleared both in
                            // memory and in storage, and the service is not asked.
                            if (!storage.consentSettings().isGranted(ConsentCategory.ANALYTICS_STORAGE)) {
                                MeasurementLog log = host.log;
                                MeasurementHost.ensureLogReady(log);
                                log.info.log("Analytics storage consent denied; will not get app instance id");
                                IdentityState identity = host.identity;
                                MeasurementHost.ensureIdentityReady(identity);
                                identity.appInstanceId.set(null);
                                MeasurementHost.ensureReady(storage);
                                storage.appInstanceId.store(null);
                            } else {
                                MeasurementService service = serviceClient.service;
                                if (service == null) {
                                    MeasurementLog log = host.log;
                                    MeasurementHost.ensureLogReady(log);
                                    log.error.log("Failed to get app instance id");
                                } else {
                                    AppDescriptor appDescriptor = (AppDescriptor) obj3;
                                    str = service.getAppInstanceId(appDescriptor);
                                    if (str != null) {
                                        IdentityState identity = host.identity;
                                        MeasurementHost.ensureIdentityReady(identity);
                                        identity.appInstanceId.set(str);
                                        MeasurementHost.ensureReady(storage);
                                        storage.appInstanceId.store(str);
                                    }
                                    // Reached only when getAppInstanceId returns normally,
                                    // including when it returns null.
                                    serviceClient.onRemoteCallDone();
                                }
                            }
                        } catch (RemoteException e) {
                            MeasurementLog log = host.log;
                            MeasurementHost.ensureLogReady(log);
                            log.error.logException(e, "Failed to get app instance id");
                        }
                        // The finally block runs on every exit from the try, so the listener
                        // receives str whichever path was taken.
                        return;
                    } finally {
                        MeasurementUtils utils = host.utils;
                        MeasurementHost.ensureReady(utils);
                        utils.deliverAppInstanceId(str, resultListener);
                    }
                
            case 1:
                MeasurementServiceClient signalClient = (MeasurementServiceClient) obj;
                MeasurementHost signalHost = (MeasurementHost) signalClient.host;
                MeasurementService signalService = signalClient.service;
                AppDescriptor signalApp = (AppDescriptor) obj3;
                if (signalService == null) {
                    MeasurementLog log = signalHost.log;
                    MeasurementHost.ensureLogReady(log);
                    log.error.log("Discarding data. Failed to record diagnostic signal.");
                    return;
                } else {
                    signalClient.checkThread();
                    signalClient.checkReady();
                    // The version gate applies only to a remote service; below 261300 the signals
                    // are dropped with a warning.
                    if (signalClient.isRemoteService()) {
                        MeasurementUtils utils = signalHost.utils;
                        MeasurementHost.ensureReady(utils);
                        if (utils.remoteServiceVersion() < 261300) {
                            MeasurementLog log = signalHost.log;
                            MeasurementHost.ensureLogReady(log);
                            log.warning.log("Discarding data. Service does not support recordDiagnosticSignals.");
                            return;
                        }
                    }
                    List list = (List) obj2;
                    try {
                        signalService.recordDiagnosticSignals(signalApp, list);
                        signalClient.onRemoteCallDone();
                        return;
                    } catch (RemoteException e2) {
                        MeasurementLog log = signalHost.log;
                        MeasurementHost.ensureLogReady(log);
                        log.error.logException(e2, "Failed to record diagnostic signal, exception");
                        return;
                    }
                }
            case 2:
                MeasurementServiceClient uploadClient = (MeasurementServiceClient) obj;
                MeasurementHost uploadHost = (MeasurementHost) uploadClient.host;
                MeasurementService uploadService = uploadClient.service;
                AppDescriptor uploadApp = (AppDescriptor) obj3;
                UploadStatus uploadStatus = (UploadStatus) obj2;
                if (uploadService == null) {
                    MeasurementLog log = uploadHost.log;
                    MeasurementHost.ensureLogReady(log);
                    log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                } else {
                    try {
                        uploadService.updateBatchUploadStatus(uploadApp, uploadStatus);
                        uploadClient.onRemoteCallDone();
                        return;
                    } catch (RemoteException e3) {
                        MeasurementLog log = uploadHost.log;
                        MeasurementHost.ensureLogReady(log);
                        // The failure log carries the status's rowId along with the exception.
                        log.error.logWithValues(uploadStatus.rowId, e3, "[sgtm] Failed to update batch upload status, rowId, exception");
                        return;
                    }
                }
            case 3:
                TaggedHolder jobHolder = (TaggedHolder) obj3;
                MeasurementLog jobLog = (MeasurementLog) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                // After logging, the holder's target is cast to a Service that is also a
                // JobFinisher and is told to finish the job with these parameters.
                jobLog.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) ((Service) jobHolder.target)).finishJob(jobParameters);
                return;
            case 4:
                HsdpClient hsdpClient = (HsdpClient) obj3;
                List list2 = (List) obj2;
                ads_mobile_sdk.o81 callback = (ads_mobile_sdk.o81) obj;
                try {
                    HsdpService hsdpService = (HsdpService) hsdpClient.binding.service;
                    // If the binding holds no service, nothing is sent and the callback is not
                    // used here.
                    if (hsdpService != null) {
                        String packageName = hsdpClient.context.getPackageName();

                        ArrayList arrayList = new ArrayList();
                        Iterator iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            // Each request becomes a UrlBinding that pairs its original url with
                            // the url composed from its path and query parts, plus its options.
                            HsdpPrewarmRequest request = (HsdpPrewarmRequest) iterator.next();
                            String str2 = request.url;
                            arrayList.add(new UrlBinding(str2, UrlComposer.compose(str2, request.pathPart, request.queryPart).toString(), request.options));
                        }

                        PrewarmCallbackBinder callbackBinder = new PrewarmCallbackBinder(hsdpClient, callback);
                        BinderProxyBase proxy = (HsdpServiceProxy) hsdpService;
                        // The parcel carries the package name, the typed list and the callback
                        // binder in that order, then is transacted with code 1.
                        Parcel parcel = proxy.obtainParcel();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(arrayList);
                        int i2 = ParcelHelper.token;
                        parcel.writeStrongBinder(callbackBinder);
                        proxy.transact(parcel, 1);
                    }
                } catch (DeadObjectException e4) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e4);
                } catch (RemoteException e5) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e5);
                }
                return;
            default:
                ObjectBundle loader = (ObjectBundle) obj3;
                LoadCallback loadCallback = (LoadCallback) obj2;
                LoadResult loadResult = (LoadResult) obj;
                // The callback task is posted to the loader's handler before the status check, so
                // it is queued for every result.
                CallbackTask notifyTask = new CallbackTask(loadCallback, 4);
                ((Handler) loader.base).post(notifyTask);
                // Status 2 stops here, after the callback post and before any form is built.
                if (loadResult.status == 2) {
                    return;
                }
                FormLoader formLoader = (FormLoader) loader.formLoader;
                FormResources formResources = (FormResources) formLoader.resourcesRef.get();
                // The resources come from a reference whose get can return null; then an error is
                // logged and no form is built.
                if (formResources == null) {
                    Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    return;
                }
                ObjectBundle component = (ObjectBundle) ((ComponentWrapper) formLoader.componentProvider.get()).component;
                ScopedProvider scopedProvider = ScopedProvider.of(new TaggedHolder((FlagValue) component.base, 6));
                FlagValue num = new FlagValue(formResources);
                ResponseHandler responseHandler = new ResponseHandler(9);
                FlagValue flagValue = (FlagValue) component.base;
                ScopedProvider scopedFlag = (ScopedProvider) component.firstProvider;
                FormOptions formOptions = (FormOptions) component.options;
                ScopedProvider scopedFlag2 = (ScopedProvider) component.secondProvider;
                StorageMetadata storageMetadata = new StorageMetadata(flagValue, scopedProvider, scopedFlag, formOptions, responseHandler, scopedFlag2);
                ProviderPair providerPair = new ProviderPair(scopedProvider, storageMetadata);
                ScopedProvider scopedProvider2 = (ScopedProvider) component.thirdProvider;
                ScopedProvider scopedProvider3 = (ScopedProvider) component.fourthProvider;
                ScopedProvider of = ScopedProvider.of(new FormFactory(flagValue, scopedProvider2, scopedProvider, scopedFlag2, num, providerPair, scopedProvider3));
                // The delegate can be set only once; if it is already set, reportAlreadySet is
                // called and no form is posted.
                if (responseHandler.delegate == null) {
                    responseHandler.delegate = of;
                    LoadedForm loadedForm = (LoadedForm) responseHandler.get();
                    loadedForm.ready = true;
                    // The form is marked ready before being handed, with the form loader, to a
                    // task posted on the main handler.
                    MainThreadHolder.mainHandler.post(new DispatchTask(20, formLoader, loadedForm));
                    return;
                } else {
                    Logger4.reportAlreadySet();
                    return;
                }
        }
    }
}
