/*
 * Type that the component is cast to before the paywall fragment is injected.
 */
package io.valnolix.pb.ui.paywall;

public interface PaywallFragment_GeneratedInjector {
}
