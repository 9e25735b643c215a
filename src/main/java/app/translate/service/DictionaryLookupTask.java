package app.translate.service;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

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
 * Looks up params[0], with params[1] as the next path segment, off the UI thread and renders the
 * first entry. mCallback must be a DictionaryCallback, or the casts throw ClassCastException.
 */
public class DictionaryLookupTask extends AsyncTask<String, Void, WordMeaning> {

    public Callback  mCallback;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before the request, so the loading indicator appears at once.
        DictionaryFragment.showLoading(((DictionaryCallback) mCallback).fragment, true);
    }

    @Override
    public WordMeaning doInBackground(String... params) {
        WordMeaning result = new WordMeaning();

        try {
            // The word is URL-encoded so spaces and non-ASCII letters survive in the path.
            // params[1] (the word) is encoded as a path segment: a space becomes %20.
            String word = URLEncoder.encode(params[0], "utf-8");
            String q = System.getProperty("voicetranslator.dictionary.url", "https://api.dictionaryapi.dev/api/v2/entries/") + word + "/" + URLEncoder.encode(params[1], "utf-8").replace("+", "%20");

            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(new HttpGet(q));
            StatusLine status = response.getStatusLine();
            // Any status other than 200 closes the body and becomes an IOException carrying the
            // reason phrase, which the catch below handles.
            if (status.getStatusCode() != 200) {
                InputStream content = response.getEntity().getContent();
                content.close();
                httpclient.getConnectionManager().shutdown();
                throw new IOException(status.getReasonPhrase());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.getEntity().writeTo(out);
            httpclient.getConnectionManager().shutdown();
            String data = out.toString();

            Log.d("TAG", "doInBackground: " + data);
            out.close();


            // Only the first entry, first meaning and first definition are read. A missing word,
            // meanings, definitions, synonyms or antonyms key throws into the catch.
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jSONArray = jsonArray.getJSONObject(0);
            Log.d("TAG", "jSONArray: " + jSONArray.toString());
            result.word = jSONArray.getString("word");

            // Optional fields stay null when absent, and null fields are skipped when rendering.
            if (jSONArray.has("phonetic")) {
                result.phonetic = jSONArray.getString("phonetic");
            }
            if (jSONArray.has("origin")) {
                result.origin = jSONArray.getString("origin");
            }
            if (jSONArray.getJSONArray("meanings").getJSONObject(0).has("partOfSpeech")) {
                result.partOfSpeech = jSONArray.getJSONArray("meanings").getJSONObject(0).getString("partOfSpeech");
            }
            if (jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).has("definition")) {
                result.definition = jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getString("definition");
            }
            if (jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).has("example")) {
                result.example = jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getString("example");
            }

            JSONArray jsonArray1 = jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getJSONArray("synonyms");
            String[] strArr1 = new String[jsonArray1.length()];
            for (int i = 0; i < jsonArray1.length(); i++) {
                strArr1[i] = jsonArray1.get(i).toString();
            }
            result.synonyms = strArr1;

            JSONArray jsonArray2 = jSONArray.getJSONArray("meanings").getJSONObject(0).getJSONArray("definitions").getJSONObject(0).getJSONArray("antonyms");
            String[] strArr2 = new String[jsonArray2.length()];
            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                strArr2[i2] = jsonArray2.get(i2).toString();
            }
            result.antonyms = strArr2;

        } catch (Exception e) {
            // Errors are shown on the UI thread, yet result is still returned, so onPostExecute
            // renders whatever fields were filled before the failure.
            String err = e.getMessage();
            Objects.requireNonNull(err);
            Log.e("translate_api", err);
            DictionaryCallback callback = (DictionaryCallback) mCallback;
            callback.fragment.activity.runOnUiThread(new LookupErrorRunnable(callback, e));
        }

        return result;
    }

    @Override
    public void onPostExecute(WordMeaning translation) {
        DictionaryCallback callback = (DictionaryCallback) mCallback;
        // The text is rebuilt from scratch for each result, so an earlier lookup never carries
        // over.
        callback.fragment.meaningBuilder = new StringBuilder();
        if (translation != null) {
            // index only drives the antonym loop.
            int index = 0;
            int count;
            // count is the running section number and starts at 1 only when a word exists. For
            // example, word, phonetic and origin are numbered 1, 2, 3.
            if (translation.word != null) {
                callback.fragment.meaningBuilder.append(1).append("- WORD \n\n");
                callback.fragment.meaningBuilder.append(translation.word.toUpperCase());
                count = 1;
            } else {
                count = 0;
            }
            // each section: separator, section number and heading, then its text
            if (translation.phonetic != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Phonetic  \n\n");
                builder.append(translation.phonetic);
            }
            if (translation.origin != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Origin  \n\n");
                builder.append(translation.origin);
            }
            if (translation.partOfSpeech != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Part of Speech  \n\n");
                builder.append(translation.partOfSpeech);
            }
            if (translation.definition != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Defination  \n\n");
                builder.append(translation.definition);
            }
            if (translation.example != null) {
                count++;
                StringBuilder builder = callback.fragment.meaningBuilder;
                builder.append("\n\n").append(count).append("- Example  \n\n");
                builder.append(translation.example);
            }
            // Loading is hidden and the layout is shown before synonyms and antonyms are appended.
            // The text itself is set only at the end.
            DictionaryFragment.showLoading(callback.fragment, false);
            // 0 is View.VISIBLE.
            callback.fragment.resultLayout.setVisibility(0);
            if (translation.synonyms != null && translation.synonyms.length != 0) {
                count++;
                callback.fragment.meaningBuilder.append("\n\n").append(count).append("- Synonyms  \n");
                for (int i = 0; i < translation.synonyms.length; i++) {
                    callback.fragment.meaningBuilder.append("\n").append("\u2022  ").append(translation.synonyms[i]);
                }
            }
            String[] antonyms = translation.antonyms;
            if (antonyms != null && antonyms.length != 0) {
                // Antonyms use count + 1 without storing it, so they follow synonyms or the last
                // text section. For example, word, definition, synonyms and antonyms are numbered
                // 1 to 4.
                callback.fragment.meaningBuilder.append("\n\n").append(count + 1).append("- Antonyms  \n");
                for (; index < translation.antonyms.length; index++) {
                    callback.fragment.meaningBuilder.append("\n").append("\u2022  ").append(translation.antonyms[index]);
                }
            }
            // When no field was filled the text is blank, so a no-meaning message is shown and
            // meaningText keeps its previous content.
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
