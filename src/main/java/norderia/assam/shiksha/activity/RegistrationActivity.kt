/*
 * Runs a sign-up screen where the user enters a mobile number, a name and a stream, and can pick a
 * city from suggestions fetched while typing. Tapping register runs validation, which relies on
 * isValid and on the ClassName set by the spinner listener, and then registerMethod posts the data
 * through ApiClient/ApiInterface. On success, registerMethod writes the mobile number, name and
 * login flag into LoginSessionManager and opens WebActivity. The loading helper shows and hides a
 * shared full-screen loader dialog around the request. checkMobile, which stores the number and
 * may show a confirmation dialog, is a second path that uses the same session and dialog fields.
 */
package norderia.assam.shiksha.activity

import norderia.assam.shiksha.library.CustomTextViewMedium
import norderia.assam.shiksha.R
import norderia.assam.shiksha.WebActivity
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.model.NewApiInput
import norderia.assam.shiksha.model.NewResponse
import com.user.livefitt.rest.ApiClient
import com.user.livefitt.rest.ApiInterface
import android.Manifest
import android.app.Activity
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
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.user.livefitt.library.StringWithTagKtn
import java.util.Locale
import java.util.regex.Pattern
import results.shiksha.model.MobileInput
import results.shiksha.model.MobileResponse
import results.shiksha.model.cityResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the form state as mutable fields that the listeners and network callbacks read and write
 * on the main thread.
 */
@Suppress("DEPRECATION")
class RegistrationActivity : AppCompatActivity() {
    var context: Context? = null
    var activity: Activity? = null
    var tvNameStudent: TextInputLayout? = null
    var dialog: Dialog? = null
    var loaderDialog: Dialog? = null
    var btnregisterRegister: Button? = null
    var session: LoginSessionManager? = null
    var etMobileSeba: TextInputEditText? = null
    var tvMobileNumber: TextInputLayout? = null
    var spStudentClass: Spinner? = null
    var tvcity: TextInputLayout? = null
    var etNameStudent: TextInputEditText? = null
    /**
     * CityName and CityID change only when the user picks an item from the city dropdown in
     * cityMethod. Until then they stay empty, and registerMethod does not send them.
     */
    var CityName: String? = ""
    var ClassName: String? = ""
    var CityID: String? = ""
    /**
     * Spinner backing list. Index 0 is a prompt entry, not a real stream, and validation rejects
     * it by its exact text.
     */
    val streams = ArrayList<String>()

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires. The permission result is ignored.
     */
    private val pushNotificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    var etSebaCity: MaterialAutoCompleteTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        context = this
        activity = this
        session = LoginSessionManager(this)
        dialog = Dialog(this)
        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        tvMobileNumber = findViewById(R.id.tvMobileNumber)
        tvNameStudent = findViewById(R.id.tvNameStudent)
        tvcity = findViewById(R.id.tvcity)
        etMobileSeba = findViewById(R.id.etMobileSeba)
        etSebaCity = findViewById(R.id.etSebaCity)
        etNameStudent  = findViewById(R.id.etNameStudent)
        btnregisterRegister = findViewById(R.id.btn_register_Register)
        spStudentClass = findViewById(R.id.spStudentClass)

        // Loads one font from assets and applies it to every labelled input and the register
        // button.
        val typeface = Typeface.createFromAsset(
            context!!.assets, "fonts/Proxima_Nova_Regular.otf"
        )
        tvMobileNumber!!.typeface = typeface
        etMobileSeba!!.typeface = typeface
        tvNameStudent!!.typeface = typeface
        etNameStudent!!.typeface = typeface
        tvcity!!.typeface = typeface
        etSebaCity!!.typeface = typeface
        btnregisterRegister!!.typeface = typeface
        // Asks for the notification permission each time the screen is created. The form works
        // whether or not it is granted.
        pushNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Fills streams and attaches the adapter. It appends to the list, so a second call would
        // duplicate the five entries.
        classInterested()
        etMobileSeba!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Checks only when exactly ten characters are present. For example, "5123456789"
                // triggers the toast because the first digit must be 6 to 9, while an 11-digit or
                // 12-digit entry is never checked here.
                if (s.length == 10) {
                    val number = etMobileSeba!!.text.toString()
                    if (!isValid(number)) {
                        Toast.makeText(
                            context,
                            "Please enter a valid mobile number", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })

        etSebaCity!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Every edit, including each keystroke, starts a new city lookup with the
                // lowercased text. Several replies may arrive, and whichever lands last sets the
                // adapter.
                val stcity = etSebaCity!!.text.toString().lowercase(Locale.getDefault())
                Log.e("stcity", "dfdfdfdfdfq$stcity")

                cityMethod(stcity)

            }

        })
        btnregisterRegister!!.setOnClickListener {

            // Reads the text through the layouts' inner edit fields. Registration starts only
            // after validation passes, with the fixed type value passed as typeApp.
            val nameOfStudent = tvNameStudent!!.editText?.text.toString()
            val mobileno = tvMobileNumber!!.editText?.text.toString()

            if (validation(nameOfStudent, mobileno)) {
                registerMethod(nameOfStudent, mobileno, "Upolobdha")
            }
        }
    }

    /**
     * The mobile-number dialog is dismissed and cleared, and the loader dialog is dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        loaderDialog?.dismiss()
    }

    /**
     * Builds the stream spinner and records the chosen label in ClassName whenever the selection
     * changes.
     */
    fun classInterested() {
        streams.add("Which Stream are you in?")
        streams.add("Arts")
        streams.add("Commerce")
        streams.add("Science")
        streams.add("Vocational")
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_dropdown_item,
            R.id.textViewDrop,
            streams
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spStudentClass!!.adapter = adapter
        if (spStudentClass != null) {
            spStudentClass!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Positions line up one-to-one with streams, so ClassName is always one of
                    // the five strings added above.
                    ClassName = streams[i]
                    Log.e("ClassName", "ddfbvcv$ClassName")
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Checks mobile, then name, then stream, and returns false at the first failure. A non-empty
     * but malformed mobile returns false without changing the error state of its layout.
     */
    fun validation(name: String, mobileno: String): Boolean {
        if (mobileno.trim { it <= ' ' }.length < 1) {
            tvMobileNumber!!.isErrorEnabled = true
            tvMobileNumber!!.requestFocus()
            return false
        }
        else if (!isValid(mobileno)) {
            return false
        } else {
            tvMobileNumber!!.isErrorEnabled = false
            tvMobileNumber!!.error = null
        }

        if (name.trim { it <= ' ' }.length < 1) {
            tvNameStudent!!.isErrorEnabled = true
            tvNameStudent!!.requestFocus()
            return false
        } else {
            tvNameStudent!!.error = null
            tvNameStudent!!.isErrorEnabled = false
        }
        // Only the exact prompt text is rejected. An empty ClassName, the initial value, passes
        // this check.
        if (ClassName.equals("Which Stream are you in?", ignoreCase = false)) {
            Toast.makeText(
                context,
                "Kindly select Stream", Toast.LENGTH_LONG
            ).show()
            return false
        }

        return true
    }

    /**
     * Examples: "9876543210" and "919876543210" return true, while "5876543210" and "98765" return
     * false.
     */
    fun isValid(s: String): Boolean {
        // The optional prefix is "0" or "91"; a number written with a leading "+91" does not match
        // as a whole.
        val p = Pattern.compile("(0|91)?[6-9][0-9]{9}")
        val m = p.matcher(s)
        // find() alone would accept a valid number embedded in longer text. Comparing the matched
        // group with the whole input makes it a full match.
        return m.find() && m.group() == s
    }

    /**
     * Sends the number for verification. Depending on the reply, it either stores the number as
     * logged in and closes this screen, or asks the user to confirm through the reused dialog.
     */
    fun checkMobile(stMobile: String) {
        Log.e("kolabari2", "dfdfdfdfdfkolabari2")
        val apiInterface = ApiClient.getClient().create(
            ApiInterface::class.java
        )
        val callback = apiInterface.mobileVerifiy(MobileInput(stMobile))
        callback.enqueue(object : Callback<MobileResponse?> {
            override fun onResponse(
                call: Call<MobileResponse?>,
                response: Response<MobileResponse?>
            ) {
                Log.e("kolabari3", "dfdfdfdfdfkolabari3")
                if (response.isSuccessful) {
                    Log.e("kolabari4", "dfdfdfdfdfkolabari4")
                    val mobileResponse = response.body()!!
                    val status = mobileResponse.status
                    Log.e("status", "dfdfdddddfdfdf$status")
                    // A false status shows the confirmation dialog. A true status in a successful
                    // reply does nothing, and the screen stays open.
                    if (!status) {
                        dialog!!.setCanceledOnTouchOutside(false)
                        dialog!!.setContentView(R.layout.layout_dialog_mobilenumber)
                        val tvCancelMobileNumber = dialog!!.findViewById<CustomTextViewMedium>(
                            R.id.tvCancel
                        )
                        val tvOkey = dialog!!.findViewById<CustomTextViewMedium>(
                            R.id.tvOkey
                        )
                        // Cancel closes the dialog and clears the mobile field so the user can
                        // type another number.
                        tvCancelMobileNumber.setOnClickListener {
                            dialog!!.dismiss()
                            etMobileSeba!!.setText("")
                        }
                        // Okay stores the number, marks the session logged in and closes this
                        // screen without opening another.
                        tvOkey.setOnClickListener {
                            session!!.mobileNumber = stMobile
                            if (session != null) { session!!.login = "Yes" }
                            finish()
                        }
                        dialog!!.show()
                    }
                } else {
                    // A non-2xx reply is treated like a confirmation: the number is stored and the
                    // screen closes.
                    session!!.mobileNumber = stMobile
                    if (session != null) {
                        session!!.login = "Yes"
                    }
                    finish()
                }
            }

            override fun onFailure(call: Call<MobileResponse?>, t: Throwable) {
                Log.e("kolabari5", "dfdfdfdfdf$t")
                session!!.mobileNumber = stMobile
                startActivity(intent)
                if (session != null) {
                    session!!.login = "Yes"
                }
                finish()
            }
        })
    }


    /**
     * Fetches cities matching the typed text and replaces the dropdown adapter with the new
     * results. An unsuccessful reply or a failure leaves the previous suggestions in place.
     */
    private fun cityMethod(stname: String) {
        val suggestions = java.util.ArrayList<StringWithTagKtn>()
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val call = api.getCityList(stname)
        call.enqueue(object : Callback<cityResponse?> {
            override fun onResponse(
                call: Call<cityResponse?>,
                response: Response<cityResponse?>
            ) {
                if (response.isSuccessful) {
                    val cities = response.body()
                    for (i in cities!!.indices) {

                        // Each suggestion shows "city - state" and carries the city id as its tag.
                        // For example, cityName "A", stateName "B" and cityId 7 give the label "A
                        // - B" tagged "7".
                        val city = cities[i].cityName + " - " + cities[i].stateName
                        val cityId = cities[i].cityId.toString()
                        suggestions.add(StringWithTagKtn(city, cityId))
                    }
                    // suggestions is local to this call, so each reply builds a fresh list rather
                    // than adding to earlier results.
                    val adapter = ArrayAdapter(context!!, R.layout.autocompelte_layout, R.id.textViewauto, suggestions)
                    adapter.setDropDownViewResource(R.layout.autocompelte_layout)
                    etSebaCity!!.setAdapter(adapter)

                    // The listener is re-set on every reply, and picking an item copies its tag
                    // into CityID and its toString() into CityName.
                    etSebaCity!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                        val selectedCity = parent!!.getItemAtPosition(position) as StringWithTagKtn
                        CityID = selectedCity.getTag().toString()
                        CityName = selectedCity.toString()
                        Log.e("CityID", "vgfgfgfgf$CityID")
                        Log.e("CityName", "vgfgfgfgf$CityName")
                    }
                }

            }

            override fun onFailure(call: Call<cityResponse?>, t: Throwable) {
            }

        })
    }


    /**
     * Shows the loader and posts the registration with fixed values for the first two fields.
     * Session writes and navigation happen only in the callbacks.
     */
    fun registerMethod(name: String, mobile: String, typeApp: String) {
        loading(true)
        val apiInterface = ApiClient.getClient().create(
            ApiInterface::class.java
        )
        // ClassName is non-null here because it starts as "" and is only ever set from streams.
        val apiInput = NewApiInput(
            "",
            "12th",
            name,
            typeApp,
            mobile,
            ClassName!!
        )
        val newCall = apiInterface.newpost(apiInput)
        newCall.enqueue(object : Callback<NewResponse?> {
            override fun onResponse(
                call: Call<NewResponse?>,
                response: Response<NewResponse?>
            ) {
                // A non-2xx reply or a false status hides the loader and leaves the screen open,
                // with nothing stored.
                if (response.isSuccessful) {
                    val newResponse = response.body()
                    val status = newResponse!!.status
                    if (status) {
                        if (session != null) {
                            session!!.mobileNumber = mobile
                        }
                        if (session != null) {
                            session!!.userName = name
                        }
                        if (session != null) {
                            session!!.login = "Yes"
                        }
                        val i = Intent(context, WebActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        Toast.makeText(context, newResponse.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
                }
                // Runs after every onResponse branch, including the one that has already called
                // finish().
                loading(false)
            }

            override fun onFailure(call: Call<NewResponse?>, t: Throwable) {
                // On network failure the user still goes to WebActivity, but no session data is
                // saved; onDestroy dismisses the loader.
                val i = Intent(context, WebActivity::class.java)
                startActivity(i)
                finish()
            }
        })
    }

    /**
     * Creates the loader dialog on first use and reuses it afterwards, so show and dismiss always
     * act on the same instance.
     */
    fun loading(isShow: Boolean) {
        if (loaderDialog == null) {
            // Uses the app theme with a transparent background stretched to full screen, so the
            // progress layout covers the form.
            loaderDialog = Dialog(this, R.style.AppTheme)
            loaderDialog!!.setContentView(R.layout.progress_dialog)
            val window = loaderDialog!!.window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (isShow) loaderDialog!!.show() else loaderDialog!!.dismiss()
    }
}
