package models;

/**
 * A dictionary language: its display name and the code the dictionary service takes.
 */
public final class CountryItem {
    public final String countryName;
    public final String code;

    public CountryItem(String countryName, String code) {
        this.countryName = countryName;
        this.code = code;
    }
}
