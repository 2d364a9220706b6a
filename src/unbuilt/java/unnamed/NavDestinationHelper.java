/*
 * Helper for navigation destinations: it builds route strings, turns integer ids into readable
 * names, reaches a destination's hierarchy and parent, checks whether a destination matches a
 * route type, and resolves class names to Class objects. Class lookups share the map
 * NavDestination.g as a cache across calls. The getClass() calls on arguments act as null checks,
 * throwing NullPointerException before any work is done.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.Resources;

import kotlinx.serialization.KSerializer;

public final class NavDestinationHelper {
    public static void getHierarchy$annotations(NavDestination navDestination) {
    }

    private NavDestinationHelper() {
    }

    public NavDestinationHelper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final String createRoute(String str) {
        return str != null ? "android-app://androidx.navigation/".concat(str) : "";
    }

    public final String getDisplayName(NavContext navContext, int i) {
        navContext.getClass();
        // Values up to 0xFFFFFF have no package byte in the top eight bits, so they cannot be
        // resource ids and print as decimal, for example 42 gives "42"; a larger id is looked up
        // and still falls back to decimal when the resources do not know it.
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            String resourceName = navContext.a.getResources().getResourceName(i);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }

    public final NavHierarchy getHierarchy(NavDestination navDestination) {
        navDestination.getClass();
        return NavHierarchyFactory.n(new NavHierarchyRule(7), navDestination);
    }

    public final <T> boolean hasRoute(NavDestination navDestination) {
        navDestination.getClass();
        EqualityUtil.u0();
        throw null;
    }

    public final <T> boolean hasRoute(NavDestination navDestination, RouteType routeType) {
        Object resolved;
        navDestination.getClass();
        routeType.getClass();
        routeType.getClass();
        KSerializer serializer = by9.p(routeType);
        if (serializer == null) {
            wp1.l(sr2.W(routeType));
            resolved = null;
        } else {
            resolved = serializer;
        }
        // The match compares the value lic.t computes from the route type's serializer with field
        // b.a of the destination.
        return lic.t((KSerializer) resolved) == navDestination.b.a;
    }

    public static NavDestination getParent(NavDestination navDestination) {
        return parentOf(navDestination);
    }

    public final <C> Class<? extends C> parseClassFromName(Context context, String str, Class<? extends C> cls) {
        String packageName;
        String className;
        context.getClass();
        str.getClass();
        cls.getClass();
        // A leading dot makes the name relative to the app package: ".ui.Home" in package
        // "com.example" becomes "com.example.ui.Home"; an empty string throws at charAt(0).
        if (str.charAt(0) == '.') {
            packageName = context.getPackageName();
            className = packageName.concat(str);
        } else {
            className = str;
        }
        Class clazz = (Class) NavDestination.g.get(className);
        if (clazz == null) {
            try {
                // Loading with initialize set to true also runs the class's static initializers.
                clazz = Class.forName(className, true, context.getClassLoader());
                NavDestination.g.put(str, clazz);
            } catch (ClassNotFoundException e) {
                dv3.j(e);
                return null;
            }
        }
        clazz.getClass();
        // The resolved class must be cls itself or a subtype; otherwise an
        // IllegalArgumentException names both.
        if (cls.isAssignableFrom(clazz)) {
            return clazz;
        }
        throw new IllegalArgumentException((className + " must be a subclass of " + cls).toString());
    }

    public final <C> Class<? extends C> parseClassFromNameInternal(Context context, String str, Class<? extends C> cls) {
        context.getClass();
        str.getClass();
        cls.getClass();
        NavDestinationHelper navDestinationHelper = NavDestination.f;
        return navDestinationHelper.parseClassFromName(context, str, cls);
    }

    private static final NavDestination parentOf(NavDestination navDestination) {
        navDestination.getClass();
        return navDestination.c;
    }
}
