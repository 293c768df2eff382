package airplane.simulator.feiji.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper image addresses (placeholder images in assets/wallpaper), 9 per kind. Every call builds a new list.
 */
public class WallPaperModel {

    private static List<String> list(String kind) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            list.add("file:///android_asset/wallpaper/" + kind + "_" + i + ".png");
        }
        return list;
    }

    /**
     * 战斗机
     */
    public static List<String> getDatas() {
        return list("fighter");
    }

    /**
     * 直升机
     */
    public static List<String> getDatas2() {
        return list("helicopter");
    }

    /**
     * 无人机 (ShareFragment4's tab)
     */
    public static List<String> getDatas3() {
        return list("drone");
    }

    /**
     * 客机 (ShareFragment3's tab)
     */
    public static List<String> getDatas4() {
        return list("airliner");
    }
}
