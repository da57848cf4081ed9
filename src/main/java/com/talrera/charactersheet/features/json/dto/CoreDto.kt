/*
 * Serializable core data: properties default to empty and templates to null.
 */
package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

@Serializable
data class CoreDto(
    val properties: List<PropertyDto> = emptyList(),
    val templates: List<ElementDto>? = null
)
