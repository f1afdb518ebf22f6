/*
 * Declares an empty interface that adds no methods of its own.
 */
package io.valnolix.pb.ui.settings;

public interface ChangeLanguageDialogFragment_GeneratedInjector {
}
