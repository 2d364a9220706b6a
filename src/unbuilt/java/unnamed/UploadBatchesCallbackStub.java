package unnamed;

import android.os.Parcel;

/**
 * Binder stub for the upload-batches callback interface that runs the stored callback when
 * transaction code 2 arrives.
 */
public final class UploadBatchesCallbackStub extends BinderBase implements UploadBatchesCallbackInterface {

   public final UploadCallback callback;

   public UploadBatchesCallbackStub(BinderContext context, UploadCallback callback) {
      // The descriptor string passed to the base names the binder interface this stub answers for.
      super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
      this.callback = callback;
   }

   @Override
   public final boolean onTransact(int id, Parcel data, Parcel reply) {
      // Only code 2 is handled; any other code returns false and is left unhandled.
      if(id == 2) {
         this.onComplete();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onComplete() {
      this.callback.run();
   }
}
