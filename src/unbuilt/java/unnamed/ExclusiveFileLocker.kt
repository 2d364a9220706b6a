/*
 * Acquires an exclusive lock over the whole file, retrying with doubling delays while dja.a0
 * returns true for the exception message and the deadlock text. After the delay exceeds its
 * maximum, one final attempt runs with no catch.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

public class ExclusiveFileLocker private constructor() {
    suspend fun getExclusiveFileLockWithRetryIfDeadlock(fos: FileOutputStream): FileLock {
        var sleepTimeMills = FileLockSettings.RETRY_SLEEP_TIME_MILLIS
        // For example, with a start of 10 and a maximum of 40, the loop waits 10, 20 and then 40
        // ms. At 80 it exits, and the last attempt's exception propagates.
        while (sleepTimeMills <= FileLockSettings.RETRY_SLEEP_TIME_MAX_MILLIS) {
            try {
                // Position 0 with size Long.MAX_VALUE and shared false gives an exclusive lock
                // over the entire file, including any future growth.
                return fos.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                if (e.message?.let { dja.a0(it, FileLockSettings.DEADLOCK_ERROR_MESSAGE, false) } == true) {
                    // delay suspends the coroutine instead of blocking the thread between retries.
                    delay(sleepTimeMills)
                    sleepTimeMills *= 2
                } else {
                    throw e
                }
            }
        }
        return fos.channel.lock(0L, Long.MAX_VALUE, false)
    }
}
