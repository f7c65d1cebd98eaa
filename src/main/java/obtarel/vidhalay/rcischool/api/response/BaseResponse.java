/*
 * Gson model for the status and message JSON fields that replies share.
 */
package obtarel.vidhalay.rcischool.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
}
