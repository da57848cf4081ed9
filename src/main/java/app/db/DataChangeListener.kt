/*
 * Lets code in app.db use the app.data change listener type.
 */
package app.db

typealias DataChangeListener = app.data.DataChangeListener
