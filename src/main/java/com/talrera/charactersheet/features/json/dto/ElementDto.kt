/*
 * Holds one element's data for reading and writing JSON through kotlinx.serialization, including
 * nested lists of property, bonus and override objects.
 */
package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/**
 * Only title has no default, so decoding input that lacks a title key fails, while any other key
 * may be omitted and then decodes as null.
 */
@Serializable
data class ElementDto(
    val uiMode: String? = null,
    val showHeaderPlus: Boolean? = null,
    val clickStrategy: String? = null,
    val title: String,
    val primaryPropertyUid: String? = null,
    val secondaryPropertyUid: String? = null,
    val properties: List<PropertyDto>? = null,
    val bonuses: List<BonusDto>? = null,
    val overrides: List<OverrideDto>? = null,
    val description: String? = null,
    val showPropertiesOnPage: Boolean? = null,
    val showBonusesOnPage: Boolean? = null,
    val showDescriptionOnPage: Boolean? = null,
    val templateCategoryPath: String? = null,
    val plusClickTemplate: String? = null,
    val plusClickCategory: String? = null,
    val shortInfo: String? = null,
    val primaryPropertyAsHeader: Boolean? = null,
    val showInAppBarWhenUid: String? = null
)
