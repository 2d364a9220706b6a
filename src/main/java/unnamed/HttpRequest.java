/*
 * Runtime retention keeps method, path and hasBody readable through reflection while the program
 * runs; path defaults to an empty string and hasBody to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
