/*
 * Navigation action from the server list to the paywall; it carries the chosen server key, and its
 * source argument is always "servers".
 */
package io.valnolix.pb.ui.serverlist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.valnolix.pb.R;

public final class ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment implements NavDirections {
    /**
     * Its value is copied into the arguments Bundle, and both equals and hashCode compare it.
     */
    public final String serverKey;

    public ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment(String serverKey) {
        this.serverKey = serverKey;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The source value is the same for every instance, which is why equality ignores it.
        bundle.putString("source", "servers");
        bundle.putString("serverKey", this.serverKey);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_serverListFragment_to_paywallFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment)) {
            return false;
        }
        ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment actionServerListFragmentToPaywallFragment = (ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment) object;
        // Two actions are equal when their server keys are equal, since everything else is fixed.
        return this.serverKey.equals(actionServerListFragmentToPaywallFragment.serverKey);
    }

    @Override
    public final int hashCode() {
        // Adds a fixed int offset to the key's hash, so equal keys always produce equal hashes, as
        // equals requires.
        return this.serverKey.hashCode() + 1984149904 * 31;
    }

    @Override
    public final String toString() {
        return "ActionServerListFragmentToPaywallFragment(source=servers, serverKey=" + this.serverKey + ")";
    }
}
