package unnamed;

/**
 * Stand-in for the Tapjoy SDK's listener that ties its web-view JS interface to the ad-unit bridge
 * (Tapjoy is not served): it holds the bridge it was made for.
 */
public class JsBridgeListener {
    final AdUnitJsBridge bridge;

    public JsBridgeListener(AdUnitJsBridge bridge) {
        this.bridge = bridge;
    }
}
