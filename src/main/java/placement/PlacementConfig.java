package placement;

/**
 * The ad placements the web bridge shows, and the detail of one.
 */
public class PlacementConfig {

    public static class Detail {
    }
}
