package app.di

import android.content.Context
import com.talrera.charactersheet.App

/** The app's container, from any Context of the app (activities, fragments, workers). */
fun appContainer(context: Context): AppContainer = (context.applicationContext as App).module
