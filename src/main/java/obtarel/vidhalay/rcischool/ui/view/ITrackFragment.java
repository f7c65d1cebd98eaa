/*
 * Callbacks a tracking screen implements to receive device details, the bus running state, route
 * history lists, or an error message.
 */
package obtarel.vidhalay.rcischool.ui.view;

import java.util.ArrayList;

public interface ITrackFragment {

    void onSuccessDeviceId(String device, String BusNo, String Driver, String deviceName);

    void onSuccessBusStatus(boolean running);

    void onSuccessHistory(ArrayList<String> Routes, ArrayList<String> ridRoute);

    void onError(String message);
}
