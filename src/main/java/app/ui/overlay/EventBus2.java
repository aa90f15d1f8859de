package app.ui.overlay;

/**
 * The ad manager's event bus; created with every AdManager.
 */
public class EventBus2 {
}
