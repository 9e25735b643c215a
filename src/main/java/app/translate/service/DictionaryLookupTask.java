/*
 * Fetches a dictionary entry for a language and a word over HTTP, copies the first entry's first
 * meaning into a WordMeaning, and writes it into the DictionaryFragment as numbered text sections.
 * The AsyncTask order applies: onPreExecute shows the loading state on the UI thread,
 * doInBackground does the network and JSON work off it, and onPostExecute builds the text in the
 * fragment's meaningBuilder and either sets resultText or shows a toast. All three steps reach the
 * fragment through the callback field, cast to DictionaryCallback. A failure in the background is
 * logged and posted to the UI thread as a LookupErrorRunnable, and the fields filled before the
 * failure are still returned and rendered.
 */
package app.translate.service;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norrara.translate.language.translator.voicetranslator.R;
import com.norrara.translate.language.translator.voicetranslator.fragments.DictionaryFragment;

import app.fragment.inject.DictionaryCallback;
import app.translate.AndroidUtils;

import callbacks.LookupErrorRunnable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Objects;

import model.WordMeaning;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Looks up the word params[1] in the language params[0], off the UI thread, and renders the
 * first entry. callback must be a DictionaryCallback, or the casts throw ClassCastException.
 */
public class DictionaryLookupTask extends AsyncTask<String, Void, WordMeaning> {

    /**
     * Must be set before execute(), because onPreExecute already casts and uses it.
     */
    public Callback  callback;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the loading state is visible for
        // the whole request.
        DictionaryFragment.showLoading(((DictionaryCallback) callback).fragment, true);
    }

    @Override
    public WordMeaning doInBackground(String... params) {
        // Created before the try, so the method never returns null, even when parsing stops
        // partway.
        WordMeaning result = new WordMeaning();

        try {
            // The word is URL-encoded so spaces and non-ASCII letters survive in the path.
            // params[1] (the word) is encoded as a path segment: a space becomes %20.
            String langCode = URLEncoder.encode(params[0], "utf-8");
            // The base URL can be overridden with a system property; the language code is appended
            // to it, then the word as the last path segment.
            String url = System.getProperty("voicetranslator.dictionary.url", "https://api.dictionaryapi.dev/api/v2/entries/") + langCode + "/" + URLEncoder.encode(params[1], "utf-8").replace("+", "%20");

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse response = httpClient.execute(new HttpGet(url));
            StatusLine status = response.getStatusLine();
            // Any status other than 200 closes the body, shuts down the client and throws, which
            // sends control to the catch block with the reason phrase as the message.
            if (status.getStatusCode() != 200) {
                InputStream content = response.getEntity().getContent();
                content.close();
                httpClient.getConnectionManager().shutdown();
                throw new IOException(status.getReasonPhrase());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.getEntity().writeTo(out);
            // The connection manager is shut down only after the whole body has been copied into
            // memory.
            httpClient.getConnectionManager().shutdown();
            String data = out.toString();

            Log.d("TAG", "doInBackground: " + data);
            out.close();


            // Only element 0 is read; an empty array makes getJSONObject throw, which takes the
            // error path with result still empty.
            JSONArray entries = new JSONArray(data);
            JSONObject entry = entries.getJSONObject(0);
            Log.d("TAG", "jSONArray: " + entry.toString());
            result.word = entry.getString("word");

            if (entry.has("phonetic")) {
                result.phonetic = entry.getString("phonetic");
            }
            if (entry.has("origin")) {
                result.origin = entry.getString("origin");
            }
            // "meanings", its first object and, below, its first definition are required: if any
            // is missing, getJSONArray or getJSONObject throws and every later field stays unset.
            if (entry.getJSONArray("meanings").getJSONObject(0).has("partOfSpeech")) {
                result.partOfSpeech = entry.getJSONArray("meanings").getJSONObject(0).getString("partOfSpeech");
            }
            if (entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).has("definition")) {
                result.definition = entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getString("definition");
            }
            if (entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).has("example")) {
                result.example = entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getString("example");
            }

            // A missing "synonyms" array throws here, so antonyms are never read either.
            JSONArray synonymsArray = entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getJSONArray("synonyms");
            String[] synonyms = new String[synonymsArray.length()];
            for (int i = 0; i < synonymsArray.length(); i++) {
                // toString() turns each element into text, whatever its JSON type.
                synonyms[i] = synonymsArray.get(i).toString();
            }
            result.synonyms = synonyms;

            JSONArray antonymsArray = entry.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getJSONArray("antonyms");
            String[] antonyms = new String[antonymsArray.length()];
            for (int i = 0; i < antonymsArray.length(); i++) {
                antonyms[i] = antonymsArray.get(i).toString();
            }
            result.antonyms = antonyms;

        } catch (Exception e) {
            String err = e.getMessage();
            Objects.requireNonNull(err);
            Log.e("translate_api", err);
            DictionaryCallback callback = (DictionaryCallback) this.callback;
            // The error report is posted to the UI thread; the method still returns result, so
            // onPostExecute also runs with the partial data.
            callback.fragment.activity.runOnUiThread(new LookupErrorRunnable(callback, e));
        }

        return result;
    }

    @Override
    public void onPostExecute(WordMeaning meaning) {
        DictionaryCallback callback = (DictionaryCallback) this.callback;
        // A fresh builder per lookup keeps text from an earlier word out of this result.
        callback.fragment.meaningBuilder = new StringBuilder();
        if (meaning != null) {
            int index = 0;
            int count;
            // count holds the number of the last section written; the word is always section 1
            // when present.
            if (meaning.word != null) {
                callback.fragment.meaningBuilder.append(1).append("- WORD \n\n");
                callback.fragment.meaningBuilder.append(meaning.word.toUpperCase());
                count = 1;
            } else {
                count = 0;
            }
            // each section: separator, section number and heading, then its text
            if (meaning.phonetic != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Phonetic  \n\n");
                builder.append(meaning.phonetic);
            }
            if (meaning.origin != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Origin  \n\n");
                builder.append(meaning.origin);
            }
            if (meaning.partOfSpeech != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Part of Speech  \n\n");
                builder.append(meaning.partOfSpeech);
            }
            if (meaning.definition != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Defination  \n\n");
                builder.append(meaning.definition);
            }
            if (meaning.example != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Example  \n\n");
                builder.append(meaning.example);
            }
            DictionaryFragment.showLoading(callback.fragment, false);
            // The result layout is shown before the text is set.
            callback.fragment.resultLayout.setVisibility(View.VISIBLE);
            // An empty array counts as absent, so no empty Synonyms heading is written.
            if (meaning.synonyms != null && meaning.synonyms.length != 0) {
                count++;
                callback.fragment.meaningBuilder.append("\n\n").append(count).append("- Synonyms  \n");
                for (int i = 0; i < meaning.synonyms.length; i++) {
                    callback.fragment.meaningBuilder.append("\n").append("\u2022  ").append(meaning.synonyms[i]);
                }
            }
            String[] antonyms = meaning.antonyms;
            if (antonyms != null && antonyms.length != 0) {
                // Antonyms take the number after the last section without moving count: in the
                // example above, synonyms are section 4 and antonyms section 5.
                callback.fragment.meaningBuilder.append("\n\n").append(count + 1).append("- Antonyms  \n");
                for (; index < meaning.antonyms.length; index++) {
                    callback.fragment.meaningBuilder.append("\n").append("\u2022  ").append(meaning.antonyms[index]);
                }
            }
            // The text is empty only when every field was null or empty, as after a failed
            // request; trim ignores the whitespace-only case.
            if (TextUtils.isEmpty(callback.fragment.meaningBuilder.toString().trim())) {
                DictionaryFragment fragment = callback.fragment;
                AndroidUtils.showToast(fragment.activity, fragment.getString(R.string.no_meaning_found));
            } else {
                DictionaryFragment fragment = callback.fragment;
                fragment.resultText.setText(fragment.meaningBuilder.toString());
            }
        }
    }

    public interface Callback {
    }
}
