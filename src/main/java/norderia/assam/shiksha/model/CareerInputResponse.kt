/*
 * Holds one candidate's career enquiry as Gson maps it, with each Kotlin property bound through
 * @SerializedName to a capitalized JSON key such as CandidateId or NeedEducationLoan.
 */
package norderia.assam.shiksha.model

import com.google.gson.annotations.SerializedName

/**
 * The Class key maps to classX because class is a reserved Kotlin keyword.
 */
data class CareerInputResponse(
    @SerializedName("CandidateId")
    val candidateId: Int,
    @SerializedName("CityId")
    val cityId: Int,
    @SerializedName("Class")
    val classX: String,
    @SerializedName("CourseInterested")
    val courseInterested: String,
    @SerializedName("EmailId")
    val emailId: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("LandingUrl")
    val landingUrl: String,
    @SerializedName("MobileNo")
    val mobileNo: String,
    @SerializedName("NeedEducationLoan")
    val needEducationLoan: Boolean
)
