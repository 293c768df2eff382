package airplane.simulator.feiji.ad;

import airplane.simulator.feiji.App;
import airplane.simulator.feiji.R;

import android.text.TextUtils;

/**
 * Ad settings of this run, kept in memory: LauncherActivity fills them from the backend's config and
 * the ad code reads them.
 */
public class AdConfig {
    /**
     * Analytics app key; App's pre-init passes it under this name.
     */
    public static final String umengAppKey = "airplane.simulator.feiji";
    public static final String channel = umengAppKey;
    /**
     * Ad code id of this build, used by the splash, banner and interstitial requests alike.
     */
    private static final String CODE_ID = "887600001";

    public static boolean skipAd;
    public static boolean disabled;
    public static int vacationMode;
    public static int bannerType;

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getCodeId() {
        return CODE_ID;
    }

    /**
     * The config key that the backend gave for this build's store (R.string.channel; stores other
     * than the four named ones use "three"), or "1", which asks by package, until it has given one.
     */
    public static String getSwitchValue() {
        String value;
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                value = huawei;
                break;
            case "vivo":
                value = vivo;
                break;
            case "xiaomi":
                value = xiaomi;
                break;
            case "oppo":
                value = oppo;
                break;
            default:
                value = three;
        }
        return TextUtils.isEmpty(value) ? "1" : value;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
