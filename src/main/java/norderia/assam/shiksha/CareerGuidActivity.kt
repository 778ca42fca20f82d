/*
 * Runs a career guidance lead form. On start it reads the mobile number from the login session,
 * asks the server for any stored lead for that number, and loads the course list. Form state lives
 * in activity properties that spinner, autocomplete and network callbacks write, and that the
 * register button reads back. The button runs validation, then posts through leadSubmit or
 * leadSubmitsecond depending on stEmailID from leadInfo; until leadInfo answers, stEmailID stays
 * empty and leadSubmit is used. One lazily built loader dialog is shown and hidden around every
 * request.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.CustomTextViewMedium
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.model.CareerGuidInfoInput
import norderia.assam.shiksha.model.CareerGuidInfoResponse
import norderia.assam.shiksha.model.CareerInputResponse
import norderia.assam.shiksha.model.CareerSubmitResponse

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.user.livefitt.library.StringWithTagKtn
import com.user.livefitt.rest.ApiClient
import com.user.livefitt.rest.ApiInterface

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_career_guid.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import results.shiksha.model.ClassReponse
import results.shiksha.model.cityResponse

/**
 * Extends BaseActivity, whose setCustomContentView installs the layout with a title; the view
 * properties such as etCity, spclass and spStudentClassLead come from the synthetic import of
 * activity_career_guid.
 */
class CareerGuidActivity : BaseActivity() {
    var context: Context? = null
    var downloadedSize = 0
    /**
     * Created on first use by loading and reused afterwards, so every request shows and hides this
     * same dialog.
     */
    var loaderDialog: Dialog? = null
    var per = 0f
    var totalsize = 0
    /**
     * Supplies the mobile number for the lead lookup; leadInfo also writes the stored full name
     * back into it.
     */
    var session: LoginSessionManager? = null
    /**
     * Text of the last picked city suggestion; afterTextChanged compares the field with it to
     * decide whether the picked id still applies.
     */
    var CityName: String? = ""
    var CityID: String? = ""
    /**
     * City id sent on submit, kept as text. It is set from the stored lead, from a picked
     * suggestion, or back to "0" once the text differs from the pick. Both submit methods call
     * toInt on it, so it must hold digits.
     */
    var CityIDFromLeadInfo: String? = "0"
    /**
     * Course sent on submit. It is set first from the stored lead and then from each course
     * spinner selection; validation rejects the placeholder text.
     */
    var CourseFromLeadInfo: String? = ""
    /**
     * Class sent on submit, set from the stored lead and then by the class spinner listener.
     */
    var ClassName: String? = ""
    /**
     * Mobile number from the session, used to look up the stored lead.
     */
    var MOBILENUMBER: String? = ""
    var ClassNameText: String? = ""
    /**
     * Candidate id from the stored lead as text; leadSubmit converts it back with toInt.
     */
    var stCandidateId: String? = "0"
    /**
     * Loan choice sent on submit: showing the green image means true and the gray one false.
     * leadInfo overwrites it with the stored value.
     */
    var blLoan: Boolean? = false
    /**
     * Items of the class spinner; both listeners read the selected text back from this list by
     * position.
     */
    val classes = ArrayList<String>()
    /**
     * Items of the course spinner: the placeholder at index 0, then the server values in response
     * order.
     */
    val courses= ArrayList<String>()
    /**
     * E-mail from the stored lead. It is empty until leadInfo answers, and whether it is empty
     * picks both the form mode and the submit method.
     */
    var stEmailID: String = ""
    var pageHeight = 1120
    var pagewidth = 792
    var dest_file_path: String = "test.pdf"

    var download_file_url: String =
        "https://www.career-portal.example/assam/announcements/Careers-SEBA.pdf"

    /**
     * Order matters: context and session are set before anything reads them, and the layout is
     * installed before any synthetic view is touched. leadInfo and courseMethod start last, and
     * both call loading(true) on the same dialog, so the first of them to finish hides it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         context=this@CareerGuidActivity
        session = LoginSessionManager(this@CareerGuidActivity)
        MOBILENUMBER = session!!.mobileNumber
        setCustomContentView(R.layout.activity_career_guid, "SEBA Results")
        val custom_font: Typeface =
            Typeface.createFromAsset(context!!.assets, "fonts/Proxima_Nova_Regular.otf")
        etMobile.setTypeface(custom_font)
        tvMobole.setTypeface(custom_font)
        tvName.setTypeface(custom_font)
        etFullName.setTypeface(custom_font)
        tvEmail.setTypeface(custom_font)
        etEmailID.setTypeface(custom_font)
        tvSelectcity.setTypeface(custom_font)
        etCity.setTypeface(custom_font)
        tvCarrerOportuni.setOnClickListener {
            val intent = Intent(context, CareerOpportunitiesActivity::class.java)
            startActivity(intent)
        }
        // The two images act as one toggle: each tap hides the tapped image, shows the other and
        // sets blLoan to match the one now shown.
        ivGreemLead.setOnClickListener {
            ivGreemLead.visibility = View.GONE
            ivGrayLead.visibility = View.VISIBLE
            blLoan = false
        }
        ivGrayLead.setOnClickListener {
            ivGrayLead.visibility = View.GONE
            ivGreemLead.visibility = View.VISIBLE
            blLoan = true
        }
        etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // A typed city has no id until a suggestion is picked; the pick sets it after this.
                if (s.toString() != CityName) CityIDFromLeadInfo = "0"
                // Every text change starts a new city search with the lowercased text, including
                // the programmatic clears in leadInfo; each successful response replaces the
                // dropdown adapter.
                cityMethod(etCity.text.toString().toLowerCase())
            }
        })
        // MOBILENUMBER is unwrapped with !!, so a session without a mobile number throws here
        // before any request starts.
        leadInfo(MOBILENUMBER!!)
        courseMethod()
        btn_register.setOnClickListener {
            Log.e("blLoan", "wsedrftg" + blLoan)
            Log.e("stEmailID", "wsedrftg" + stEmailID)
            // Without an e-mail on file the existing candidate id is submitted, otherwise id 0
            if (stEmailID == "") {
                Log.e("stEmailIDbl", "wsedrftg" + stEmailID)
                // Both branches read the same four fields and run the same validation; only the
                // submit method differs.
                val stMobile = tvMobole.editText?.text.toString()
                val stName = tvName.editText?.text.toString()
                val stEmail = tvEmail.editText?.text.toString()
                val stSelectcity = tvSelectcity.editText?.text.toString()
                if (validation(stMobile, stName, stEmail, stSelectcity)) {
                    leadSubmit(stEmail, stName, stMobile)
                }
            } else {
                Log.e("stEmailIDgfre", "wsedrftg" + stEmailID)
                val stMobile = tvMobole.editText?.text.toString()
                val stName = tvName.editText?.text.toString()
                val stEmail = tvEmail.editText?.text.toString()
                val stSelectcity = tvSelectcity.editText?.text.toString()
                if (validation(stMobile, stName, stEmail, stSelectcity)) {
                    leadSubmitsecond(stEmail, stName, stMobile)
                }
            }
        }
    }

    /**
     * Checks mobile, name, e-mail, city, class and course in that order, stopping at the first
     * failure with a toast and returning false. An empty field also turns on that field's error
     * state and takes focus. A non-empty mobile number that fails isValid only shows the toast.
     * Each field that passes has its error cleared before the next check runs.
     */
    fun validation(mobileno: String, name: String, email: String, city: String): Boolean {
        // Trimming removes every character up to and including space, so a field holding only
        // spaces counts as empty.
        if (mobileno.trim { it <= ' ' }.length < 1) {
            tvMobole.setErrorEnabled(true)
            Toast.makeText(
                context,
                "Please enter a valid 10-digit mobile number",
                Toast.LENGTH_LONG
            ).show()
            tvMobole.requestFocus()
            return false
        }
        if (!isValid(mobileno)) {
            Toast.makeText(
                context,
                "Please enter a valid 10-digit mobile number",
                Toast.LENGTH_LONG
            ).show()
            return false
        } else {
            tvMobole.setErrorEnabled(false)
            tvMobole.setError(null)
        }
        if (name.trim { it <= ' ' }.length < 1) {
            tvName.setErrorEnabled(true)
            Toast.makeText(context, "Kindly enter your Full Name", Toast.LENGTH_LONG).show()
            tvName.requestFocus()
            return false
        } else {
            tvName.setError(null)
            tvName.setErrorEnabled(false)
        }
        if (email.trim { it <= ' ' }.length < 1) {
            tvEmail.setErrorEnabled(true)
            Toast.makeText(context, "Please enter a valid email", Toast.LENGTH_LONG).show()
            tvEmail.requestFocus()
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tvEmail.setErrorEnabled(true)
            Toast.makeText(context, "Please enter a valid email", Toast.LENGTH_LONG).show()
            tvEmail.requestFocus()
            return false
        } else {
            tvEmail.setError(null)
            tvEmail.setErrorEnabled(false)
        }
        if (city.trim { it <= ' ' }.length < 1) {
            tvSelectcity.setErrorEnabled(true)
            Toast.makeText(context, "Kindly select your Current City", Toast.LENGTH_LONG).show()
            tvSelectcity.requestFocus()
            return false
        } else {
            tvSelectcity.setErrorEnabled(false)
            tvSelectcity.setError(null)
        }
        // The class and course checks reject the placeholder at index 0 of each spinner. Those
        // texts must stay identical to the strings added in classInterested/classInterestedBlank
        // and courseMethod.
        if (ClassName.equals("Your Current Class?")) {
            Toast.makeText(context, "Kindly select your current Class", Toast.LENGTH_LONG).show()
            return false
        }
        if (CourseFromLeadInfo.equals("What course are you Interested In?")) {
            Toast.makeText(context, "Please select Interested Course!", Toast.LENGTH_LONG).show()
            return false
        }
    return true
}

/**
 * Accepts a 10-digit number starting with 6 to 9, with an optional 0 or 91 in front.
 * find() alone would accept a match inside a longer string, so the match must also equal the whole
 * input: "98765432101" finds "9876543210", but the two differ and it fails.
 */
fun isValid(s: String): Boolean {
    // Worked cases: "9876543210" passes. "09876543210" and "919876543210" pass with their prefix.
    // "5876543210" fails because no run of 10 digits starts with 6 to 9. "+919876543210" fails
    // because the match begins after the plus sign and so differs from the input.
    val p: Pattern = Pattern.compile("(0|91)?[6-9][0-9]{9}")
    val m: Matcher = p.matcher(s)
    return m.find() && m.group() == s
}

/**
 * On the first call it builds the dialog with the app theme and progress layout, stretched to full
 * screen over a transparent background. Later calls only show or dismiss it. Calls do not nest:
 * one loading(false) hides the dialog even if another request is still running.
 */
fun loading(isShow: Boolean) {
    if (loaderDialog == null) {
        loaderDialog = Dialog(this, R.style.AppTheme)
        loaderDialog!!.setContentView(R.layout.progress_dialog)
        val window: Window? = loaderDialog!!.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
    }
    if (isShow) loaderDialog!!.show() else loaderDialog!!.dismiss()
}

/**
 * classes is appended to and never cleared. Selection indices 1 and 2 match "Class 10th" and
 * "Class 12th" only while this is the first fill of the list.
 */
fun classInterested(clname: String) {
    classes.add("Your Current Class?")
    classes.add("Class 10th")
    classes.add("Class 12th")
    val adapter = ArrayAdapter(
        this,
        R.layout.spinner_dropdown_item, R.id.textViewDrop,
        classes
    )
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
    spStudentClassLead?.setAdapter(adapter)
    Log.e("clname", "ddfbvcv" + clname)
    // Only the exact texts "Class 10th" and "Class 12th" preselect a row; any other value,
    // including a different spelling, leaves the placeholder at index 0.
    if (clname.equals("Class 10th")) {
        spStudentClassLead.setSelection(1)
        Log.e("ClassName", "ddfbvcv1")
    } else if (clname.equals("Class 12th")) {
        spStudentClassLead.setSelection(2)
        Log.e("ClassName", "ddfbvcv2")
    }
    // The listener is attached after setSelection. It copies the chosen text into ClassName and
    // hides the tvWhatClass label only while the placeholder is chosen.
    spStudentClassLead?.onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            @SuppressLint("NewApi")
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                ClassName = classes[position]
                if (ClassName.equals("Your Current Class?")) {
                    tvWhatClass.visibility = View.GONE
                } else {
                    tvWhatClass.visibility = View.VISIBLE
                }
                Log.e("ClassName", "ddfbvcv" + ClassName)
                Log.e("clname", "ddfbvcv" + clname)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
}

/**
 * Fills the class spinner like classInterested but without preselection. Its listener also colors
 * the selected row's text. It appends the same three items to classes, so calling it after another
 * fill would shift the indices the way the comment above classInterested describes.
 */
fun classInterestedBlank() {
    classes.add("Your Current Class?")
    classes.add("Class 10th")
    classes.add("Class 12th")
    val adapter = ArrayAdapter(
        this,
        R.layout.spinner_dropdown_item, R.id.textViewDrop,
        classes
    )
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
    spStudentClassLead?.setAdapter(adapter)
    spStudentClassLead?.onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            @SuppressLint("NewApi")
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                ClassName = classes[position]
                val textViewDrop = view!!.findViewById<CustomTextViewMedium>(R.id.textViewDrop)
                // The theme color is set first and replaced by black only when a real class is
                // chosen, so the placeholder keeps the theme color.
                textViewDrop.setTextColor(resources.getColor(R.color.theme_color))
                if (ClassName.equals("Your Current Class?")) {
                    tvWhatClass.visibility = View.GONE
                } else {
                    tvWhatClass.visibility = View.VISIBLE
                    textViewDrop.setTextColor(resources.getColor(R.color.black))
                }
                Log.e("ClassName", "ddfbvcv" + ClassName)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
}

/**
 * Asks the server for cities matching the typed text. Each city is shown as lowercase "city -
 * state" and tagged with its city id as text. A failed or unsuccessful request changes nothing, so
 * the previous dropdown stays in place.
 */
private fun cityMethod(stname: String) {
    val cityList = arrayListOf<StringWithTagKtn>()
    val api = ApiClient.getClient().create(ApiInterface::class.java)
    val call = api.getCityList(stname)
    call.enqueue(object : Callback<cityResponse> {
        @SuppressLint("Range")
        override fun onResponse(
            call: Call<cityResponse>,
            response: Response<cityResponse>
        ) {
            if (response.isSuccessful) {
                val cities = response.body()

                for (i in 0 until cities!!.size) {
                    val cityName = cities[i].cityName
                    val stCityName = cityName.toLowerCase()
                    val StateName = cities[i].stateName.toLowerCase()
                    // For example, a city "Guwahati" in state "Assam" appears as "guwahati -
                    // assam".
                    val StatecityName = stCityName + " - " + StateName
                    val stcityID = cities[i].cityId.toString()
                    cityList.add(StringWithTagKtn(StatecityName, stcityID));

                }
                val adapter = ArrayAdapter(
                    context!!,
                    R.layout.autocompelte_layout, R.id.textViewauto,cityList
                )
                adapter.setDropDownViewResource(R.layout.autocompelte_layout)
                etCity.setAdapter(adapter)
                etCity.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        val selectedCity = parent.getItemAtPosition(position) as StringWithTagKtn
                        CityIDFromLeadInfo = selectedCity.tag.toString()
                        // CityName gets the item's toString(), the same text the adapter displays.
                        // Later text changes that leave that text in the field therefore do not
                        // reset the id.
                        CityName = selectedCity.toString()
                        Log.e("CityID", "vgfgfgfgf" + CityID)
                        Log.e("CityName", "vgfgfgfgf" + CityName)

                    }
            }

        }

        override fun onFailure(call: Call<cityResponse>, t: Throwable) {
        }
    })
}

/**
 * Adds the placeholder before the request so it precedes the server values, and wires the course
 * spinner only on a successful response. The loader is hidden after any response, but only a
 * transport failure shows the toast. courses is never cleared, so this method runs once, from
 * onCreate.
 */
private fun courseMethod() {
    courses.add("What course are you Interested In?")

    loading(true)

    val api = ApiClient.getClient().create(ApiInterface::class.java)
    val call = api.getClassList()
    call.enqueue(object : Callback<ClassReponse> {
        @SuppressLint("Range")
        override fun onResponse(
            call: Call<ClassReponse>,
            response: Response<ClassReponse>
        ) {
            if (response.isSuccessful) {
                val courseItems = response.body()

                for (i in 0 until courseItems!!.size) {
                    val value = courseItems[i].value
                    courses.add(value!!)
                }
                val adapter = ArrayAdapter(
                    context!!,
                    R.layout.spinner_dropdown_item,R.id.textViewDrop, courses
                )
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                spclass.setAdapter(adapter)
                spclass?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        @SuppressLint("NewApi")
                        override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?,
                            position: Int, id: Long
                        ) {
                            // The spinner's choice replaces the course read by leadInfo, so the
                            // stored course is kept only until the spinner reports a selection.
                            CourseFromLeadInfo = courses[position]
                            val textViewDrop = view!!.findViewById<CustomTextViewMedium>(R.id.textViewDrop)
                            // As in classInterestedBlank, the placeholder keeps the theme color
                            // and a real course turns black.
                            textViewDrop.setTextColor(resources.getColor(R.color.theme_color))
                            if (CourseFromLeadInfo.equals("What course are you Interested In?")) {
                                tvWhatCouser.visibility = View.GONE
                            } else {
                                tvWhatCouser.visibility = View.VISIBLE
                                textViewDrop.setTextColor(resources.getColor(R.color.black))
                            }
                            Log.e("CourseFromLeadInfo", "dfdfdfdfdf" + CourseFromLeadInfo)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            }
            loading(false)
        }

        override fun onFailure(call: Call<ClassReponse>, t: Throwable) {
            Log.e("onfail", "response--" + t.message)
            loading(false)
            Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
        }
    })
}

/**
 * The response decides the form mode. With an empty emailId the stored class is preselected,
 * mobile and name are prefilled and the name is saved to the session. Otherwise the fields start
 * blank. stEmailID also selects the submit path. A failed request leaves the blank form.
 */
fun leadInfo(stMobile: String) {
    loading(true)
    val client = ApiClient.getClient().create(ApiInterface::class.java)
    val call1: Call<CareerGuidInfoResponse> = client.leadinfo(CareerGuidInfoInput(stMobile))
    call1.enqueue(object : Callback<CareerGuidInfoResponse?> {
        override fun onResponse(
            call: Call<CareerGuidInfoResponse?>,
            response: Response<CareerGuidInfoResponse?>
        ) {
            // A non-2xx response is routed through onFailure with an HttpException, so it also
            // gets the blank class list, the hidden loader and the toast.
            if (!response.isSuccessful) return onFailure(call, HttpException(response))
            Log.e("mobileNo", "dgdgdgdg" + response.body()!!.mobileNo)
            val stClassName = response.body()!!.classX
            stEmailID = response.body()!!.emailId
            if (stEmailID == "") {
                // stClassName is unwrapped with !!, so this mode needs a class in the response;
                // classInterested preselects it only if the text matches exactly.
                classInterested(stClassName!!)
                etMobile.setText(response.body()!!.mobileNo)
                etFullName.setText(response.body()!!.fullName)
                session!!.userName = response.body()!!.fullName
            } else {
                classInterestedBlank()
                etMobile.setText("")
                etFullName.setText("")
            }
            Log.e("emailId", "dgdgdgdgghghg" + response.body()!!.emailId)
            // Stores the lead's city id as text. Both branches of the checks below clear the
            // field, so the user types and picks a city again, and any typed text that differs
            // from CityName resets this id to "0".
            CityIDFromLeadInfo = response.body()!!.cityId.toString()

            if (CityIDFromLeadInfo.equals("0")){
                etCity.setText("")
            }else{
                etCity.setText("")
            }

            // ClassName and CourseFromLeadInfo start from the stored lead; the spinner listeners
            // overwrite them on the next selection.
            ClassName = response.body()!!.classX
            Log.e("ClassName", "GFGFGFGFFD" + ClassName)
            Log.e("stClassName", "GFGFGFGFFD" + stClassName)
            if (CityIDFromLeadInfo.equals("0")){
                etCity.setText("")
            }else{
                etCity.setText("")
            }
            CourseFromLeadInfo = response.body()!!.courseInterested
            // The numeric candidate id becomes text here, and leadSubmit turns it back into an
            // Int.
            stCandidateId = response.body()!!.candidateId.toString()
            blLoan = response.body()!!.needEducationLoan
            Log.e("blLoan", "ggdgdgfdgdg" +blLoan)
            Log.e("LeadInfo", "ggdgdgfdgdgaas" + CityIDFromLeadInfo)
            loading(false)
        }

        override fun onFailure(call: Call<CareerGuidInfoResponse?>, t: Throwable) {
            classInterestedBlank()
            loading(false)
            Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
        }
    })
}
/**
 * Posts the form with the stored candidate id, the current city id, class, course, loan flag and
 * the fixed source "seba". Both ids go through toInt, so they must hold digits, as "0" does when
 * no city was picked. On status true it toasts, opens DashBoardNew and finishes this activity. On
 * status false it shows the server's message and keeps the form open.
 */
fun leadSubmit(email: String, name: String, mobile: String ) {
    loading(true)
    Log.e("leadSubmit", "gdgdgdggdg" + CityIDFromLeadInfo)
    val client = ApiClient.getClient().create(ApiInterface::class.java)
    val call1: Call<CareerSubmitResponse> = client.careersubmit(
        CareerInputResponse(
            stCandidateId!!.toInt(), CityIDFromLeadInfo!!.toInt(),
            ClassName!!, CourseFromLeadInfo!!, email,
            name, "seba", mobile, blLoan!!
        )
    )
    call1.enqueue(object : Callback<CareerSubmitResponse?> {
        override fun onResponse(call: Call<CareerSubmitResponse?>, response: Response<CareerSubmitResponse?>) {
            if (response.isSuccessful) {
                // The body is unwrapped with !!, so a successful response must carry a body with a
                // status.
                val status = response.body()!!.status
                Log.e("status", "dfdfdfdfdfss" + status)
                if (status) {
                    Toast.makeText(
                        context,
                        "Submitted Successfully!",
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(context, DashBoardNew::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(
                        context,
                        response.body()!!.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The loader is hidden after any response, successful or not, and on failure.
            loading(false)
        }

        override fun onFailure(call: Call<CareerSubmitResponse?>, t: Throwable) {
            loading(false)
            Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
        }
    })

}
    /**
     * Same as leadSubmit except that the candidate id is always 0. Success opens DashBoardNew and
     * finishes, status false shows the server's message, and a transport failure shows the
     * request_failed toast.
     */
    fun leadSubmitsecond(email: String, name: String, mobile: String ) {
        loading(true)
        Log.e("leadSubmitsecond", "gdgdgdggdg" + CityIDFromLeadInfo)
        val client = ApiClient.getClient().create(ApiInterface::class.java)
        val call1: Call<CareerSubmitResponse> = client.careersubmit(
            CareerInputResponse(

                0, CityIDFromLeadInfo!!.toInt(),
            ClassName!!, CourseFromLeadInfo!!, email,
            name, "seba", mobile, blLoan!!
        ))
        call1.enqueue(object : Callback<CareerSubmitResponse?> {
            override fun onResponse(call: Call<CareerSubmitResponse?>, response: Response<CareerSubmitResponse?>) {
                if (response.isSuccessful) {
                    val status = response.body()!!.status
                    Log.e("status", "dfdfdfdfdfss" + status)
                    if (status) {
                        Toast.makeText(
                            context,
                            "Submitted Successfully!",
                            Toast.LENGTH_SHORT
                        ).show()
                        val intent = Intent(context, DashBoardNew::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(
                            context,
                            response.body()!!.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Reached for every server response, successful or not, so the loader does not
                // stay up after the server answers.
                loading(false)
            }

            override fun onFailure(call: Call<CareerSubmitResponse?>, t: Throwable) {
                loading(false)
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
            }
        })

    }
}
