/*
 * Gson response model holding a candidate's details, with each field filled from the JSON name in
 * its SerializedName. The JSON key class is read into classX because class is a Kotlin keyword.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

data class CareerGuidInfoResponse(
    @SerializedName("candidateId")
    val candidateId: Int,
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("class")
    val classX: String,
    @SerializedName("courseInterested")
    val courseInterested: String,
    @SerializedName("emailId")
    val emailId: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("landingUrl")
    val landingUrl: String,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("needEducationLoan")
    val needEducationLoan: Boolean
)
