package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * The coroutine is created but not started, and no dispatcher is applied. Pass it through
 * intercepted before resuming if it must run on its context's dispatcher.
 */
fun <R, T> createCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) = block.createCoroutineUnintercepted(receiver, completion)

fun <T> intercepted(continuation: Continuation<T>) = continuation.intercepted()

var scope: Any? = null
var workerThread: Thread? = null

@OptIn(InternalCoroutinesApi::class)
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)

// Throws unless [offset, offset + byteCount) lies within [0, size)
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // (offset or byteCount) is negative if either one is negative. Comparing size - offset avoids
    // overflow in offset + byteCount, e.g. size=10, offset=8, byteCount=3 gives 2 < 3 and throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Returns true if the `bytesLimit` bytes of `segment` starting at `segmentPos` are
 * equal to the `bytesLimit` bytes of `bytes` starting at `bytesOffset`.
 */
fun rangeEquals(
    segment: ByteArray,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int
): Boolean {


    // No bounds check is done here, so callers must keep both ranges inside their arrays. A
    // bytesLimit of 0 returns true.
    for (i in 0 until bytesLimit) {
        if (segment[segmentPos + i] != bytes[bytesOffset + i]) return false
    }
    return true
}
