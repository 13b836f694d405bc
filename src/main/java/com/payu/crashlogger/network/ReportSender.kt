/*
 * Sends one JSON payload by HTTPS POST with a Sentry auth header and returns the parsed reply.
 * post runs in two phases. The first opens the connection, sets headers and writes the body, and
 * resets connection to null on failure so the second phase, which reads status and body, is
 * skipped. The return shows the outcome: the parsed response on HTTP 200, the original postData on
 * any other status, null when reading or parsing fails, and an empty object when sending failed.
 */
package com.payu.crashlogger.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.payu.crashlogger.Logger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

internal class ReportSender {
    companion object {
        /**
         * The class holds no state, so one shared object serves all calls.
         */
        val instance = ReportSender()
    }

    /**
     * Lines are joined without their line breaks, which JSON parsing tolerates between tokens.
     */
    private fun readStream(stream: BufferedInputStream): String {
        val reader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()
        reader.forEachLine {
            sb.append(
                it
            )
        }
        return sb.toString()
    }

    fun post(
        dsn: String?,
        postData: JSONObject?,
        timeOut: Int,
        auth: String?
    ): JSONObject? {
        var responseObject = JSONObject()
        val rawPostData = postData?.toString()
        var response: BufferedInputStream? = null
        var connection: HttpsURLConnection? = null
        var os: OutputStream? = null
        try {
            val url = URL(dsn)
            // The connection is wrapped for Firebase Performance monitoring; the cast throws for a
            // non-HTTPS URL, as does a null dsn in URL, and both land in the catch below.
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection

            connection.run {
                doOutput = true
                requestMethod = "POST"
            }

            // -1 keeps the platform's default connect timeout; the read timeout is never set here.
            if (timeOut != -1) {
                connection.connectTimeout = timeOut
            }
            connection.setRequestProperty(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )

            val authString =
                "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.12,sentry_key=$auth"

            connection.setRequestProperty(
                "X-Sentry-Auth",
                authString
            )

            // Content-Length is the UTF-8 byte count, not the character count: for "é" it is 2.
            if (rawPostData != null) {
                connection.setRequestProperty(
                    "Content-Length",
                    rawPostData.toByteArray(Charsets.UTF_8).size.toString()
                )
            }

            if (rawPostData != null) {
                val data: ByteArray = rawPostData.toByteArray(Charsets.UTF_8)
                val outputStream = connection.outputStream
                os = outputStream
                outputStream.write(data)
            }
        } catch (e: Exception) {
            Logger.instance.log("Ex " + e.message)
            // the response is not read when the request could not be sent
            connection?.disconnect()
            connection = null
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                Logger.instance.log("Ex " + e.message)
            }
        }

        try {
            if (connection != null) {
                Logger.instance.log("Http Call to Server")
                // Any status other than 200, including other 2xx codes, returns the unchanged
                // postData.
                if (connection.responseCode != HttpsURLConnection.HTTP_OK) {
                    Logger.instance.log("Error ")
                    return postData
                }
                val bodyStream =
                    BufferedInputStream(connection.inputStream)
                response = bodyStream
                val responseData = readStream(bodyStream)
                responseObject = JSONObject(responseData)
                Logger.instance.log("Data $responseData")
                Logger.instance.log("response $responseObject")
                Logger.instance.log("Http Response " + connection.responseCode)
                return responseObject
            } else {
                Logger.instance.log(
                    "Http null"
                )
            }
        } catch (e: Exception) {
            Logger.instance.log("Ex " + e.message)
            return null
        } finally {
            // Runs on every exit from this phase, including the early returns, closing the body
            // stream and then the connection.
            try {
                response?.close()
            } catch (e: IOException) {
                Logger.instance.log("Ex " + e.message)
            }
            connection?.disconnect()
        }
        // Reached only after a failed send, returning the still-empty object.
        return responseObject
    }
}
