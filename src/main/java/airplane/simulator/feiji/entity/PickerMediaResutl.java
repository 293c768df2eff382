/*
 * Collects the outcome of a picking request under the request code fixed at construction; addData
 * replaces any earlier list and marks the result as picked, even when the new list is empty.
 */
package airplane.simulator.feiji.entity;

import java.util.ArrayList;

public class PickerMediaResutl {
    private boolean isPicker = false;
    private final int requestCode;
    private final ArrayList<MediaModel> resultData = new ArrayList<>();

    public void addData(ArrayList<MediaModel> data) {
        isPicker = true;
        resultData.clear();
        resultData.addAll(data);
    }

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isPicker() {
        return isPicker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
