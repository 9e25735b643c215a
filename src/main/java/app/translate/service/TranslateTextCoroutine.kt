/*
 * Translates text through a web endpoint and hands the joined result, or an error message, to a
 * WordListener. The HTTP call and JSON parsing run on the IO dispatcher, while the callback runs
 * on the caller's context once withContext returns.
 */
package app.translate.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.net.URLEncoder

public suspend fun translateText(sourceLang: String, targetLang: String, textToTranslate: String, callback: WordListener){
    val stringBuilder = StringBuilder()

  return try {
      // A voicetranslator.translate.url system property replaces the default base; the fixed query
      // parameters are appended either way.
      val baseUrl = System.getProperty("voicetranslator.translate.url", "https://translate.googleapis.com/translate_a/single") + "?client=gtx&dt=t&dj=1"
      val requestUrl = baseUrl + "&sl=" + sourceLang

      // Only the text is URL-encoded; the language codes are inserted as given.
      val request: Request = Request.Builder().url(
          "$requestUrl&tl=$targetLang&q=" + URLEncoder.encode(textToTranslate, "UTF-8")
      ).build()

        withContext(Dispatchers.IO) {
            val response = OkHttpClient().newCall(request).execute()
            val body = response.body!!.string()

            val jsonObject = JSONObject(body)

            // Extract the 'sentences' array
            val sentences = jsonObject.getJSONArray("sentences")

            // Fragments are appended in order, so sentences "Hello." and " World" yield "Hello.
            // World".
            for (i in 0 until sentences.length()) {
                val transString: String = sentences.getJSONObject(i).getString("trans")
                stringBuilder.append(transString)
            }
        }

          callback.onWordFound(stringBuilder.toString());
    } catch (e: Exception) {
       // Network, body and JSON failures all end here, reported with the "translate error" prefix.
       callback.onWordError("translate error"+e.message)
    }
}
