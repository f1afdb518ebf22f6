/*
 * Declares an empty interface; implementers gain no methods or fields from it.
 */
package io.valnolix.pb.ui;

public interface MainActivity_GeneratedInjector {
}
