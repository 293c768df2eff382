package airplane.simulator.feiji.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.b.b;
import l.f.i.p;
import l.f.l.a;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Builds one OkHttpClient with a persistent cookie jar under the external cache directory,
     * then passes it on.
     */
    public static void init(Application application) {
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");//默认缓存路径：sdcard/Android/data/packageName/cache/RxHttpCookie

        a.c params = a.c();

        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new l.f.e.a(cacheFile));//保存cookie

        // Connect, read and write timeouts are each 10 seconds. By OkHttp's signature, the SSL
        // call takes a socket factory and a trust manager.
        OkHttpClient client = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)

                .sslSocketFactory(params.a, params.b)
                .build();

        p.m(client);

        p.p(true, true);
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L,//默认缓存路径：sdcard/Android/data/packageName/cache/RxHttpCache
                b.REQUEST_NETWORK_FAILED_READ_CACHE);//网络请求失败，则访问缓存

        e_2.j("time");
    }

}
