/*
 * Wraps a feedback response: "message" and "status" strings plus a "data" list. Each entry in the
 * list is a FeedbackData record whose ids and dates are all strings.
 */
package obtarel.vidhalay.rcischool.model;

import obtarel.vidhalay.rcischool.base.model.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackModel extends BaseModel {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("data")
    public List<FeedbackData> data = null;

    /**
     * An inner class, not a static one, so code that builds one directly needs an enclosing
     * FeedbackModel instance.
     */
    public class FeedbackData extends BaseModel{
        @Expose
        @SerializedName("feedbackID")
        public String feedbackID;
        @Expose
        @SerializedName("feedback")
        public String feedback;
        @Expose
        @SerializedName("date")
        public String date;
        @Expose
        @SerializedName("parentID")
        public String parentID;
        @Expose
        @SerializedName("schoolyearID")
        public String schoolyearID;
        @Expose
        @SerializedName("create_date")
        public String createDate;
    }
}
