/*
 * Android helper extensions for copying and sharing text, checking connectivity, hiding the
 * keyboard and showing toasts, plus an object that exposes the same calls as static methods.
 * showToast keeps one file-level toast in lastToast, so each new message cancels the one before
 * it, and copyToClipboard confirms through showToast. The share, keyboard and toast helpers
 * swallow their exceptions, so callers never see a failure from them.
 */
package app.translate

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Only showToast writes this; it holds the newest toast so the next call can cancel it first.
 */
var lastToast: Toast? = null

fun Context.copyToClipboard(textForCopy: String) {
    val clipboard = getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager
    // The label is the clip's description; setting the primary clip replaces whatever the
    // clipboard held before.
    val clip = ClipData.newPlainText(
        "Translated Text",
        textForCopy
    )
    clipboard.setPrimaryClip(clip)
    showToast("Copied")
}
fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    try {
        // The chooser asks the user for a target every time; if no activity can take the intent,
        // the exception is dropped and nothing happens.
        startActivity(
            Intent.createChooser(
                intent,
                "Share Translated Text"
            )
        )
    } catch (e: ActivityNotFoundException) {
    }
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    // From API 23 any active network whose capabilities object is non-null counts as available,
    // whatever capabilities it lists; older versions use NetworkInfo's connected-or-connecting
    // state.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        network != null && connectivityManager.getNetworkCapabilities(network) != null
    } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}

fun AppCompatActivity.isImeAcceptingText(): Boolean {
    return try {
        val inputMethodManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Any exception from the service lookup or this query makes the result false.
        inputMethodManager.isAcceptingText
    } catch (ex: Exception) {
        false
    }

}
fun AppCompatActivity.hideKeyboard() {
    try {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // The fallback view only gives the next line a non-null view to read a window token
            // from.
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (ex: Exception) {

    }
}
fun Context.showToast(message: String) {

        try {
            // Cancelling first makes rapid calls replace the visible toast instead of queueing
            // them; any exception, such as making a toast on a thread without a Looper, is
            // dropped.
            lastToast?.cancel()
            lastToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            lastToast?.show()
        } catch (ex: Exception) {

        }

}

/**
 * The call form of the functions above for Java and Kotlin callers: AndroidUtils.f(context, ...).
 * showMessage is showToast under the name one caller uses.
 */
object AndroidUtils {
    @JvmStatic fun copyToClipboard(context: Context, textForCopy: String) = context.copyToClipboard(textForCopy)
    @JvmStatic fun shareText(context: Context, text: String) = context.shareText(text)
    @JvmStatic fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()
    @JvmStatic fun isImeAcceptingText(activity: AppCompatActivity) = activity.isImeAcceptingText()
    @JvmStatic fun hideKeyboard(activity: AppCompatActivity) = activity.hideKeyboard()
    @JvmStatic fun showToast(context: Context, message: String) = context.showToast(message)
    @JvmStatic fun showMessage(context: Context, message: String) = context.showToast(message)
}
