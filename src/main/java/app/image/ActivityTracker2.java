package app.image;

/**
 * The name ad/tracking/AdUtils uses for the foreground tracker; getInstance() is ActivityTracker's.
 */
public class ActivityTracker2 extends ActivityTracker {
}
