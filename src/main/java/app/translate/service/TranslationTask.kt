package app.translate.service

import kotlinx.coroutines.launch

/**
 * Translates params[0] from params[1] to params[2] through translateText, in the app's scope
 * (WordService): the request runs on the IO dispatcher, and the listener hears onStarted, then
 * onCompleted or onError, on the main thread.
 */
class TranslationTask {

    @JvmField
    var callback: TranslationListener? = null

    fun setListener(listener: TranslationListener) {
        callback = listener
    }

    fun execute(vararg params: String) {
        WordService.instance.launch {
            callback?.onStarted()
            translateText(params[1], params[2], params[0], object : WordListener {
                override fun onWordFound(translatedText: String) {
                    callback?.onCompleted(translatedText)
                }

                override fun onWordError(error: String) {
                    callback?.onError(Exception(error))
                }
            })
        }
    }

    interface TranslationListener {
        fun onStarted()

        fun onCompleted(result: String)

        fun onError(lastError: Exception)
    }
}
