/*
 * Reads the file once, on first use. It serves unexpired matching cookies from memory, and each
 * save replaces same name, domain and path cookies, drops expired ones and rewrites the whole
 * file.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's persistent cookie jar: cookies in memory, mirrored to one file ("host
 * cookie" per line).
 */
public class CookieStore implements CookieJar {
    private final File file;
    private List<Cookie> cookies;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        StringBuilder sb = new StringBuilder();
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            cookies.add(c);
        }
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() <= now);
        for (Cookie c : cookies) sb.append(c.domain()).append(' ').append(c).append('\n');
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.expiresAt() > now && c.matches(url)) out.add(c);
        }
        return out;
    }

    private void load() {
        if (cookies != null) return;
        cookies = new ArrayList<>();
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int i = line.indexOf(' ');
                HttpUrl u = i > 0 ? HttpUrl.parse("http://" + line.substring(0, i) + "/") : null;
                Cookie c = u == null ? null : Cookie.parse(u, line.substring(i + 1));
                if (c != null) cookies.add(c);
            }
        } catch (IOException ignored) {
        }
    }
}
