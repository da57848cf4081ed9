/*
 * Function object that returns a Tag's Id. PropertyTagsView uses it as the adapter's item id, so
 * list rows are keyed by tag identity.
 */
package propertytags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tags.Tag;

final class TagIdExtractor extends Lambda<Object> implements Function1<Tag, Object> {
    public static final TagIdExtractor INSTANCE = new TagIdExtractor();

    TagIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Tag tag) {
        return tag.getId();
    }
}
