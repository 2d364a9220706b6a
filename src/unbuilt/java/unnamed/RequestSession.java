/*
 * Wires request state at construction. It passes a new RequestBuilder, the dispatcher, thread
 * pool, metadata and interceptor to BaseSession, keeps the headers, host, client name and the
 * cache taken from options, and builds a CallbackHelper and an Engine, each given this session.
 */
package unnamed;

public final class RequestSession extends BaseSession {
    public static final ByteSink DEFAULT_CONFIG = new ByteSink();
    public final Cache cache;
    public final CallbackHelper callbackHelper;
    public final CallExecutor dispatcher;
    public final Engine engine;
    public boolean id = false;
    public final RequestHeaders requestHeaders;
    public final String host;
    public final String clientName;

    public RequestSession(RequestHeaders requestHeaders, Metadata metadata, Transport transport, Options options, StreamListener listener, Object context, int windowSize, int maxMessageSize, String host, String clientName, CallExecutor dispatcher, ThreadPool threadPool, Interceptor interceptor) {
        super(new RequestBuilder(5), dispatcher, threadPool, metadata, interceptor, false);
        this.callbackHelper = new CallbackHelper(this);
        this.dispatcher = dispatcher;
        this.requestHeaders = requestHeaders;
        this.host = host;
        this.clientName = clientName;
        this.cache = options.cache;
        Object engineDefaults = Engine.DEFAULT;
        Object headerData = requestHeaders.data;
        // Engine is created after every other field is set and receives this session along with
        // the window and message size limits.
        this.engine = new Engine(this, windowSize, dispatcher, context, transport, listener, options, maxMessageSize, interceptor);
    }
}
