package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/** Pages of the main screen and of the menu, imported as pages of the sheet. */
@Serializable
data class UiDto(
    val main: List<PageDto>? = null,
    val menu: List<PageDto>? = null,
)
