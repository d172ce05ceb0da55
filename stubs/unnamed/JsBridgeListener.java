/*
 * Stand-in for the Tapjoy SDK's listener that ties its web-view JS interface to the ad-unit bridge
 * (Tapjoy is not served): it is made for the bridge and declares nothing else.
 */
package unnamed;

public class JsBridgeListener {

    public JsBridgeListener(AdUnitJsBridge bridge) {
    }
}
