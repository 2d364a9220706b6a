/*
 * Turns callback-style results into a resumption of one shared SuspendedContinuation, resuming it
 * either with a plain value or with a Failure or ErrorWrapper. onError, onSuccess and onResult
 * resume only while the continuation's state is still Incomplete, so a later callback is dropped.
 * onResponse maps a remote call's outcome. When response.raw.q is set, it resumes with the body,
 * or with a MissingBodyException if that body is null. Otherwise it resumes with an EvalException
 * built from the response.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Request;

public final class ContinuationResultCallback implements ResultCallback, OutcomeCallback, ResponseCallback {
    public final SuspendedContinuation continuation;

    public ContinuationResultCallback(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(ErrorInfo e) {
        SuspendedContinuation cont = this.continuation;
        if (cont.getState() instanceof Incomplete) {
            int i = Outcome.marker;
            // getClass() only forces a NullPointerException when the argument is null; the same
            // pattern recurs in the methods below.
            e.getClass();
            cont.resumeWith(new ErrorWrapper(e));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        CallbackError error = (CallbackError) obj;
        error.getClass();
        SuspendedContinuation cont = this.continuation;
        if (cont.getState() instanceof Incomplete) {
            int i = Outcome.marker;
            // The received CallbackError is delivered wrapped in Failure, not as a plain value.
            cont.resumeWith(new Failure(error));
        }
    }

    @Override
    public void onFailure(RemoteCall call, Throwable t) {
        int i = Outcome.marker;
        Failure failure = new Failure(t);
        continuation.resumeWith(failure);
    }

    @Override
    public void onResult(Object obj) {
        CallbackResult result = (CallbackResult) obj;
        result.getClass();
        SuspendedContinuation cont = this.continuation;
        if (cont.getState() instanceof Incomplete) {
            int i = Outcome.marker;
            cont.resumeWith(result);
        }
    }

    @Override
    public void onResponse(RemoteCall call, CallResponse response) {
        SuspendedContinuation cont = this.continuation;
        if (response.raw.q) {
            Object body = response.body;
            if (body == null) {
                Request request = call.request();
                request.getClass();
                // The InvocationInfo tag stored on the request supplies the service class and
                // method named in the error message.
                TypeRef type = KotlinTypes.of(InvocationInfo.class);
                Object objCast = JvmTypes.javaClass(type).cast(request.e.a(type));
                objCast.getClass();
                InvocationInfo invocation = (InvocationInfo) objCast;
                Class cls = invocation.service;
                Method method = invocation.method;
                MissingBodyException error = new MissingBodyException("Response from " + cls.getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
                int i = Outcome.marker;
                cont.resumeWith(new Failure(error));
                return;
            }
            int i = Outcome.marker;
            cont.resumeWith(body);
            return;
        }
        int i = Outcome.marker;
        // The whole response is kept inside the exception, so the receiver can inspect it.
        EvalException httpException = new EvalException(response);
        cont.resumeWith(new Failure(httpException));
    }
}
