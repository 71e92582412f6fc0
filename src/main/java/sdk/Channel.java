package sdk;

/**
 * The ad channels the game can run on.
 */
public enum Channel {
    GOOGLE_Max;
}
