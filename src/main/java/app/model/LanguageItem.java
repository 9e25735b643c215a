package app.model;

/**
 * One row of LanguageList: a language, or a heading row when langCode is empty.
 */
public final class LanguageItem {
    public final String langName;
    public final String langCode;
    public boolean isChecked;
    public final int countryFlag;
    public final String langNativeName;

    public LanguageItem(String langName, String langCode, boolean isChecked, int countryFlag, String langNativeName) {
        this.langName = langName;
        this.langCode = langCode;
        this.isChecked = isChecked;
        this.countryFlag = countryFlag;
        this.langNativeName = langNativeName;
    }
}
