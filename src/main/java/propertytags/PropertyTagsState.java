/*
 * Holds what the property tag screen needs: the tags to list, the property name used as the title,
 * and four callbacks for user actions. PropertyTagsView reads the tags and name in render. It
 * calls deleteTag, changeCondition or resetCondition with the chosen Tag, and createTag with no
 * argument. equals, hashCode and toString cover every field, the callbacks included.
 */
package propertytags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import tags.Tag;

public final class PropertyTagsState {

    private final List<Tag> tags;

    private final String propertyName;

    private final Function1<Tag, Unit> deleteTag ;

    private final Function1<Tag, Unit> changeCondition;

    private final Function1<Tag, Unit> resetCondition;

    private final Function0<Unit> createTag;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list are
     * visible through getTagsList.
     */
    public PropertyTagsState(List<Tag> tags,
                             final String propertyName,
                             Function1<? super Tag, Unit> deleteTag,
                             Function1<? super Tag, Unit> changeCondition,
                             Function1<? super Tag, Unit> resetCondition,
                             Function0<Unit> createTag) {
        this.tags = tags;
        this.propertyName = propertyName;
        // Narrowing from ? super Tag to Tag is unchecked but holds in use, because a function that
        // accepts any supertype of Tag also accepts a Tag.
        this.deleteTag = (Function1<Tag, Unit>) deleteTag;
        this.changeCondition = (Function1<Tag, Unit>) changeCondition;
        this.resetCondition = (Function1<Tag, Unit>) resetCondition;
        this.createTag = createTag;
    }

    public Function1<Tag, Unit> getChangeCondition() {
        return changeCondition;
    }

    public Function0<Unit> getCreateTag() {
        return createTag;
    }

    public Function1<Tag, Unit> getDeleteTag() {
        return deleteTag;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Function1<Tag, Unit> getResetCondition() {
        return resetCondition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyTagsState)) {
            return false;
        }
        PropertyTagsState other = (PropertyTagsState) o;
        if (!Intrinsics.areEqual(tags, other.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(propertyName, other.propertyName)) {
            return false;
        }
        // Function objects are compared with their own equals, which is identity unless they
        // override it. Two states built with fresh lambda instances are therefore unequal even
        // when their tags and name match.
        if (!Intrinsics.areEqual(deleteTag, other.deleteTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(changeCondition, other.changeCondition)) {
            return false;
        }
        if (!Intrinsics.areEqual(resetCondition, other.resetCondition)) {
            return false;
        }
        if (!Intrinsics.areEqual(createTag, other.createTag)) {
            return false;
        }
        return true;
    }

    public List<Tag> getTagsList() {
        return tags;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order equals checks them, with multiplier 31. Only
        // propertyName is null-checked, so tags and all four callbacks must be non-null here or
        // hashCode throws.
        int result = tags.hashCode() * 31;
        String propertyName = this.propertyName;
        return ((((result + (propertyName == null ? 0 : propertyName.hashCode())) * 31 + deleteTag.hashCode()) * 31
                + changeCondition.hashCode()) * 31 + resetCondition.hashCode()) * 31 + createTag.hashCode();
    }

    @Override
    public String toString() {
        return "PropertyTagsState(tags=" + tags + ", propertyName=" + propertyName + ", deleteTag=" + deleteTag
                + ", changeCondition=" + changeCondition + ", resetCondition=" + resetCondition + ", createTag="
                + createTag + ")";
    }
}
