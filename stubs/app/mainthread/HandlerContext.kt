// Stand-in for kotlinx-coroutines-android's HandlerContext (internal there, with a private
// (handler, name, invokeImmediately) constructor): posts each block to the handler.
package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Runnable

class HandlerContext(val handler: Handler, val name: String?, val invokeImmediately: Boolean) :
    HandlerDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
