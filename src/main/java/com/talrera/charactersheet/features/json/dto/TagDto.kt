package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/** A property tag by name, active only while the property conditionUid names holds. */
@Serializable
data class TagDto(
    val name: String,
    val conditionUid: String? = null,
)
