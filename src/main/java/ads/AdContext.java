package ads;

/**
 * The state of a shown ad, as views and gesture controllers are handed it.
 */
public interface AdContext {
}
