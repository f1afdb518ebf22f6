/*
 * Declares an empty interface serving as the splash fragment's component type.
 */
package io.valnolix.pb.ui.splash;

public interface SplashFragment_GeneratedInjector {
}
