/*
 * Runtime annotation carrying a class and a nullSafe flag, default true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterBinding {
   Class value();

   boolean nullSafe() default true;
}
