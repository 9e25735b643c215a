/*
 * Callback pair that reports either the translated text or an error message.
 */
package app.translate.service;

public interface WordListener {
    void onWordFound(String translatedText);

    void onWordError(String error);
}
