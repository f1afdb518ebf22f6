/*
 * Declares an empty interface used as the settings fragment's component type.
 */
package io.valnolix.pb.ui.settings;

public interface SettingsFragment_GeneratedInjector {
}
