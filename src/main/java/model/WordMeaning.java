package model;

/**
 * One dictionary entry as DictionaryLookupTask reads it; a field the answer lacks stays null.
 */
public class WordMeaning {
    public String word;
    public String phonetic;
    public String origin;
    public String partOfSpeech;
    public String definition;
    public String example;
    public String[] synonyms;
    public String[] antonyms;
}
