/*
 * Type that the component is cast to before the search fragment is injected.
 */
package io.valnolix.pb.ui.search;

public interface SearchFragment_GeneratedInjector {
}
