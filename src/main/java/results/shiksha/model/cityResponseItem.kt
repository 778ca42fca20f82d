/*
 * One entry of a getCityList answer, with Gson filling the fields from the cityId, cityName and
 * stateName keys.
 */
package results.shiksha.model

import com.google.gson.annotations.SerializedName

data class cityResponseItem(
    @SerializedName("cityId")
    val cityId: Int,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("stateName")
    val stateName: String
)
