/*
 * Runnable that does one of two unrelated jobs, chosen by the mode set in its constructor: mode 0
 * builds and shows a rewarded-ad prompt dialog for an activity, and any other mode performs one
 * HTTP request and reports the outcome to a completer. The generic fields change meaning per mode:
 * payload, target, option and bytes hold the manager, activity, download limit and callback for
 * the dialog, and the client, completer, content type and body for the request. The post flag also
 * changes meaning. In the dialog it picks the loading-then-show path over logging the prompt as
 * viewed at once. In the request it sends a POST with a body.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public final class AdRequestTask implements Runnable {
    /**
     * 0 selects the dialog path; every other value takes the HTTP path, and the HTTP constructor
     * stores 1.
     */
    public final int mode;
    public final Object payload;
    public final String url;
    public final Object target;
    public final boolean post;
    public final Object option;
    public final Object bytes;

    /**
     * HTTP-mode constructor; the body is written only when post is true, and a null contentType
     * leaves the Content-Type header unset.
     */
    public AdRequestTask(ads_mobile_sdk.r91 client, String url, hb1 completer, boolean post, String contentType, byte[] body) {
        this.mode = 1;
        this.payload = client;
        this.url = url;
        this.target = completer;
        this.post = post;
        this.option = contentType;
        this.bytes = body;
    }

    /**
     * Dialog-mode constructor; url is used only when the download limit is UnlimitedDownloads.
     */
    public AdRequestTask(AdvertBannerManager manager, MainActivity activity, DownloadLimit downloadLimit, Callback callback, boolean post, String url) {
        this.mode = 0;
        this.payload = manager;
        this.target = activity;
        this.option = downloadLimit;
        this.bytes = callback;
        this.post = post;
        this.url = url;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String downloadUrl = null;
        Object obj = this.payload;
        switch (i) {
            case 0:
                AdvertBannerManager advertBannerManager = (AdvertBannerManager) obj;
                MainActivity activity = (MainActivity) this.target;
                DownloadLimit downloadLimit = (DownloadLimit) this.option;
                Callback callback = (Callback) this.bytes;
                RewardedAdManager rewardedAdManager = advertBannerManager.getBannerView();
                AnalyticsLogger analyticsLogger = rewardedAdManager.analytics;
                // Maps the limit's ordinal to dialog text and reward feature: 0 is CV scan, 1
                // unlimited downloads with no title, 2 AI assistant; any other ordinal logs an
                // unexpected branch and returns before anything is loaded or shown.
                int ordinal = downloadLimit.ordinal();
                AdSettings adSettings;
                if (ordinal == 0) {
                    adSettings = new AdSettings(Integer.valueOf(R.string.rewarded_ad_dialog_cv_scan_title), R.string.rewarded_ad_dialog_cv_scan_message, RewardFeature.CvScan);
                } else if (ordinal == 1) {
                    adSettings = new AdSettings(null, R.string.rewarded_ad_dialog_donwloads_message, RewardFeature.UnlimitedDownloads);
                } else if (ordinal != 2) {
                    Logger2.unexpectedBranch();
                    return;
                } else {
                    adSettings = new AdSettings(Integer.valueOf(R.string.rewarded_ad_dialog_ai_assistant_title), R.string.rewarded_ad_dialog_ai_assistant_message, RewardFeature.CvAssistant);
                }
                rewardedAdManager.load(downloadLimit);
                // Only the downloads case carries the URL; for other limits downloadUrl stays
                // null, which also leaves the cancel listener unset below.
                if (downloadLimit == DownloadLimit.UnlimitedDownloads) {
                    downloadUrl = this.url;
                }
                AdRequest adRequest = new AdRequest(activity, downloadLimit, callback, downloadUrl);
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_rewarded_ad_request);
                TextView textView = (TextView) dialog.findViewById(R.id.reward_ad_request_title);
                Number number = adSettings.titleRes;
                // 8 and 0 are View.GONE and View.VISIBLE, so the title view is hidden for the
                // downloads prompt, whose settings carry no title.
                textView.setVisibility(number == null ? 8 : 0);
                if (number != null) {
                    textView.setText(RewardedAdManager.getString(number.intValue()));
                }
                TextView textView2 = (TextView) dialog.findViewById(R.id.reward_ad_request_message);
                int messageRes = adSettings.messageRes;
                textView2.setText(RewardedAdManager.getString(messageRes));
                Button button = (Button) dialog.findViewById(R.id.reward_ad_request_upgrade_button);
                // Bit 8 is Paint.UNDERLINE_TEXT_FLAG, so the upgrade button text is underlined
                // while its existing paint flags are kept.
                button.setPaintFlags(button.getPaintFlags() | 8);
                // A remote config flag read from the manager's current snapshot picks the
                // alternative upgrade label; otherwise the standard upgrade text is used.
                button.setText(RemoteConfigFlags.isEnabled((RemoteConfigSnapshot) rewardedAdManager.pool.invoke(), R.string.REMOTE_CONFIG_KEY_ADS_REWARD_AD_REQUEST_UPGRADE_BUTTON_PRO_COPY) ? AppStrings.get(R.string.reward_ad_request_upgrade_button_pro_test) : AppStrings.get(R.string.action_upgrade));
                button.setOnClickListener(new UpgradeButtonListener(rewardedAdManager, adRequest, dialog, adSettings, 0));
                // The same two state objects go to the dismiss, cancel and action-button listeners
                // and to showWhenReady, so all of them share these instances.
                qt8 dismissState = new qt8();
                mt8 cancelState = new mt8();
                dialog.setOnDismissListener(new PromptDismissListener(dismissState, rewardedAdManager, downloadLimit));
                if (downloadUrl != null) {
                    dialog.setOnCancelListener(new PromptCancelListener(cancelState, rewardedAdManager, downloadUrl));
                }
                ((Button) dialog.findViewById(R.id.reward_ad_request_action_button)).setOnClickListener(new ActionButtonListener(dialog, dismissState, rewardedAdManager, downloadLimit, cancelState, this.post, downloadUrl, activity, adRequest, adSettings));
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width
                    // and wraps its height, applied after show() and skipped if there is no
                    // window.
                    window.setLayout(-1, -2);
                }
                // With post set, the dialog first shows a loading state for the message and hands
                // the rest to showWhenReady; otherwise the prompt is logged as viewed at once,
                // including a download-stage event whose URL may be null.
                if (this.post) {
                    RewardedAdManager.showLoadingState(dialog, messageRes);
                    RewardedAdManager.showWhenReady(dialog, dismissState, rewardedAdManager, downloadLimit, cancelState, this.post, downloadUrl, activity, adRequest, adSettings);
                    return;
                } else {
                    analyticsLogger.logItemEvent(R.string.analysis_event_rewarded_ad_prompt_viewed, downloadLimit.name());
                    RewardedAdManager.reportRewardedFinished(downloadLimit);
                    analyticsLogger.logCvDownloadStage(downloadUrl, "rewarded_prompt", "shown");
                    return;
                }
            default:
                ads_mobile_sdk.r91 client = (ads_mobile_sdk.r91) obj;
                hb1 completer = (hb1) this.target;
                String contentType = (String) this.option;
                byte[] body = (byte[]) this.bytes;
                // The client's timeout is cast to int for both connect and read timeouts, so a
                // value above Integer.MAX_VALUE would wrap.
                long timeout = client.c;
                HttpURLConnection httpURLConnection = null;
                try {
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) URI.create(this.url).toURL().openConnection();
                    httpURLConnection = httpURLConnection2;
                    // Registers a task holding the connection on the completer's future, to run on
                    // the client's executor; when the completer has no future, nothing is
                    // registered.
                    ConnectionRunnable cancelTask = new ConnectionRunnable(httpURLConnection2, 4);
                    ExecutorService executorService = client.a;
                    u4 cancellationFuture = completer.c;
                    if (cancellationFuture != null) {
                        cancellationFuture.a(cancelTask, executorService);
                    }
                    httpURLConnection2.setRequestProperty("User-Agent", client.b);
                    httpURLConnection2.setConnectTimeout((int) timeout);
                    httpURLConnection2.setReadTimeout((int) timeout);
                    // Output mode is enabled before the output stream is opened; a null body makes
                    // write throw, which ends in the failure path below.
                    if (this.post) {
                        httpURLConnection2.setDoOutput(true);
                        httpURLConnection2.setRequestMethod("POST");
                        if (contentType != null) {
                            httpURLConnection2.setRequestProperty("Content-Type", contentType);
                        }
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection2.getOutputStream());
                        // On a write failure the stream is still closed, any close error is
                        // attached as suppressed, and the original is rethrown, as
                        // try-with-resources would do.
                        try {
                            bufferedOutputStream.write(body);
                        } catch (Throwable th) {
                            try {
                                bufferedOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        bufferedOutputStream.close();
                    }
                    // The status code is handed on together with the body; no status check happens
                    // in this method.
                    int responseCode = httpURLConnection2.getResponseCode();
                    byte[] responseBody = ads_mobile_sdk.r91.a(httpURLConnection2, responseCode);
                    completer.a(new ads_mobile_sdk.q91(responseBody, responseCode));
                } catch (SocketTimeoutException e) {
                    completer.b(new TimeoutException("Timeout: " + e.getMessage()));
                } catch (Throwable th) {
                    completer.b(th);
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
        }
    }
}
