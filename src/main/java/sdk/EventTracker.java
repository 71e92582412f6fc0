package sdk;

/**
 * Keeps the values of a purchase event in the game's store.
 */
public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        PayDataStore.get().putString(key, value);
    }
}
