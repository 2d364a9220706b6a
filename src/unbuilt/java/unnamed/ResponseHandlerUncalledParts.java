// Moved out of the build (h2): ResponseHandler's members that nothing reaches (nothing constructs a ResponseHandler;
// ConfigCache and TaggedHolder only name the type): Firebase Auth's authorized-domains JSON callback, protobuf
// length-delimited message writing (kinds 6 and 8), a Play services Binder call, Tink keyset entry listing (kind 3)
// and the value supplier (kind 2). The shell with its fields and plain constructors stays in
// src/main/java/unnamed/ResponseHandler.java.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance plays one role, chosen by kind, and value holds that role's object: an
 * AuthCallback for the JSON callbacks, an OutputWriter or BufferWriter for message writing, an
 * EntrySource for listing, a ValueHolder or DelegateSupplier for get(), a RequestParcel for
 * accept().
 */
public final class ResponseHandlerUncalledParts implements PairConsumer, JsonCallback, ValueSupplier, JsonResult {
    public final int kind;
    public Object value;

    /**
     * Only obj2 is kept; obj is ignored.
     */
    public ResponseHandlerUncalledParts(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.value = obj2;
    }

    public ResponseHandlerUncalledParts(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Returns every PrimaryEntry first and then every SecondaryEntry, in list order; when groups
     * is null the result is an empty list rather than null.
     */
    public final ArrayList getAllItems() {
        FactorGroups groups = ((EntrySource) this.value).groups;
        if (groups != null) {
            ArrayList arrayList = new ArrayList();
            for (PrimaryEntry primaryEntry : (List<PrimaryEntry>) groups.items) {
                arrayList.add(primaryEntry);
            }
            for (SecondaryEntry secondaryEntry : (List<SecondaryEntry>) groups.values) {
                arrayList.add(secondaryEntry);
            }
            return arrayList;
        }
        return new ArrayList();
    }

    @Override
    public final Object get() {
        // Kind 2 wraps the holder's firstValue in a TypedHolder tagged 6; every other kind treats
        // value as a DelegateSupplier, and a null supplier is logged and yields null.
        switch (this.kind) {
            case 2:
                ValueHolder holder = (ValueHolder) this.value;
                return new TypedHolder((ValueHolder) holder.firstValue, 6);
            default:
                DelegateSupplier supplier = (DelegateSupplier) this.value;
                Object obj = null;
                if (supplier != null) {
                    obj = supplier.get();
                } else {
                    Logger4.logMissing();
                }
                return obj;
        }
    }

    @Override
    public final void onSuccess(JsonResult result) {
        // The cast still checks that the result is a DomainsResult, but the callback is completed
        // with null.
        DomainsResult domainsResult = (DomainsResult) result;
        AuthCallback callback = (AuthCallback) this.value;
        callback.setResult(null);
    }

    public final void parseAuthorizedDomains(String jsonString) throws ResponseParseException {
        try {
            JSONObject jSONObject = new JSONObject(jsonString);
            // value is replaced by a fresh list before the array is read, so a response without
            // "authorizedDomains" leaves an empty list; for example
            // {"authorizedDomains":["a.com","b.com"]} yields [a.com, b.com].
            this.value = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray("authorizedDomains");
            if (optJSONArray != null) {
                for (int index = 0; index < optJSONArray.length(); index++) {
                    ((ArrayList) this.value).add(optJSONArray.getString(index));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is rethrown as a ResponseParseException carrying the tag "ayc" and
            // the raw input.
            throw ParseErrors.wrap(e, "ayc", jsonString);
        }
    }

    public final void writeMessageField(int fieldNumber, Object obj, WriteSchema schema) throws IOException {
        OutputWriter writer = (OutputWriter) this.value;
        WritableMessage message = (WritableMessage) obj;
        // Wire type 2 marks a length-delimited field, so the varint length must be written before
        // schema.writeTo emits the body through this handler.
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint32(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    public final void writeBufferedMessageField(int fieldNumber, Object obj, BufferSchema schema) throws BufferWriteException {
        BufferWriter writer = (BufferWriter) this.value;
        BufferMessage message = (BufferMessage) obj;
        // Same tag, length and body order as writeMessageField, but for the buffer-based writer.
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint32(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            AuthClient authClient = (AuthClient) obj;
            TaskBinder taskBinder = new TaskBinder(0, (TaskCompletionSource) obj2);
            ServiceStub serviceStub = (ServiceStub) authClient.getService();
            RequestParcel request = (RequestParcel) this.value;
            Parcel parcelObtain = Parcel.obtain();
            // Parcel layout is interface token, callback binder, the int 1 that marks a non-null
            // request, then the request itself.
            parcelObtain.writeInterfaceToken(serviceStub.descriptor);
            int marker = ParcelCodec.marker;
            parcelObtain.writeStrongBinder(taskBinder);
            parcelObtain.writeInt(1);
            request.writeToParcel(parcelObtain, 0);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 waits for the reply, and readException rethrows
                // any exception the remote side reported.
                serviceStub.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                // Both parcels are recycled even when the transaction throws.
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves accept() unchanged and undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final JsonResult parseJson(String jsonString) throws ResponseParseException {
        parseAuthorizedDomains(jsonString);
        return this;
    }

    @Override
    public final void onFailure(String str) {
        AuthCallback callback = (AuthCallback) this.value;
        // The failure message is turned into a status before it reaches the callback.
        callback.setFailure(StatusFactory.fromMessage(str));
    }

    /**
     * value stays null, so get() on such an instance logs and returns null.
     */
    public ResponseHandlerUncalledParts(int kind) {
        this.kind = kind;
    }

    public ResponseHandlerUncalledParts(EntrySource entrySource) {
        this.kind = 3;
        // Kind 3 requires a non-null source, because getAllItems casts value to it.
        Intrinsics.checkNotNull(entrySource);
        this.value = entrySource;
    }

    public ResponseHandlerUncalledParts(BufferWriter bufferWriter) {
        this.kind = 6;
        Charset charset = BufferCharsets.CHARSET;
        this.value = bufferWriter;
        // The writer and this handler point at each other, so schema.writeTo can write through
        // this instance.
        bufferWriter.owner = this;
    }

    public ResponseHandlerUncalledParts(OutputWriter outputWriter) {
        this.kind = 8;
        Charset charset = WriterCharsets.CHARSET;
        this.value = outputWriter;
        // Kind 8 mirrors the kind 6 constructor, but for the OutputWriter used by
        // writeMessageField.
        outputWriter.owner = this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
