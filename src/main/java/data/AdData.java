package data;

import app.ad.model.AdContext;

/**
 * One splash ad loaded for a position.
 */
public interface AdData extends AdContext {
}
