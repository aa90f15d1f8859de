package app.sdk;

/**
 * The result handed with an {@link AdRequest} to {@link AdManager.RequestCallback}.
 */
public class AdResult {
}
