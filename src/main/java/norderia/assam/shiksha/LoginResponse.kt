/*
 * Gson maps the server's "Message" and "Status" JSON keys onto these fields.
 */
package norderia.assam.shiksha

import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("Message")
    val message: String,

    @SerializedName("Status")
    val status: String
)
