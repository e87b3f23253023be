package app.cards;

/** The repository's colour preferences, under the name the card writer and colour buttons read them by. */
public final class CardRepository {
    /**
     * This is the same instance as CardsRepository.prefs, so both names see the same values.
     */
    public static final ThemePreferences prefs = CardsRepository.prefs;

    private CardRepository() {}
}
