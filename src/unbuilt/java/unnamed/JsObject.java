/*
 * Interface for script objects with named properties, plus a static helper that calls a named
 * method on such an object.
 */
package unnamed;

import java.util.ArrayList;

public interface JsObject {
    static tdd callFunction(JsObject jsObject, zfd call, eg9 scope, ArrayList args) {
        String name = call.a;
        if (jsObject.hasProperty(name)) {
            tdd property = jsObject.getProperty(name);
            if (property instanceof FunctionBase) {
                return ((FunctionBase) property).f(scope, args);
            }
            FailFast.z(HashUtils.n(name, " is not a function"));
            return null;
        }
        // Reached only when the object has no property of this name, so an object's own
        // hasOwnProperty property takes precedence. The single argument is evaluated in scope and
        // turned to a string with zzc before the lookup.
        if ("hasOwnProperty".equals(name)) {
            u1e.a("hasOwnProperty", args, 1);
            tdd argument = (tdd) args.get(0);
            return jsObject.hasProperty(((sj6) scope.evaluator).L(scope, argument).zzc()) ? tdd.Tp : tdd.Up;
        }
        FailFast.z(HashUtils.C("Object has no function ", name));
        return null;
    }

    tdd getProperty(String name);

    boolean hasProperty(String name);

    void setProperty(String name, tdd value);
}
