package handlers;

import app.adapters.TranslationCallbackHandler;
import app.translate.AndroidUtils;

/**
 * Run on the UI thread when a chat bubble's translation fails: ends that bubble's spinner and
 * shows the error.
 */
public final class ErrorPostRunnable implements Runnable {
    public final TranslationCallbackHandler handler;
    public final Exception error;

    public ErrorPostRunnable(TranslationCallbackHandler handler, Exception error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        handler.adapter.messages.get(handler.position).failed = true;
        handler.adapter.notifyItemChanged(handler.position);
        AndroidUtils.showToast(handler.adapter.context, String.valueOf(error.getMessage()));
    }
}
