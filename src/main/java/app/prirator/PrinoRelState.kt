package app.prirator

import app.prinorel.PrinoRel

/** The roll history: saved rolls per element, newest first, as the repository lists them. */
data class PrinoRelState(val entries: List<PrinoRel>)
