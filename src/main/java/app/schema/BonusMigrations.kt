package app.schema

import database.schema.Database
import database.schema.Table
import query.whereSingle
import sql.condition.and
import sql.condition.eqNumber
import sql.condition.eqString

/**
 * The tables of the schema before bonuses had their own table, as the migrations read them:
 * formulas (a property's formula text, keyed by elementRef) and feature_bonuses.
 */
class BonusMigrations {
    object FormulaTable : Table("formulas") {
        @JvmStatic val elementRef = nullableReferenceColumn(PropertyTable.INSTANCE, "element_ref", true)
        @JvmStatic val propertyRef = nullableIntegerColumn("property_ref")
        @JvmStatic val text = nullableTextColumn("text")
    }

    /** Column names as feature_bonuses_new (FeatureBonusesNewTable) names them, so rows copy across by name. */
    object FeatureBonusTable : Table("feature_bonuses") {
        @JvmStatic val bonusId = nullableReferenceColumn(PropertyTable.INSTANCE, defaultReferenceName(PropertyTable.INSTANCE), true)
        @JvmStatic val valueProp = nullableReferenceColumn(PropertyTable.INSTANCE, "value_prop", false)
        @JvmStatic val bonusLookup = referenceColumn(ElementTable.INSTANCE, defaultReferenceName(ElementTable.INSTANCE))
        @JvmStatic val conditionReference = nullableReferenceColumn(PropertyTable.INSTANCE, "condition_reference", false)
        @JvmStatic val bonusType = nullableTextColumn("bonus_type")
    }

    companion object {
        /**
         * The id of the property of [sheetId] whose name is [formula] (trimmed), if there is one:
         * a max formula that names a property points at it instead of getting a new one.
         */
        @JvmStatic
        fun resolveId(companion: Companion, db: Database, formula: String, sheetId: Long): Long? {
            val properties = PropertyTable.INSTANCE
            return db.into(db.from(properties).whereSingle {
                (it.referenceColumn eqNumber sheetId) and (it.nameColumn eqString formula.trim())
            }) { readId(it.id) }.firstOrNull()
        }
    }
}
