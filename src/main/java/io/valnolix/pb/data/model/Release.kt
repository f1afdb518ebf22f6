/*
 * Describes a release by version code and name, a force flag, and Russian and English
 * descriptions.
 */
package io.valnolix.pb.data.model

data class Release(
    val versionCode: Int,
    val versionName: String,
    val force: Boolean,
    val descriptionRu: String,
    val descriptionEn: String,
)
