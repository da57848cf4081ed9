/*
 * Keeps one fixed list of built-in sheet templates, created once when the class loads, and returns
 * the ones usable with the current language set. getAvailableAssets walks the list in its declared
 * order and keeps any template that has no language or whose language is in the set from
 * LanguageRegistry, returning a fresh list on each call.
 */
package templates.assets;

import app.util.LanguageRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TemplateAssetCatalog {
    /**
     * Companion singleton created at class load; it declares no members of its own.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final List<TemplateAsset> assets;

    public final List<TemplateAsset> getAvailableAssets() {
        // The language set is fetched on every call rather than stored here.
        Set<String> languages = LanguageRegistry.Companion.getLanguages();
        Iterable<TemplateAsset> source = assets;
        // A new list is built per call, so adding to or removing from the result leaves the static
        // list untouched.
        List<TemplateAsset> destination = new ArrayList<>();
        Iterator<TemplateAsset> iterator = source.iterator();

        while (iterator.hasNext()) {
            TemplateAsset asset = iterator.next();
            boolean available;
            // Example: with "ru" in the set all 24 templates pass; without it, only the 16 with a
            // null language do.
            if (asset.getLanguage() == null || languages.contains(asset.getLanguage())) {
                available = true;
            } else {
                available = false;
            }

            if (available) {
                destination.add(asset);
            }
        }

        return destination;
    }

    static {
        // Mask 12 turns the null category into an empty string and keeps language null, so
        // hashCode never meets a null category; mask 8 keeps the given category and clears
        // language; the last eight use the four-argument constructor with language "ru".
        TemplateAsset[] templateAssets = new TemplateAsset[]{
                new TemplateAsset("Pathfinder 2e", "pathfinder_2e", null, null, 12, null),
                new TemplateAsset("Starfinder", "starfinder", null, null, 12, null),
                new TemplateAsset("DnD 5e", "dnd", null, null, 12, null),
                new TemplateAsset("Vampire: The Masquerade V5", "vtm5", null, null, 12, null),
                new TemplateAsset("Warhammer Fantasy Role Play 4e", "wfrg4e", null, null, 12, null),
                new TemplateAsset("Character Sheet", "scum_blank", "Scum And Villainy", null, 8, null),
                new TemplateAsset("Ship Sheet", "scum_ship", "Scum And Villainy", null, 8, null),
                new TemplateAsset("Blank", "blades_blank", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Cutter", "blades_cutter", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Hound", "blades_hound", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Leech", "blades_leech", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Lurk", "blades_lurk", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Slide", "blades_slide", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Spider", "blades_spider", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Whisper", "blades_whisper", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Crew Sheet", "blades_crew", "Blades In The Dark", null, 8, null),
                new TemplateAsset("Пустой", "клинки_пустой", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Артист", "клинки_артист", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Головорез", "клинки_головорез", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Ищейка", "клинки_ищейка", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Кукловод", "клинки_кукловод", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Мистик", "клинки_мистик", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Проныра", "клинки_проныра", "Клинки Во Тьме", "ru"),
                new TemplateAsset("Умелец", "клинки_умелец", "Клинки Во Тьме", "ru")};
        // Array order becomes list order, which is the order getAvailableAssets returns.
        assets = CollectionsKt.listOf(templateAssets);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
