/*
 * Builds and holds a tree of categories from a flat list of items, where each item yields a
 * slash-separated path such as "a/b". Companion.categorize groups items by path, creates a node
 * for every path prefix, and builds nodes from longest path to shortest so each node's children
 * already exist when it is made. Finished nodes are attached to their parents through a map keyed
 * by parent path. Items with a null or empty path land on the root node, named by rootName, and
 * every node gets the same canPick flag.
 */
package categories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class Category<T> {
    public static final Companion Companion = new Companion(null);
    /**
     * Full slash-joined path of this node, e.g. "a/b", not just its last segment; the root holds
     * rootName instead.
     */
    private final String path;
    private final List<T> visibleItems;
    private final List<Category<T>> visibleCategories;
    /**
     * Copied unchanged from the categorize argument onto every node, root included.
     */
    private final boolean canPick;

    public final String getPath() {
        return path;
    }

    public final List<T> getVisibleItems() {
        return visibleItems;
    }

    public final List<Category<T>> getVisibleCategories() {
        return visibleCategories;
    }

    public final boolean canPick() {
        return canPick;
    }


    /**
     * Lists are stored as passed, so later changes to them show through this node.
     */
    public Category(String path, List<? extends T> visibleItems, List<Category<T>> visibleCategories, boolean canPick) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(visibleItems, "visibleItems");
        Intrinsics.checkNotNullParameter(visibleCategories, "visibleCategories");
        this.path = path;
        this.visibleItems = (List<T>) visibleItems;
        this.visibleCategories = visibleCategories;
        this.canPick = canPick;
    }

    /**
     * Builds a new Category from the given values; the lists are passed on as they are.
     */
    public final Category<T> copy(String path, List<? extends T> visibleItems, List<Category<T>> visibleCategories, boolean canPick) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(visibleItems, "visibleItems");
        Intrinsics.checkNotNullParameter(visibleCategories, "visibleCategories");
        return new Category<T>(path, (List<T>) visibleItems, visibleCategories, canPick);
    }

    /**
     * Each set bit in mask keeps the current field: 1 path, 2 items, 4 categories, 8 canPick; e.g.
     * mask 5 keeps path and categories and takes the new items and canPick.
     */
    public static final <T> Category<T> copy$default(Category<T> category, String path, List visibleItems, List visibleCategories, boolean canPick, int mask, Object marker) {
        if ((mask & 1) != 0) {
            path = category.path;
        }

        if ((mask & 2) != 0) {
            visibleItems = category.visibleItems;
        }

        if ((mask & 4) != 0) {
            visibleCategories = category.visibleCategories;
        }

        if ((mask & 8) != 0) {
            canPick = category.canPick;
        }

        return category.copy(path, visibleItems, visibleCategories, canPick);
    }

    @Override
    public String toString() {
        return "Category(path=" + this.path + ", visibleItems=" + this.visibleItems + ", visibleCategories=" + this.visibleCategories + ", canPick=" + this.canPick + ")";
    }

    @Override
    public int hashCode() {
        int result = ((this.path.hashCode() * 31 + this.visibleItems.hashCode()) * 31 + this.visibleCategories.hashCode()) * 31;
        return result + (this.canPick ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category)other;
                if (Intrinsics.areEqual(this.path, category.path) && Intrinsics.areEqual(this.visibleItems, category.visibleItems) && Intrinsics.areEqual(this.visibleCategories, category.visibleCategories)) {
                    if (this.canPick == category.canPick) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Companion.categorize for Kotlin callers, which see Companion as the nested class.
     */
    public static <T> Category<T> categorize(List<? extends T> toCategorize, Function1<? super T, String> categoryField, Function1<? super T, String> itemField, String rootName, boolean canPick) {
        return Companion.categorize(toCategorize, categoryField, itemField, rootName, canPick);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Category<T> categorize(List<? extends T> toCategorize, Function1<? super T, String> categoryField, Function1<? super T, String> itemField, String rootName, boolean canPick) {
            Intrinsics.checkNotNullParameter(toCategorize, "toCategorize");
            Intrinsics.checkNotNullParameter(categoryField, "categoryField");
            // Keeps insertion order, so distinct paths come out in first-seen order before
            // sorting.
            Map itemsByCategory = new LinkedHashMap();
            Iterator<? extends T> itemIterator = toCategorize.iterator();

            while (itemIterator.hasNext()) {
                T item = itemIterator.next();
                // categoryField is called once per item, in list order.
                String itemPath = categoryField.invoke(item);
                // Items without a category go under the empty path, which becomes the root's own
                // item list.
                if (itemPath == null) {
                    itemPath = "";
                }

                Object pathItems = itemsByCategory.get(itemPath);
                if (pathItems == null) {
                    pathItems = new ArrayList();
                    itemsByCategory.put(itemPath, pathItems);
                }

                ((List) pathItems).add(item);
            }

            Map categoriesByParent = new LinkedHashMap();
            List allPaths = new ArrayList();

            // Every prefix of every item path ("a", "a/b", "a/b/c") becomes a category.
            for (String itemPath : (Iterable<String>) itemsByCategory.keySet()) {
                // Splitting "a/b/c" gives three parts; the loop below joins the first 1, 2 and 3
                // of them.
                List parts = StringsKt.split(itemPath, new String[]{"/"}, false, 0);
                Iterable indices = CollectionsKt.getIndices(parts);
                Collection prefixes = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator indexIterator = indices.iterator();

                while (indexIterator.hasNext()) {
                    // Indices run from 0 to size-1, so nextInt()+1 is the number of parts in the
                    // prefix.
                    prefixes.add(CollectionsKt.joinToString(parts.subList(0, ((IntIterator) indexIterator).nextInt() + 1), "/", "", "", -1, "...", null));
                }

                // Prefixes shared between paths are added again here and removed by distinct
                // below.
                CollectionsKt.addAll(allPaths, prefixes);
            }

            Collection nonEmptyPaths = new ArrayList();
            Iterator pathIterator = allPaths.iterator();

            while (pathIterator.hasNext()) {
                Object path = pathIterator.next();
                // The empty path yields the single prefix "" and is dropped, since the root is
                // built separately.
                if (((String) path).length() > 0) {
                    nonEmptyPaths.add(path);
                }
            }

            // Deepest paths first, so a category's children are collected before it is built.
            for (String path : (List<String>) CollectionsKt.sortedWith(CollectionsKt.distinct(nonEmptyPaths), new PathLengthDescComparator<>())) {
                // Intermediate prefixes that no item names directly, e.g. "a" when only "a/b" is
                // used, get an empty item list.
                List items = (List) itemsByCategory.get(path);
                if (items == null) {
                    items = CollectionsKt.emptyList();
                }

                // Items are sorted by itemField when it is given; with a null itemField they keep
                // input order.
                if (itemField != null) {
                    List sortedItems = CollectionsKt.sortedWith(items, new ItemFieldComparator<>(itemField));
                    if (sortedItems != null) {
                        items = sortedItems;
                    }
                }

                // Every child path is longer than its parent's, so all children were added to the
                // map before this point.
                List children = (List) categoriesByParent.get(path);
                if (children == null) {
                    children = CollectionsKt.emptyList();
                }

                // Siblings share the same parent prefix, so ordering by full path orders them by
                // their last segment.
                List sortedChildren = CollectionsKt.sortedWith(children, new CategoryPathComparator<>());
                Category category = new Category<>(path, items, sortedChildren, canPick);

                // Parent path is the path without its last segment; top-level categories go under "".
                Iterable parentParts = CollectionsKt.dropLast(CollectionsKt.plus(CollectionsKt.listOf(""), StringsKt.split(path, new String[]{"/"}, false, 0)), 1);
                Collection nonBlankParts = new ArrayList();
                for (Object part : parentParts) {
                    // Dropping blank parts removes the leading "" added above, so "a/b" gets
                    // parent "a" and "a" gets parent "".
                    if (!StringsKt.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }

                String parent = CollectionsKt.joinToString(nonBlankParts, "/", "", "", -1, "...", null);
                // The node is appended under its parent key; the parent collects this list when
                // its turn comes in the loop.
                Object siblings = categoriesByParent.get(parent);
                if (siblings == null) {
                    siblings = new ArrayList();
                    categoriesByParent.put(parent, siblings);
                }

                ((List) siblings).add(category);
            }

            if (rootName == null) {
                rootName = "";
            }

            List rootItems = (List) itemsByCategory.get("");
            if (rootItems == null) {
                rootItems = CollectionsKt.emptyList();
            }

            if (itemField != null) {
                // Root items are sorted the same way as node items, by the itemField value.
                List sortedRootItems = CollectionsKt.sortedWith(rootItems, new CategoryFieldComparator<>(itemField));
                if (sortedRootItems != null) {
                    rootItems = sortedRootItems;
                }
            }

            List rootCategories = (List) categoriesByParent.get("");
            // Top-level nodes are sorted by path; with no categorised items the root has an empty
            // child list.
            List sortedRootCategories = CollectionsKt.sortedWith(rootCategories == null ? CollectionsKt.emptyList() : rootCategories, new CategoryPathOrderComparator<>());
            return new Category<>(rootName, rootItems, sortedRootCategories, canPick);
        }
    }
}
