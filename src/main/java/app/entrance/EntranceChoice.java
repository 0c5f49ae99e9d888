package app.entrance;

/**
 * Entry choice made on the entrance choice screen: 1 = audio, 2 = video, -1 = none (or already
 * used by the main screen).
 */
public final class EntranceChoice {
    public static int choice = -1;

    private EntranceChoice() {
    }
}
