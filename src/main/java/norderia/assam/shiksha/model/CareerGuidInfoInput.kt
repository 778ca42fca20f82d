/*
 * Request body that Gson serializes, with the mobile number under the key Mobile.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

data class CareerGuidInfoInput(
    @SerializedName("Mobile")
    val mobile: String
)
