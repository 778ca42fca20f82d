/*
 * Request body for mobileVerifiy; Gson writes the number under the key Mobile.
 */
package results.shiksha.model

import com.google.gson.annotations.SerializedName

data class MobileInput(
    @SerializedName("Mobile")
    val mobile: String
)
