/*
 * Kotlin function type that can also report how many arguments it takes.
 */
package unnamed;

public interface FunctionWithArity extends kotlin.Function {
    int getArity();
}
