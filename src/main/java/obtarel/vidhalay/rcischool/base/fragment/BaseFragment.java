/*
 * Fragment base class whose onError shows the given message in an error dialog on the host
 * activity.
 */
package obtarel.vidhalay.rcischool.base.fragment;

import obtarel.vidhalay.rcischool.utility.Utills;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public void onError(String message) {
        Utills.dialogError(getActivity(), message);
    }
}
