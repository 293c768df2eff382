package l.f.i;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import l.e_2;
import okhttp3.Response;

/**
 * Stand-in for RxHttp's observable call: runs the request on io(), parses the body with Gson.
 */
public class ObservableCall<T> extends Observable<T> {
    private final r req;
    private final Class<T> type;

    ObservableCall(r req, Class<T> type) {
        this.req = req;
        this.type = type;
    }

    /**
     * Equivalent of {@code to(converter)}.
     */
    public <R> R g(ObservableConverter<T, ? extends R> converter) {
        return to(converter);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.fromCallable(this::call).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private T call() throws IOException {
        String url = req.fullUrl();
        File cache = e_2.cacheFile(url, req.params);
        String body;
        p.log("--> POST " + url + " " + req.params);
        try (Response resp = p.client().newCall(req.build(url)).execute()) {
            body = resp.body().string();
            p.log("<-- " + resp.code() + " " + url + " " + body);
            if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code() + " " + url);
            if (cache != null) e_2.write(cache, body);
        } catch (IOException e) {
            if (cache == null || !cache.isFile()) throw e;
            body = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            p.log("<-- cache " + url + " " + body);
        }
        return new Gson().fromJson(body, type);
    }
}
