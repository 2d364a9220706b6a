/*
 * Serializes a value into the store's file, truncating it, and syncs the descriptor before
 * closing; if closed is set, it only logs an illegal-state message and writes nothing.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileWriteTask(
    file: File,
    serializer: DataSerializer,
) : FileDataStore(file, serializer) {
    suspend fun writeToFile(t: Any?) {
        if (closed.get()) {
            Logger2.illegalState("This scope has already been closed.")
            return
        }

        FileOutputStream(file).use { stream ->
            serializer.writeTo(t, OutputSink(stream))
            stream.fd.sync()
        }
    }
}
