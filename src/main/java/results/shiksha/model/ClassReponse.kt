package results.shiksha.model

import com.google.gson.annotations.SerializedName

/**
 * The courses a candidate can be interested in.
 */
class ClassReponse : ArrayList<ClassReponseItem>()

data class ClassReponseItem(
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: String?
)
