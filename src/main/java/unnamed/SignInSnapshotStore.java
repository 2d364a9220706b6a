/*
 * Saves and restores a per-request snapshot of local sign-in state on disk. save serializes the
 * map from valuesProvider, backs up the preferences either as MMKV backup files with a size and
 * SHA-256 manifest or as typed JSON from getAll, copies the photo, writes snapshot.json into a
 * staging directory and renames it to a directory named by the SHA-256 of the request ID.
 * readSnapshot re-checks version, request ID, values, the MMKV backup and the photo hash,
 * returning null on any mismatch; restore applies a validated snapshot back onto the preferences
 * and photo path. Saving, reading, restoring and deleting synchronize on one static lock, and
 * checked exceptions leave unchecked through sneakyThrow.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilePathComponents;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInSnapshotStore {

    /**
     * Static, so every store in the process shares it; synchronized is reentrant, which lets save
     * and restore call readSnapshot while already holding it.
     */
    public static final Object lock;
    /**
     * Root of the store: one hashed directory per request plus staging entries named after it with
     * a ".tmp-" suffix; deleteFile removes only direct children of it.
     */
    public final File directory;
    /**
     * Called once per save that finds no existing snapshot; its result must be a Map with String
     * keys and values that toJsonValue accepts, or the save fails.
     */
    public final Function0 valuesProvider;
    /**
     * Gives the live photo path, which need not exist; save copies from it and restore writes to
     * it or deletes it.
     */
    public final Function0 photoFileProvider;
    /**
     * An MMKV instance is backed up and restored as MMKV files; any other implementation goes
     * through getAll and a typed JSON form.
     */
    public final SharedPreferences preferences;

    static {
        lock = new Object();
    }

    /**
     * Only stores the dependencies; no file is touched until a method runs.
     */
    public SignInSnapshotStore(File file, Function0 dependencyFactory, Function0 dependencyFactory2, SharedPreferences sharedPreferences) {
        this.directory = file;
        this.valuesProvider = dependencyFactory;
        this.photoFileProvider = dependencyFactory2;
        this.preferences = sharedPreferences;
    }

    /**
     * Backs up the MMKV store into file/mmkv and returns a manifest of the form {id,
     * files:{relative path:{size, sha256}}}. mkdir returns false when the directory already
     * exists, so each staging directory takes one backup. The manifest is checked against disk by
     * verifyMmkvBackup before it is returned, so a caller gets one only if the files match it and
     * MMKV accepts them.
     */
    public static final JSONObject backupLocalPreferences(MMKV mmkv, File file) throws IOException, NoSuchAlgorithmException, JSONException {
        if (!new File(file, "mmkv").mkdir()) { throw new IllegalStateException("Cannot stage the original local preferences"); }
        mmkv.h();
        String strMmapID = mmkv.mmapID();
        // A false return from the library copy stops the backup.
        if (!MMKV.backupOneToDirectory(strMmapID, new File(file, "mmkv").getAbsolutePath(), null)) { throw new IllegalStateException("Could not save the original local preferences"); }
        LinkedHashMap mapListBackupFiles = listBackupFiles(new File(file, "mmkv"));
        JSONObject jSONObjectPut = new JSONObject();
        for (Map.Entry entry : (Iterable<Map.Entry>)mapListBackupFiles.entrySet()) {
            String str = (String) entry.getKey();
            File file2 = (File) entry.getValue();
            // Opening read-write and syncing the descriptor flushes each file to storage before
            // its size and hash are recorded; on an exception the file is closed and the exception
            // rethrown.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file2, "rw");
            try {
                randomAccessFile.getFD().sync();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(randomAccessFile, th);
                }
            }
            randomAccessFile.close();
            JSONObject jSONObjectPut2 = new JSONObject();
            jSONObjectPut2.put("size", file2.length());
            jSONObjectPut2.put("sha256", sha256Hex(file2));
            jSONObjectPut.put(str, jSONObjectPut2);
        }
        JSONObject jSONObjectPl$default = new JSONObject();
        jSONObjectPl$default.put("id", strMmapID);
        jSONObjectPl$default.put("files", jSONObjectPut);
        JSONObject value = jSONObjectPl$default;
        verifyMmkvBackup(file, value);
        return value;
    }

    /**
     * Turns a JSON object into a LinkedHashMap filled in the order keys() yields, converting each
     * value with toPlainValue; a JSON null becomes a null entry, which readSnapshot rejects at the
     * top level.
     */
    public static final LinkedHashMap readSnapshotValues(JSONObject jSONObject) throws JSONException {
        LinkedHashMap preferenceMapHashMap = new LinkedHashMap();
        Iterator<String> itKeys = jSONObject.keys();
        while (itKeys.hasNext()) {
            String key = itKeys.next();
            Object obj = jSONObject.get(key);
            preferenceMapHashMap.put(key, toPlainValue(obj));
        }
        return preferenceMapHashMap;
    }

    /**
     * Reverses localPreferencesToJson: each key maps to {type, value}, and number types were
     * stored as strings and are parsed back. Example: {"type":"long","value":"7"} gives Long 7,
     * while {"type":"int","value":"1.5"} makes toIntOrNull return null and the whole read throws.
     * An unknown type, a value of the wrong JSON kind, or a missing type or value field also
     * fails.
     */
    public static final LinkedHashMap readLocalPreferences(JSONObject jSONObject) throws JSONException {
        LinkedHashMap preferenceMapHashMap = new LinkedHashMap();
        Iterator<String> itKeys = jSONObject.keys();
        while (itKeys.hasNext()) {
            String key = itKeys.next();
            JSONObject jSONObject2 = jSONObject.getJSONObject(key);
            Object objA = null;
            Object objB = jSONObject2.get("value");
            String string = jSONObject2.getString("type");
            if (string != null) {
                // The switch selects by hash code and equals confirms the match; text that only
                // shares a hash leaves objA null and ends in the exception below.
                switch (string.hashCode()) {
                    case -891985903:
                        if (string.equals("string")) {
                            String str = objB instanceof String ? (String) objB : null;
                            if (str != null) {
                                objA = str;
                            }
                        }
                        break;
                    case -189292911:
                        if (string.equals("stringSet")) {
                            JSONArray jSONArray = objB instanceof JSONArray ? (JSONArray) objB : null;
                            if (jSONArray != null) {
                                LinkedHashSet linkedSet = new LinkedHashSet();
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    Object obj = jSONArray.get(i);
                                    String str2 = obj instanceof String ? (String) obj : null;
                                    // One non-string element rejects the whole set.
                                    if (str2 == null) { throw new IllegalStateException("Invalid original preference set"); }
                                    linkedSet.add(str2);
                                }
                                objA = linkedSet;
                                break;
                            }
                        }
                        break;
                    case 104431:
                        if (string.equals("int")) {
                            String str3 = objB instanceof String ? (String) objB : null;
                            if (str3 != null) {
                                objA = StringsKt.toIntOrNull(str3);
                            }
                        }
                        break;
                    case 3327612:
                        if (string.equals("long")) {
                            String str4 = objB instanceof String ? (String) objB : null;
                            if (str4 != null) {
                                objA = StringsKt.toLongOrNull(str4);
                            }
                        }
                        break;
                    case 64711720:
                        if (string.equals("boolean")) {
                            Boolean bool = objB instanceof Boolean ? (Boolean) objB : null;
                            if (bool != null) {
                                objA = bool;
                            }
                        }
                        break;
                    case 97526364:
                        if (string.equals("float")) {
                            String str5 = objB instanceof String ? (String) objB : null;
                            if (str5 != null) {
                                objA = StringsKt.toFloatOrNull(str5);
                            }
                        }
                        break;
                }
            }
            if (objA == null) { throw new IllegalStateException("Invalid original local preference"); }
            preferenceMapHashMap.put(key, objA);
        }
        return preferenceMapHashMap;
    }

    /**
     * obj must be non-null since equals is called on it; JSON null maps to null. Nested objects
     * and arrays recurse, so the result holds only maps, lists, strings, booleans, numbers and
     * nulls.
     */
    public static final Object toPlainValue(Object obj) throws JSONException {
        if (obj.equals(JSONObject.NULL)) return null;
        if (obj instanceof JSONObject) return readSnapshotValues((JSONObject) obj);
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            int length = jSONArray.length();
            ArrayList arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) arrayList.add(toPlainValue(jSONArray.get(i)));
            return arrayList;
        }
        if (obj instanceof String || obj instanceof Boolean || (obj instanceof Number)) return obj;
        throw new IllegalArgumentException("Unsupported stored sign-in snapshot value");
    }

    /**
     * Every key must be a String; the first other key throws and nothing partial is returned.
     * Values go through toJsonValue, which recurses back here for nested maps.
     */
    public static final JSONObject mapToJson(Map<?, ?> map) throws JSONException {
        JSONObject jSONObjectPl$default = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (!(key instanceof String)) {
                throw new IllegalArgumentException("Snapshot map keys must be strings");
            }
            jSONObjectPl$default.put((String) key, toJsonValue(value));
        }
        JSONObject value2 = jSONObjectPl$default;
        return value2;
    }

    /**
     * Wraps each preference as {type, value}. Integers, longs and floats are written as their
     * toString so the exact type survives the trip through JSON, e.g. Long 5 becomes
     * {"type":"long","value":"5"} and Float 1.5 becomes {"type":"float","value":"1.5"}. Sets
     * become arrays of strings.
     */
    public static final JSONObject localPreferencesToJson(Map<String, ? extends Object> map) throws JSONException {
        JSONObject jSONObjectPl$default = new JSONObject();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // The type is chosen from the original value before value is replaced below; a null or
            // any other class leaves it null.
            String str = value instanceof String ? "string" : value instanceof Boolean ? "boolean" : value instanceof Integer ? "int" : value instanceof Long ? "long" : value instanceof Float ? "float" : value instanceof Set ? "stringSet" : null;
            if (value instanceof Set) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((Iterable) value).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // A set with a non-string element fails here, before the type check.
                    if (!(next instanceof String)) { throw new IllegalStateException("Unsupported original local preference set"); }
                    jSONArray.put(next);
                }
                value = jSONArray;
            } else if (value instanceof Integer || (value instanceof Long) || (value instanceof Float)) {
                value = value.toString();
            }
            if (str == null) { throw new IllegalStateException("Unsupported original local preference"); }
            JSONObject jSONObjectPl$default2 = new JSONObject();
            jSONObjectPl$default2.put("type", str);
            jSONObjectPl$default2.put("value", value);
            jSONObjectPl$default.put(key, jSONObjectPl$default2);
        }
        JSONObject value2 = jSONObjectPl$default;
        return value2;
    }

    /**
     * Null becomes JSONObject.NULL; strings, booleans and the integral boxes pass through
     * unchanged; Maps and Lists are converted recursively. Any other class, a Set included,
     * throws.
     */
    public static final Object toJsonValue(Object obj) throws JSONException {
        if (obj == null) return JSONObject.NULL;
        if ((obj instanceof String) || (obj instanceof Boolean) || (obj instanceof Byte) || (obj instanceof Short) || (obj instanceof Integer) || (obj instanceof Long)) return obj;
        // NaN fails every comparison and an infinity exceeds MAX_VALUE, so both are rejected, here
        // for Float and below for Double; finite values pass through.
        if (obj instanceof Float) { if (!(Math.abs(((Number) obj).floatValue()) <= Float.MAX_VALUE)) { throw new IllegalArgumentException("Snapshot numbers must be finite"); } }
        else if (!(obj instanceof Double)) {
            if (obj instanceof Map) return mapToJson((Map) obj);
            if (obj instanceof List) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) jSONArray.put(toJsonValue(it.next()));
                return jSONArray;
            }
            throw new IllegalArgumentException("Unsupported local sign-in snapshot value");
        } else if (!(Math.abs(((Number) obj).doubleValue()) <= Double.MAX_VALUE)) { throw new IllegalArgumentException("Snapshot numbers must be finite"); }
        return obj;
    }

    /**
     * Maps each regular file under the directory, at any depth, to its path relative to the
     * directory with '/' separators. The directory must already exist.
     */
    public static final LinkedHashMap listBackupFiles(File file) throws IOException {
        if (!file.isDirectory()) { throw new IllegalStateException("The original local preferences backup is missing"); }
        File canonicalFile = file.getCanonicalFile();
        File parentFile = canonicalFile.getParentFile();
        File parentFile2 = file.getParentFile();
        // The directory's resolved parent must equal its given parent resolved, so a directory
        // whose real location lies under another parent, as through a link, is rejected.
        if (!Intrinsics.areEqual(parentFile, parentFile2 != null ? parentFile2.getCanonicalFile() : null)) {
            throw new IllegalStateException("Invalid local preferences backup directory");
        }
        LinkedHashMap preferenceMap = new LinkedHashMap();
        collectBackupFiles(canonicalFile, preferenceMap, canonicalFile);
        return preferenceMap;
    }

    /**
     * Depth-first walk of file2 that records files relative to the canonical base file; it throws
     * on the first entry that fails a check, leaving the map partly filled.
     */
    public static final void collectBackupFiles(File file, LinkedHashMap preferenceMap, File file2) throws IOException {
        File[] fileArrListFiles = file2.listFiles();
        if (fileArrListFiles == null) { throw new IllegalStateException("Cannot read the local preferences backup"); }
        for (File file3 : fileArrListFiles) {
            // The children come from a canonical directory, so a listed entry resolving to a
            // different path, as a symbolic link does, is refused.
            if (!Intrinsics.areEqual(file3.getCanonicalFile(), file3.getAbsoluteFile())) { throw new IllegalStateException("Invalid local preferences backup path"); }
            String canonicalPath = file3.getCanonicalPath();
            // Each resolved path must lie strictly inside the base, checked with a trailing
            // separator so a sibling whose name starts with the base's name does not pass.
            if (!StringsKt.startsWith(canonicalPath, file.getPath() + File.separator, false)) { throw new IllegalStateException("Invalid local preferences backup path"); }
            if (file3.isDirectory()) {
                collectBackupFiles(file, preferenceMap, file3);
            } else {
                // Entries that are neither directories nor regular files are refused.
                if (!file3.isFile()) { throw new IllegalStateException("Invalid local preferences backup file"); }
                String canString = null;
                // Builds the relative path from normalized path segments. Example: base /d/mmkv
                // has segments [d, mmkv] and file /d/mmkv/x/a has [d, mmkv, x, a]; the common
                // prefix is 2, no ".." is added because no base segment lies past it, and the
                // remaining segments join to "x/a".
                FilePathComponents thisComponents = FilesKt.toComponents(FilesKt.normalize(file3));
                List list = thisComponents.getSegments();
                FilePathComponents baseComponents = FilesKt.toComponents(FilesKt.normalize(file));
                List listE02 = baseComponents.getSegments();
                // Path of file3 relative to file; stays null when no relative path exists
                relative: {
                    if (Intrinsics.areEqual(thisComponents.getRoot(), baseComponents.getRoot())) {
                        int size = listE02.size();
                        int size2 = list.size();
                        int iMin = Math.min(size2, size);
                        int i = 0;
                        while (i < iMin && Intrinsics.areEqual(list.get(i), listE02.get(i))) {
                            i++;
                        }
                        StringBuilder sb = new StringBuilder();
                        // Adds one ".." per base segment past the common prefix; a ".." segment in
                        // the base leaves the result null.
                        for (int i2 = size - 1; i2 >= i; i2--) {
                            if (Intrinsics.areEqual(((File) listE02.get(i2)).getName(), "..")) break relative;
                            sb.append("..");
                            if (i2 != i) {
                                sb.append(File.separatorChar);
                            }
                        }
                        if (i < size2) {
                            if (i < size) {
                                sb.append(File.separatorChar);
                            }
                            Iterable iterable = (Iterable) CollectionsKt.drop(list, i);
                            String str = File.separator;
                            CollectionsKt.joinTo(iterable, sb, str, "", "", -1, "...", null);
                        }
                        canString = sb.toString();
                    }
                }
                if (canString == null) {
                    throw new IllegalArgumentException("this and base files have different roots: " + file3 + " and " + file);
                }
                File relativeFile = new File(canString);
                char c = File.separatorChar;
                String path;
                // Separators become '/' so the keys match manifests on any platform.
                if (c != '/') {
                    path = relativeFile.getPath().replace(c, '/');
                } else {
                    path = relativeFile.getPath();
                }
                preferenceMap.put(path, file3);
            }
        }
    }

    /**
     * For MMKV, the snapshot must hold mmkvPreferences, its backup must pass verifyMmkvBackup, and
     * its id must equal the live store's mmapID before the library restores it. Otherwise the
     * typed JSON under localPreferences replaces the store's contents with one clear, a put per
     * entry and one commit. Any failure throws.
     */
    public static final void restoreLocalPreferences(SharedPreferences sharedPreferences, JSONObject jSONObject, File file) throws IOException, NoSuchAlgorithmException, JSONException {
        if (sharedPreferences instanceof MMKV) {
            JSONObject nested = jSONObject.optJSONObject("mmkvPreferences");
            if (nested == null) { throw new IllegalStateException("The original local preferences are unavailable"); }
            File fileVerifyMmkvBackup = verifyMmkvBackup(file, nested);
            if (!Intrinsics.areEqual(nested.getString("id"), ((MMKV) sharedPreferences).mmapID())) { throw new IllegalStateException("The original local preferences belong to a different store"); }
            // After a successful restore the instance's memory cache is cleared so later reads
            // come from the restored data.
            if (MMKV.restoreOneMMKVFromDirectory(((MMKV) sharedPreferences).mmapID(), fileVerifyMmkvBackup.getAbsolutePath(), null)) {
                ((MMKV) sharedPreferences).clearMemoryCache();
                ((MMKV) sharedPreferences).h();
                return;
            } else {
                throw new IllegalStateException("Could not restore local CV preferences");
            }
        } else {
            LinkedHashMap mapReadLocalPreferences;
            // Missing or malformed stored preferences surface as an IOException wrapping the
            // cause.
            try {
                JSONObject nested2 = jSONObject.getJSONObject("localPreferences");
                nested2.getClass();
                mapReadLocalPreferences = readLocalPreferences(nested2);
            } catch (Exception e) {
                throw new IOException("The original local preferences are unavailable", e);
            }
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            // clear makes keys absent from the snapshot disappear instead of surviving beside the
            // restored ones.
            editorEdit.clear();
            for (Map.Entry entry : (Iterable<Map.Entry>)mapReadLocalPreferences.entrySet()) {
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    editorEdit.putString(str, (String) value);
                } else if (value instanceof Boolean) {
                    editorEdit.putBoolean(str, ((Boolean) value).booleanValue());
                } else if (value instanceof Integer) {
                    editorEdit.putInt(str, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    editorEdit.putLong(str, ((Number) value).longValue());
                } else if (value instanceof Float) {
                    editorEdit.putFloat(str, ((Number) value).floatValue());
                } else {
                    // Sets here come from readLocalPreferences, so they hold only strings.
                    if (!(value instanceof Set)) { throw new IllegalStateException("Unsupported original local preference"); }
                    editorEdit.putStringSet(str, (Set) value);
                }
            }
            // commit returns false when the write fails; that is turned into an exception.
            if (editorEdit.commit()) return;
            throw new IllegalStateException("Could not restore local CV preferences");
        }
    }

    /**
     * Streams the file through SHA-256 in 8192-byte chunks and returns lowercase hex, two
     * characters per byte, 64 in all; %02x on a Byte prints its unsigned value, so byte -1 gives
     * "ff" and byte 10 gives "0a". The stream is closed on both the normal and the failing path.
     */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int i = fileInputStream.read(bArr);
                if (i < 0) {
                    break;
                }
                messageDigest.update(bArr, 0, i);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileInputStream, th);
            }
        }
        fileInputStream.close();
        byte[] bArrDigest = messageDigest.digest();
        bArrDigest.getClass();
        return ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
    }

    /**
     * Checks the backup under file/mmkv against a manifest from backupLocalPreferences: at least
     * two files, exactly the manifest's relative paths, each with the recorded size and SHA-256,
     * and MMKV.isFileValid must accept the recorded id in that directory. Returns the directory,
     * which restoreLocalPreferences hands to the library.
     */
    public static final File verifyMmkvBackup(File file, JSONObject jSONObject) throws IOException, NoSuchAlgorithmException, JSONException {
        File file2 = new File(file, "mmkv");
        LinkedHashMap preferenceMapListBackupFiles = listBackupFiles(file2);
        JSONObject jSONObject2 = jSONObject.getJSONObject("files");
        if (preferenceMapListBackupFiles.size() < 2 || !Intrinsics.areEqual(preferenceMapListBackupFiles.keySet(), SequencesKt.toSet(SequencesKt.asSequence(jSONObject2.keys())))) { throw new IllegalStateException("The original local preferences backup is incomplete"); }
        for (Map.Entry entry : (Iterable<Map.Entry>)preferenceMapListBackupFiles.entrySet()) {
            String str = (String) entry.getKey();
            File file3 = (File) entry.getValue();
            JSONObject jSONObject3 = jSONObject2.getJSONObject(str);
            if (!(file3.length() == jSONObject3.getLong("size")) || !sha256Hex(file3).equals(jSONObject3.getString("sha256"))) { throw new IllegalStateException("The original local preferences backup is damaged"); }
        }
        if (!MMKV.isFileValid(jSONObject.getString("id"), file2.getAbsolutePath())) { throw new IllegalStateException("The original local preferences backup is invalid"); }
        return file2;
    }

    /**
     * Writes through mapper to a temp sibling named target + ".tmp-" + a random UUID, syncs it,
     * then renames it onto the target, so the target is only touched by the rename. After a
     * successful rename the temp path no longer exists and the final delete does nothing; after a
     * failure it removes the partial temp.
     */
    public static final void writeAtomically(File file, Mapper mapper) throws IOException {
        // The temp sits in the target's directory so the rename stays within one directory.
        File file2 = new File(file.getParentFile(), file.getName() + ".tmp-" + UUID.randomUUID());
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                mapper.invoke(fileOutputStream);
                fileOutputStream.getFD().sync();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            fileOutputStream.close();
            if (!file2.renameTo(file)) throw new IOException("Cannot commit local sign-in snapshot file");
        } finally {
            file2.delete();
        }
    }

    /**
     * Removes the request's hashed directory and any staging directories left by an interrupted
     * save for it, which share its name plus ".tmp-". A null ID fails the getClass check and a
     * blank one makes snapshotDirFor throw.
     */
    public final void deleteSnapshot(String str) {
        str.getClass();
        synchronized (lock) {
            File fileSnapshotDirFor = snapshotDirFor(str);
            if (fileSnapshotDirFor.exists()) {
                deleteFile(fileSnapshotDirFor);
            }
            File[] fileArrListFiles = this.directory.listFiles();
            if (fileArrListFiles != null) {
                ArrayList<File> tempFiles = new ArrayList<>();
                for (File file : fileArrListFiles) {
                    if (StringsKt.startsWith(file.getName(), fileSnapshotDirFor.getName() + ".tmp-", false)) {
                        tempFiles.add(file);
                    }
                }
                int size = tempFiles.size();
                for (int i = 0; i < size; i++) {
                    deleteFile(tempFiles.get(i));
                }
            }
        }
    }

    /**
     * Deletes recursively only when the file's resolved parent is the store directory, so a path
     * resolving elsewhere is refused; a refusal or a partial delete throws, unchecked.
     */
    public final void deleteFile(File file) {
        try {
            if (Intrinsics.areEqual(file.getCanonicalFile().getParentFile(), this.directory.getCanonicalFile()) && FilesKt.deleteRecursively(file)) return;
            throw new IllegalStateException("Cannot remove local sign-in snapshot");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns null for a missing, foreign or damaged snapshot instead of throwing: the catch turns
     * parse errors, missing fields, verify failures and I/O errors into null. snapshotDirFor runs
     * outside that try, so a blank ID still throws.
     */
    public final SignInSnapshot readSnapshot(String requestId) {
        LinkedHashMap values;
        File fileSnapshotDirFor;
        requestId.getClass();
        synchronized (lock) {
            fileSnapshotDirFor = snapshotDirFor(requestId);
            try {
                File file = new File(fileSnapshotDirFor, "snapshot.json");
                if (!file.isFile()) {
                    return null;
                }
                JSONObject jSONObject = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
                // The version must be 1 and the stored request ID must match the one asked for.
                if (jSONObject.getInt("version") != 1 || !Intrinsics.areEqual(jSONObject.getString("requestId"), requestId)) {
                    return null;
                }
                JSONObject jSONObjectO = jSONObject.getJSONObject("values");
                jSONObjectO.getClass();
                values = readSnapshotValues(jSONObjectO);
                Collection collectionValues = values.values();
                // Only top-level values are checked: a values map saved with a null entry, e.g.
                // {"note": null}, is stored as JSON null and read back here as unusable, while
                // nulls inside nested lists or maps are accepted.
                if (!collectionValues.isEmpty()) {
                    Iterator it = collectionValues.iterator();
                    while (it.hasNext()) {
                        if (it.next() == null) {
                            return null;
                        }
                    }
                }
                // Snapshots taken from an MMKV store carry a manifest; its files are re-hashed on
                // every read.
                if (jSONObject.has("mmkvPreferences")) {
                    JSONObject jSONObjectO2 = jSONObject.getJSONObject("mmkvPreferences");
                    jSONObjectO2.getClass();
                    verifyMmkvBackup(fileSnapshotDirFor, jSONObjectO2);
                }
                File photo;
                // The photo must still be a file with the recorded size and SHA-256.
                if (jSONObject.getBoolean("hasPhoto")) {
                    photo = new File(fileSnapshotDirFor, "photo");
                    if (!photo.isFile() || photo.length() != jSONObject.getLong("photoSize")
                            || !sha256Hex(photo).equals(jSONObject.getString("photoSha256"))) {
                        return null;
                    }
                } else {
                    photo = null;
                }
                return new SignInSnapshot(values, photo);
            } catch (Exception unused) {
                return null;
            }
        }
    }

    /**
     * Names the request's directory by the SHA-256 of its UTF-8 ID in lowercase hex, 64
     * characters, so any ID, including one with separators, gives a single fixed child of the
     * store directory. Nothing is created; blank IDs throw.
     */
    public final File snapshotDirFor(String str) {
        try {
            if (StringsKt.isBlank(str)) { throw new IllegalArgumentException("A local sign-in snapshot requires a request ID"); }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] bArrDigest = messageDigest.digest(bytes);
            bArrDigest.getClass();
            return new File(this.directory, ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Saves the local CV for the request: its values, the local preferences and the photo. The
     * snapshot is built in a staging directory and published by renaming it, so a reader sees no
     * snapshot or a complete one. A snapshot already saved for the request is returned as it is.
     */
    public final SignInSnapshot save(PendingSignIn request) {
        String requestId = request.getId();
        synchronized (lock) {
            try {
                // readSnapshot takes the same lock again, which reentrancy allows. An existing
                // valid snapshot is returned without calling the providers.
                SignInSnapshot snapshot = readSnapshot(requestId);
                if (snapshot != null) {
                    return snapshot;
                }
                File snapshotDir = snapshotDirFor(requestId);
                // A directory that exists but fails readSnapshot is reported, not overwritten;
                // deleteSnapshot clears it.
                if (snapshotDir.exists()) {
                    throw new IOException("Stored local sign-in snapshot is incomplete");
                }
                if (!this.directory.isDirectory() && !this.directory.mkdirs()) {
                    throw new IOException("Cannot create local sign-in snapshot storage");
                }
                // The staging name starts with the final name plus ".tmp-", the prefix
                // deleteSnapshot matches.
                File stagingDir = new File(this.directory, snapshotDir.getName() + ".tmp-" + UUID.randomUUID());
                if (!stagingDir.mkdir()) {
                    throw new IOException("Cannot stage local sign-in snapshot");
                }
                try {
                    JSONObject values = mapToJson((Map) this.valuesProvider.invoke());
                    JSONObject mmkvPreferences = this.preferences instanceof MMKV ? backupLocalPreferences((MMKV) this.preferences, stagingDir) : null;
                    // Only non-MMKV stores are saved as typed JSON; a null getAll leaves
                    // localPreferences out.
                    JSONObject localPreferences = this.preferences instanceof MMKV || this.preferences.getAll() == null ? null : localPreferencesToJson(this.preferences.getAll());
                    File photo = null;
                    File photoSource = (File) this.photoFileProvider.invoke();
                    // A missing photo is recorded as hasPhoto false, and restore then deletes
                    // whatever photo exists.
                    if (photoSource.exists()) {
                        if (!photoSource.isFile()) {
                            throw new IOException("Local CV photo is not a file");
                        }
                        photo = new File(stagingDir, "photo");
                        writeAtomically(photo, copyOf(photoSource));
                    }
                    JSONObject snapshotJson = new JSONObject().put("version", 1).put("requestId", requestId)
                            .put("values", values).put("hasPhoto", photo != null);
                    if (localPreferences != null) {
                        snapshotJson.put("localPreferences", localPreferences);
                    }
                    if (mmkvPreferences != null) {
                        snapshotJson.put("mmkvPreferences", mmkvPreferences);
                    }
                    if (photo != null) {
                        // Size and hash come from the staged copy and are what readSnapshot checks
                        // later.
                        snapshotJson.put("photoSize", photo.length()).put("photoSha256", sha256Hex(photo));
                    }
                    byte[] text = snapshotJson.toString().getBytes(Charsets.UTF_8);
                    writeAtomically(new File(stagingDir, "snapshot.json"), out -> {
                        try {
                            ((FileOutputStream) out).write(text);
                        } catch (IOException e) {
                            throw sneakyThrow(e);
                        }
                        return Unit.INSTANCE;
                    });
                    // Renaming the staging directory publishes the finished snapshot in one step.
                    if (!stagingDir.renameTo(snapshotDir)) {
                        throw new IOException("Cannot publish local sign-in snapshot");
                    }
                    // The published snapshot is read back through the same checks, so save returns
                    // only what a later readSnapshot accepts; e.g. a values map with a null entry
                    // fails here.
                    snapshot = readSnapshot(requestId);
                    if (snapshot == null) {
                        throw new IOException("Published local sign-in snapshot is incomplete");
                    }
                    return snapshot;
                } finally {
                    // After a successful rename the staging path is gone, so this only cleans up
                    // after a failed save.
                    if (stagingDir.exists()) {
                        deleteFile(stagingDir);
                    }
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Puts the local preferences and the photo back as they were when the request's snapshot was
     * saved. The snapshot itself stays until it is deleted.
     */
    public final void restore(PendingSignIn request) {
        String requestId = request.getId();
        synchronized (lock) {
            try {
                // The snapshot is fully validated, hashes included, before anything live is
                // changed.
                SignInSnapshot snapshot = readSnapshot(requestId);
                if (snapshot == null) {
                    throw new IOException("The saved local CV is unavailable");
                }
                File snapshotDir = snapshotDirFor(requestId);
                JSONObject jSONObject;
                try {
                    jSONObject = new JSONObject(FilesKt.readText(new File(snapshotDir, "snapshot.json"), Charsets.UTF_8));
                } catch (Exception e) {
                    throw new IOException("The original local preferences are unavailable", e);
                }
                File currentPhoto = (File) this.photoFileProvider.invoke();
                // The live photo path may not equal or lie inside the store directory, since
                // writing or deleting it there would change the store's own files.
                if (StringsKt.startsWith(currentPhoto.getCanonicalPath(), this.directory.getCanonicalPath() + File.separator, false)
                        || Intrinsics.areEqual(currentPhoto.getCanonicalFile(), this.directory.getCanonicalFile())) {
                    throw new IOException("Cannot restore over the private sign-in snapshot");
                }
                // Preferences are put back before the photo; a failure in the photo step leaves
                // the restored preferences in place.
                restoreLocalPreferences(this.preferences, jSONObject, snapshotDir);
                File savedPhoto = snapshot.file;
                if (savedPhoto == null) {
                    // A snapshot saved without a photo removes the current one; a path that exists
                    // but is not a file, or a failed delete, throws.
                    if (currentPhoto.exists() && (!currentPhoto.isFile() || !currentPhoto.delete())) {
                        throw new IOException("Could not restore the original empty CV photo");
                    }
                } else {
                    File parentFile = currentPhoto.getParentFile();
                    if (parentFile == null) {
                        throw new IOException("Local CV photo directory is unavailable");
                    }
                    if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                        throw new IOException("Cannot restore the local CV photo directory");
                    }
                    // The saved photo replaces the live one through a temp file in the same
                    // directory.
                    writeAtomically(currentPhoto, copyOf(savedPhoto));
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Null when the request has no readable snapshot; otherwise whether any saved CV value holds
     * text or entries.
     */
    public final Boolean hasLocalContent(String requestId) {
        SignInSnapshot snapshot = readSnapshot(requestId);
        if (snapshot == null) {
            return null;
        }
        // Only top-level values count, and numbers or booleans never do. Example: {"title":" ",
        // "tags":[]} gives false; {"title":"a"} gives true.
        for (Object value : snapshot.content.values()) {
            if ((value instanceof CharSequence && !StringsKt.isBlank((CharSequence) value))
                    || (value instanceof Collection && !((Collection) value).isEmpty())
                    || (value instanceof Map && !((Map) value).isEmpty())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Drops every snapshot and staging leftover: a failed save leaves nothing behind. The store
     * keeps at most one pending sign-in, so no other request's snapshot is lost.
     */
    public final void discardPending() {
        synchronized (lock) {
            File[] files = this.directory.listFiles();
            if (files != null) {
                // Every entry, snapshot or not, goes through deleteFile; the first refusal throws
                // and leaves the rest in place.
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    // Writes the source file's bytes to the stream writeAtomically opens
    private static Mapper copyOf(File source) {
        return out -> {
            try {
                java.nio.file.Files.copy(source.toPath(), (FileOutputStream) out);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        };
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
