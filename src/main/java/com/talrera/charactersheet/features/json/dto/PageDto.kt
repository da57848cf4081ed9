/*
 * Serializable page: name is required, while icon and content default to null and empty.
 */
package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

@Serializable
data class PageDto(
    val name: String,
    val icon: String? = null,
    val content: List<ElementDto> = emptyList()
)
