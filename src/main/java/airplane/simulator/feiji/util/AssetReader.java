/*
 * Reads a whole text file from the app's assets, through the context returned by App.getContext(),
 * into one string.
 */
package airplane.simulator.feiji.util;

import airplane.simulator.feiji.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * Lines are joined without their line breaks, so a and b on two lines become ab. On any
     * failure the stack trace is printed and whatever was read so far is returned, which may be an
     * empty string.
     */
    public static String readAssetFile(String fileName) {
        StringBuffer buff = new StringBuffer();
        try (InputStreamReader inputStream = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufferedReader = new BufferedReader(inputStream)) {
            String line;
            while (null != (line = bufferedReader.readLine())) {
                buff.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff.toString();
    }
}
