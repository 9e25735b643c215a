/*
 * Builds Android Handlers that can post asynchronous messages, and wraps one bound to the main
 * looper as a coroutine dispatcher. The dispatcher is created once, when the object is first used,
 * and is never rebuilt after a failure.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    // Stays null when the main-thread dispatcher cannot be created
    val main: HandlerDispatcher? = try {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }

    // Handler.createAsync exists from API 28; older versions use the hidden async constructor
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = when {
        !async -> Handler(looper)

        // createAsync is looked up and invoked by reflection instead of being called directly.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        ).invoke(null, looper) as Handler

        else -> {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // When the hidden constructor is absent, a plain handler is returned, so the async
                // request is silently dropped.
                return Handler(looper)
            }
            // The arguments are the looper, no callback, and true for async.
            constructor.newInstance(looper, null, true)
        }
    }
}
