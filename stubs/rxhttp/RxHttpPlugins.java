package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;
import okio.ByteString;

/**
 * Stand-in for RxHttp's plugins: the response cache (dir, size cap, mode) and cache-key exclusions.
 */
public class RxHttpPlugins {
    private static volatile File dir;
    private static volatile long maxSize;
    private static volatile CacheMode mode = CacheMode.ONLY_NETWORK;
    private static volatile Set<String> excluded = new HashSet<>();

    /**
     * Sets the cache directory, its size cap in bytes and the cache mode.
     */
    public static void setCache(File cacheDir, long max, CacheMode m) {
        dir = cacheDir;
        maxSize = max;
        mode = m;
    }

    /**
     * Params left out of the cache key.
     */
    public static void setExcludeCacheKeys(String... keys) {
        excluded = new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Internal: cache file for a request, or null when responses are not cached.
     */
    public static File cacheFile(String url, Map<String, ?> params) {
        if (dir == null || mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        StringBuilder key = new StringBuilder(url);
        params.forEach((k, v) -> {
            if (!excluded.contains(k)) key.append('&').append(k).append('=').append(v);
        });
        return new File(dir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    /**
     * Internal: stores a body, then deletes the oldest files while the dir exceeds its cap.
     */
    public static synchronized void write(File f, String body) {
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = f.getParentFile().listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File x : files) total += x.length();
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
