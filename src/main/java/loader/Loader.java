package loader;

/**
 * The source a frame decoder reads its image from (asset, file, resource or stream).
 */
public interface Loader {
}
