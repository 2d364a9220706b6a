/*
 * Builder for EnvelopeMessage that starts from a fresh instance and offers setters for header,
 * body, footer and count, plus a clear for the body. Every mutator calls copyOnWrite before
 * writing to instance, and new mutators need the same order.
 */
package unnamed;

public final class EnvelopeMessageBuilder extends GeneratedBuilder {
    public EnvelopeMessageBuilder() {
        super(EnvelopeMessage.newInstance());
    }

    public final void setHeader(final Header header) {
        this.copyOnWrite();
        EnvelopeMessage.setHeader((EnvelopeMessage) this.instance, header);
    }

    public final void setBody(final BodyBuilder bodyBuilder) {
        this.copyOnWrite();
        // The body stored is whatever bodyBuilder.build() returns at call time.
        EnvelopeMessage.setBody((EnvelopeMessage) this.instance, (Body) bodyBuilder.build());
    }

    public final void clearBody() {
        this.copyOnWrite();
        EnvelopeMessage.clearBody((EnvelopeMessage) this.instance);
    }

    public final void setFooter(final Footer footer) {
        this.copyOnWrite();
        EnvelopeMessage.setFooter((EnvelopeMessage) this.instance, footer);
    }

    public final void setCount(final int n) {
        this.copyOnWrite();
        EnvelopeMessage.setCount((EnvelopeMessage) this.instance, n);
    }
}
