/*
 * Builds a TLS socket factory from the platform's default trust store; security failures are
 * rethrown as IllegalStateException.
 */
package rxhttp.wrapper.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for RxHttp's SSL helper: the platform default trust manager and a TLS socket factory.
 */
public class HttpsUtils {
    /**
     * Socket factory + the trust manager it uses.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            f.init((KeyStore) null);
            SSLParams out = new SSLParams();
            for (TrustManager tm : f.getTrustManagers()) {
                if (tm instanceof X509TrustManager) out.trustManager = (X509TrustManager) tm;
            }
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{out.trustManager}, null);
            out.sSLSocketFactory = ctx.getSocketFactory();
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
