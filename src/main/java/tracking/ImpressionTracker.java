package tracking;

/**
 * Follows the impressions of a shown ad.
 */
public interface ImpressionTracker {
}
