/*
 * Carries a candidate's name, mobile number, class, stream, landing URL and afterten value, each
 * written by Gson under its annotated JSON key.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

data class NewApiInput(
    @SerializedName("afterten")
    val afterten: String,
    @SerializedName("Class")
    val classX: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("LandingUrl")
    val landingUrl: String,
    @SerializedName("MobileNo")
    val mobileNo: String,
    @SerializedName("Stream")
    val stream: String
)
