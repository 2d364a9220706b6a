package unnamed;

import okhttp3.OkHttpClient;

public final class ClientHolder {

    public static final ClientHolder INSTANCE = new ClientHolder();

    public final OkHttpClient client;

    public ClientHolder() {
        // Each holder builds its own OkHttpClient with a default builder. INSTANCE is the shared
        // one.
        client = new OkHttpClient(new OkHttpClient.Builder());
    }
}
