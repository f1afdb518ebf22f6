/*
 * Pairs a language name and code with an optional flag drawable.
 */
package io.valnolix.pb.data.model

import android.graphics.drawable.Drawable

data class LanguageModel(val language: String, val languageCode: String, val flag: Drawable?)
