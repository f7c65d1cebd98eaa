/*
 * Carries six string fields read by Gson from JSON keys such as "url", "pres_ID" and "doc_id", and
 * passes them between Android components as a Parcelable. writeToParcel writes BaseModel's fields
 * first, then the six strings. The Parcel constructor must read them back in that same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package obtarel.vidhalay.rcischool.model;

import obtarel.vidhalay.rcischool.base.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorShareModel extends BaseModel  {
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("time")
    public String time;
    @Expose
    @SerializedName("pres_ID")
    public String presID;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("doc_id")
    public String docId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the constructor's reads exactly: url, date, time, presID,
        // name, docId. A new field has to go in at the same position in both places.
        dest.writeString(this.url);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.presID);
        dest.writeString(this.name);
        dest.writeString(this.docId);
    }

    /**
     * Leaves every field null until it is set or filled by parsing.
     */
    public DoctorShareModel() {
    }

    protected DoctorShareModel(Parcel in) {
        super(in);
        this.url = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.presID = in.readString();
        this.name = in.readString();
        this.docId = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<DoctorShareModel> CREATOR = new Parcelable.Creator<DoctorShareModel>() {
        @Override
        public DoctorShareModel createFromParcel(Parcel source) {
            return new DoctorShareModel(source);
        }

        @Override
        public DoctorShareModel[] newArray(int size) {
            return new DoctorShareModel[size];
        }
    };
}
