// Stand-in for androidx.navigation.NavArgs: the marker interface of a destination's generated argument class.
package androidx.navigation;

public interface NavArgs {
}
