package models;

/**
 * One chat bubble: the spoken text, its translation (filled in when it arrives), the two flags
 * and the side it was spoken on. failed ends the bubble's spinner when no translation came.
 */
public class ChatMessage {
    public final String sourceText;
    public String translatedText;
    public final int firstIconRes;
    public final int secondIconRes;
    public final boolean isRight;
    public boolean failed;

    public ChatMessage(String sourceText, String translatedText, int firstIconRes, int secondIconRes, boolean isRight) {
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.firstIconRes = firstIconRes;
        this.secondIconRes = secondIconRes;
        this.isRight = isRight;
    }
}
