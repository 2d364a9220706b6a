/*
 * Keeps a process-wide map from each message class to its default instance, and leaves
 * dynamicMethod to each subclass.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the generated protobuf-lite messages: each message class registers its default
 * instance, and answers dynamicMethod by method number (1 is the initialized check, 3 the message
 * info, 4 a new instance, 5 a new builder, 6 the default instance).
 */
public abstract class GeneratedMessageBase {
    private static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessageBase> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        // ConcurrentHashMap lets classes register from different threads. A second registration
        // for the same class replaces the first, and a null instance throws.
        defaultInstances.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);
}
