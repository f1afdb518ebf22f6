/*
 * Empty interface in the app's root package; it declares no members.
 */
package io.valnolix.pb;

public interface App_GeneratedInjector {
}
