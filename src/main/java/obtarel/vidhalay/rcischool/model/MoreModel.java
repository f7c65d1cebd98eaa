/*
 * Pairs an Integer image value with a title string and makes the pair Parcelable so it can be
 * passed between components. writeToParcel and the Parcel constructor handle BaseModel's fields
 * first, then images, then titles, and CREATOR rebuilds instances through the constructor.
 */
package obtarel.vidhalay.rcischool.model;

import obtarel.vidhalay.rcischool.base.model.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreModel  extends BaseModel {

    public Integer getImages() {
        return images;
    }

    public void setImages(Integer images) {
        this.images = images;
    }

    Integer images;
    String titles;

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    /**
     * Returns the same static CREATOR declared below.
     */
    public static Parcelable.Creator<MoreModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before the value, so a null images survives the round trip,
        // which writeInt could not handle.
        dest.writeValue(this.images);
        dest.writeString(this.titles);
    }

    public MoreModel() {
    }

    protected MoreModel(Parcel in) {
        super(in);
        // readValue gives back an Object, so it is cast back to Integer. A null written above
        // comes back as null.
        this.images = (Integer) in.readValue(Integer.class.getClassLoader());
        this.titles = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoreModel> CREATOR = new Parcelable.Creator<MoreModel>() {
        @Override
        public MoreModel createFromParcel(Parcel source) {
            return new MoreModel(source);
        }

        @Override
        public MoreModel[] newArray(int size) {
            return new MoreModel[size];
        }
    };
}
