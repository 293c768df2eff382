package airplane.simulator.feiji.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One article entry: cover image, two title lines and the asset path of the article HTML.
 * itemType picks the row layout in HomeMultiAdapter (1 = image left, 2 = big image on top).
 * Every getDatas* call builds a new list.
 */
public class HomeModel implements Serializable, MultiItemEntity {
    public String img;
    /**
     * The headline; ArticleDetailActivity shows it in its top bar, as ArticleDetailTest checks.
     */
    public String title1;
    /**
     * Subtitle line shown under the headline.
     */
    public String title2;
    /**
     * Path inside assets, e.g. "article/j20.html".
     */
    public String filePath;
    /**
     * Every grid list uses 1; only getDatas2 mixes in 2.
     */
    public int itemType;

    /**
     * Stores the five values as given with no checks, so a null path or an itemType other than 1
     * or 2 passes straight through.
     */
    public HomeModel(String img, String title1, String title2, String filePath, int itemType) {
        this.img = img;
        this.title1 = title1;
        this.title2 = title2;
        this.filePath = filePath;
        this.itemType = itemType;
    }

    /**
     * The multi-item adapter calls this for each row to pick the layout registered for the value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Home grid, 4 items.
     */
    public static List<HomeModel> getDatas() {
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/j20.png", "歼-20 威龙", "中国自主研制的隐身重型战斗机", "article/j20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/f22.png", "F-22 猛禽", "世界上第一种服役的第五代战斗机", "article/f22.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/b747.png", "波音747", "开创宽体客机时代的“空中女王”", "article/b747.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/a380.png", "空客A380", "世界上最大的全双层客机", "article/a380.html", 1));
        return models;
    }

    /**
     * Home list, 6 rows alternating types 1 and 2.
     */
    public static List<HomeModel> getDatas2() {
        // ArticleDetailTest opens index 0 (苏-27) and index 1 (C919) of this list, so reordering
        // these rows changes what those tests load.
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/su27.png", "苏-27 侧卫", "以“眼镜蛇机动”闻名的重型战斗机", "article/su27.html", 1));
        // Type 2 sits at indexes 1, 3 and 5, so big-image rows alternate with image-left rows.
        models.add(new HomeModel("file:///android_asset/cover/c919.png", "C919 大型客机", "中国自主研制的单通道干线客机", "article/c919.html", 2));
        models.add(new HomeModel("file:///android_asset/cover/y20.png", "运-20 鲲鹏", "中国自主研制的大型运输机", "article/y20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/concorde.png", "协和式客机", "巡航速度超过两倍音速的传奇客机", "article/concorde.html", 2));
        models.add(new HomeModel("file:///android_asset/cover/z20.png", "直-20 直升机", "10吨级中型通用直升机", "article/z20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/wingloong.png", "翼龙无人机", "中空长航时察打一体无人机", "article/wingloong.html", 2));
        return models;
    }

    /**
     * Classic aircraft grid, 4 items.
     */
    public static List<HomeModel> getDatas3() {
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/su27.png", "苏-27 侧卫", "以“眼镜蛇机动”闻名的重型战斗机", "article/su27.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/f22.png", "F-22 猛禽", "世界上第一种服役的第五代战斗机", "article/f22.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/concorde.png", "协和式客机", "巡航速度超过两倍音速的传奇客机", "article/concorde.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/b747.png", "波音747", "开创宽体客机时代的“空中女王”", "article/b747.html", 1));
        return models;
    }

    /**
     * Classic aircraft second grid, 4 items.
     */
    public static List<HomeModel> getDatas4() {
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/y20.png", "运-20 鲲鹏", "中国自主研制的大型运输机", "article/y20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/z20.png", "直-20 直升机", "10吨级中型通用直升机", "article/z20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/wingloong.png", "翼龙无人机", "中空长航时察打一体无人机", "article/wingloong.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/c919.png", "C919 大型客机", "中国自主研制的单通道干线客机", "article/c919.html", 1));
        return models;
    }

    /**
     * Ace-pilot headers, 5 items (the tab shows title1 under each picture).
     */
    public static List<HomeModel> getDatas5() {
        // The titles name pilots and crews, but each filePath reuses an aircraft article, so a tap
        // here opens that aircraft's article.
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/j20.png", "驾驭歼-20", "隐身战机飞行员", "article/j20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/f22.png", "猛禽飞行员", "第五代战斗机的驾驶者", "article/f22.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/su27.png", "侧卫试飞员", "普加乔夫与“眼镜蛇机动”", "article/su27.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/y20.png", "鲲鹏机组", "运-20的远程运输任务", "article/y20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/wingloong.png", "翼龙操控员", "在地面驾驶无人机", "article/wingloong.html", 1));
        return models;
    }

    /**
     * Ace-pilot list, 6 items.
     */
    public static List<HomeModel> getDatas6() {
        // Same entries and texts as the other lists, in a different selection and order.
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("file:///android_asset/cover/j20.png", "歼-20 威龙", "中国自主研制的隐身重型战斗机", "article/j20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/su27.png", "苏-27 侧卫", "以“眼镜蛇机动”闻名的重型战斗机", "article/su27.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/f22.png", "F-22 猛禽", "世界上第一种服役的第五代战斗机", "article/f22.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/z20.png", "直-20 直升机", "10吨级中型通用直升机", "article/z20.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/a380.png", "空客A380", "世界上最大的全双层客机", "article/a380.html", 1));
        models.add(new HomeModel("file:///android_asset/cover/concorde.png", "协和式客机", "巡航速度超过两倍音速的传奇客机", "article/concorde.html", 1));
        return models;
    }
}
