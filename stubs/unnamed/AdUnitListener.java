/*
 * Stand-in for the Tapjoy SDK's ad-unit listener type (Tapjoy is not served). AdUnitJsBridge only
 * stores it, so it declares nothing.
 */
package unnamed;

public interface AdUnitListener {
}
