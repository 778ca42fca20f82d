/*
 * Keeps the signed-in user's details, location, role, profile values, notification count and a
 * package list in one SharedPreferences file, read and written through per-key getters and
 * setters. Most setters open a fresh editor and commit at once. createLoginSession,
 * createLocationSession and setNotificationCounter instead share the class's single editor. The
 * plain getters fall back to an empty string or 0 when a key was never stored.
 */
package norderia.assam.shiksha.library

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class LoginSessionManager(
    private val context: Context
) {
    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file, and every instance opens
     * the same file named by PREF_NAME.
     */
    private var pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, 0)
    /**
     * This one editor is shared by createLoginSession, createLocationSession and
     * setNotificationCounter. Its pending puts are written by whichever of them commits next.
     */
    private var editor: SharedPreferences.Editor = pref.edit()

    init {
        // This runs before any put, so no value is written here.
        editor.apply()
    }

    // Session function this function will create session
    fun createLoginSession(
        userid: Int,
        name: String,
        email: String,
        mobileNumber: String
    ) {
        editor.putBoolean(IS_LOGIN, true)
        editor.putInt(KEY_USERID, userid)
        editor.putString(KEY_NAME, name)
        editor.putString(KEY_EMAIL, email)
        editor.putString(KEY_MOBILE, mobileNumber)
        // commit() writes synchronously on the calling thread, and its boolean result is dropped.
        // Afterwards userMobile returns mobileNumber, which is stored under mobile_no, not under
        // the mobile_number key that the mobileNumber property uses.
        editor.commit()
    }
    /**
     * This stays false until createLoginSession has run, since nothing else here writes IS_LOGIN.
     */
    val isLoggedIn: Boolean

        get() = pref.getBoolean(IS_LOGIN, false)

    /**
     * Returns 0 when no login session has been stored yet.
     */
    val userID: Int
        get() = pref.getInt(KEY_USERID, 0)

    var userName: String?
        get() = pref.getString(KEY_NAME, "")
        // Written under the key that getusrname() reads back for the dashboard greeting.
        set(name) {
            pref.edit().putString(KEY_user, name).commit()
        }

    val userEmail: String?
        get() = pref.getString(KEY_EMAIL, "")

    val userMobile: String?
        get() = pref.getString(KEY_MOBILE, "")



    fun createLocationSession(
        longitude: String,
        latitude: String,
        address: String
    ) {
        editor.putString(KEY_LONGITUDE, longitude)
        editor.putString(KEY_LATITUDE, latitude)
        editor.putString(KEY_ADDRESS, address)
        editor.commit()
    }

    val longitude: String?
        get() = pref.getString(KEY_LONGITUDE, "")
    val latitude: String?
        get() = pref.getString(KEY_LATITUDE, "")
    val address: String?
        get() = pref.getString(KEY_ADDRESS, "")

    fun getRole(): String? {
        return pref.getString(KEY_ROLE, "")
    }

    fun setRole(role: String) {
        pref.edit().putString(KEY_ROLE, role).commit()
    }

    // Stored under the profile key
    fun getLati(): String? {
        return pref.getString(KEY_PROFILE, "")
    }

    fun setLati(profile: String) {
        pref.edit().putString(KEY_PROFILE, profile).commit()
    }

    /**
     * getLongi and setLongi use the longi key, which is separate from the longitude value that
     * createLocationSession stores.
     */
    fun getLongi(): String? {
        return pref.getString(KEY_LONGI, "")
    }

    fun setLongi(longitude: String) {
        pref.edit().putString(KEY_LONGI, longitude).commit()
    }

    fun getusrname(): String? {
        return pref.getString(KEY_user, "")
    }

    fun getUniqueusername(): String? {
        return pref.getString(KEY_UNIQUE_USER, "")
    }

    fun setUniqueusername(username: String) {
        pref.edit().putString(KEY_UNIQUE_USER, username).commit()
    }

    fun getPersonalDetailsID(): String? {
        return pref.getString(PERSONAL_DETAILS, "")
    }

    fun setPersonalDetailsID(id: String) {
        pref.edit().putString(PERSONAL_DETAILS, id).commit()
    }


    fun getProfileImage(): String? {
        return pref.getString(KEY_PIC, "")
    }

    fun setProfileImage(image: String) {
        pref.edit().putString(KEY_PIC, image).commit()
    }




    fun getNotificationCounter(): Int {
        var re = 0
        // The contains check does not change the result, because an absent key gives 0 either way.
        // A counter that was never set reads 0, and one set to 5 reads 5.
        if (pref.contains(notificationCounter)) re = pref.getInt(
            notificationCounter,
            0
        )
        return re
    }

    fun setNotificationCounter(notificationCounterValue: Int) {
        editor.putInt(notificationCounter, notificationCounterValue)
        editor.commit()
    }



    var mobileNumber: String?
        get() = pref.getString(KEY_MOBILE_NUMBER, "")
        set(mobile) {
            pref.edit().putString(KEY_MOBILE_NUMBER, mobile).commit()
        }

    var login: String?
        get() = pref.getString(KEY_LOGIN, "")
        set(login) {
            pref.edit().putString(KEY_LOGIN, login).commit()
        }

    // Stores the entries of arrPackage as a string set
    fun packagesharedPreferences() {
        val edit: SharedPreferences.Editor
        edit = pref.edit()
        // A HashSet drops duplicates and order, so arrPackage [a, b, a] is stored as {a, b}. A
        // null arrPackage stores an empty set.
        val set: MutableSet<String> = HashSet<String>()

        if (arrPackage != null) {
            set.addAll(arrPackage!!)
        }
        edit.putStringSet("DATE_LIST", set)
        // apply() writes to disk asynchronously, unlike the commit() used by the other setters.
        edit.apply()
        Log.d("storesharedPreferences", (set.toString() + ""))

    }

    private fun retrieveSharedValue() {
        // DATE_LIST must already exist, written by packagesharedPreferences; otherwise
        // getStringSet returns null and sets!! throws. The stored entries are appended to
        // arrPackage, so values already in the list stay and may repeat.
        val sets = pref.getStringSet("DATE_LIST", null)
        arrPackage!!.addAll(sets!!)
        Log.d("retrivesharedPrefere", (sets.toString() + ""))
    }


    val description: String?
        get() = pref.getString(KEY_DESCRIPTION, "")

    fun setMDescription(des: String) {
        pref.edit().putString(KEY_DESCRIPTION, des).commit()
    }

    fun getTitle(): String? {
        return pref.getString(KEY_TITLE, "")
    }

    fun setTitle(des: String) {
        pref.edit().putString(KEY_TITLE, des).commit()
    }

    companion object {

        // Sharedpref file name
        private val PREF_NAME = "LivFit"

        // All Shared Preferences Keys
        private val notificationCounter = "counetr_notfication"
        private val IS_LOGIN = "IsLoggedIn"

        // User name (make variable public to access from outside)
        val KEY_NAME = "name"

        val KEY_USERID = "userid"
        val KEY_EMAIL = "email"
        val KEY_MOBILE = "mobile_no"
        val KEY_LONGITUDE = "longitude"
        val KEY_LATITUDE = "latitude"
        val KEY_ADDRESS = "address"
        val KEY_ROLE = "role"
        val KEY_LATI = "lati"
        val KEY_LONGI = "longi"
        val KEY_PROFILE = "profile"
        val KEY_PIC = "KEY_PIC"
        val KEY_user = "KEY_USER"
        val KEY_UNIQUE_USER = "KEY_unuqueuser"
        val PERSONAL_DETAILS = "PersonalDetailsID"
        val KEY_MOBILE_NUMBER = "mobile_number"

        val KEY_TITLE ="title"
        val KEY_DESCRIPTION ="description"
        val KEY_LOGIN ="login"
        /**
         * Because it lives in the companion object, every LoginSessionManager instance shares this
         * one list for the life of the process.
         */
        var arrPackage: ArrayList<String>? = ArrayList()
    }
}
