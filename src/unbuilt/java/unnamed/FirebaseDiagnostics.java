package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.google.firebase.auth.FirebaseAuth;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mivirio.cvbuilder.MyApplication;

public abstract class FirebaseDiagnostics {
   public static void putLazyValue(PreferenceMap attributes, String key, Invokable valueProvider) {
      Object result;
      try {
         int marker = Results.MARKER;
         result = valueProvider.invoke();
      } catch (Throwable error) {
         int marker = Results.MARKER;
         result = new Failure(error);
      }

      String value = (String)(result instanceof Failure ? null : result);
      attributes.put(key, value != null ? StringUtils2.truncate(1024, value) : "unavailable");
   }

   public static Map buildFailureAttributes(Throwable error) {
      Iterable causes = (Iterable)ou9.r0(ou9.q0(ou9.n0(new DispatchFunction5(26), error), 8));
      ArrayList firebaseFailures = new ArrayList<>();
      for (Object cause : causes) {
         if (cause instanceof FirebaseFailure) {
            firebaseFailures.add(cause);
         }
      }

      Throwable failure = (FirebaseFailure)CollectionUtils.firstOrNull(firebaseFailures);
      if (failure == null) {
         return DefaultFieldSpec.EMPTY;
      }

      PreferenceMap attributes = new PreferenceMap();
      String message = failure.getMessage();
      String text = (message == null ? "" : message).toLowerCase(Locale.ROOT);
      attributes.put("firebase_failure_kind",
            StringUtils2.contains(text, "requests from this android client application", false) && StringUtils2.contains(text, "blocked", false)
            ? "android_client_blocked"
            : !StringUtils2.contains(text, "trust anchor", false) && !StringUtils2.contains(text, "certpathvalidatorexception", false)
            ? !StringUtils2.contains(text, "failed to connect", false) && !StringUtils2.contains(text, "connection closed", false)
            && !StringUtils2.contains(text, "connection reset", false) && !StringUtils2.contains(text, "connection abort", false)
            && !StringUtils2.contains(text, "unexpected end of stream", false)
            ? StringUtils2.contains(text, "missing_project_id", false) ? "missing_project_id" : "other" : "connection_failure"
            : "certificate_validation");

      AuthException authException;
      if (failure instanceof AuthException) {
         authException = (AuthException)failure;
      } else {
         authException = null;
      }

      String errorCode;
      if (authException == null || (errorCode = authException.errorCode) == null) {
         errorCode = "unavailable";
      }

      attributes.put("firebase_auth_error_code", errorCode);

      InstallationsException installationsException;
      if (failure instanceof InstallationsException) {
         installationsException = (InstallationsException)failure;
      } else {
         installationsException = null;
      }

      String installationsStatus;
      if (installationsException != null) {
         switch(installationsException.status) {
         case 0:
            installationsStatus = "unavailable";
            break;
         case 1:
            installationsStatus = "BAD_CONFIG";
            break;
         case 2:
            installationsStatus = "UNAVAILABLE";
            break;
         case 3:
            installationsStatus = "TOO_MANY_REQUESTS";
            break;
         default:
            throw null;
         }
      } else {
         installationsStatus = "unavailable";
      }

      attributes.put("firebase_installations_status", installationsStatus);

      Object appContext;
      try {
         int marker = Results.MARKER;
         appContext = MyApplication.Companion.getAppContext();
      } catch (Throwable contextError) {
         int marker = Results.MARKER;
         appContext = new Failure(contextError);
      }

      Context context = (Context)(appContext instanceof Failure ? null : appContext);
      PreferenceMap appAttributes = new PreferenceMap();
      String packageName;
      if (context == null || (packageName = context.getPackageName()) == null) {
         packageName = "unavailable";
      }

      appAttributes.put("firebase_package_name", packageName);

      Object installerResult;
      if (context != null) {
         try {
            String installingPackageName;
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
            int marker = Results.MARKER;
            installerResult = new Failure(installerError);
         }
      } else {
         installerResult = null;
      }

      String installer = (String)(installerResult instanceof Failure ? null : installerResult);
      appAttributes.put("firebase_installer", installer != null ? StringUtils2.truncate(1024, installer) : "unavailable");

      Object signingResult;
      if (context != null) {
         try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= 28) {
               SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo;
               signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
            } else {
               signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            }

            signingResult = getSha1Fingerprints(signatures);
         } catch (Throwable signingError) {
            int marker = Results.MARKER;
            signingResult = new Failure(signingError);
         }
      } else {
         signingResult = null;
      }

      String currentSha1 = (String)(signingResult instanceof Failure ? null : signingResult);
      appAttributes.put("firebase_signing_current_sha1", currentSha1 != null ? StringUtils2.truncate(1024, currentSha1) : "unavailable");
      putLazyValue(appAttributes, "firebase_signing_legacy_sha1", new ContextLambda(context, 6));
      attributes.putAll(appAttributes.build());

      Object onlineResult;
      if (context != null) {
         try {
            onlineResult = String.valueOf(AppContextUtils.isUnmeteredNetworkAvailable(context));
         } catch (Throwable onlineError) {
            int marker = Results.MARKER;
            onlineResult = new Failure(onlineError);
         }
      } else {
         onlineResult = null;
      }

      String online = (String)(onlineResult instanceof Failure ? null : onlineResult);
      attributes.put("firebase_online_at_failure", online != null ? StringUtils2.truncate(1024, online) : "unavailable");

      Object optionsResult;
      try {
         FirebaseAppRegistry app = FirebaseAppRegistry.getInstance();
         app.checkNotDeleted();
         optionsResult = app.options;
      } catch (Throwable optionsError) {
         int marker = Results.MARKER;
         optionsResult = new Failure(optionsError);
      }

      AppOptions options = (AppOptions)(optionsResult instanceof Failure ? null : optionsResult);
      String projectId;
      if (options == null || (projectId = options.projectId) == null) {
         projectId = "unavailable";
      }

      attributes.put("firebase_project_id", projectId);
      String applicationId;
      if (options == null || (applicationId = options.applicationId) == null) {
         applicationId = "unavailable";
      }

      attributes.put("firebase_app_id", applicationId);
      putLazyValue(attributes, "firebase_api_key_sha256", new DispatchLambda2(options, 25));

      Object userStateResult;
      try {
         AuthUser user = FirebaseAuth.getInstance().d();
         if (user == null) {
            userStateResult = "signed_out";
         } else if (user.isAnonymous()) {
            userStateResult = "anonymous";
         } else {
            userStateResult = "permanent";
         }
      } catch (Throwable userError) {
         int marker = Results.MARKER;
         userStateResult = new Failure(userError);
      }

      String userState = (String)(!(userStateResult instanceof Failure) ? userStateResult : null);
      attributes.put("firebase_user_state_at_failure", userState != null ? StringUtils2.truncate(1024, userState) : "unavailable");
      return attributes.build();
   }

   public static String getSha1Fingerprints(Signature[] signatures) {
      try {
         if (signatures != null) {
            ArrayList fingerprints = new ArrayList<>(signatures.length);
            for (Signature signature : signatures) {
               byte[] encoded = signature.toByteArray();
               byte[] digest = MessageDigest.getInstance("SHA-1").digest(encoded);
               fingerprints.add(ArrayUtils.joinToString(digest, "", new DispatchFunction5(27), 30));
            }

            List uniqueFingerprints = CollectionUtils.toList((Iterable)CollectionUtils.sorted(CollectionUtils.toSet(fingerprints)));
            if (((Collection)uniqueFingerprints).isEmpty()) {
               uniqueFingerprints = null;
            }

            if (uniqueFingerprints != null) {
               return CollectionUtils.joinToString((Iterable)uniqueFingerprints, ",", null, null, 0, null, 62);
            }
         }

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
