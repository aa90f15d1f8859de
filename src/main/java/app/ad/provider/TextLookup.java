/*
 * Single-method lookup of a text string by integer scene.
 */
package app.ad.provider;

public interface TextLookup {
    String getText(int scene);
}
