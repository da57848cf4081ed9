package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/**
 * A bonus of an element: the property it raises (propertyUid), the property holding its value
 * (valuePropertyUid), its bonus type title, tags and condition property uid. formula is read only
 * from files of versions below 20, where the value was a formula of its own.
 */
@Serializable
data class BonusDto(
    val propertyUid: String? = null,
    val tags: List<String>? = null,
    val type: String? = null,
    val condition: String? = null,
    val valuePropertyUid: String? = null,
    val formula: String? = null,
)
