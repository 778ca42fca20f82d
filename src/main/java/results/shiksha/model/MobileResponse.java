package results.shiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * status is false for a mobile number that is already registered.
 */
public class MobileResponse {
    @SerializedName("status")
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
