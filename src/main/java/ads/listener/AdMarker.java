/*
 * Empty marker interface, used as the return type of AdProvider.createServiceAd.
 */
package ads.listener;

public interface AdMarker {
}
