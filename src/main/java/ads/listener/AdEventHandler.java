/*
 * Single-callback contract taking an interaction count; AdBase extends it, so every AdBase subtype
 * inherits this callback.
 */
package ads.listener;

public interface AdEventHandler {
    void onRewardEarned(int interactionCount);
}
