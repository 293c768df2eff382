/*
 * Mirrors a policy response as public fields: a status code, a message and a nested object that
 * holds the policy text in privContent.
 */
package airplane.simulator.feiji.entity;

public class PolicyModel {
    public static final int SUCCESSCODE=200;
    public static final int USEREXISTCODE=1;
    public static final int ERRORCODE=0;
    public int code;
    public String msg;
    public PolicyModel.Obj obj;
    public static class Obj{
        public String privContent;
    }
}
