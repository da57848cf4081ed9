/*
 * Serializable sheet: core and name required; pages, UI, app version and template origin default
 * to null.
 */
package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

@Serializable
data class SheetDto(
    val core: CoreDto,
    val pages: List<PageDto>? = null,
    val ui: UiDto? = null,
    val name: String,
    val appVersion: Int?= null,
    val fromTemplate: String? = null,
)
