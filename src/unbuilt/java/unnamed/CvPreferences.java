/*
 * Declares the CV screen's contract of abstract callbacks and adds static and default helpers that
 * persist settings and manage CV files. Each put*Pref helper turns a string resource ID into a key
 * through prefKey, then writes one value to the implementer's getPreferences store. Visibility
 * setters wrap putBooleanPref, while composite defaults such as applyVisibility fan out to several
 * setters in a fixed order. saveCvPdf and deleteCvPhoto report caught failures to ErrorReporter2
 * and return null or false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.io.CloseableKt;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public interface CvPreferences {

    static void putBooleanPref(CvPreferences cvPreferences, int prefKeyRes, boolean value) {
        // Each call opens its own editor, so one put changes one key; apply() updates memory at
        // once and writes to disk in the background without returning a result.
        SharedPreferences.Editor editor = cvPreferences.getPreferences().edit();
        editor.putBoolean(prefKey(cvPreferences, prefKeyRes), value);
        editor.apply();
    }

    /**
     * The key depends only on prefKeyRes: it is the text of that string resource, read through the
     * application context.
     */
    static String prefKey(CvPreferences cvPreferences, int prefKeyRes) {
        return MyApplication.companion.getAppContext().getString(prefKeyRes);
    }

    static void putStringPref(CvPreferences cvPreferences, int prefKeyRes, String value) {
        SharedPreferences.Editor editor = cvPreferences.getPreferences().edit();
        editor.putString(prefKey(cvPreferences, prefKeyRes), value);
        editor.apply();
    }

    static void putIntPref(CvPreferences cvPreferences, int prefKeyRes, int value) {
        SharedPreferences.Editor editor = cvPreferences.getPreferences().edit();
        editor.putInt(prefKey(cvPreferences, prefKeyRes), value);
        editor.apply();
    }

    static void putLongPref(CvPreferences cvPreferences, int prefKeyRes, long value) {
        SharedPreferences.Editor editor = cvPreferences.getPreferences().edit();
        editor.putLong(prefKey(cvPreferences, prefKeyRes), value);
        editor.apply();
    }

    // Writes the PDF to a temp file next to the destination, then renames it into place.
    static File saveCvPdf(File destinationFile, byte[] pdfBytes) {
        // Stays null on every path except success, so callers get null for any caught I/O failure.
        File outFile = null;
        ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "SaveDataInterface.saveUserCvPdf", "save_started", Collections.emptyMap(), 48);
        try {
            // Creating the temp file in the destination's directory keeps the later renameTo
            // within one directory; if the destination has no parent, the default temp directory
            // is used instead.
            File temp = File.createTempFile("cv_", ".pdf.tmp", destinationFile.getParentFile());
            try {
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(temp));
                try {
                    stream.write(pdfBytes);
                    stream.flush();
                } catch (Throwable err) {
                    // closeFinally closes the stream, attaching any close failure to err as
                    // suppressed; a rethrown IOException reaches the handler below, which deletes
                    // the temp file.
                    CloseableKt.closeFinally(stream, err);
                    throw err;
                }
                // Closing before the rename releases the file handle so the renamed file holds
                // every written byte.
                stream.close();
                // renameTo signals failure by returning false rather than throwing, so that case
                // becomes an IOException to reuse the cleanup path.
                if (temp.renameTo(destinationFile)) {
                    return destinationFile;
                }
                throw new IOException("Failed to move temp CV PDF into place");
            } catch (IOException e) {
                ErrorReporter2.recordUnexpectedWithDefaults("SaveDataInterface.saveUserCvPdf", "temp_write_failed", e, null, 24);
                temp.delete();
                return outFile;
            }
        } catch (IOException e2) {
            // Reached only when the temp file could not be created, so there is nothing to delete.
            ErrorReporter2.recordUnexpectedWithDefaults("SaveDataInterface.saveUserCvPdf", "create_temp_file_failed", e2, null, 24);
            return outFile;
        }
    }

    void setTabIndex(int i);

    void clearCvData();

    default boolean isDefaultVisible() {
        return false;
    }

    void loadTemplate(String str, TemplateData template);

    void deleteTemplate(String str);

    default void setDayNightMode(boolean z) {
        // The boolean setters share this shape: setDayNightMode(true) stores true under the text
        // of R.string.day_night_key_is_day_mode.
        putBooleanPref(this, R.string.day_night_key_is_day_mode, z);
    }

    void setItemAt(CvItem item, int i);

    void scheduleTask(int i, Function0 task);

    void cancelTask(int i, Function0 task);

    default void setCustom3Visible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_custom3, z);
    }

    void submitRequest(CvRequest request, DisplayMode mode);

    void observeTask(int i, Function0 dependencyHolder);

    void bindView(CvSection section, ViewActionFunction action);

    /**
     * z is stored as the photo visibility before the item is placed at index i; setItemAt never
     * receives z.
     */
    default void updateItemVisibility(CvItem item, int i, boolean z) {
        setPhotoVisible(z);
        setItemAt(item, i);
    }

    void refreshView();

    void setPosition(int i);

    void unbindView(CvSection section, ViewActionFunction action);

    void setDisplayVisible(boolean z);

    void loadItems(List list, Function0 dependencyHolder, Integer num);

    default void setCustom2Visible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_custom2, z);
    }

    void attachView(CvSection section, ViewActionFunction action);

    void setCount(int i);

    void setFilter(FilterOption filter);

    void setSort(SortOption sort);

    void removeView(CvSection section);

    SharedPreferences getPreferences();

    /**
     * Sets the profile first, then writes z to custom1 through z4 to custom4, one preference write
     * each.
     */
    default void applyVisibility(ContactProfile profile, boolean z, boolean z2, boolean z3, boolean z4) {
        setProfile(profile);
        setCustom1Visible(z);
        setCustom2Visible(z2);
        setCustom3Visible(z3);
        setCustom4Visible(z4);
    }

    default File getCvPhotoFile() {
        // The photo sits in the app's internal files directory under a name read from a string
        // resource, so every call resolves the same path.
        return new File(MyApplication.companion.getAppContext().getFilesDir(), prefKey(this, R.string.file_name_add_photo));
    }

    default void applyTitle(String str, IconStyle icon) {
        setName(str);
        setIcon(icon);
    }

    void clearCache();

    void setBadge(Integer num);

    void onStart();

    void bindItem(CvSection section, ViewActionFunction action);

    default void setAddressVisible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_address, z);
    }

    void setEventHandler(EventSource source, EventCallback callback);

    void rebind(CvSection section, ViewActionFunction action);

    default void setCustom1Visible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_custom1, z);
    }

    void onStop();

    void attachItem(CvSection section, ViewActionFunction action);

    default void setPhotoVisible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_photo, z);
    }

    void restoreItem(CvSection section, ViewActionFunction action);

    void resetState();

    void setDisplayMode(DisplayMode mode);

    void startDownload(String url, ResultCallback callback, boolean z, Function0 onSuccess, Function0 onFailure);

    void fetchList(List list, Function0 dependencyHolder, Integer num);

    void clearSelection();

    void scheduleAt(int i, Function0 dependencyHolder);

    void replaceRange(String str, HostedCvAction hostedCvAction, HostedCvAction hostedCvAction2);

    void moveItem(CvSection section, ViewActionFunction action);

    void setIcon(IconStyle icon);

    void setName(String str);

    void submitItems(List list, Function0 dependencyHolder, Integer num);

    void setTitle(String str);

    default void setLinkedinVisible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_linkedin, z);
    }

    Object collectData(List list, SuspendCallback collector);

    void setProfile(ContactProfile profile);

    void setListener(ChangeListener listener);

    void postDelayed(int delayMillis, Function0 callback);

    void runWithFlag(Function0 flag, boolean z);

    default void setCustom4Visible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_custom4, z);
    }

    void syncList(List list, Function0 action, Integer num);

    default void applyProfile(String userId, String str, IconStyle icon, Integer num) {
        // userId becomes the title and str the name, applied in this fixed order.
        setTitle(userId);
        setName(str);
        setIcon(icon);
        setBadge(num);
    }

    void queryItems(List list, Function0 action, Integer num);

    default void setDobVisible(boolean z) {
        putBooleanPref(this, R.string.contact_info_vis_dob, z);
    }

    default boolean deleteCvPhoto() {
        // Returns true whenever no exception is thrown, including when no file existed; a thrown
        // exception is reported and yields false.
        File file = getCvPhotoFile();
        try {
            if (file.exists()) {
                file.delete();
            }
            return true;
        } catch (Exception e) {
            ErrorReporter2.recordUnexpectedWithDefaults("SaveDataInterface.deleteCvPhoto", "delete_failed", e, null, 24);
            return false;
        }
    }

    void finishEdit();
}
