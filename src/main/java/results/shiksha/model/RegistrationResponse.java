package results.shiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * When status is false, message says why the registration was refused.
 */
public class RegistrationResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }
}
