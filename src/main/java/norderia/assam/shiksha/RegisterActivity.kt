/*
 * Runs a sign-up screen that collects a mobile number, a student name, a class and a city, then
 * either signs the user in with an existing number or posts a new registration. As the user types,
 * a ten-character mobile entry is pattern-checked and sent to a verification call, and each edit
 * of the city field fetches a matching city list for its autocomplete. The spinner and the
 * autocomplete store their picks in the ClassName, CityID and CityName fields, which the register
 * button later reads. Sign-in and successful registration both write to the LoginSessionManager,
 * open DashBoardNew and finish this activity, while loading shows a full-screen progress dialog
 * during registration.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.CustomTextViewMedium
import norderia.assam.shiksha.library.LoginSessionManager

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
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.user.livefitt.library.StringWithTagKtn
import com.user.livefitt.rest.ApiClient
import com.user.livefitt.rest.ApiInterface

import java.util.Locale
import java.util.regex.Pattern

import results.shiksha.model.MobileInput
import results.shiksha.model.MobileResponse
import results.shiksha.model.RegistrationInput
import results.shiksha.model.RegistrationResponse
import results.shiksha.model.cityResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    var context: Context? = null
    var loaderDialog: Dialog? = null
    var session: LoginSessionManager? = null
    /**
     * CityName and CityID are set only when the user clicks a city suggestion. ClassName is set by
     * the class spinner and starts as an empty string, so the register button's ClassName!! never
     * sees null.
     */
    var CityName:String? ="";
    var ClassName:String? ="";
    var CityID:String? ="";
    /**
     * classInterested appends both entries on every call, so it is called once, from onCreate.
     */
    val classes: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        context = this
        // The session must exist before any network callback runs, because those callbacks use
        // session!!.
        session = LoginSessionManager(this)
        val typeface1: Typeface =
            Typeface.createFromAsset(context!!.assets, "fonts/Proxima_Nova_Regular.otf")
        findViewById<TextInputLayout>(R.id.tvMobileNumber).setTypeface(typeface1)
        findViewById<TextInputEditText>(R.id.etMobileSeba).setTypeface(typeface1)
        findViewById<TextInputLayout>(R.id.tvNameStudent).setTypeface(typeface1)
        findViewById<TextInputEditText>(R.id.etNameStudent).setTypeface(typeface1)
        findViewById<TextInputLayout>(R.id.tvcity).setTypeface(typeface1)
        findViewById<MaterialAutoCompleteTextView>(R.id.etSebaCity).setTypeface(typeface1)
        findViewById<Button>(R.id.btn_register_Register).setTypeface(typeface1)
        // Android usually reports the spinner's first item as selected after layout, so ClassName
        // becomes "Class 10th" without any user action.
        classInterested()
        findViewById<TextInputEditText>(R.id.etMobileSeba).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The check runs only when the entry reaches exactly 10 characters. For example,
                // "9876543210" is sent to checkMobile, while "0987654321" fails isValid and only
                // shows the toast. Longer prefixed forms that isValid accepts, such as 12
                // characters with "91", never reach checkMobile from here.
                if (s.length == 10) {
                    val mobNumber =
                        findViewById<TextInputEditText>(R.id.etMobileSeba).text.toString()
                    if (!isValid(mobNumber)) {
                        Toast.makeText(
                            context, "Please enter a valid mobile number",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Log.e("kolabari","dfdfdfdfdfkolabari")
                        // Deleting and retyping a digit brings the length back to 10, and that
                        // sends another verification request.
                        checkMobile(mobNumber)
                    }
                }
            }
        })

        findViewById<MaterialAutoCompleteTextView>(R.id.etSebaCity).addTextChangedListener(
            object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // The query is lowercased with the default locale before it is sent to the
                    // city lookup.
                    val stcity = findViewById<MaterialAutoCompleteTextView>(R.id.etSebaCity).text.toString().lowercase(Locale.getDefault())


                        Log.e("stcity","dfdfdfdfdfq"+stcity)
                        // Every text change starts a new lookup, including the text the
                        // autocomplete writes when a suggestion is picked, and each response
                        // replaces the adapter.
                        cityMethod(stcity)

                }
            })



        findViewById<Button>(R.id.btn_register_Register).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var stname:String = findViewById<TextInputLayout>(R.id.tvNameStudent).editText?.text.toString()
                var stmobile:String = findViewById<TextInputLayout>(R.id.tvMobileNumber).editText?.text.toString()
                // validation marks the first bad field and returns false. Only valid input reaches
                // registerMethod, which gets an empty email and the app type "Seba".
                if (validation(stname,stmobile)){
                    registerMethod("",ClassName!!,stname,stmobile,"Seba")

                }
            }
        })

    }



    fun classInterested(){
        classes.add("Class 10th");
        classes.add("Class 12th");
        // Each row inflates spinner_dropdown_item, and the class string is written into its
        // textViewDrop view.
        val ad: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, R.id.textViewDrop,classes);
        ad.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val spStudentClass = findViewById<Spinner>(R.id.spStudentClass)
        spStudentClass.adapter = ad

        spStudentClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // The position indexes the same classes list that backs the adapter, so the two
                // stay aligned.
                ClassName= classes.get(position);

                Log.e("ClassName","ddfbvcv"+ClassName)

            }


            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }
    /**
     * The mobile number is checked before the name, and the method returns on the first failure,
     * so only one field takes focus. A mobile number that is non-blank but fails isValid returns
     * false without changing that layout's error state.
     */
    fun validation(name:String,mobileno:String):Boolean{
        // trim with it <= ' ' strips spaces and control characters, so input made only of
        // whitespace counts as empty.
        if(mobileno.trim { it <= ' ' }.length < 1){
            findViewById<TextInputLayout>(R.id.tvMobileNumber).setErrorEnabled(true)
            findViewById<TextInputLayout>(R.id.tvMobileNumber).requestFocus()

            return false
        }
        else if(!isValid(mobileno)) {
            return false

        }
        else{
            findViewById<TextInputLayout>(R.id.tvMobileNumber).setErrorEnabled(false)
            findViewById<TextInputLayout>(R.id.tvMobileNumber).error = null

        }
        if(name.trim { it <= ' ' }.length < 1){
            findViewById<TextInputLayout>(R.id.tvNameStudent).setErrorEnabled(true)
            findViewById<TextInputLayout>(R.id.tvNameStudent).requestFocus()

            return false
        }
        else{
            findViewById<TextInputLayout>(R.id.tvNameStudent).error = null
            findViewById<TextInputLayout>(R.id.tvNameStudent).setErrorEnabled(false)

        }

        return true
    }
    /**
     * find() locates the first match, and comparing group() with the whole input means the entire
     * string must match. For example, "98765432101" fails: the first match is "9876543210", which
     * is not the full input.
     */
    fun isValid(mobile: String): Boolean {
        // An optional "0" or "91" prefix, then a digit from 6 to 9, then nine more digits.
        // "919876543210" and "09876543210" pass, and "5876543210" fails.
        val regex = "(0|91)?[6-9][0-9]{9}"
        val p: Pattern = Pattern.compile(regex)
        val m = p.matcher(mobile)
        return m.find() && m.group() == mobile
    }

    fun checkMobile(stMobile: String) {
        Log.e("kolabari2","dfdfdfdfdfkolabari2")

        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // Android's main thread, so they can touch views directly.
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        val call = apiInterface.mobileVerifiy(MobileInput(stMobile))
        call.enqueue(object : Callback<MobileResponse> {
            override fun onResponse(call: Call<MobileResponse>, response: Response<MobileResponse>) {
                Log.e("kolabari3","dfdfdfdfdfkolabari3")

                if (response.isSuccessful) {
                    Log.e("kolabari4","dfdfdfdfdfkolabari4")
                    // When status is true, nothing further happens and the user stays on the form
                    // to register.
                    val status: Boolean = response.body()!!.getStatus()
                    Log.e("status","dfdfdddddfdfdf"+status)

                    // A false status opens a dialog that lets the user either continue with this
                    // number or clear it.
                    if (!status) {
                        val dialog = Dialog(context!!)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setContentView(R.layout.layout_dialog_mobilenumber)

                        var tvCancel: CustomTextViewMedium = dialog.findViewById(R.id.tvCancel)
                        var tvOkey: CustomTextViewMedium = dialog.findViewById(R.id.tvOkey)
                        dialog.show()

                        tvCancel.setOnClickListener(object:View.OnClickListener {
                            override fun onClick(v:View?){
                                // Clearing the field drops its length below 10, so no new
                                // verification is triggered.
                                dialog.hide()
                                findViewById<TextInputEditText>(R.id.etMobileSeba).setText("")
                            }
                        })
                        // Confirming stores the number, marks the session as logged in, opens the
                        // dashboard and finishes this screen.
                        tvOkey.setOnClickListener(object:View.OnClickListener {
                            override fun onClick(v:View?){
                                dialog.dismiss()
                                session!!.mobileNumber = stMobile
                                val intent = Intent(context, DashBoardNew::class.java)
                                startActivity(intent)
                                if (session != null) {
                                    session!!.login = "Yes"
                                }
                                finish()
                            }
                        })

                    }
                }
                else  {
                    // A non-2xx response follows the same sign-in path as confirming in the
                    // dialog.
                    session!!.mobileNumber = stMobile
                    val intent = Intent(context, DashBoardNew::class.java)
                    startActivity(intent)
                    if (session != null) {
                        session!!.login = "Yes"
                    }
                    finish()

                }
            }

            // A network failure also signs the user in with the typed number.
            override fun onFailure(call: Call<MobileResponse>, t: Throwable) {
                Log.e("kolabari5","dfdfdfdfdf"+t.toString())
                session!!.mobileNumber = stMobile
                val intent = Intent(context, DashBoardNew::class.java)
                startActivity(intent)
                if (session != null) {
                    session!!.login = "Yes"
                }
                finish()



            }
        })
    }

    /**
     * Each call builds a fresh list. If responses arrive out of order, the last one to arrive
     * decides which suggestions are shown.
     */
    private fun cityMethod(stname: String) {
        val city_List = java.util.ArrayList<StringWithTagKtn>()

        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val call1 = api.getCityList(stname)
        call1.enqueue(object : Callback<cityResponse?> {
            override fun onResponse(call: Call<cityResponse?>, response: Response<cityResponse?>) {

                if (response.isSuccessful) {
                    val cities = response.body()!!

                    // The response body is indexed like a list, and each element supplies a city
                    // name, a state name and a city id.
                    for (j in cities.indices) {
                        // Each suggestion's text is "cityName - stateName", and its tag is the
                        // city id as a string; for example, id 12 becomes "12".
                        var name = cities.get(j).cityName+" - "+cities.get(j).stateName
                        var cityId = cities.get(j).cityId.toString()
                        city_List.add(StringWithTagKtn(name,cityId))
                    }

                    val cityAdapter: ArrayAdapter<StringWithTagKtn> = ArrayAdapter<StringWithTagKtn>(
                        context!!,
                        R.layout.autocompelte_layout,R.id.textViewauto, city_List
                    )
                    cityAdapter.setDropDownViewResource(R.layout.autocompelte_layout)
                    val etSebaCity =
                        findViewById<MaterialAutoCompleteTextView>(R.id.etSebaCity)

                    // Setting a new adapter replaces the suggestions from any earlier response.
                    etSebaCity.setAdapter(cityAdapter)

                    etSebaCity.setOnItemClickListener(object : AdapterView.OnItemClickListener {

                        override fun onItemClick(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            i: Int,
                            l: Long
                        ) {
                            // CityName takes whatever StringWithTagKtn.toString returns for the
                            // picked item, and CityID takes its tag.
                            val selectedCity = adapterView!!.getItemAtPosition(i) as StringWithTagKtn
                            CityID= selectedCity.tag.toString()
                            CityName= selectedCity.toString()

                            Log.e("CityID","vgfgfgfgf"+CityID)
                            Log.e("CityName","vgfgfgfgf"+CityName)
                        }
                    })
                }
            }

            // On failure the field keeps its previous adapter, if there is one.
            override fun onFailure(call: Call<cityResponse?>, t: Throwable) {
            }
        })
    }


//                post API
fun registerMethod(email: String,stClass: String,name: String,mobile: String,typeApp:String) {
    // The progress dialog is shown before the request, and every path through both callbacks calls
    // loading(false).
    loading(true)
    val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
    // Fields the form does not collect are sent as the constants 0, an empty string and false.
    val call = apiInterface.postRegister(RegistrationInput(0,stClass,"",email,name,typeApp,mobile,false))
    call.enqueue(object : Callback<RegistrationResponse> {
        override fun onResponse(
            call: Call<RegistrationResponse>,
            response: Response<RegistrationResponse>
        ) {

            if (response.isSuccessful) {
                var status: Boolean = response.body()!!.getStatus()
                // Only a true status stores the mobile number, the name and the logged-in flag
                // before moving to the dashboard.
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
                    Toast.makeText(context, "Registered Successfully!", Toast.LENGTH_SHORT)
                        .show()
                    val intent = Intent(context, DashBoardNew::class.java)
                    startActivity(intent)
                    finish()

                } else {
                    // A false status shows the server's message and leaves the form open for
                    // another attempt.
                    Toast.makeText(
                        context,
                        response.body()!!.getMessage().toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Any non-2xx response shows the generic request_failed string.
                Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
            }
            loading(false)
        }
        override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
            loading(false)
            Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
        }
    })
}
        /**
         * The dialog is created on the first call and reused afterwards. It fills the window with
         * a transparent background, so the progress layout overlays the form. A first call with
         * false creates the dialog and then dismisses it.
         */
        fun loading(isShow: Boolean) {
        if (loaderDialog == null) {
            loaderDialog = Dialog(this, R.style.AppTheme)
            loaderDialog!!.setContentView(R.layout.progress_dialog)
            val window: Window? = loaderDialog!!.getWindow()
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (isShow) {
            loaderDialog!!.show()
        } else {
            loaderDialog!!.dismiss()
        }
    }
}
