/*
 * Stores string payloads on disk, one file per key, inside parentDirectory/RevenueCat/namespace.
 * Each file is named by the SHA-256 checksum of its key. writePayload encodes the text in chunks
 * while computing a CRC32, writes it to a temporary file and renames that into place, then returns
 * the CRC. readPayload needs that CRC back and returns the text only if the stored bytes still
 * match it. trashFile moves the whole directory aside, so later reads miss and the next write
 * recreates the directory.
 */
package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

public final class DiskPayloadStore {

    public final File directory;

    /**
     * When true, each write forces its bytes to the storage device before the rename, trading
     * speed for durability.
     */
    public final boolean syncOnWrite;

    static {
        new StoreCompanion(null);
    }

    public DiskPayloadStore(File parentDirectory, String namespace, boolean syncOnWrite2) {
        this.directory = new File(new File(parentDirectory, "RevenueCat"), namespace);
        this.syncOnWrite = syncOnWrite2;
    }

    /**
     * Returns null when the key has no file, when the file is larger than an int can index, when
     * the CRC32 of its bytes differs from payloadCRC (for example a truncated or overwritten
     * file), or after logging an IOException.
     */
    public final String readPayload(long payloadCRC, String storageKey) {
        // Calling getClass on storageKey throws NullPointerException for a null key before any
        // file access.
        storageKey.getClass();
        try {
            FileInputStream inputStream = new FileInputStream(fileForKey(storageKey));
            String payload = null;
            try {
                long size = inputStream.getChannel().size();
                // Files larger than 2147483647 bytes cannot fit in one byte array, so payload
                // stays null for them.
                if (size <= 2147483647L) {
                    byte[] buffer = new byte[(int) size];
                    new DataInputStream(inputStream).readFully(buffer);
                    CRC32 crc32 = new CRC32();
                    crc32.update(buffer);
                    if (crc32.getValue() == payloadCRC) {
                        payload = new String(buffer, TextEncoding.CHARSET);
                    }
                }
            } catch (Throwable th) {
                // The stream is closed before any throwable is rethrown. IOExceptions then reach
                // the outer catch and are logged, while other throwables leave the method.
                SharedUtils.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
            return payload;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException exception) {
            Log.e("[Purchases] - ERROR", "Failed to read payload from disk.", exception);
            return null;
        }
    }

    /**
     * Returns the CRC32 of the written bytes, which a caller must keep to read the payload back,
     * or null if the directory cannot be created, an IOException occurs, or the final rename
     * fails.
     */
    public final Long writePayload(String storageKey, String payload) {
        storageKey.getClass();
        payload.getClass();
        File directory2 = this.directory;
        if (!directory2.exists()) {
            File parent = directory2.getParentFile();
            if (parent != null) {
                // Cleanup runs only when the store directory is missing. It deletes the entries of
                // the parent directory that TrashedDirectoryFilter accepts, and the parent is
                // where trashFile moves old directories.
                File[] staleFiles = parent.listFiles(new TrashedDirectoryFilter(this));
                if (staleFiles != null) {
                    for (File file : staleFiles) {
                        file.getClass();
                        FileUtils.deleteRecursively(file);
                    }
                }
            }
            if (!directory2.mkdirs()) {
                Log.e("[Purchases] - ERROR", "Failed to create payload directory: " + directory2);
                return null;
            }
        }
        File payloadFile = fileForKey(storageKey);
        // The payload goes to a sibling .tmp file and is moved onto the key's file only after it
        // is fully written and closed. If the rename fails, null is returned and the .tmp file is
        // left behind.
        File tempFile = new File(directory2, payloadFile.getName() + ".tmp");
        try {
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            long payloadCRC;
            try {
                payloadCRC = writeWithCrc(outputStream, payload);
                if (this.syncOnWrite) {
                    outputStream.getFD().sync();
                }
            } catch (Throwable th) {
                SharedUtils.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            return tempFile.renameTo(payloadFile) ? Long.valueOf(payloadCRC) : null;
        } catch (IOException exception) {
            Log.e("[Purchases] - ERROR", "Failed to persist payload to disk.", exception);
            return null;
        }
    }

    /**
     * Renames the directory to name + ".trash" + System.nanoTime() in the same parent, for example
     * ns becomes ns.trash123456. If that rename fails, the directory is deleted recursively
     * instead.
     */
    public final void trashFile() {
        File file = this.directory;
        if (file.exists()) {
            if (!file.renameTo(new File(file.getParentFile(), file.getName() + ".trash" + System.nanoTime()))) {
                FileUtils.deleteRecursively(file);
            }
        }
    }

    /**
     * The same key always maps to the same file name, and the characters of the key never appear
     * in the path.
     */
    public final File fileForKey(String storageKey) {
        PayloadChecksumCompanion digest = PayloadChecksum.Companion;
        byte[] bytes = storageKey.getBytes(TextEncoding.CHARSET);
        bytes.getClass();
        String hexString = digest.generate(bytes, ChecksumAlgorithm.SHA256).value;
        return new File(this.directory, hexString);
    }

    /**
     * Encodes the payload in chunks into the stream and returns the CRC32 of the written bytes.
     */
    public static long writeWithCrc(OutputStream output, String payload) throws IOException {
        CharsetEncoder newEncoder = TextEncoding.CHARSET.newEncoder();
        CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
        // With REPORT, malformed or unmappable input, such as a lone surrogate, raises an
        // exception instead of being silently replaced.
        CharsetEncoder encoder = newEncoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction);
        CRC32 crcCalculator = new CRC32();
        OutputStream checkedOutput = new CheckedOutputStream(output, crcCalculator);
        char[] charBuffer = new char[65536];
        CharBuffer buffer = CharBuffer.wrap(charBuffer);
        // The byte buffer holds four bytes for each of the 65536 chars in a chunk, so a chunk
        // usually encodes in one pass. The inner loop still handles overflow by draining and
        // retrying.
        ByteBuffer byteBuffer = ByteBuffer.allocate(262144);
        int carried = 0;
        int offset = 0;
        while (true) {
            // Each pass fills the char buffer after any carried chars. A 150000-char payload with
            // nothing carried reads 0..65536, then 65536..131072, then 131072..150000, and only
            // the last pass sets endOfInput. An empty payload takes one pass with chunk 0.
            int chunk = Math.min(65536 - carried, payload.length() - offset);
            int end = offset + chunk;
            payload.getChars(offset, end, charBuffer, carried);
            boolean endOfInput = end == payload.length();
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(carried + chunk);
            byteBuffer.getClass();
            CoderResult result;
            do {
                // Overflow means the byte buffer is full. Its bytes are written, the buffer is
                // cleared and encoding resumes until underflow shows that the encoder wants more
                // input.
                result = encoder.encode(buffer, byteBuffer, endOfInput);
                result.getClass();
                if (result.isError()) {
                    result.throwException();
                }
                // Writing through the CheckedOutputStream updates the CRC with exactly the bytes
                // that reach the output.
                checkedOutput.write(byteBuffer.array(), 0, byteBuffer.position());
                ((Buffer) byteBuffer).clear();
            } while (!result.isUnderflow());
            // Characters the encoder did not consume are moved to the front for the next chunk.
            carried = buffer.remaining();
            // A high surrogate at the end of a non-final chunk can stay unconsumed. Then carried =
            // 1, and the next chunk reads 65535 new chars behind it.
            if (carried > 0) {
                System.arraycopy(charBuffer, buffer.position(), charBuffer, 0, carried);
            }
            // After the final chunk the encoder is flushed so any bytes it still holds are written
            // and counted. For an empty payload nothing is written, and the CRC returned is 0.
            if (end >= payload.length()) {
                CoderResult flushResult;
                do {
                    flushResult = encoder.flush(byteBuffer);
                    flushResult.getClass();
                    if (flushResult.isError()) {
                        flushResult.throwException();
                    }
                    checkedOutput.write(byteBuffer.array(), 0, byteBuffer.position());
                    ((Buffer) byteBuffer).clear();
                } while (!flushResult.isUnderflow());
                return crcCalculator.getValue();
            }
            offset = end;
        }
    }
}
