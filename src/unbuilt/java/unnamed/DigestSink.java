/*
 * Forwarding sink that feeds every written byte into either a message digest or a Mac, then passes
 * the write on to its delegate. Which of digest and mac is set depends on the constructor that
 * ran, and the other is null. write and finish both use whichever one is set. finish returns the
 * hash of everything written so far, and the engine is reset by digest() or doFinal().
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DigestSink extends ForwardingOutput {
    public final MessageDigest digest;
    public final Mac mac;
    public static final DigestCompanion Companion = new DigestCompanion(null);

    public DigestSink(DataSink delegate, String algorithm) throws NoSuchAlgorithmException {
        super(delegate);
        this.digest = MessageDigest.getInstance(algorithm);
        this.mac = null;
    }

    /**
     * The same algorithm string names both the Mac and the SecretKeySpec built from the key bytes.
     */
    public DigestSink(DataSink delegate, ByteData key, String algorithm) throws InvalidKeyException, NoSuchAlgorithmException {
        super(delegate);
        Mac instance;
        try {
            instance = Mac.getInstance(algorithm);
            instance.init(new SecretKeySpec(key.toByteArray(), algorithm));
        } catch (InvalidKeyException e) {
            ErrorHelper.rethrow(e);
            throw null;
        }
        this.mac = instance;
        this.digest = null;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        // Rejects a byteCount outside 0..source.size before any hashing takes place.
        Checks.checkOffsetAndCount(source.size, 0L, byteCount);
        BufferSegment segment = source.head;

        long processed = 0L;
        while (true) {
            byte[] data = segment.data;
            // Walks the segment chain from head and hashes exactly byteCount bytes. For example,
            // 100 bytes spread over two 64-byte segments hashes 64 bytes and then 36.
            if (processed >= byteCount) {
                break;
            }
            // Takes the smaller of the bytes still owed and the readable span limit - pos of this
            // segment.
            int count = (int) Math.min(byteCount - processed, segment.limit - segment.pos);
            MessageDigest digest = this.digest;
            if (digest != null) {
                digest.update(data, segment.pos, count);
            } else {
                this.mac.update(data, segment.pos, count);
            }

            processed += (long) count;
            segment = segment.next;
        }

        // The loop only reads the segments, so the bytes are forwarded unchanged after hashing.
        super.write(source, byteCount);
    }

    public final ByteData finish() {
        MessageDigest digest = this.digest;
        byte[] hash;
        if (digest != null) {
            // Finishing resets the engine, so a second call to finish hashes only the bytes
            // written after the first.
            hash = digest.digest();
        } else {
            hash = this.mac.doFinal();
        }

        return new ByteData(Objects.requireNonNull(hash));
    }
}
