package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/** While the property [condition] holds, the property [overrides] takes the value of [value] (uids). */
@Serializable
data class OverrideDto(
    val condition: String,
    val overrides: String,
    val value: String,
)
