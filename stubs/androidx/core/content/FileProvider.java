// Stand-in for androidx.core.content.FileProvider: content URIs for the app's cache and files directories, served back as read-only files.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            String cache = context.getCacheDir().getCanonicalPath();
            String files = context.getFilesDir().getCanonicalPath();
            String root;
            String rest;
            if (path.startsWith(cache + "/")) {
                root = "cache";
                rest = path.substring(cache.length() + 1);
            } else if (path.startsWith(files + "/")) {
                root = "files";
                rest = path.substring(files.length() + 1);
            } else {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .appendPath(root).appendEncodedPath(Uri.encode(rest, "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String root = uri.getPathSegments().get(0);
        File dir = "cache".equals(root) ? getContext().getCacheDir() : getContext().getFilesDir();
        String rest = uri.getEncodedPath().substring(root.length() + 2);
        // Opens the file read-only whatever mode is asked for, unlike FileProvider, which opens it
        // in the requested mode.
        return ParcelFileDescriptor.open(new File(dir, Uri.decode(rest)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Only .pdf gets a specific type here; FileProvider looks the extension up in MimeTypeMap.
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".pdf")
                ? "application/pdf" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Gives null, whereas FileProvider answers with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
