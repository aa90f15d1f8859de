// Stand-in for the ad SDK's bidding handle: an ad view is given one when its ad was won by a bid.
package com.vivo.mobilead.unified;

public interface IBidding {
}
