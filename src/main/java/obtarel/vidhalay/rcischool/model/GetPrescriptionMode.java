/*
 * Gson response shape: the "data" array maps to a list of ImageDetails, starting as an empty list,
 * whose getters expose the url, name and presID fields inherited from DoctorShareModel.
 */
package obtarel.vidhalay.rcischool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPrescriptionMode {
    @Expose
    @SerializedName("data")
    public List<ImageDetails> data = new ArrayList<>();

    public static class ImageDetails extends DoctorShareModel {
        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getPres_ID() {
            return presID;
        }
    }
}
