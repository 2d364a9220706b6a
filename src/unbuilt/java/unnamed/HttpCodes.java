package unnamed;

public final class HttpCodes {
    private HttpCodes() {
    }

    public HttpCodes(ax2 marker) {
        this();
    }

    public final IntRange getHEALTHY_RESPONSE_CODES() {
        return HttpCodeSets.HEALTHY_RESPONSE_CODES;
    }
}
