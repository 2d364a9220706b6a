package unnamed;

public final class ClientHolder {

    public static final ClientHolder INSTANCE = new ClientHolder();

    public final Client client;

    public ClientHolder() {
        // Each holder builds its own Client with a default ClientConfig. INSTANCE is the shared
        // one.
        client = new Client(new ClientConfig());
    }
}
