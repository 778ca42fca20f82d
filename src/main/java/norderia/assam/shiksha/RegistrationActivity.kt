/*
 * Runs a student sign-up screen: the user enters a mobile number and name, picks a stream from a
 * spinner and may pick a city from server-backed suggestions. On submit, validation() checks the
 * form, and only then does registerMethod() post it and wait for the reply. The listeners write
 * the chosen stream and city into the activity's mutable fields (ClassName, CityID, CityName), so
 * validation and the request read whatever was last selected. One loader dialog is created lazily
 * by loading() and is shown and hidden around the network call. onDestroy() dismisses both
 * dialogs.
 */
package norderia.assam.shiksha

import norderia.assam.shiksha.library.CustomTextViewMedium
import norderia.assam.shiksha.library.LoginSessionManager
import norderia.assam.shiksha.model.NewApiInput
import norderia.assam.shiksha.model.NewResponse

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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.user.livefitt.library.StringWithTagKtn
import com.user.livefitt.rest.ApiClient
import com.user.livefitt.rest.ApiInterface

import java.util.ArrayList
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_registration.*

import results.shiksha.model.MobileInput
import results.shiksha.model.MobileResponse
import results.shiksha.model.cityResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds form state in plain fields that the UI callbacks update and the submit path reads later,
 * all on the main thread.
 */
class RegistrationActivity : AppCompatActivity() {
    var context: Context? = null
    var activity: Activity? = null
    /**
     * Receives the mobile number, user name and login flag once registration succeeds.
     */
    var session: LoginSessionManager? = null
    var dialog: Dialog? = null
    /**
     * Set only when a city suggestion is tapped, to the item's display text in the "city - state"
     * form built in cityMethod().
     */
    var CityName: String? = ""
    /**
     * Starts as "" and takes a spinner label on each selection, so it is never null;
     * registerMethod() relies on this when it unwraps it with !!.
     */
    var ClassName: String? = ""
    var CityID: String? = ""

    /**
     * Spinner entries; index 0 is a placeholder that validation() rejects. The spinner position is
     * used directly as an index into this list, so the two must stay in the same order.
     */
    val streams = ArrayList<String>()


    /**
     * Setup order matters: the layout must be set before the synthetic view properties are
     * touched, and context must be assigned before the session and dialog are built from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        context = this
        activity = this
        session = LoginSessionManager(context!!)
        dialog = Dialog(context!!)
        val tfRegular: Typeface? = Typeface.createFromAsset(context!!.getAssets(), "fonts/Proxima_Nova_Regular.otf");
        tvMobileNumber.setTypeface(tfRegular);
        etMobileSeba.setTypeface(tfRegular);
        tvNameStudent.setTypeface(tfRegular);
        etNameStudent.setTypeface(tfRegular);
        tvcity.setTypeface(tfRegular);
        etSebaCity.setTypeface(tfRegular);
        btn_register_Register.setTypeface(tfRegular);

        // Fills the stream list and binds the spinner before any listener can fire.
        classInterested()

        etMobileSeba.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Checks the number only when it reaches exactly 10 characters. An 11- or 12-digit
                // prefixed form is never checked here, but validation() still checks it on submit.
                if (s.length == 10) {
                    val stMobile = etMobileSeba.getText().toString()
                    if (!isValid(stMobile)) {
                        Toast.makeText(
                            context,
                            "Please enter a valid mobile number",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })

        // Sends a city lookup on every edit, including deletions, using the lowercased text. Each
        // reply replaces the suggestion adapter.
        etSebaCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val stCity = etSebaCity.text.toString()
                val stcity = stCity.toLowerCase()
                Log.e("stcity", "dfdfdfdfdfq" + stcity)
                cityMethod(stcity)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })

        btn_register_Register.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads from the layouts' inner EditTexts. If editText is null, toString() gives
                // the text "null", which is non-empty and then fails isValid().
                val stnamestudent = tvNameStudent.editText?.text.toString()
                val stmobile = tvMobileNumber.editText?.text.toString()
                if (validation(stnamestudent, stmobile)) {
                    registerMethod(stnamestudent, stmobile, "Upolobdha")
                }

            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        loaderDialog?.dismiss()
    }

    /**
     * Appends to streams without clearing it, so calling this more than once would duplicate the
     * entries.
     */
    fun classInterested() {
        streams.add("Which Stream are you in?")
        streams.add("Arts")
        streams.add("Commerce")
        streams.add("Science")
        streams.add("Vocational")

        val adapter = ArrayAdapter(this, R.layout.spinner_dropdown_item, R.id.textViewDrop, streams)

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spStudentClass.setAdapter(adapter)

        // Each selection overwrites ClassName, including a return to the placeholder at position
        // 0.
        spStudentClass?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                ClassName = streams[position]
                Log.e("ClassName", "ddfbvcv" + ClassName)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    /**
     * Checks fields in order and stops at the first failure: an empty mobile number (shows an
     * error and takes focus), then an invalid mobile number (returns false with no message), then
     * an empty name, then the placeholder stream. If no spinner selection has been delivered,
     * ClassName is still "" and the stream check passes.
     */
    fun validation(name: String, mobileno: String): Boolean {
        // Treats any character at or below the space character as blank, so a field of only spaces
        // counts as empty.
        if (mobileno.trim { it <= ' ' }.isEmpty()) {
            tvMobileNumber!!.isErrorEnabled = true
            tvMobileNumber!!.requestFocus()
            return false
        } else if (!(isValid(mobileno))) {
            return false
        } else tvMobileNumber!!.isErrorEnabled = false
        tvMobileNumber.error = null
        if (name.trim { it <= ' ' }.isEmpty()) {
            tvNameStudent!!.isErrorEnabled = true
            tvNameStudent!!.requestFocus()
            return false
        } else tvNameStudent!!.error = null
        tvNameStudent!!.isErrorEnabled = false
        if (ClassName.equals("Which Stream are you in?")) {
            Toast.makeText(context, "Kindly select Stream", Toast.LENGTH_LONG).show()
            return false
        }
        return true

    }

    /**
     * Accepts an optional 0 or 91 prefix, then a first digit from 6 to 9, then nine more digits.
     * Because the first match must equal the whole string, "9876543210" and "919876543210" pass,
     * while "5876543210" fails on its first digit and "98765432101" fails because the match covers
     * only its first ten characters.
     */
    fun isValid(s: String): Boolean {
        val p = Pattern.compile("(0|91)?[6-9][0-9]{9}")
        val m = p.matcher(s)

        return (m.find() && m.group().equals(s))
    }

    fun checkMobile(stMobile: String) {

        Log.e("kolabari2", "dfdfdfdfdfkolabari2")

        val postApi = ApiClient.getClient().create(ApiInterface::class.java)
        val call = postApi.mobileVerifiy(MobileInput(stMobile))
        call.enqueue(object : Callback<MobileResponse> {
            override fun onFailure(call: Call<MobileResponse>, t: Throwable) {
                Log.e("kolabari5", "dfdfdfdfdf" + t)
                session!!.mobileNumber = stMobile
                val intent = Intent(context, DashBoardNew::class.java)
                startActivity(intent)
                session?.login = "Yes"
                finish()
            }

            override fun onResponse(call: Call<MobileResponse?>, response: Response<MobileResponse?>) {

                Log.e("kolabari3", "dfdfdfdfdfkolabari3")
                if (response.isSuccessful) {
                    Log.e("kolabari4", "dfdfdfdfdfkolabari4")
                    val mobileRes = response.body()!!
                    val status: Boolean = mobileRes.status

                    Log.e("status", "dfdfdddddfdfdf" + status)

                    if (!status) {
                        dialog!!.setCanceledOnTouchOutside(false)
                        dialog!!.setContentView(R.layout.layout_dialog_mobilenumber)
                        val tvCancel = dialog!!.findViewById<CustomTextViewMedium>(R.id.tvCancel)
                        val tvOkey = dialog!!.findViewById<CustomTextViewMedium>(R.id.tvOkey)
                        tvCancel.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog!!.dismiss()
                                etMobileSeba.setText("")

                            }

                        })
                        tvOkey.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                session!!.mobileNumber = stMobile
                                val intent = Intent(context, DashBoardNew::class.java)
                                startActivity(intent)
                                session?.login = "Yes"
                               finish()

                            }

                        })
                        dialog!!.show()
                    }
                } else {
                    session!!.mobileNumber = stMobile
                    val intent = Intent(context, DashBoardNew::class.java)
                    startActivity(intent)
                    session?.login = "Yes"
                    finish()
                }
            }

        })

    }

    /**
     * Builds a fresh list on each call, so suggestions from earlier queries do not build up. A
     * failed request leaves the current adapter in place.
     */
    private fun cityMethod(stname: String) {
        val cities = ArrayList<StringWithTagKtn>()
        val postApi = ApiClient.getClient().create(ApiInterface::class.java)
        val call = postApi.getCityList(stname)
        call.enqueue(object : Callback<cityResponse> {
            override fun onResponse(
                call: Call<cityResponse?>,
                response: Response<cityResponse?>
            ) {
                if (response.isSuccessful) {
                    val res = response.body()!!
                    for (i in res.indices) {
                        // Display text is "city - state", and the city id is kept as the item's
                        // tag so the selection can be matched to an id.
                        val name = res[i].cityName + " - " + res[i].stateName
                        val StringWithTag = StringWithTagKtn(name, res[i].cityId.toString())
                        cities.add(StringWithTag)
                    }
                    val adapter = ArrayAdapter(context!!, R.layout.autocompelte_layout, R.id.textViewauto, cities)

                    adapter.setDropDownViewResource(R.layout.autocompelte_layout)

                    etSebaCity!!.setAdapter(adapter)
                    etSebaCity!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                        override fun onItemClick(parent: AdapterView<*>?, v: View?, i: Int, l: Long) {
                            // The cast holds because this adapter holds only StringWithTagKtn
                            // items.
                            val s = parent!!.getItemAtPosition(i)
                            val stringWithTag = s as StringWithTagKtn
                            val id = stringWithTag.tag

                            CityID = id.toString()


                            CityName = stringWithTag.toString()
                            Log.e("CityID", "vgfgfgfgf" + CityID)
                            Log.e("CityName", "vgfgfgfgf" + CityName)
                        }


                    })

                }
            }

            override fun onFailure(call: Call<cityResponse?>, t: Throwable) {
            }

        })
    }

    /**
     * Shows the loader first, then posts the name, mobile number, app type and selected stream;
     * the other constructor arguments are fixed here.
     */
    fun registerMethod(name: String, mobile: String, typeApp: String) {
        loading(true)
        val postApi = ApiClient.getClient().create(ApiInterface::class.java)
        val call = postApi.newpost(
            NewApiInput(
                "", "12th",
                name, typeApp, mobile, ClassName!!
            )
        )
        call.enqueue(object : Callback<NewResponse> {

            override fun onFailure(call: Call<NewResponse>, t: Throwable) {
                val intent = Intent(context, WebActivity::class.java)

                startActivity(intent)
                finish()


            }

            // Only a successful HTTP reply with status true saves the session and opens
            // WebActivity. A false status shows the server message, any other HTTP code shows a
            // generic string, and both keep the user on this screen.
            override fun onResponse(call: Call<NewResponse?>, response: Response<NewResponse?>) {
                if (response.isSuccessful) {
                    val newResponse = response.body()!!
                    val status = newResponse.status
                    if (status) {
                        session?.mobileNumber = mobile
                        session?.userName = name
                        session?.login = "Yes"
                        val intent = Intent(context, WebActivity::class.java)

                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(context, newResponse.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, R.string.request_failed, Toast.LENGTH_SHORT).show()
                }
                // Hides the loader on every onResponse path; in the success case this runs after
                // finish() has already been requested.
                loading(false)
            }

        })

    }


    /**
     * Created on first use and then reused, so repeated calls to loading() never stack several
     * loaders.
     */
    var loaderDialog: Dialog? = null
    fun loading(isShow: Boolean) {
        if (loaderDialog == null) {
            loaderDialog = Dialog(this, R.style.AppTheme)
            loaderDialog!!.setContentView(R.layout.progress_dialog)
            val window = loaderDialog!!.window
            if (window != null) {
                // Fills the whole screen with a transparent background, so the progress layout
                // covers the form and blocks touches while visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (isShow) loaderDialog!!.show()
        else loaderDialog!!.dismiss()


    }

}
