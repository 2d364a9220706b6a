/*
 * Keeps a queue of pending delivery entries as a JSON list in a file in the app's files directory.
 * enqueue and both remove methods hold the shared lock while they load the whole list, rebuild it
 * in memory and save it back. load and save take no lock themselves. Entries are identified by
 * their a field. save writes a .tmp sibling file and renames it over the real file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.serialization.KSerializer;

public final class PendingDeliveryStore {
    public final KSerializer serializer;
    public final Logger4 logger;
    public final File file;
    public final ReentrantLock lock;
    public final ListSerializer encoder;

    /**
     * save encodes the whole list with encoder, while load decodes each row separately with
     * serializer.
     */
    public PendingDeliveryStore(Context context, KSerializer serializer, Logger4 logger) {
        this.serializer = serializer;
        this.logger = logger;
        this.file = new File(context.getApplicationContext().getFilesDir(), "cio_pending_push_delivery.json");
        this.lock = new ReentrantLock();
        this.encoder = new ListSerializer(serializer);
    }

    static {
        new kx7(null);
    }

    public final void enqueue(final PendingEntry pendingEntry) {
        // ze5.C supplies the entries to add. If that list is empty, the method returns without
        // touching the file.
        List entries = ze5.C(pendingEntry);
        if (entries.isEmpty()) {
            return;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Any stored entry whose id matches an incoming one is dropped, so the new entry
            // replaces it and moves to the end of the queue.
            LinkedHashSet ids = new LinkedHashSet();
            for (PendingEntry entry : (Iterable<PendingEntry>) entries) {
                ids.add(entry.a);
            }
            List load = load();
            // A null load means the file could not be read. The enqueue is then skipped, so the
            // file is not overwritten.
            if (load != null) {
                ArrayList kept = new ArrayList();
                for (Object o : load) {
                    if (!ids.contains(((PendingEntry) o).a)) {
                        kept.add(o);
                    }
                }
                ArrayList merged = new ArrayList(kept);
                merged.addAll(entries);
                // Only the newest 100 entries are kept.
                while (merged.size() > 100) {
                    merged.remove(0);
                }
                save(merged);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Returns true only when an entry with this id existed and save succeeded. A missing file, an
     * unreadable file, no match or a failed write all return false.
     */
    public final boolean removeDeliveryById(final String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        boolean removed;
        try {
            List load = load();
            removed = false;
            if (load != null) {
                ArrayList remaining = new ArrayList();
                for (Object o : load) {
                    if (!ze5.f(((PendingEntry) o).a, str)) {
                        remaining.add(o);
                    }
                }
                // The file is rewritten only when at least one entry was removed.
                if (remaining.size() != load.size()) {
                    removed = save(remaining);
                }
            }
        } finally {
            reentrantLock.unlock();
        }
        return removed;
    }

    /**
     * Returns an empty list when the file is missing, when k0 accepts the content, or when the
     * content does not parse. Returns null only when reading the file throws. Otherwise returns
     * the decoded entries.
     */
    public final List load() {
        Logger4 logger4 = this.logger;
        File file = this.file;
        if (!file.exists()) {
            return ConverterRegistry.EMPTY_LIST;
        }
        String content;
        try {
            content = FileUtils.g0(file, qf1.a);
        } catch (Exception e2) {
            ((LoggerImpl) logger4).b(LogLevel2.ERROR, HashUtils.concatParts("Could not read pending delivery store ", file.getName(), "; leaving it untouched"), "PendingDeliveryStore", e2);
            return null;
        }
        if (StringUtils2.k0(content)) {
            return ConverterRegistry.EMPTY_LIST;
        }
        kotlinx.serialization.json.a rows;
        try {
            nj5 d = nj5.d;
            // Any parse or conversion failure yields an empty list. The next save then overwrites
            // the unreadable contents.
            rows = gk5.g((kotlinx.serialization.json.b) d.b(content, ik5.a));
        } catch (Exception e) {
            ((LoggerImpl) logger4).b(LogLevel2.ERROR, HashUtils.concatParts("Pending delivery store ", file.getName(), " is not a readable queue; dropping its contents"), "PendingDeliveryStore", e);
            return ConverterRegistry.EMPTY_LIST;
        }
        ArrayList entries = new ArrayList();
        int i = 0;
        // Each row is decoded on its own, so one bad row is counted and skipped without losing the
        // others.
        for (kotlinx.serialization.json.b row : (List<kotlinx.serialization.json.b>) rows.a) {
            PendingEntry pendingEntry = null;
            try {
                KSerializer kSerializer = this.serializer;
                pendingEntry = (PendingEntry) nj5.d.a(kSerializer, row);
            } catch (Exception unused) {
                i++;
            }
            if (pendingEntry != null) {
                entries.add(pendingEntry);
            }
        }
        if (i > 0) {
            ActivityHelper.w(logger4, "Dropped " + i + " undecodable row(s) from pending delivery store " + file.getName() + "; kept " + entries.size(), "PendingDeliveryStore", null, 4);
        }
        return entries;
    }

    /**
     * Works like removeDeliveryById but ignores whether the save succeeded.
     */
    public final void removeDelivery(final String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            List load = load();
            if (load != null) {
                ArrayList remaining = new ArrayList();
                for (Object o : load) {
                    if (!ze5.f(((PendingEntry) o).a, str)) {
                        remaining.add(o);
                    }
                }
                if (remaining.size() != load.size()) {
                    save(remaining);
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean save(ArrayList arrayList) {
        File file = this.file;
        // The temp file sits in the same directory as the target, named with the target's name
        // plus ".tmp", so it can be renamed into place.
        File tempFile = new File(file.getParentFile(), HashUtils.appendSuffix(file.getName(), ".tmp"));
        try {
            nj5 d = nj5.d;
            ListSerializer listSerializer = this.encoder;
            String json = d.c(listSerializer, arrayList);
            Charset charset = qf1.a;
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                FileUtils.i0(fileOutputStream, json, charset);
            } catch (Throwable th) {
                // Closeables.m closes the stream with the failure before it is rethrown. The outer
                // catch then deletes the temp file and logs.
                Closeables.m(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            if (tempFile.renameTo(file)) {
                return true;
            }
            // A failed rename becomes an IOException, so it goes through the same cleanup and
            // returns false.
            throw new IOException("atomic rename failed for " + file.getName());
        } catch (Exception e) {
            tempFile.delete();
            ((LoggerImpl) this.logger).b(LogLevel2.ERROR, HashUtils.concatPair("Failed to write pending delivery store ", file.getName()), "PendingDeliveryStore", e);
            return false;
        }
    }
}
