/*
 * Holds a reply with a status flag and a plain string message.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

data class NewResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
