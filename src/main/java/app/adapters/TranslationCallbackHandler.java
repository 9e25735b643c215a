/*
 * Receives the result of a translation for one chat row: it stores the text on the message at a
 * fixed position and refreshes that row, while errors are handed to ErrorPostRunnable on the UI
 * thread.
 */
package app.adapters;

import app.translate.service.TranslationTask.TranslationListener;
import handlers.ErrorPostRunnable;

public class TranslationCallbackHandler implements TranslationListener {
    public final ChatAdapter adapter;
    /**
     * Index into adapter.messages fixed at creation, so the list must keep the same message at
     * this index until the result arrives.
     */
    public final int position;

    public TranslationCallbackHandler(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted(String translatedText) {
        adapter.messages.get(position).translatedText = translatedText;
        // Refresh the row that received the translation
        adapter.notifyItemRangeChanged(position,1);
    }
    @Override
    public void onError(Exception e) {
        adapter.context.runOnUiThread(new ErrorPostRunnable(this, e));
    }
}
