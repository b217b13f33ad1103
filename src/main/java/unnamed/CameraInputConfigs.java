/*
 * Turns a list of InputConfigData into an Android camera InputConfiguration. An empty list is
 * reported and yields null, and one entry gives a plain width, height and format configuration.
 * Several entries give one stream info each, built with cameraId and combined under the format of
 * the first entry.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraInputConfigs {
    public static final InputConfiguration buildInputConfiguration(List inputConfigDataList, String cameraId) {
        if (inputConfigDataList.isEmpty()) {
            Errors.reportError("Call to create InputConfiguration but list of InputConfigData is empty.");
            return null;
        } else if (inputConfigDataList.size() == 1) {
            InputConfigData configData = (InputConfigData) CollectionUtil.first(inputConfigDataList);
            return new InputConfiguration(configData.width, configData.height, configData.format);
        } else {
            ArrayList arrayList = new ArrayList<>(CollectionsUtil.capacityFor(inputConfigDataList));
            for (InputConfigData configData : (List<InputConfigData>) inputConfigDataList) {
                // prepareStreamInfo is called before every createStreamInfo, not once per list.
                CameraApiCompat.prepareStreamInfo();
                arrayList.add(CameraApiCompat.createStreamInfo(configData.width, configData.height, cameraId));
            }
            return CameraApiCompat.createInputConfiguration(((InputConfigData) CollectionUtil.first(inputConfigDataList)).format, arrayList);
        }
    }
}
