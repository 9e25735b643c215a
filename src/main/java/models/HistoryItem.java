package models;

/**
 * One result of a multi-language translation: the target language's name and flag, the translated
 * text, the source text and the target language code. isFavorite turns true once it is saved.
 */
public final class HistoryItem {
    public final String countryName;
    public final int toCountryFlag;
    public final String toTranslate;
    public final String fromTranslate;
    public final String langCode;
    public boolean isFavorite;

    public HistoryItem(String countryName, int toCountryFlag, String toTranslate, String fromTranslate, String langCode) {
        this.countryName = countryName;
        this.toCountryFlag = toCountryFlag;
        this.toTranslate = toTranslate;
        this.fromTranslate = fromTranslate;
        this.langCode = langCode;
    }
}
