package obtarel.vidhalay.rcischool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPrescriptionMode {
    @Expose
    @SerializedName("data")
    public List<ImageDetails> data = new ArrayList<>();

    public static class ImageDetails {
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

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getPres_ID() {
            return presID;
        }
    }
}
