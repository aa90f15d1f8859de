package ad.loader;

/**
 * One loaded ad as the loader's listener receives it.
 */
public interface AdData {
}
