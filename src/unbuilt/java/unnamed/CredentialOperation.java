/*
 * An auth operation on a credential request, where kind picks linking (0), reauthentication (1) or
 * sign-in (any other). dispatch records a result handler bound to the task completion source and
 * sends the request through the client. execute builds a user from the account data, reports it
 * with the token data to the listener and succeeds with a result. Reauthentication instead fails
 * when the new user's id differs from the current one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CredentialOperation extends AuthOperation {
   public final int kind;
   public final CredentialRequest credential;

   public CredentialOperation(CredentialBase credential) {
      super(2);
      // Kind 0 with no tenant, and unlike the other constructor it leaves createIfMissing
      // unchanged.
      this.kind = 0;
      Intrinsics.checkNotNull(credential, "credential cannot be null");
      this.credential = CredentialRequests.fromCredential(credential, null);
   }

   public CredentialOperation(CredentialBase credential, String tenantId, int kind) {
      super(2);
      this.kind = kind;
      Intrinsics.checkNotNull(credential, "credential cannot be null");
      // Only kind 2 keeps the request as built; every other kind, including 0 and 1, sets
      // createIfMissing to false.
      switch(kind) {
      case 2:
         this.credential = CredentialRequests.fromCredential(credential, tenantId);
         break;
      default:
         CredentialRequest request = CredentialRequests.fromCredential(credential, tenantId);
         request.createIfMissing = false;
         this.credential = request;
      }
   }

   @Override
   public final String operationName() {
      String name;
      switch(this.kind) {
      case 0:
         name = "linkFederatedCredential";
         break;
      case 1:
         name = "reauthenticateWithCredentialWithData";
         break;
      default:
         name = "signInWithCredential";
      }

      return name;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0: {
         AuthUser user = UserFactory.createUser(this.app, this.accountData);
         ((AuthResultListener) this.listener).onResult(this.tokenData, user);
         this.succeed(new AuthResultImpl(user));
         break;
      }
      case 1: {
         AuthUser user = UserFactory.createUser(this.app, this.accountData);
         // The ids are compared ignoring case; a mismatch fails with status 17024 and the listener
         // is not called.
         if (((AuthUser) this.currentUser).info.uid.equalsIgnoreCase(user.info.uid)) {
            ((AuthResultListener) this.listener).onResult(this.tokenData, user);
            this.succeed(new AuthResultImpl(user));
         } else {
            this.fail(new Status(17024, null, null, null));
         }
         break;
      }
      default: {
         AuthUser user = UserFactory.createUser(this.app, this.accountData);
         ((AuthResultListener) this.listener).onResult(this.tokenData, user);
         this.succeed(new AuthResultImpl(user));
      }
      }

   }

   @Override
   public final void dispatch(TaskCompletionSource tcs, AuthClient client) {
      AuthCallbacks callbacks = this.callbacks;
      CredentialRequest credential = this.credential;
      switch(this.kind) {
      case 0: {
         this.resultHandler = new TaggedHolder(17, this, tcs);
         // Linking needs a non-empty account id for the current user; the account is fetched
         // first, and the credential goes on through a chained callback that wraps the callbacks
         // in logging.
         String id = ((AuthUser) this.currentUser).account.getId();
         Checks.checkNotEmpty(id);
         Checks.requireNonNull(credential);
         Checks.requireNonNull(callbacks);
         LoggingCallback loggingCallback = new LoggingCallback(callbacks, AuthClient.LOG);
         AuthApi api = client.api;
         Checks.checkNotEmpty(id);
         api.fetchAccount(id, new ChainedCallback(10, api, credential, loggingCallback));
         break;
      }
      case 1:
         // Reauthentication and sign-in send the credential to the client directly.
         this.resultHandler = new TaggedHolder(17, this, tcs);
         client.sendCredential(credential, callbacks);
         break;
      default:
         this.resultHandler = new TaggedHolder(17, this, tcs);
         client.sendCredential(credential, callbacks);
      }

   }
}
