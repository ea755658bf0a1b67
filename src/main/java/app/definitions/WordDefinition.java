/*
 * Holds one word, its definition text and a part-of-speech label, stored as the name of a
 * PartOfSpeech constant rather than as the enum itself; the label is empty until setPartOfSpeech
 * is called.
 */
package app.definitions;

public final class WordDefinition {
    public String word;
    public String definition;
    public String partOfSpeech = "";

    // Maps a dictionary abbreviation to the name of its part of speech.
    public final void setPartOfSpeech(String value) {
        // Matching is exact and case-sensitive, so "noun" gives "Noun" but "Noun" or "n" fall to
        // "Other"; a null value throws NullPointerException, because a String switch dereferences
        // its argument.
        switch (value) {
            case "adj":
                this.partOfSpeech = PartOfSpeech.Adjective.toString();
                return;
            case "adv":
                this.partOfSpeech = PartOfSpeech.Adverb.toString();
                return;
            case "conj":
                this.partOfSpeech = PartOfSpeech.Conjunction.toString();
                return;
            case "noun":
                this.partOfSpeech = PartOfSpeech.Noun.toString();
                return;
            case "prep":
                this.partOfSpeech = PartOfSpeech.Preposition.toString();
                return;
            case "pronoun":
                this.partOfSpeech = PartOfSpeech.Pronoun.toString();
                return;
            case "verb":
                this.partOfSpeech = PartOfSpeech.Verb.toString();
                return;
            default:
                this.partOfSpeech = PartOfSpeech.Other.toString();
                return;
        }
    }

    /**
     * None of these constants overrides toString, so the stored label is just the constant's name.
     */
    public enum PartOfSpeech {
        Noun,
        Verb,
        Adverb,
        Adjective,
        Preposition,
        Pronoun,
        Conjunction,
        Other
    }
}
