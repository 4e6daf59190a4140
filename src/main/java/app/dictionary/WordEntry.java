package app.dictionary;

/**
 * One tblDictionary row. Every column is read as a string, so Id and is_favourite keep their text
 * form.
 */
public class WordEntry {
    public String id;
    public String word;
    public String words;
    public String aya;
    public String sura;
    public String isFavourite;
    public String meaning;
}
