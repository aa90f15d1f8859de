package app.ad.model;

/**
 * An ad as the loaders and availability checks see it.
 */
public interface AdContext {
}
