/*
 * Declares a size query and a digest update over a start offset and length.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink2 {

    long size();

    void updateDigests(MessageDigest[] digests, long start, int length) throws IOException;

}
