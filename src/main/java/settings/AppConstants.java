package settings;

/**
 * Settings shared by the screens while the app runs.
 */
public class AppConstants {
    /**
     * Text size of the word and its meaning on the detail screen, set by the font dialog's bar.
     */
    public static int fontSize = 18;
}
