/*
 * Holds a submit reply: a status flag plus a message that Gson may give in any JSON shape.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

data class CareerSubmitResponse(
    @SerializedName("message")
    val message: Any,
    @SerializedName("status")
    val status: Boolean
)
