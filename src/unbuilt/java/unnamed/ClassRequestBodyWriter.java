/*
 * Applies a value to a request builder: after a null check on the stored Class it takes the Kotlin
 * class for it, and replaces the builder's e with the result of e.b called with that class and the
 * value.
 */
package unnamed;

import okhttp3.Request;

public final class ClassRequestBodyWriter extends CoroutineResults {
    public final Class type;

    public ClassRequestBodyWriter(Class cls) {
        this.type = cls;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object value) {
        Request.Builder builder = requestBuilder.builder;
        Class cls = this.type;
        cls.getClass();
        KotlinClass kotlinClass = ClassReflection.kotlinClass(cls);
        builder.e = builder.e.b(kotlinClass, value);
    }
}
