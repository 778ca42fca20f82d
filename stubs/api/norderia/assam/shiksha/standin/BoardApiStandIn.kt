// Stand-in for the board's web API, which cannot be had here: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver) that answers the calls of com.user.livefitt.rest.ApiInterface.
// It holds candidates by mobile number in memory, and serves cities and courses from the data
// files in stubs/api/data.
package norderia.assam.shiksha.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BoardApiStandIn(dataDir: File = File("stubs/api/data")) {

    data class Candidate(
        val candidateId: Int,
        val mobileNo: String,
        val fullName: String,
        @SerializedName("class")
        val classX: String = "",
        val courseInterested: String = "",
        val emailId: String = "",
        val cityId: Int = 0,
        val landingUrl: String = "",
        val needEducationLoan: Boolean = false
    )

    private val gson = Gson()
    private val cities = rows(File(dataDir, "cities.csv"))
        .map { mapOf("cityId" to it[0].toInt(), "cityName" to it[1], "stateName" to it[2]) }
    private val courses = rows(File(dataDir, "courses.csv")).map { mapOf("text" to it[0], "value" to it[1]) }
    private val byMobile = LinkedHashMap<String, Candidate>()
    private var lastId = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val answer = try {
                answer(exchange)
            } catch (e: RuntimeException) {
                null
            }
            val bytes = (answer?.let { gson.toJson(it) } ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 400 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    @Synchronized
    fun candidate(mobile: String): Candidate? = byMobile[mobile]

    @Synchronized
    fun add(candidate: Candidate) {
        lastId = maxOf(lastId, candidate.candidateId)
        byMobile[candidate.mobileNo] = candidate
    }

    @Synchronized
    fun forget(mobile: String) {
        byMobile.remove(mobile)
    }

    @Synchronized
    private fun answer(exchange: HttpExchange): Any? {
        val call = exchange.requestURI.path.trimStart('/')
        if (exchange.requestMethod == "GET") {
            return when (call) {
                "getCityList" -> {
                    val typed = query(exchange)["cityName"].orEmpty()
                    cities.filter { (it["cityName"] as String).startsWith(typed, ignoreCase = true) }
                }
                "getClassList" -> courses
                else -> null
            }
        }
        val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
        fun text(key: String) = body.get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        return when (call) {
            "mobileVerifiy" -> mapOf("status" to (text("Mobile") !in byMobile))
            "leadinfo" -> byMobile[text("Mobile")] ?: Candidate(0, text("Mobile"), "")
            "newpost", "postRegister" -> {
                val mobile = text("MobileNo")
                if (mobile in byMobile) return status(false, "Mobile number $mobile is already registered")
                add(Candidate(lastId + 1, mobile, text("FullName"), text("Class"), text("CourseInterested"),
                    text("EmailId"), landingUrl = text("LandingUrl")))
                status(true, "Registered successfully")
            }
            "careersubmit" -> {
                val id = body.get("CandidateId").asInt
                val held = byMobile.values.firstOrNull { it.candidateId == id }
                if (id != 0 && held == null) return status(false, "No candidate with id $id")
                held?.let { byMobile.remove(it.mobileNo) }
                add(Candidate(if (id == 0) lastId + 1 else id, text("MobileNo"), text("FullName"), text("Class"),
                    text("CourseInterested"), text("EmailId"), body.get("CityId").asInt, text("LandingUrl"),
                    body.get("NeedEducationLoan").asBoolean))
                status(true, "Submitted successfully")
            }
            else -> null
        }
    }

    private fun status(status: Boolean, message: String) = mapOf("status" to status, "message" to message)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun rows(file: File) = file.readLines().filter { it.isNotBlank() }.map { it.split(',') }
}
