/*
 * Empty interface. Hilt_HomeFragment casts its fragment component to it before injecting.
 */
package io.valnolix.pb.ui.home;

public interface HomeFragment_GeneratedInjector {
}
