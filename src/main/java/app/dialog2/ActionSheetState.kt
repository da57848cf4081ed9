package app.dialog2

/** What an action sheet shows: one row per action, in order. */
data class ActionSheetState(val actions: List<DialogAction>)
