package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in for RxHttp's form POST request.
 */
public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Adds a form param; null values are skipped.
     */
    public RxHttpFormParam add(String key, Object value) {
        if (value != null) params.put(key, value);
        return this;
    }

    @Override
    Request build(String fullUrl) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((k, v) -> form.add(k, String.valueOf(v)));
        return new Request.Builder().url(fullUrl).post(form.build()).build();
    }
}
