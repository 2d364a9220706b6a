// Stand-in for androidx.navigation.NavGraph: the destinations read from a navigation XML (res/xml), with a start destination and global actions.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    int startDestinationId;

    public int getStartDestinationId() {
        return startDestinationId;
    }

    public NavDestination findNode(int id) {
        if (id == this.id) return this;
        return nodes.get(id);
    }

    /** The graph's start destination (nested graphs are followed to their own start). */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination start = graph.findNode(graph.startDestinationId);
        while (start instanceof NavGraph && start != graph) {
            NavGraph nested = (NavGraph) start;
            start = nested.findNode(nested.startDestinationId);
        }
        return start;
    }

    static NavGraph inflate(Context context, int graphResId) {
        NavGraph graph = new NavGraph();
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            NavDestination current = null;
            Bundle actionArgs = null;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    switch (parser.getName()) {
                        // A nested navigation tag overwrites this graph's id and start destination
                        // instead of becoming its own graph as in the library. Tags other than
                        // these four are skipped.
                        case "navigation":
                            graph.id = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);
                            graph.startDestinationId = attrs.getAttributeResourceValue(APP_NS, "startDestination", 0);
                            break;
                        case "fragment":
                            current = new NavDestination();
                            current.id = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);
                            current.className = attrs.getAttributeValue(ANDROID_NS, "name");
                            int labelRes = attrs.getAttributeResourceValue(ANDROID_NS, "label", 0);
                            current.label = labelRes != 0 ? context.getText(labelRes) : attrs.getAttributeValue(ANDROID_NS, "label");
                            current.parent = graph;
                            graph.nodes.put(current.id, current);
                            break;
                        // Only the target id is read. An action's popUpTo, launchSingleTop and
                        // animation attributes, which the library applies, are ignored.
                        case "action": {
                            int actionId = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);
                            int destination = attrs.getAttributeResourceValue(APP_NS, "destination", 0);
                            (current != null ? current : graph).actions.put(actionId, destination);
                            actionArgs = new Bundle();
                            (current != null ? current : graph).actionArguments.put(actionId, actionArgs);
                            break;
                        }
                        case "argument":
                            if (actionArgs != null || current != null) {
                                putDefault(actionArgs != null ? actionArgs : current.defaultArguments, attrs.getAttributeValue(ANDROID_NS, "name"),
                                        attrs.getAttributeValue(APP_NS, "argType"),
                                        attrs.getAttributeValue(ANDROID_NS, "defaultValue"));
                            }
                            break;
                        default:
                            break;
                    }
                } else if (type == XmlPullParser.END_TAG && "fragment".equals(parser.getName())) {
                    current = null;
                } else if (type == XmlPullParser.END_TAG && "action".equals(parser.getName())) {
                    actionArgs = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        return graph;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void putDefault(Bundle bundle, String name, String argType, String value) {
        if (name == null || value == null) return;
        if (argType == null || "string".equals(argType)) {
            bundle.putString(name, value);
        } else if ("integer".equals(argType)) {
            bundle.putInt(name, Integer.parseInt(value));
        } else if ("boolean".equals(argType)) {
            bundle.putBoolean(name, Boolean.parseBoolean(value));
        } else {
            // Types such as float or long land here and fall back to text, where the library
            // stores them as numbers.
            try {
                Class type = Class.forName(argType);
                if (type.isEnum()) {
                    bundle.putSerializable(name, (Serializable) Enum.valueOf(type, value));
                    return;
                }
            } catch (ClassNotFoundException ignored) {
                // An unknown type keeps its default as text.
            }
            bundle.putString(name, value);
        }
    }
}
