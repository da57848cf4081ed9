/*
 * Holds one serializable record in which name, formula and uid are required, while every other
 * field may be missing from the input and then defaults to null, or to an empty list for tags.
 */
package com.talrera.charactersheet.features.json.dto

import kotlinx.serialization.Serializable

/**
 * Only counterMaxProperty and visibleWhenProperty are var, so they can be reassigned after
 * decoding; other fields change only through copy().
 */
@Serializable
data class PropertyDto(
    val name: String,
    val formula: String,
    val counterValue: Long? = null,
    val counterDefaultValue: String? = null,
    val uiMode: String? = null,
    val uid: String,
    val showCounterOverflowError: Boolean? = null,
    val supportFraction: Boolean? = null,
    val rollAsBonusToD20: Boolean? = null,
    val rollMode: String? = null,
    val rollAsBonusTo: String? = null,
    val poolDiceSide: Long? = null,
    val poolCalculationStrategy: String? = null,
    val customization: Boolean? = null,
    val bonusTypes: Map<String, String>? = null,
    val forBonusesOfSameType: String? = null,
    val supportRollEdit: Boolean? = null,
    val supportReroll: Boolean? = null,
    val allowIncrementCounter: Boolean? = null,
    var counterMaxProperty: String? = null,
    var visibleWhenProperty: String? = null,
    val explodingDice: Boolean? = null,
    val calculatorOnClick: Boolean? = null,
    val tags: List<TagDto> = emptyList(),
)
