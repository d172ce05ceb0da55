/*
 * Categories whose toString returns a short label instead of the constant name, so string
 * conversion gives "food" for FOOD_DRINK and "gov" for GOVERNMENT.
 */
package unnamed;

public enum GameCategory {
    ALL (""),
    APPS ("apps"),
    ART ("art"),
    BLAST_FROM_THE_PAST ("blast"),
    BOOKS ("books"),
    CARS_MOTORCYCLES ("cars"),
    DESIGN_ARCHITECTURE ("design"),
    EDUCATION ("education"),
    FOOD_DRINK ("food"),
    GAMES ("games"),
    GARDEN ("garden"),
    GOVERNMENT ("gov"),
    HAIR_BEAUTY ("hair"),
    HEALTH_FITNESS ("health"),
    HISTORY ("history"),
    HOME ("home"),
    MEMES ("memes"),
    MONEY ("money"),
    MOVIES ("movies"),
    MUSIC ("music"),
    NEWS ("news"),
    NIGHTLIFE ("nightlife"),
    NSFW ("nsfw"),
    OUTDOORS ("outdoors"),
    PEOPLE ("people"),
    PETS_ANIMALS ("pets"),
    PHOTOGRAPHY ("photo"),
    POPULAR ("popular"),
    SCIENCE ("science"),
    SPORTS ("sports"),
    TECHNOLOGY ("technology");

    /**
     * Returned by toString. name() still gives the constant name, so valueOf lookups need the
     * name, not the label.
     */
    private final String label;

    private GameCategory(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
