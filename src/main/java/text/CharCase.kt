package text

fun Char.toTitleCase(): String {
    var title: String = toString().uppercase()
    if (title.length > 1) {
        if (this == '\u0149') {
            // keep the full uppercase form
        } else {
            // A multi-char uppercase becomes its first char plus the lowercased rest, e.g. 'ß'
            // gives "Ss".
            title = title[0] + title.substring(1).lowercase()
        }
    } else {
        // If the uppercase is still a single char, normal Java handles it
        return Character.toTitleCase(this).toString()
    }
    return title
}
