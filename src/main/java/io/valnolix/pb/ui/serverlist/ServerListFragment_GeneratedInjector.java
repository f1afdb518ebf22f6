/*
 * Type that the component is cast to before the server list fragment is injected.
 */
package io.valnolix.pb.ui.serverlist;

public interface ServerListFragment_GeneratedInjector {
}
