package app.activity;

/**
 * The ad's display options that its loader prepares it with.
 */
public class ActivityResolver {
}
