/*
 * Each subscription runs one blocking form POST on io(); in cache-fallback mode any IOException,
 * non-2xx included, is answered from the cached body when one exists.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's observable call: runs the request on io(), parses the body with Gson.
 */
public class ObservableCall<T> extends Observable<T> {
    private final RxHttp req;
    private final Class<T> type;

    ObservableCall(RxHttp req, Class<T> type) {
        this.req = req;
        this.type = type;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.fromCallable(this::call).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private T call() throws IOException {
        String url = req.fullUrl();
        File cache = RxHttpPlugins.cacheFile(url, req.params);
        String body;
        RxHttp.log("--> POST " + url + " " + req.params);
        try (Response resp = RxHttp.client().newCall(req.build(url)).execute()) {
            body = resp.body().string();
            RxHttp.log("<-- " + resp.code() + " " + url + " " + body);
            if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code() + " " + url);
            if (cache != null) RxHttpPlugins.write(cache, body);
        } catch (IOException e) {
            if (cache == null || !cache.isFile()) throw e;
            body = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            RxHttp.log("<-- cache " + url + " " + body);
        }
        return new Gson().fromJson(body, type);
    }
}
