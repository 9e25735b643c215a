/*
 * Runs one HTTPS GET and returns its status code and body. `execute` first builds the full URL
 * with `buildUrl`, logs it when verbose logging is on, and opens the connection with 10-second
 * timeouts and the entries of `headers`. It then reads the whole body as UTF-8, closes the stream,
 * disconnects and wraps code and body in an `HttpResponse`.
 */
package app.network;

import http.HttpResponse;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    public final String url;
    public final Map<String, String> queryParams;
    /**
     * Starts empty; callers add headers to this map before calling `execute`.
     */
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    public final String buildUrl(String baseUrl, Map<String, String> queryParams) {
        String query = queryParams.entrySet().stream()
                .map(entry -> entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : ""))
                .collect(Collectors.joining("&"));

        // An empty map returns the base URL unchanged, with no "?" added.
        if (query.isEmpty()) return baseUrl;

        // A base that already has a query is extended with "&", and none is added when it already
        // ends in "&".
        if (baseUrl.contains("?")) {
            return baseUrl + (baseUrl.endsWith("&") ? query : "&" + query);
        } else {
            return baseUrl + "?" + query;
        }
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        String body = null;
        // Assigned on every path that reaches the return, since a failure before it throws out of
        // the method.
        int responseCode;
        try {
            String fullUrl = buildUrl(url, queryParams);
            String message = "GET Request URL: " + fullUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL requestUrl = new URL(fullUrl);

            // The URL must be https; an http URL yields a plain `HttpURLConnection`, and the cast
            // throws `ClassCastException`.
            urlConnection = (HttpsURLConnection) requestUrl.openConnection();
            // Both timeouts are in milliseconds, so each is 10 seconds.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            urlConnection.connect();

            responseCode = urlConnection.getResponseCode();

            // For error statuses (400 and above) `HttpURLConnection` throws `IOException` here, so
            // such responses reach the caller as exceptions, not as an `HttpResponse`.
            inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                int read;
                StringBuilder responseBuilder = new StringBuilder();
                while ((read = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, read);
                }
                body = responseBuilder.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // The body is null only when no input stream was returned.
        return new HttpResponse(responseCode, body);
    }
}
