/*
 * Sets up the RxHttp client for the application. The OkHttp client saves cookies to a file in the
 * external cache directory, uses 10-second connect, read and write timeouts, and takes its socket
 * factory from HttpsUtils. A 100000-byte response cache is added, and it is read only when the
 * network request fails.
 */
package airplane.simulator.feiji.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");//默认缓存路径：sdcard/Android/data/packageName/cache/RxHttpCookie

        HttpsUtils.SSLParams params = HttpsUtils.getSslSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new CookieStore(cacheFile));//保存cookie

        OkHttpClient client = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)

                .sslSocketFactory(params.sSLSocketFactory, params.trustManager)
                .build();

        RxHttp.init(client);

        RxHttp.setDebug(true, true);
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L,//默认缓存路径：sdcard/Android/data/packageName/cache/RxHttpCache
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//网络请求失败，则访问缓存

        // Leaves any parameter named time out of the cache key, so requests that differ only in
        // that value share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
