/*
 * Describes a tab by a nullable id, URL and screenshot bitmap.
 */
package io.valnolix.pb.data.model

import android.graphics.Bitmap

data class TabModel(
    val id: Int?,
    val url: String?,
    val screenshot: Bitmap?,
)
