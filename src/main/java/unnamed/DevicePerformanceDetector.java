/*
 * Classifies the device as Low, Average or High performance and caches the result in a file keyed
 * by the build fingerprint. measureDevicePerformanceClass passes the app context,
 * Build.FINGERPRINT and the uncached measurement to cachedDevicePerformanceClass$app. That method
 * returns the stored level when the file matches, and otherwise measures and rewrites the file.
 * The measurement returns Low early for low-RAM devices or listed SoC makers, then combines core
 * count, memory class, the average max CPU clock from readCpuFrequency$app and total RAM.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mivirio.cvbuilder.MyApplication;

public final class DevicePerformanceDetector {

    final PerformanceLevel measureUncachedDevicePerformanceClass() {
        Object systemService = MyApplication.companion.getAppContext().getSystemService("activity");
        // getClass throws if the service is null, so a missing activity service surfaces as an
        // exception.
        systemService.getClass();
        if (((ActivityManager) systemService).isLowRamDevice()) {
            return PerformanceLevel.Low;
        }
        // SOC_MANUFACTURER is available from API 31; the hash of its upper-cased name is matched
        // against the LOW_END_SOC_HASHES table.
        if (Build.VERSION.SDK_INT >= 31) {
            String upperCase = Build.SOC_MANUFACTURER.toUpperCase(Locale.ROOT);
            int hashCode = upperCase.hashCode();
            int hashCount = PerformanceLevel.LOW_END_SOC_HASHES.length;
            for (int index = 0; index < hashCount; index++) {
                if (PerformanceLevel.LOW_END_SOC_HASHES[index] == hashCode) {
                    return PerformanceLevel.Low;
                }
            }
        }
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        Object systemService2 = MyApplication.companion.getAppContext().getSystemService("activity");
        systemService2.getClass();
        int memoryClass = ((ActivityManager) systemService2).getMemoryClass();
        int cpuCount = 0;
        int totalMhz = 0;
        // Cores whose frequency file is missing, unreadable or not a positive integer are skipped
        // and not counted, so cpuCount can be below availableProcessors.
        for (int cpu = 0; cpu < availableProcessors; cpu++) {
            try {
                Integer readCpuFrequency$app = readCpuFrequency$app(new RandomAccessFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq", "r"));
                if (readCpuFrequency$app != null) {
                    // Each kHz reading is divided by 1000 with truncation, so 1804800 becomes
                    // 1804.
                    totalMhz += readCpuFrequency$app.intValue() / 1000;
                    cpuCount++;
                }
            } catch (Throwable unused) {
            }
        }
        // The average in MHz is rounded up, or is -1 when no core gave a reading; for example,
        // 1804, 1804, 2400 and 2400 sum to 8408 and give 2102.
        int ceil = cpuCount == 0 ? -1 : (int) Math.ceil((float) totalMhz / cpuCount);
        // Stays -1 when the memory query fails, which the check below treats as passing.
        long totalMemory = -1;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService3 = MyApplication.companion.getAppContext().getSystemService("activity");
            systemService3.getClass();
            ((ActivityManager) systemService3).getMemoryInfo(memoryInfo);
            totalMemory = memoryInfo.totalMem;
        } catch (Exception unused2) {
        }
        // The result is Low unless all of these hold: more than 2 cores; memory class over 100;
        // more than 4 cores, or a clock that is unknown or above 1250; more than 4 cores, or a
        // clock above 1300, or memory class above 128, or SDK above 24; and total RAM unknown or
        // at least 2147483648 bytes. A passing device is High only with SDK 28 or later, at least
        // 8 cores, memory class over 160 and a clock unknown or above 2055; otherwise it is
        // Average. For example, 8 cores, class 192, clock 2102 and SDK 30 give High, while 4 cores
        // at 1200 give Low.
        return availableProcessors > 2 && memoryClass > 100 && (availableProcessors > 4 || ceil == -1 || ceil > 1250) && ((availableProcessors > 4 || ceil > 1300 || memoryClass > 128 || Build.VERSION.SDK_INT > 24) && (totalMemory == -1 || totalMemory >= 2147483648L)) ? (Build.VERSION.SDK_INT < 28 || availableProcessors < 8 || memoryClass <= 160 || (ceil != -1 && ceil <= 2055)) ? PerformanceLevel.Average : PerformanceLevel.High : PerformanceLevel.Low;
    }

    /**
     * The cache file has three lines: the marker "1", the key string and the level's value. If the
     * no-backup directory can't be found, caching is skipped and the measurement is simply
     * invoked.
     */
    public final PerformanceLevel cachedDevicePerformanceClass$app(Context context, String str, Function0 invokable) {
        File file;
        context.getClass();
        str.getClass();
        invokable.getClass();
        try {
            File noBackupFilesDir = context.getNoBackupFilesDir();
            if (noBackupFilesDir == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            file = new File(noBackupFilesDir, "device_performance_class");
        } catch (Exception unused) {
            return (PerformanceLevel) invokable.invoke();
        }
        // Starts empty so that a missing or unreadable file falls through to recomputation.
        List list = CollectionsKt.emptyList();
        try {
            Charset charset = StandardCharsets.UTF_8;
            ArrayList arrayList = new ArrayList();
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, charset);
            TextStreamsKt.forEachLine(new BufferedReader(inputStreamReader), line -> {
                arrayList.add(line);
                return kotlin.Unit.INSTANCE;
            });
            list = arrayList;
        } catch (Exception unused2) {
        }
        // The file is written without a trailing newline, so a valid file reads back as exactly
        // three lines. A different marker or key, such as after a fingerprint change, forces a new
        // measurement.
        if (list.size() == 3 && Intrinsics.areEqual(list.get(0), "1") && Intrinsics.areEqual(list.get(1), str)) {
            // Finds the first level whose value equals the third line; an unknown value leaves
            // null and falls through to recomputing.
            Iterator iterator = PerformanceLevel.getEntries().iterator();
            Object obj;
            do {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
            } while (!((PerformanceLevel) obj).value.equals(list.get(2)));
            PerformanceLevel performanceLevel = (PerformanceLevel) obj;
            if (performanceLevel != null) {
                return performanceLevel;
            }
        }
        // The fresh result is returned even if writing the cache fails; a write error is
        // swallowed.
        PerformanceLevel performanceLevel2 = (PerformanceLevel) invokable.invoke();
        try {
            String str3 = "1\n" + str + '\n' + performanceLevel2.value;
            Charset charset2 = StandardCharsets.UTF_8;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(str3.getBytes(charset2));
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    try {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th2;
                    } catch (Exception unused3) {
                        return performanceLevel2;
                    }
                }
            }
            fileOutputStream.close();
        } catch (Exception unused4) {
            return performanceLevel2;
        }
        return performanceLevel2;
    }

    private DevicePerformanceDetector() {
    }

    public DevicePerformanceDetector(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Using the fingerprint as the key means a system build with a different fingerprint
     * invalidates the cached level.
     */
    public final PerformanceLevel measureDevicePerformanceClass() {
        Context appContext = MyApplication.companion.getAppContext();
        String fingerprint = Build.FINGERPRINT;
        fingerprint.getClass();
        return cachedDevicePerformanceClass$app(appContext, fingerprint, this::measureUncachedDevicePerformanceClass);
    }

    /**
     * Returns the trimmed first line parsed as an int, but only when it is positive; empty,
     * non-numeric or zero content gives null. The file is closed on both paths, and a read
     * exception is rethrown after closing, which the caller's catch turns into a skipped core.
     */
    public final Integer readCpuFrequency$app(RandomAccessFile randomAccessFile) throws IOException {
        Integer parsed;
        Integer result = null;
        randomAccessFile.getClass();
        try {
            String readLine = randomAccessFile.readLine();
            if (readLine != null) {
                String obj = StringsKt.trim((CharSequence) readLine).toString();
                if (obj != null && (parsed = StringsKt.toIntOrNull(obj)) != null && parsed.intValue() > 0) {
                    result = parsed;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(randomAccessFile, th);
            }
        }
        randomAccessFile.close();
        return result;
    }
}
