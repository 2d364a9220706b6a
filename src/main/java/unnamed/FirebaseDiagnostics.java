/*
 * Builds a map of diagnostic attributes for an error whose cause chain holds a FirebaseException.
 * buildFailureAttributes classifies the first such exception by its message text and adds its auth
 * or installations code. It then probes the app's package name, installer, signing fingerprints,
 * network state, Firebase options and signed-in user state. Most probes run inside try/catch and
 * wrap a caught Throwable as a kotlin Result.Failure, so a failing probe records "unavailable"
 * instead of throwing. putLazyValue, getSha1Fingerprints and isNetworkAvailable are the shared
 * helpers these probes call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class FirebaseDiagnostics {
   /**
    * Runs the provider and stores its string under key, cut to 1024 characters. A thrown Throwable
    * becomes a Result.Failure and then null, so a throw and a null result both record
    * "unavailable" and nothing escapes to the caller.
    */
   public static void putLazyValue(Map attributes, String key, Function0 valueProvider) {
      Object result;
      try {
         result = valueProvider.invoke();
      } catch (Throwable error) {
         result = ResultKt.createFailure(error);
      }

      String value = (String)(result instanceof Result.Failure ? null : result);
      attributes.put(key, value != null ? StringsKt.take(value, 1024) : "unavailable");
   }

   public static Map buildFailureAttributes(Throwable error) {
      // Walks the cause chain starting from error itself and stops after 8 throwables, so a cyclic
      // or very deep chain cannot loop forever; the first FirebaseException in those 8 is the one
      // reported.
      Iterable causes = SequencesKt.toList(SequencesKt.take(SequencesKt.generateSequence(error, Throwable::getCause), 8));
      ArrayList firebaseFailures = new ArrayList<>();
      for (Object cause : causes) {
         if (cause instanceof FirebaseException) {
            firebaseFailures.add(cause);
         }
      }

      Throwable failure = (FirebaseException)CollectionsKt.firstOrNull(firebaseFailures);
      // If the first 8 links hold no FirebaseException, the result is an empty map with none of
      // the attribute keys.
      if (failure == null) {
         return MapsKt.emptyMap();
      }

      Map attributes = new LinkedHashMap();
      String message = failure.getMessage();
      // Matching runs on the message lower-cased with Locale.ROOT; a null message is treated as
      // empty text and falls through to "other".
      String text = (message == null ? "" : message).toLowerCase(Locale.ROOT);
      // The checks run in order: blocked-client text (both phrases are needed), then certificate
      // phrases, then connection phrases, then missing_project_id, and "other" otherwise. For
      // example, "Connection reset by peer" lower-cases to text that contains "connection reset",
      // which gives "connection_failure".
      attributes.put("firebase_failure_kind",
            StringsKt.contains(text, "requests from this android client application", false) && StringsKt.contains(text, "blocked", false)
            ? "android_client_blocked"
            : !StringsKt.contains(text, "trust anchor", false) && !StringsKt.contains(text, "certpathvalidatorexception", false)
            ? !StringsKt.contains(text, "failed to connect", false) && !StringsKt.contains(text, "connection closed", false)
            && !StringsKt.contains(text, "connection reset", false) && !StringsKt.contains(text, "connection abort", false)
            && !StringsKt.contains(text, "unexpected end of stream", false)
            ? StringsKt.contains(text, "missing_project_id", false) ? "missing_project_id" : "other" : "connection_failure"
            : "certificate_validation");

      FirebaseAuthException authException;
      if (failure instanceof FirebaseAuthException) {
         authException = (FirebaseAuthException)failure;
      } else {
         authException = null;
      }

      String errorCode;
      // The error code is read only from a FirebaseAuthException; any other failure type, or a
      // null code, records "unavailable".
      if (authException == null || (errorCode = authException.getErrorCode()) == null) {
         errorCode = "unavailable";
      }

      attributes.put("firebase_auth_error_code", errorCode);

      FirebaseInstallationsException installationsException;
      if (failure instanceof FirebaseInstallationsException) {
         installationsException = (FirebaseInstallationsException)failure;
      } else {
         installationsException = null;
      }

      String installationsStatus;
      // Only a FirebaseInstallationsException supplies a status, and the enum constant's name() is
      // what gets stored.
      if (installationsException != null && installationsException.getStatus() != null) {
         installationsStatus = installationsException.getStatus().name();
      } else {
         installationsStatus = "unavailable";
      }

      attributes.put("firebase_installations_status", installationsStatus);

      Object appContext;
      try {
         // The application context, as the default Firebase app holds it.
         appContext = FirebaseApp.getInstance().getApplicationContext();
      } catch (Throwable contextError) {
         appContext = ResultKt.createFailure(contextError);
      }

      // If the default app cannot be reached, context stays null. Every context-based probe below
      // then records "unavailable": package name, installer, both signing values and the online
      // flag.
      Context context = (Context)(appContext instanceof Result.Failure ? null : appContext);
      // The app attributes are gathered in their own insertion-ordered map and merged with putAll
      // once the legacy signing value has been added.
      Map appAttributes = new LinkedHashMap();
      String packageName;
      if (context == null || (packageName = context.getPackageName()) == null) {
         packageName = "unavailable";
      }

      appAttributes.put("firebase_package_name", packageName);

      Object installerResult;
      if (context != null) {
         try {
            String installingPackageName;
            // API 30 and above read the installer from getInstallSourceInfo; older releases use
            // getInstallerPackageName. A null installer is stored as "not_recorded", which is kept
            // apart from "unavailable", the value that marks a failure or a missing context.
            if (Build.VERSION.SDK_INT >= 30) {
               installingPackageName = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
               installingPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }

            if (installingPackageName == null) {
               installingPackageName = "not_recorded";
            }

            installerResult = installingPackageName;
         } catch (Throwable installerError) {
               installerResult = ResultKt.createFailure(installerError);
         }
      } else {
         installerResult = null;
      }

      String installer = (String)(installerResult instanceof Result.Failure ? null : installerResult);
      appAttributes.put("firebase_installer", installer != null ? StringsKt.take(installer, 1024) : "unavailable");

      Object signingResult;
      if (context != null) {
         try {
            Signature[] signatures;
            // API 28 and above take the APK content signers from signingInfo, which may itself be
            // null; older releases read the signatures array instead.
            if (Build.VERSION.SDK_INT >= 28) {
               SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo;
               signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
               signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            }

            signingResult = getSha1Fingerprints(signatures);
         } catch (Throwable signingError) {
               signingResult = ResultKt.createFailure(signingError);
         }
      } else {
         signingResult = null;
      }

      String currentSha1 = (String)(signingResult instanceof Result.Failure ? null : signingResult);
      appAttributes.put("firebase_signing_current_sha1", currentSha1 != null ? StringsKt.take(currentSha1, 1024) : "unavailable");
      // The legacy value always reads the signatures field, whatever the API level. A checked
      // exception leaves the lambda through sneakyThrow, and putLazyValue turns it into
      // "unavailable".
      putLazyValue(appAttributes, "firebase_signing_legacy_sha1", () -> {
         if (context == null) {
            return null;
         }
         try {
            return getSha1Fingerprints(context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures);
         } catch (Exception e) {
            throw sneakyThrow(e);
         }
      });
      attributes.putAll(appAttributes);

      Object onlineResult;
      if (context != null) {
         try {
            // Stored as the text "true" or "false".
            onlineResult = String.valueOf(isNetworkAvailable(context));
         } catch (Throwable onlineError) {
               onlineResult = ResultKt.createFailure(onlineError);
         }
      } else {
         onlineResult = null;
      }

      String online = (String)(onlineResult instanceof Result.Failure ? null : onlineResult);
      attributes.put("firebase_online_at_failure", online != null ? StringsKt.take(online, 1024) : "unavailable");

      Object optionsResult;
      try {
         // The default app is looked up again here. If the lookup throws, options stays null, and
         // the project id, app id and key hash all record "unavailable".
         FirebaseApp app = FirebaseApp.getInstance();
         optionsResult = app.getOptions();
      } catch (Throwable optionsError) {
         optionsResult = ResultKt.createFailure(optionsError);
      }

      FirebaseOptions options = (FirebaseOptions)(optionsResult instanceof Result.Failure ? null : optionsResult);
      String projectId;
      if (options == null || (projectId = options.getProjectId()) == null) {
         projectId = "unavailable";
      }

      attributes.put("firebase_project_id", projectId);
      String applicationId;
      if (options == null || (applicationId = options.getApplicationId()) == null) {
         applicationId = "unavailable";
      }

      attributes.put("firebase_app_id", applicationId);
      // Only a SHA-256 digest of the API key is recorded: 32 bytes, written as 64 uppercase hex
      // characters with two per byte.
      putLazyValue(attributes, "firebase_api_key_sha256", () -> {
         String apiKey = options == null ? null : options.getApiKey();
         try {
            return apiKey == null ? null : ArraysKt.joinToString(MessageDigest.getInstance("SHA-256").digest(apiKey.getBytes(Charsets.UTF_8)), "", "", "", -1, "...", b -> String.format("%02X", b));
         } catch (Exception e) {
            throw sneakyThrow(e);
         }
      });

      Object userStateResult;
      try {
         FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
         // No current user gives "signed_out"; otherwise isAnonymous() tells "anonymous" apart
         // from "permanent".
         if (user == null) {
            userStateResult = "signed_out";
         } else if (user.isAnonymous()) {
            userStateResult = "anonymous";
         } else {
            userStateResult = "permanent";
         }
      } catch (Throwable userError) {
         userStateResult = ResultKt.createFailure(userError);
      }

      String userState = (String)(!(userStateResult instanceof Result.Failure) ? userStateResult : null);
      attributes.put("firebase_user_state_at_failure", userState != null ? StringsKt.take(userState, 1024) : "unavailable");
      return attributes;
   }

   /**
    * Returns true only when an active network exists, its capabilities can be read, and it has
    * both the internet and the validated capability. A missing network or missing capabilities
    * gives false.
    */
   public static final boolean isNetworkAvailable(Context context) {
      ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
      Network activeNetwork = connectivityManager.getActiveNetwork();
      if (activeNetwork == null) {
         return false;
      }
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
      if (networkCapabilities == null) {
         return false;
      }
      return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
         && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
   }

   public static String getSha1Fingerprints(Signature[] signatures) {
      try {
         if (signatures != null) {
            ArrayList fingerprints = new ArrayList<>(signatures.length);
            for (Signature signature : signatures) {
               byte[] encoded = signature.toByteArray();
               // Each signature's encoded bytes are hashed with SHA-1, giving 20 bytes that are
               // written as 40 uppercase hex characters.
               byte[] digest = MessageDigest.getInstance("SHA-1").digest(encoded);
               fingerprints.add(ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02X", b)));
            }

            // Duplicates are dropped and the rest sorted, so the output does not depend on signer
            // order. Two distinct signers give two fingerprints joined by one comma.
            List uniqueFingerprints = CollectionsKt.toList((Iterable)CollectionsKt.sorted(CollectionsKt.toSet(fingerprints)));
            if (((Collection)uniqueFingerprints).isEmpty()) {
               uniqueFingerprints = null;
            }

            if (uniqueFingerprints != null) {
               return CollectionsKt.joinToString((Iterable)uniqueFingerprints, ",", "", "", -1, "...", null);
            }
         }

         // A null or empty signatures array yields null, and callers record that as "unavailable".
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
