/*
 * Wraps the launch of PickerMediaActivity as an ActivityResultContract. createIntent packs the
 * picker parameter and its data into the intent extras and remembers the parameter's request code.
 * parseResult then turns the returned intent into a PickerMediaResutl tagged with that code.
 * createIntent must run before parseResult for the code to match the request.
 */
package airplane.simulator.feiji.view;

import airplane.simulator.feiji.activty.PickerMediaActivity;
import airplane.simulator.feiji.entity.PickerMediaParameter;
import airplane.simulator.feiji.entity.PickerMediaResutl;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class PickMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    /**
     * Starts at the default and is overwritten only when createIntent receives a non-null
     * parameter, so a null parameter yields results tagged with the default code.
     */
    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter pickerMediaParameter) {
        Intent intent = new Intent(context, PickerMediaActivity.class);
        if (pickerMediaParameter != null) {
            requestCode = pickerMediaParameter.getRequestCode();
            intent.putExtra("PickerMediaOptions", pickerMediaParameter);
            intent.putExtra("PickerMedia", pickerMediaParameter.getPickerData());
        }
        return intent;
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResutl pickerMediaResutl = new PickerMediaResutl(requestCode);
        // Any other result code, or a missing intent, returns the result with no data added; a
        // null or empty list is likewise skipped.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            // Reads the picked items back under the same key the options were sent with.
            ArrayList resultData = intent.getParcelableArrayListExtra("PickerMediaOptions");
            if (resultData != null && resultData.size() > 0) {
                pickerMediaResutl.addData(resultData);
            }
        }
        return pickerMediaResutl;
    }
}
