package changes

typealias DataChangeListener = app.data.DataChangeListener
