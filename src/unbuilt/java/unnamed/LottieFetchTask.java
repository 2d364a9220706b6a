/*
 * Callable that loads an animation composition for a URL, either itself in mode 0 or by delegating
 * to nf6.b in any other mode. Mode 0 lazily creates a process-wide fetcher and its network cache.
 * With a cache key, it first tries a cached file, picking zip, gzip or plain JSON parsing from the
 * file's extension. On a miss it downloads, accepting only 2xx responses, and turns any failure
 * into an error result instead of throwing. A successful result with a cache key is stored in a
 * shared composition cache before it is returned.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class LottieFetchTask implements Callable {
    public final int mode;
    public final Context context;
    public final String url;
    public final String cacheKey;

    public LottieFetchTask(Context context, String url, String cacheKey, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        String cacheKey = this.cacheKey;
        String url = this.url;
        Context context = this.context;
        switch (i) {
            case 0:
                // Double-checked locking on the static fields: the unlocked read is the fast path,
                // and the second read under the class lock stops two threads from each building a
                // fetcher or cache.
                y47 fetcher = m01.h;
                if (fetcher == null) {
                    synchronized (y47.class) {
                        fetcher = m01.h;
                        if (fetcher == null) {
                            Context applicationContext = context.getApplicationContext();
                            r47 networkCache = m01.i;
                            if (networkCache == null) {
                                synchronized (r47.class) {
                                    networkCache = m01.i;
                                    if (networkCache == null) {
                                        networkCache = new r47(new ContextProvider(applicationContext, 22));
                                        m01.i = networkCache;
                                    }
                                }
                            }
                            fetcher = new y47(0, networkCache, new rjc(0));
                            m01.h = fetcher;
                        }
                    }
                }
                py2 fetchResult = null;
                if6 composition = null;
                // Without a cache key the cached file is never consulted and the result is not
                // stored afterward.
                if (cacheKey != null) {
                    // look for a previously downloaded copy in the network cache
                    r47 cache = (r47) fetcher.b;
                    Pair pair = null;
                    try {
                        File file = cache.z(url);
                        if (file != null) {
                            FileInputStream stream = new FileInputStream(file);
                            // The file path's ending picks the format: ".zip" is ZIP, ".gz" is
                            // GZIP, and anything else is treated as JSON.
                            pz3 extension = file.getAbsolutePath().endsWith(".zip") ? pz3.ZIP
                                    : file.getAbsolutePath().endsWith(".gz") ? pz3.GZIP : pz3.JSON;
                            file.getAbsolutePath();
                            yc6.a();
                            pair = new Pair<>(extension, stream);
                        }
                    } catch (FileNotFoundException e) {
                        // a missing cache file counts as a cache miss
                    }
                    if (pair != null) {
                        pz3 extension = (pz3) pair.first;
                        InputStream input = (InputStream) pair.second;
                        // Ordinal 1 is read as a zip archive, 2 through a gzip stream, any other
                        // as plain JSON; a gzip header error becomes an error result rather than
                        // an exception.
                        int ordinal = extension.ordinal();
                        gg6 cachedResult;
                        if (ordinal == 1) {
                            cachedResult = nf6.g(context, new ZipInputStream(input), cacheKey);
                        } else if (ordinal == 2) {
                            try {
                                cachedResult = nf6.e(zb2.A0(new GZIPInputStream(input)), cacheKey);
                            } catch (IOException e) {
                                cachedResult = new gg6(e);
                            }
                        } else {
                            cachedResult = nf6.e(zb2.A0(input), cacheKey);
                        }
                        // Only a parsed composition is kept; a failed parse of the cached copy
                        // falls through to a fresh download.
                        composition = cachedResult.a;
                    }
                }
                gg6 result;
                if (composition != null) {
                    result = new gg6(composition);
                } else {
                    yc6.a();
                    yc6.a();
                    try {
                        fetchResult = rjc.d(url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) fetchResult.b;
                        boolean successful = false;
                        try {
                            // Integer division maps any 2xx code to 2, e.g. 204 / 100 = 2 while
                            // 304 / 100 = 3; failing to read the code counts as unsuccessful.
                            successful = httpURLConnection.getResponseCode() / 100 == 2;
                        } catch (IOException e) {
                            // treated as an unsuccessful response
                        }
                        if (successful) {
                            result = fetcher.p(context, url, httpURLConnection.getInputStream(), httpURLConnection.getContentType(), cacheKey);
                            yc6.a();
                        } else {
                            // Non-2xx responses become an error result carrying fetchResult's
                            // message instead of a thrown exception.
                            result = new gg6(new IllegalArgumentException(fetchResult.a()));
                        }
                    } catch (Exception e) {
                        result = new gg6(e);
                    } finally {
                        if (fetchResult != null) {
                            try {
                                fetchResult.close();
                            } catch (IOException e) {
                                yc6.c("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                }
                // Error results are never cached; only a successful composition is stored under
                // the key.
                if (cacheKey != null && result.a != null) {
                    jf6.b.a.d(cacheKey, result.a);
                }
                return result;
            default:
                // Any non-zero mode skips all of the above and returns whatever nf6.b produces for
                // the same context, URL and key.
                return nf6.b(context, url, cacheKey);
        }
    }
}
