package airplane.simulator.feiji.entity;

import java.io.Serializable;

/**
 * Article card shown by ArticleDetailActivity1: name is the title, url the text, img the picture.
 */
public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public String img;
}
