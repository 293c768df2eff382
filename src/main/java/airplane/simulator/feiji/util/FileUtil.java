/*
 * Measures a file's length and formats byte counts as B, KB, MB or GB text; MediaLoader uses both
 * methods for the size of each media row.
 */
package airplane.simulator.feiji.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileUtil {
    public static String formatFileSize(long fileS) {
        String fileSizeString;
        // The pattern prints two decimals with no leading zero, which is why zero has its own
        // literal case: 0 would otherwise come out as .00. For example, 1536 bytes give 1.50KB.
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Returns 0 both when the file is missing and when opening it fails, so callers cannot tell an
     * empty file from an unreadable one.
     */
    public static long getFileSize(File file) {
        long fileSize = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    fileSize = fis.getChannel().size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

}
