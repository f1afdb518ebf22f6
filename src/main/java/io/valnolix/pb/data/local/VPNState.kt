/*
 * States the home card switches on; declaration order fixes their ordinals.
 */
package io.valnolix.pb.data.local

/**
 * VPN states shown on the home card. The first four are the shadowsocks service's states, handed
 * on by MainViewModel.updateVPNState; Disconnected is the card's idle state.
 */
enum class VPNState {
    Connected,
    Connecting,
    Stopping,
    Stopped,
    Disconnected,
}
