/*
 * Declares an empty interface serving as the tabs fragment's component type.
 */
package io.valnolix.pb.ui.tab;

public interface TabsFragment_GeneratedInjector {
}
