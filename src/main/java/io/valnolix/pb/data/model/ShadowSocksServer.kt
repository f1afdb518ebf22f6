/*
 * Holds one server entry: titles and descriptions with Ru variants, a config string, flag and icon
 * URLs, load, premium flag, country, and a nullable IP address and profile id.
 */
package io.valnolix.pb.data.model

data class ShadowSocksServer(
    val id: String,
    val ipAddress: String?,
    val order: Int,
    val title: String,
    val titleRu: String,
    val description: String,
    val descriptionRu: String,
    val config: String,
    val flagUrl: String,
    val iconUrl: String,
    val load: String,
    val premium: Boolean,
    val country: String,
    val profileId: Long?,
)
