/*
 * Empty marker type that the website fragment's component is cast to during inject.
 */
package io.valnolix.pb.ui.website;

public interface WebsiteFragment_GeneratedInjector {
}
