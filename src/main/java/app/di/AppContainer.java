/*
 * Builds and hands out the app's shared services from one Application and its SharedPreferences.
 * Most services sit in a kotlin Lazy field. That field's initializer runs on the first matching
 * get call and calls other getters, so the first request for a service builds the whole chain it
 * needs, and later calls return the cached instance. The create methods, getTemplateAssets and
 * getChangelogShownPreference build a new object on every call instead. State is shared through
 * common singletons: one DataChangeListener, one PropertiesRepository, one PrefsStore and one
 * SharedPreferences object reach every service that asks for them.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import analytics.Analytics;
import analytics.FileStore;
import analytics.PlatformAnalytics;
import app.bonuses.BonusTypesRepository;
import app.changelog.ChangelogShownPreference;
import kotlin.Lazy;
import kotlin.LazyKt;
import db.SessionStore;
import app.elements.ElementsRepository;
import app.elements.PremiumAccount;
import app.expression.Calculator;
import app.pages.PagesRepository;
import app.promo.AppRatingDialogTrigger;
import app.promo.PromoSuggestionManager;
import app.property.PropertiesRepository;
import app.prinorel.PrinoRelRepository;
import app.sheet.insert.ExportImportFileHelper;
import app.sheet.insert.ExportImportManager;
import app.sheet.insert.ExportStatus;
import app.state.ContextHolder;
import app.state.StateHolder;
import util.PrefsStore;
import app.util.SimpleStorage;
import app.util.Tracker;
import app.util.TrackerImpl;
import com.talrera.charactersheet.navigation.RouterImpl;
import database.schema.Database;
import kotlin.jvm.functions.Function0;
import formula.FormulaRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.DarkThemeSettings;
import navigation.Router;
import app.data.DataChangeListener;
import version.VersionChecker;
import sheet.LocalSource;
import sheet.SheetDataSource;
import sheet.repository.SheetRepository;
import sheet.SheetSource;
import sheet.ThemeStore;
import tags.PropertyTagsRepository;
import templates.assets.TemplateAssetCatalog;
import billing.BillingManager;

/**
 * Caching is per container: two AppContainer objects built from the same Application would each
 * create their own set of services.
 */
public final class AppContainer {
    private final Application application;
    private final SharedPreferences sharedPreferences;
    /**
     * The same Application object as application, kept under the Context type for services that
     * only need a Context.
     */
    private final Context context;

    /**
     * Each Lazy below is created in the constructor but filled only on its first getValue, through
     * the matching getter. Under kotlin's default synchronized mode the initializer runs once even
     * when several threads ask at the same time.
     */
    private final Lazy<TrackerImpl> trackerImpl;
    private final Lazy<FileStore> fileStore;
    private final Lazy<PrefsStore> prefsStore;
    private final Lazy<LocalSource> localSource;
    private final Lazy<SessionStore> sessionStore;
    private final Lazy<ContextHolder> contextHolder;
    private final Lazy<SheetRepository> sheetRepository;
    private final Lazy<AppRatingDialogTrigger> appRatingDialogTrigger;
    private final Lazy<BillingManager> propertyStore;
    private final Lazy<PagesRepository> pagesRepository;
    private final Lazy<PropertiesRepository> propertiesRepository;
    private final Lazy<PromoSuggestionManager> promoSuggestionManager;
    private final Lazy<BonusTypesRepository> bonusTypesRepository;
    private final Lazy<PropertyTagsRepository> propertyTagsRepository;
    private final Lazy<ElementsRepository> elementsRepository;
    private final Lazy<DarkThemeSettings> darkThemeSettings;
    private final Lazy<PremiumAccount> tagRepository;
    private final Lazy<VersionChecker> versionChecker;
    private final Lazy<Analytics> analytics;
    private final Lazy<ExportStatus> exportStatus;
    private final Lazy<DataChangeListener> dataChangeListener;
    private final Lazy<StateHolder> stateHolder;
    private final Lazy<RouterImpl> router;
    private final Lazy<ThemeStore> themeStore;

    /**
     * Only wires initializers: it calls no getter and no getValue, so no service is built here and
     * the order of the assignments below does not matter. A getter called inside the constructor
     * before its field was assigned would read a null Lazy.
     */
    public AppContainer(Application app, SharedPreferences sharedPreferences) {
        // Rejects a null app before any field is assigned, so the container never holds a null
        // application.
        Intrinsics.checkNotNullParameter(app, "app");

        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        this.application = app;
        this.sharedPreferences = sharedPreferences;

        // An Application is itself a Context, so every context-taking service below receives the
        // application object.
        context = app;

        // A local class capturing this container, so its invoke can call the container's getters
        // when the Lazy first runs it; every other Initializer class below follows the same
        // pattern.
        final class RouterInitializer extends Lambda<RouterImpl> implements Function0<RouterImpl> {
            RouterInitializer() {
                // Passes arity zero to Lambda, matching the no-argument invoke of Function0.
                super(0);
            }

            @Override
            public final RouterImpl invoke() {
                // getSheetSource returns the ThemeStore singleton, so the first router request
                // also builds ThemeStore from the shared preferences.
                return new RouterImpl(application, getSheetSource());
            }
        }
        router = LazyKt.lazy(new RouterInitializer());
        final class SessionStoreInitializer extends Lambda<SessionStore> implements Function0<SessionStore> {
            SessionStoreInitializer() {
                super(0);
            }

            @Override
            public final SessionStore invoke() {
                // getVersionChecker builds the VersionChecker first, so the first getDatabase call
                // creates VersionChecker and then SessionStore.
                return new SessionStore(getContext(), getVersionChecker());
            }
        }
        sessionStore = LazyKt.lazy(new SessionStoreInitializer());
        final class FileStoreInitializer extends Lambda<FileStore> implements Function0<FileStore> {
            FileStoreInitializer() {
                super(0);
            }

            @Override
            public final FileStore invoke() {
                return new FileStore(getContext());
            }
        }
        // FileStore is read only through getPlatformAnalytics, which only the Analytics
        // initializer calls, so it is built together with Analytics.
        fileStore = LazyKt.lazy(new FileStoreInitializer());
        final class AnalyticsInitializer extends Lambda<Analytics> implements Function0<Analytics> {
            AnalyticsInitializer() {
                super(0);
            }

            @Override
            public final Analytics invoke() {
                // getPlatformAnalytics hands over the FileStore singleton typed as PlatformAnalytics.
                return new Analytics(getDatabase(), getPlatformAnalytics());
            }
        }
        analytics = LazyKt.lazy(new AnalyticsInitializer());
        final class LocalSourceInitializer extends Lambda<LocalSource> implements Function0<LocalSource> {
            LocalSourceInitializer() {
                super(0);
            }

            @Override
            public final LocalSource invoke() {
                return new LocalSource(getContext());
            }
        }
        // LocalSource is reached only through getSheetDataSource, so it is built on the first
        // getSheetRepository call.
        localSource = LazyKt.lazy(new LocalSourceInitializer());
        final class PrefsStoreInitializer extends Lambda<PrefsStore> implements Function0<PrefsStore> {
            PrefsStoreInitializer() {
                super(0);
            }

            @Override
            public final PrefsStore invoke() {
                // PrefsStore, ThemeStore and VersionChecker each receive the same
                // SharedPreferences object that was passed to the constructor.
                return new PrefsStore(getSharedPreferences());
            }
        }
        prefsStore = LazyKt.lazy(new PrefsStoreInitializer());
        // The static provider captures nothing, so one provider object can serve here; the
        // TrackerImpl it builds is still cached by this container's own Lazy.
        trackerImpl = LazyKt.lazy(TrackerImplProvider.INSTANCE);
        final class ContextHolderInitializer extends Lambda<ContextHolder> implements Function0<ContextHolder> {
            ContextHolderInitializer() {
                super(0);
            }

            @Override
            public final ContextHolder invoke() {
                return new ContextHolder(getContext());
            }
        }
        contextHolder = LazyKt.lazy(new ContextHolderInitializer());
        final class ThemeStoreInitializer extends Lambda<ThemeStore> implements Function0<ThemeStore> {
            ThemeStoreInitializer() {
                super(0);
            }

            @Override
            public final ThemeStore invoke() {
                return new ThemeStore(getSharedPreferences());
            }
        }
        themeStore = LazyKt.lazy(new ThemeStoreInitializer());
        final class SheetRepositoryInitializer extends Lambda<SheetRepository> implements Function0<SheetRepository> {
            SheetRepositoryInitializer() {
                super(0);
            }

            @Override
            public final SheetRepository invoke() {
                // Gets the single DataChangeListener from getDataChangeListener, so this repository and
                // the others built here all hold the same listener instance.
                return new SheetRepository(getDatabase(), getDataChangeListener(), getSheetDataSource());
            }
        }
        sheetRepository = LazyKt.lazy(new SheetRepositoryInitializer());
        // StateHolder and ExportStatus need no arguments, so their lazies also use capture-free
        // static providers.
        stateHolder = LazyKt.lazy(StateHolderProvider.INSTANCE);
        exportStatus = LazyKt.lazy(ExportStatusProvider.INSTANCE);
        final class AppRatingDialogTriggerInitializer extends Lambda<AppRatingDialogTrigger> implements Function0<AppRatingDialogTrigger> {
            AppRatingDialogTriggerInitializer() {
                super(0);
            }

            @Override
            public final AppRatingDialogTrigger invoke() {
                // getTracker supplies the TrackerImpl singleton as a Tracker, and
                // getSimpleStorage supplies the PrefsStore as SimpleStorage.
                return new AppRatingDialogTrigger(getSheetRepository(), getExportStatus(), getSimpleStorage(), getTracker());
            }
        }
        // AppRatingDialogTrigger receives the same ExportStatus instance that getExportStatus
        // returns to every other caller.
        appRatingDialogTrigger = LazyKt.lazy(new AppRatingDialogTriggerInitializer());
        final class TagRepositoryInitializer extends Lambda<PremiumAccount> implements Function0<PremiumAccount> {
            TagRepositoryInitializer() {
                super(0);
            }

            @Override
            public final PremiumAccount invoke() {
                // PremiumAccount shares the PrefsStore and TrackerImpl singletons with
                // AppRatingDialogTrigger and the other services that take a SimpleStorage or a
                // Tracker.
                return new PremiumAccount(getSimpleStorage(), getTracker());
            }
        }
        tagRepository = LazyKt.lazy(new TagRepositoryInitializer());
        final class PropertyStoreInitializer extends Lambda<BillingManager> implements Function0<BillingManager> {
            PropertyStoreInitializer() {
                super(0);
            }

            @Override
            public final BillingManager invoke() {
                // BillingManager gets the Application and the cached PremiumAccount, so the first
                // getPropertyStore call also builds PremiumAccount, PrefsStore and TrackerImpl.
                return new BillingManager(application, getTagRepository());
            }
        }
        propertyStore = LazyKt.lazy(new PropertyStoreInitializer());
        // One DataChangeListener per container, handed to every repository here and to each
        // ExportImportManager.
        dataChangeListener = LazyKt.lazy(DataChangeListenerProvider.INSTANCE);
        final class PagesRepositoryInitializer extends Lambda<PagesRepository> implements Function0<PagesRepository> {
            PagesRepositoryInitializer() {
                super(0);
            }

            @Override
            public final PagesRepository invoke() {
                return new PagesRepository(getDatabase(), getDataChangeListener());
            }
        }
        pagesRepository = LazyKt.lazy(new PagesRepositoryInitializer());
        final class PropertiesRepositoryInitializer extends Lambda<PropertiesRepository> implements Function0<PropertiesRepository> {
            PropertiesRepositoryInitializer() {
                super(0);
            }

            @Override
            public final PropertiesRepository invoke() {
                // createCalculator builds a new Calculator here, separate from the one each
                // createFormulaRepository call gets.
                return new PropertiesRepository(createCalculator(), getDatabase(), getAnalytics(), getDataChangeListener());
            }
        }
        // Java evaluates arguments left to right, so the first getPropertiesRepository call builds
        // a fresh Calculator, then the Database through VersionChecker and SessionStore, then
        // Analytics with FileStore, and finally the DataChangeListener.
        propertiesRepository = LazyKt.lazy(new PropertiesRepositoryInitializer());
        final class VersionCheckerInitializer extends Lambda<VersionChecker> implements Function0<VersionChecker> {
            VersionCheckerInitializer() {
                super(0);
            }

            @Override
            public final VersionChecker invoke() {
                // Built from the raw SharedPreferences, not through PrefsStore.
                return new VersionChecker(getSharedPreferences());
            }
        }
        versionChecker = LazyKt.lazy(new VersionCheckerInitializer());
        final class PromoSuggestionManagerInitializer extends Lambda<PromoSuggestionManager> implements Function0<PromoSuggestionManager> {
            PromoSuggestionManagerInitializer() {
                super(0);
            }

            @Override
            public final PromoSuggestionManager invoke() {
                // The first request here also builds SheetRepository with LocalSource and
                // PagesRepository, if they do not yet exist.
                return new PromoSuggestionManager(getSheetRepository(), getPagesRepository(), getSimpleStorage());
            }
        }
        promoSuggestionManager = LazyKt.lazy(new PromoSuggestionManagerInitializer());
        final class BonusTypesRepositoryInitializer extends Lambda<BonusTypesRepository> implements Function0<BonusTypesRepository> {
            BonusTypesRepositoryInitializer() {
                super(0);
            }

            @Override
            public final BonusTypesRepository invoke() {
                // Shares the cached PropertiesRepository with PropertyTagsRepository,
                // ElementsRepository and every FormulaRepository.
                return new BonusTypesRepository(getDatabase(), getPropertiesRepository());
            }
        }
        bonusTypesRepository = LazyKt.lazy(new BonusTypesRepositoryInitializer());
        final class PropertyTagsRepositoryInitializer extends Lambda<PropertyTagsRepository> implements Function0<PropertyTagsRepository> {
            PropertyTagsRepositoryInitializer() {
                super(0);
            }

            @Override
            public final PropertyTagsRepository invoke() {
                return new PropertyTagsRepository(getDatabase(), getDataChangeListener(), getPropertiesRepository());
            }
        }
        propertyTagsRepository = LazyKt.lazy(new PropertyTagsRepositoryInitializer());
        final class ElementsRepositoryInitializer extends Lambda<ElementsRepository> implements Function0<ElementsRepository> {
            ElementsRepositoryInitializer() {
                super(0);
            }

            @Override
            public final ElementsRepository invoke() {
                // A first getElementsRepository call traced left to right builds the Database
                // (VersionChecker, SessionStore), PropertiesRepository (Calculator, Analytics,
                // FileStore, listener), and PremiumAccount (PrefsStore, TrackerImpl). It then
                // reuses the cached Analytics and listener.
                return new ElementsRepository(getDatabase(), getPropertiesRepository(), getTagRepository(), getAnalytics(), getDataChangeListener());
            }
        }
        elementsRepository = LazyKt.lazy(new ElementsRepositoryInitializer());
        final class DarkThemeSettingsInitializer extends Lambda<DarkThemeSettings> implements Function0<DarkThemeSettings> {
            DarkThemeSettingsInitializer() {
                super(0);
            }

            @Override
            public final DarkThemeSettings invoke() {
                // Gets the PrefsStore as its SimpleStorage, the same instance given to the promo,
                // rating and premium services.
                return new DarkThemeSettings(getSimpleStorage());
            }
        }
        darkThemeSettings = LazyKt.lazy(new DarkThemeSettingsInitializer());
    }

    public final Resources getResources() {
        Resources resources = application.getResources();
        // Checks the platform call's result, so a null Resources fails here, labelled
        // app.resources, rather than later at a caller.
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final DataChangeListener getDataChangeListener() {
        return dataChangeListener.getValue();
    }

    public final PagesRepository getPagesRepository() {
        return pagesRepository.getValue();
    }

    public final BillingManager getPropertyStore() {
        return propertyStore.getValue();
    }

    public final PremiumAccount getTagRepository() {
        return tagRepository.getValue();
    }

    public final PromoSuggestionManager getPromoSuggestionManager() {
        return promoSuggestionManager.getValue();
    }

    public final PropertiesRepository getPropertiesRepository() {
        return propertiesRepository.getValue();
    }

    public final PropertyTagsRepository getPropertyTagsRepository() {
        return propertyTagsRepository.getValue();
    }

    /**
     * Builds a new PrinoRelRepository on every call, over the current getDatabase result.
     */
    public final PrinoRelRepository createPrinoRelRepository() {
        return new PrinoRelRepository(getDatabase());
    }

    /**
     * Returns the same cached RouterImpl as getRouterImpl, typed as the Router interface.
     */
    public final Router getRouter() {
        return getRouterImpl();
    }

    public final RouterImpl getRouterImpl() {
        return router.getValue();
    }

    public final SheetRepository getSheetRepository() {
        return sheetRepository.getValue();
    }

    /**
     * Not cached: each call returns a fresh TemplateAssetCatalog.
     */
    public final TemplateAssetCatalog getTemplateAssets() {
        return new TemplateAssetCatalog();
    }

    /**
     * Returns the Analytics singleton, not a FileStore. FileStore is reachable only through
     * getPlatformAnalytics.
     */
    public final Analytics getAnalytics() {
        return analytics.getValue();
    }

    public final AppRatingDialogTrigger getAppRatingDialogTrigger() {
        return appRatingDialogTrigger.getValue();
    }

    public final StateHolder getStateHolder() {
        return stateHolder.getValue();
    }

    public final BonusTypesRepository getBonusTypesRepository() {
        return bonusTypesRepository.getValue();
    }

    /**
     * Nothing is cached here, so each caller gets a separate Calculator instance.
     */
    public final Calculator createCalculator() {
        return new Calculator();
    }

    public final VersionChecker getVersionChecker() {
        return versionChecker.getValue();
    }

    public final DarkThemeSettings getDarkThemeSettings() {
        return darkThemeSettings.getValue();
    }

    /**
     * Asks SessionStore on every call instead of caching a Database here, so the first call builds
     * VersionChecker and SessionStore.
     */
    public final Database getDatabase() {
        return getSessionStore().getDatabase();
    }

    /**
     * Exposes the ThemeStore singleton under the SheetSource type.
     */
    public final SheetSource getSheetSource() {
        return getThemeStore();
    }

    public final ElementsRepository getElementsRepository() {
        return elementsRepository.getValue();
    }

    /**
     * A new helper per call, given the Application as its context.
     */
    public final ExportImportFileHelper createExportImportFileHelper() {
        return new ExportImportFileHelper(this.context);
    }

    public final ExportImportManager createExportImportManager() {
        // A new manager per call, but it shares the cached PagesRepository and DataChangeListener
        // with the rest of the container.
        return new ExportImportManager(getDatabase(), getPagesRepository(), getDataChangeListener());
    }

    public final ExportStatus getExportStatus() {
        return exportStatus.getValue();
    }

    public final FormulaRepository createFormulaRepository() {
        // A new FormulaRepository per call with its own Calculator over the shared
        // PropertiesRepository; a first call here also builds PropertiesRepository and its chain.
        return new FormulaRepository(createCalculator(), getDatabase(), getPropertiesRepository());
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Whether the what's new sheet is due: stored in the preferences, per app version.
     */
    public final ChangelogShownPreference getChangelogShownPreference() {
        // Built on each call; the version is read from the cached TrackerImpl at that moment and
        // passed in.
        return new ChangelogShownPreference(getSimpleStorage(), getTracker().getVersion());
    }

    /**
     * The private getters below return a cached singleton under a narrower type; each returns the
     * very instance its Lazy holds.
     */
    private final SheetDataSource getSheetDataSource() {
        return getLocalSource();
    }

    private final LocalSource getLocalSource() {
        return localSource.getValue();
    }

    private final Tracker getTracker() {
        return getTrackerImpl();
    }

    private final TrackerImpl getTrackerImpl() {
        return trackerImpl.getValue();
    }

    private final PlatformAnalytics getPlatformAnalytics() {
        return getFileStore();
    }

    private final FileStore getFileStore() {
        return fileStore.getValue();
    }

    /**
     * SimpleStorage callers all receive the one PrefsStore.
     */
    private final SimpleStorage getSimpleStorage() {
        return getPrefsStore();
    }

    private final PrefsStore getPrefsStore() {
        return prefsStore.getValue();
    }

    private final SessionStore getSessionStore() {
        return sessionStore.getValue();
    }

    private final ThemeStore getThemeStore() {
        return themeStore.getValue();
    }

}
