/*
 * Application subclass that stores itself in a static field on creation, installs multidex before
 * anything else runs, and then sets up scoped storage permissions, the LitePal database, QMUI
 * swipe-back tracking, HTTP and the UMConfigure pre-init with the ad channel.
 */
package airplane.simulator.feiji;

import airplane.simulator.feiji.ad.AdConfig;
import airplane.simulator.feiji.util.HttpInitializer;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate, so getContext returns null if called before the application has been
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.channel, this.getString(R.string.channel));
    }
}
