package airplane.simulator.feiji.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One article entry: cover image, two title lines and the asset path of the article HTML.
 * itemType picks the row layout in HomeMultiAdapter (1 = image left, 2 = big image on top).
 * Every getDatas* call builds a new list.
 */
public class HomeModel implements Serializable, MultiItemEntity {
    private static final String IMG = "https://img.example.com/feiji/";

    public String img;
    public String title1;
    public String title2;
    /** Path inside assets, e.g. "article/j20.html". */
    public String filePath;
    public int itemType;

    public HomeModel(String img, String title1, String title2, String filePath) {
        this(img, title1, title2, filePath, 1);
    }

    public HomeModel(String img, String title1, String title2, String filePath, int itemType) {
        this.img = img;
        this.title1 = title1;
        this.title2 = title2;
        this.filePath = filePath;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Model for article {@code name}: image IMG/name.jpg and file article/name.html. */
    private static HomeModel of(String name, String title1, String title2, int type) {
        return new HomeModel(IMG + name + ".jpg", title1, title2, "article/" + name + ".html", type);
    }

    private static HomeModel j20(int type) {
        return of("j20", "歼-20 威龙", "中国自主研制的隐身重型战斗机", type);
    }

    private static HomeModel f22(int type) {
        return of("f22", "F-22 猛禽", "世界上第一种服役的第五代战斗机", type);
    }

    private static HomeModel su27(int type) {
        return of("su27", "苏-27 侧卫", "以“眼镜蛇机动”闻名的重型战斗机", type);
    }

    private static HomeModel b747(int type) {
        return of("b747", "波音747", "开创宽体客机时代的“空中女王”", type);
    }

    private static HomeModel a380(int type) {
        return of("a380", "空客A380", "世界上最大的全双层客机", type);
    }

    private static HomeModel y20(int type) {
        return of("y20", "运-20 鲲鹏", "中国自主研制的大型运输机", type);
    }

    private static HomeModel z20(int type) {
        return of("z20", "直-20 直升机", "10吨级中型通用直升机", type);
    }

    private static HomeModel wingLoong(int type) {
        return of("wingloong", "翼龙无人机", "中空长航时察打一体无人机", type);
    }

    private static HomeModel c919(int type) {
        return of("c919", "C919 大型客机", "中国自主研制的单通道干线客机", type);
    }

    private static HomeModel concorde(int type) {
        return of("concorde", "协和式客机", "巡航速度超过两倍音速的传奇客机", type);
    }

    private static List<HomeModel> list(HomeModel... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Home grid, 4 items. */
    public static List<HomeModel> getDatas() {
        return list(j20(1), f22(1), b747(1), a380(1));
    }

    /** Home list, 6 rows alternating types 1 and 2. */
    public static List<HomeModel> getDatas2() {
        return list(su27(1), c919(2), y20(1), concorde(2), z20(1), wingLoong(2));
    }

    /** Classic aircraft grid, 4 items. */
    public static List<HomeModel> getDatas3() {
        return list(su27(1), f22(1), concorde(1), b747(1));
    }

    /** Classic aircraft second grid, 4 items. */
    public static List<HomeModel> getDatas4() {
        return list(y20(1), z20(1), wingLoong(1), c919(1));
    }

    /** Ace-pilot headers, 5 items (the tab shows title1 under each picture). */
    public static List<HomeModel> getDatas5() {
        return list(of("j20", "驾驭歼-20", "隐身战机飞行员", 1),
                of("f22", "猛禽飞行员", "第五代战斗机的驾驶者", 1),
                of("su27", "侧卫试飞员", "普加乔夫与“眼镜蛇机动”", 1),
                of("y20", "鲲鹏机组", "运-20的远程运输任务", 1),
                of("wingloong", "翼龙操控员", "在地面驾驶无人机", 1));
    }

    /** Ace-pilot list, 6 items. */
    public static List<HomeModel> getDatas6() {
        return list(j20(1), su27(1), f22(1), z20(1), a380(1), concorde(1));
    }
}
