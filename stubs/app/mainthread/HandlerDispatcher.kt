// Stand-in for kotlinx-coroutines-android's HandlerDispatcher (sealed there): a dispatcher that
// runs blocks on an Android Handler.
package app.mainthread

import kotlinx.coroutines.CoroutineDispatcher

abstract class HandlerDispatcher : CoroutineDispatcher()
