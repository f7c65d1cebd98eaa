/*
 * Empty Parcelable root shared by list models; it writes and reads no fields and reports no
 * special contents.
 */
package obtarel.vidhalay.rcischool.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModel implements Parcelable {

    public BaseModel() {
    }

    protected BaseModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
