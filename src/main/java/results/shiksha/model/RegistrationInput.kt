/*
 * Request body for postRegister: Gson sends each property under its SerializedName key, so classX
 * goes out as Class and needEducationLoan goes out as a JSON boolean.
 */
package results.shiksha.model

import com.google.gson.annotations.SerializedName

data class RegistrationInput(
    @SerializedName("CandidateId")
    val candidateId: Int,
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
