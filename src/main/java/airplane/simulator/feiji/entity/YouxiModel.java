/*
 * Stores a game entry through LitePal; every attribute, including score and renqi, is kept as a
 * String, so numeric sorting or comparison needs parsing first.
 */
package airplane.simulator.feiji.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel  extends LitePalSupport {
    public String image;
    public String title;
    public String sysId;
    public String huamian;
    public String yunyingshang;
    public String biaoqian;
    public String type;
    public String score;
    public String renqi;
}
