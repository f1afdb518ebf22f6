/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package io.valnolix.pb.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
}
