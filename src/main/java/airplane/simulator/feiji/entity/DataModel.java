/*
 * Stores an image and a title as a row through LitePal, which persists the fields of its
 * LitePalSupport subclasses.
 */
package airplane.simulator.feiji.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;

}
