/*
 * Tells a listener that the chat history was cleared; `ChatClearCallback` sends `true`.
 */
package app.fragment.inject;

public interface OnClearListener {
    void onResult(boolean isCleared);
}
