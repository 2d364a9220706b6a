/*
 * Writes one message to a stream sink. The value is wrapped with the channel encoder's options in
 * an EncodedMessage, written, and then the output is flushed.
 */
package unnamed;

public final class MessageSender implements StreamFlushAction {

    public final SenderContext source;
    public final Object value;

    public MessageSender(SenderContext source, Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final void write(StreamSink streamSink) {
        MessageOutput output = streamSink.output;
        MessageEncoder encoder = (MessageEncoder)this.source.channel.encoder;
        // Fails with NullPointerException here if the channel has no encoder.
        encoder.getClass();
        // The value must be a MessageLite, otherwise the cast throws.
        MessageLite message = (MessageLite)this.value;
        output.write(new EncodedMessage(message, encoder.options));
        streamSink.output.flush();
    }
}
