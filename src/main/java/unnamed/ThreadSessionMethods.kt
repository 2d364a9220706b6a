/*
 * The lookup runs on first read, and mode NONE puts no lock around that first computation.
 */
package unnamed

import java.lang.reflect.Method

/** The framework SQLiteDatabase's hidden getThreadSession, looked up once (null where the platform lacks it). */
object ThreadSessionMethods {
    val getThreadSessionMethod: Method? by lazy(LazyThreadSafetyMode.NONE) { ValueProviderFactory(0).invoke() as Method? }
}
