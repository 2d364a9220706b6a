/*
 * Remote configuration front end. The typed getters read the active container first, then the
 * defaults container, and finally fall back to false, 0 or an empty string with a log entry.
 * setDefaultsFromXml parses an XML resource of key/value entries into the defaults container.
 * callAsync runs work on the injected executor, and the listener methods update a shared
 * ListenerSet under its lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import mivirio.cvbuilder.R;

public final class RemoteConfigImpl {
    /**
     * The three containers are separate caller-supplied objects. Getters read through cache.active
     * and cache.defaults, while setDefaultsFromXml writes defaultConfig.
     */
    public final ConfigContainer activeConfig;
    public final ConfigCache cache;
    public final Context context;
    public final ConfigContainer defaultConfig;
    public final ConfigFetcher fetcher;
    public final ConfigContainer fetchedConfig;
    public final Executor executor;
    public final ListenerSet listeners;
    public final RealtimeHandler realtimeHandler;
    public final SessionController sessionController;
    public final ConfigSettings settings;

    public RemoteConfigImpl(Context context, ConfigFetcher configFetcher, Executor executor, ConfigContainer configContainer, ConfigContainer configContainer2, ConfigContainer configContainer3, ConfigSettings configSettings, ConfigCache configCache, RealtimeHandler realtimeHandler, ListenerSet listenerSet, SessionController sessionController) {
        this.context = context;
        this.fetcher = configFetcher;
        this.executor = executor;
        this.activeConfig = configContainer;
        this.defaultConfig = configContainer2;
        this.fetchedConfig = configContainer3;
        this.settings = configSettings;
        this.cache = configCache;
        this.realtimeHandler = realtimeHandler;
        this.listeners = listenerSet;
        this.sessionController = sessionController;
    }

    /**
     * The set is a CopyOnWriteArraySet, so adding a listener that is already present leaves it
     * unchanged. notifyChanged runs inside the same lock, so no other code synchronizing on the
     * set can slip between the add and the notice.
     */
    public final void addListener(ConfigUpdateListener configUpdateListener) {
        ListenerSet listenerSet = this.listeners;
        synchronized (listenerSet) {
            ((CopyOnWriteArraySet) listenerSet.set).add(configUpdateListener);
            listenerSet.notifyChanged();
        }
    }

    /**
     * Only a value matching truePattern or falsePattern counts, and an active value matching
     * neither falls through to the defaults. Example: an active value of maybe with a default of
     * true returns true without marking the key active.
     */
    public final boolean getBoolean(String str) {
        ConfigCache configCache = this.cache;
        ConfigContainer configContainer = configCache.active;
        String stringValue = ConfigCache.readString(configContainer, str);
        if (stringValue != null) {
            if (ConfigCache.truePattern.matcher(stringValue).matches()) {
                // markActive is called only when the answer comes from the active container, never
                // for defaults.
                configCache.markActive(str, configContainer.getValues());
                return true;
            }
            if (ConfigCache.falsePattern.matcher(stringValue).matches()) {
                configCache.markActive(str, configContainer.getValues());
                return false;
            }
        }
        String stringValue2 = ConfigCache.readString(configCache.defaults, str);
        if (stringValue2 != null) {
            if (ConfigCache.truePattern.matcher(stringValue2).matches()) {
                return true;
            }
            if (ConfigCache.falsePattern.matcher(stringValue2).matches()) {
                return false;
            }
        }
        ConfigCache.logDefaultUsed(str, "Boolean");
        return false;
    }

    /**
     * A missing key, or a value that getLong cannot convert, raises JSONException. It is treated
     * as absent, so the defaults are tried next.
     */
    public final long getLong(String str) {
        ConfigCache configCache = this.cache;
        ConfigContainer configContainer = configCache.active;
        ConfigValues values = configContainer.getValues();
        Long jAsLong = null;
        if (values != null) {
            try {
                jAsLong = Long.valueOf(values.values.getLong(str));
            } catch (JSONException unused) {
                jAsLong = null;
            }
        }
        if (jAsLong != null) {
            configCache.markActive(str, configContainer.getValues());
            return jAsLong.longValue();
        }
        ConfigValues values2 = configCache.defaults.getValues();
        Long jAsLong2 = null;
        if (values2 != null) {
            try {
                jAsLong2 = Long.valueOf(values2.values.getLong(str));
            } catch (JSONException unused) {
            }
        }
        if (jAsLong2 != null) {
            return jAsLong2.longValue();
        }
        ConfigCache.logDefaultUsed(str, "Long");
        // Neither container had a usable value, so 0 is returned after logging.
        return 0L;
    }

    /**
     * Any non-null string from the active container wins, even one that the boolean or long
     * getters would reject.
     */
    public final String getString(String str) {
        ConfigCache configCache = this.cache;
        ConfigContainer configContainer = configCache.active;
        String stringValue = ConfigCache.readString(configContainer, str);
        if (stringValue != null) {
            configCache.markActive(str, configContainer.getValues());
            return stringValue;
        }
        String stringValue2 = ConfigCache.readString(configCache.defaults, str);
        if (stringValue2 != null) {
            return stringValue2;
        }
        ConfigCache.logDefaultUsed(str, "String");
        return "";
    }

    /**
     * Everything up to the put runs synchronously on the calling thread. After a parse error, the
     * entries collected before it are still stored. A completed task with a null result is
     * returned if the map cannot be turned into ConfigValues.
     */
    public final Task setDefaultsFromXml() {
        Context context = this.context;
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                String currentTag = null;
                String key = null;
                String value = null;
                // Walks pull-parser events until the end of the document. A start tag records the
                // current tag name, text inside a key or value tag is captured, and an entry end
                // tag commits the pair.
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        currentTag = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry lacking either key or value is dropped with a warning. A
                            // repeated key overwrites the earlier value in the map.
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are cleared after every entry, so one entry's key can never
                            // pair with the next entry's value.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on any end tag means text that follows an end tag is
                        // ignored until the next start tag.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        int iHashCode = currentTag.hashCode();
                        // The hash test only picks which string comparison runs, and equals
                        // decides. Text under any other tag falls through to the warning.
                        if (iHashCode != 106079) {
                            if (iHashCode == 111972721 && currentTag.equals("value")) {
                                value = xml.getText();
                                continue;
                            }
                        } else if (currentTag.equals("key")) {
                            key = xml.getText();
                            continue;
                        }
                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigValues configValues;
        try {
            ConfigValuesBuilder configValuesBuilder = ConfigValues.builder();
            // The JSON object is built from the collected string map, so every default value is
            // stored as a string.
            configValuesBuilder.json = new JSONObject(map);
            configValues = configValuesBuilder.build();
        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            return Tasks.forResult(null);
        }
        // The parsed defaults are written into defaultConfig.
        return this.defaultConfig.put(configValues).onSuccessTask(DefaultsContinuation.INSTANCE, new Logger5(9));
    }

    /**
     * Wraps the callable in a ConfigTask with this instance and runs it on the injected executor,
     * returning that Task.
     */
    public final Task callAsync(ConfigCallable configCallable) {
        return Tasks.call(this.executor, new ConfigTask(2, this, configCallable));
    }

    /**
     * Converts each array element, which must be a JSON object, into a map from its keys to their
     * getString values; a non-object element throws JSONException. Example: [{"a":1}] gives one
     * map with a mapped to "1".
     */
    public static ArrayList jsonArrayToList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            HashMap map = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                map.put(next, jSONObject.getString(next));
            }
            arrayList.add(map);
        }
        return arrayList;
    }

    /**
     * Takes the ListenerSet lock, then the holder's own lock, in that order; other code taking
     * both locks has to keep the same order.
     */
    public final void setConsumerNetworkEnabled(boolean z) {
        ListenerSet listenerSet = this.listeners;
        synchronized (listenerSet) {
            ConfigHolder configHolder = (ConfigHolder) listenerSet.holder;
            synchronized (configHolder.lock) {
                // The flag is stored as inBackground and forwarded to any live realtime
                // connection, so the two agree.
                configHolder.inBackground = z;
                RealtimeConnection realtimeConnection = configHolder.realtimeConnection;
                if (realtimeConnection != null) {
                    realtimeConnection.setInBackground(z);
                }
                // On API 26 and above, passing true also disconnects any open HTTP connection.
                if (Build.VERSION.SDK_INT >= 26 && z) {
                    HttpURLConnection connection = configHolder.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            // Only passing false sends a notification. It runs after the holder lock is released
            // but still under the set's lock.
            if (!z) {
                listenerSet.notifyChanged();
            }
        }
    }
}
