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
 * Service locator for the app. Each shared object sits behind a Kotlin lazy, so it is built on the
 * first call to its getter and reused after that. Methods named create..., and also
 * getTemplateAssets, build a fresh object on every call.
 */
public final class AppContainer {
    private final Application application;
    private final SharedPreferences sharedPreferences;
    private final Context context;

    /**
     * Field names do not match their types, so go by the type. For example, syncManager holds the
     * Analytics that getFileStoreHandle returns.
     */
    private final Lazy<TrackerImpl> defaultConfig;
    private final Lazy<FileStore> fileStore;
    private final Lazy<PrefsStore> prefsStore;
    private final Lazy<LocalSource> notifier;
    private final Lazy<SessionStore> sessionStore;
    private final Lazy<ContextHolder> dataSource;
    private final Lazy<SheetRepository> bonusRepository;
    private final Lazy<AppRatingDialogTrigger> pageBuilder;
    private final Lazy<BillingManager> propertyStore;
    private final Lazy<PagesRepository> hintStore;
    private final Lazy<PropertiesRepository> analyticsHub;
    private final Lazy<PromoSuggestionManager> pageCache;
    private final Lazy<BonusTypesRepository> balanceStore;
    private final Lazy<PropertyTagsRepository> notificationStore;
    private final Lazy<ElementsRepository> offerRepository;
    private final Lazy<DarkThemeSettings> logHub;
    private final Lazy<PremiumAccount> tagRepository;
    private final Lazy<VersionChecker> versionChecker;
    private final Lazy<Analytics> syncManager;
    private final Lazy<ExportStatus> widgetFactory;
    private final Lazy<DataChangeListener> counterStore;
    private final Lazy<StateHolder> bonusCache;
    private final Lazy<RouterImpl> router;
    private final Lazy<ThemeStore> themeStore;

    public AppContainer(Application app, SharedPreferences sharedPreferences) {
        // Throws NullPointerException naming the parameter if app is null, before any field is
        // set.
        Intrinsics.checkNotNullParameter(app, "app");

        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        this.application = app;
        this.sharedPreferences = sharedPreferences;

        // The Application itself serves as the context, so getContext() lives as long as the
        // process, not as long as one screen.
        context = app;

        // Initializers only capture this, and none runs during construction, so the order of these
        // assignments does not matter. A getter reached before its field is assigned would throw
        // NullPointerException.
        final class RouterInitializer extends Lambda<RouterImpl> implements Function0<RouterImpl> {
            RouterInitializer() {
                super(0);
            }

            @Override
            public final RouterImpl invoke() {
                return new RouterImpl(application, getRouterFacade());
            }
        }
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls still build one
        // instance. An initializer that reaches its own lazy again, directly or through a cycle,
        // recurses until the stack overflows. Keep the dependency graph acyclic.
        router = LazyKt.lazy(new RouterInitializer());
        final class SessionStoreInitializer extends Lambda<SessionStore> implements Function0<SessionStore> {
            SessionStoreInitializer() {
                super(0);
            }

            @Override
            public final SessionStore invoke() {
                // SessionStore takes VersionChecker here, so the first database access also builds
                // VersionChecker.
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
        fileStore = LazyKt.lazy(new FileStoreInitializer());
        final class SyncManagerInitializer extends Lambda<Analytics> implements Function0<Analytics> {
            SyncManagerInitializer() {
                super(0);
            }

            @Override
            public final Analytics invoke() {
                // getRouterProvider hands over the FileStore singleton typed as PlatformAnalytics.
                return new Analytics(getDatabase(), getRouterProvider());
            }
        }
        syncManager = LazyKt.lazy(new SyncManagerInitializer());
        final class NotifierInitializer extends Lambda<LocalSource> implements Function0<LocalSource> {
            NotifierInitializer() {
                super(0);
            }

            @Override
            public final LocalSource invoke() {
                return new LocalSource(getContext());
            }
        }
        notifier = LazyKt.lazy(new NotifierInitializer());
        final class PrefsStoreInitializer extends Lambda<PrefsStore> implements Function0<PrefsStore> {
            PrefsStoreInitializer() {
                super(0);
            }

            @Override
            public final PrefsStore invoke() {
                return new PrefsStore(getSharedPreferences());
            }
        }
        prefsStore = LazyKt.lazy(new PrefsStoreInitializer());
        // Stateless initializer that builds one object when the lazy first asks.
        defaultConfig = LazyKt.lazy(DefaultConfigProvider.INSTANCE);
        final class DataSourceInitializer extends Lambda<ContextHolder> implements Function0<ContextHolder> {
            DataSourceInitializer() {
                super(0);
            }

            @Override
            public final ContextHolder invoke() {
                return new ContextHolder(getContext());
            }
        }
        dataSource = LazyKt.lazy(new DataSourceInitializer());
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
        final class BonusRepositoryInitializer extends Lambda<SheetRepository> implements Function0<SheetRepository> {
            BonusRepositoryInitializer() {
                super(0);
            }

            @Override
            public final SheetRepository invoke() {
                // Gets the single DataChangeListener from getCounterStore, so this repository and
                // the others built here all hold the same listener instance.
                return new SheetRepository(getDatabase(), getCounterStore(), getNavigationCallbacks());
            }
        }
        bonusRepository = LazyKt.lazy(new BonusRepositoryInitializer());
        bonusCache = LazyKt.lazy(BonusCacheProvider.INSTANCE);
        widgetFactory = LazyKt.lazy(WidgetFactoryProvider.INSTANCE);
        final class PageBuilderInitializer extends Lambda<AppRatingDialogTrigger> implements Function0<AppRatingDialogTrigger> {
            PageBuilderInitializer() {
                super(0);
            }

            @Override
            public final AppRatingDialogTrigger invoke() {
                // getPageRepository supplies the TrackerImpl singleton as a Tracker, and
                // getPrefsProvider supplies the PrefsStore as SimpleStorage.
                return new AppRatingDialogTrigger(getBonusRepository(), getWidgetFactory(), getPrefsProvider(), getPageRepository());
            }
        }
        pageBuilder = LazyKt.lazy(new PageBuilderInitializer());
        final class TagRepositoryInitializer extends Lambda<PremiumAccount> implements Function0<PremiumAccount> {
            TagRepositoryInitializer() {
                super(0);
            }

            @Override
            public final PremiumAccount invoke() {
                return new PremiumAccount(getPrefsProvider(), getPageRepository());
            }
        }
        tagRepository = LazyKt.lazy(new TagRepositoryInitializer());
        final class PropertyStoreInitializer extends Lambda<BillingManager> implements Function0<BillingManager> {
            PropertyStoreInitializer() {
                super(0);
            }

            @Override
            public final BillingManager invoke() {
                // Receives the Application directly, which is the same object as getContext().
                return new BillingManager(application, getTagRepository());
            }
        }
        propertyStore = LazyKt.lazy(new PropertyStoreInitializer());
        counterStore = LazyKt.lazy(CounterStoreProvider.INSTANCE);
        final class HintStoreInitializer extends Lambda<PagesRepository> implements Function0<PagesRepository> {
            HintStoreInitializer() {
                super(0);
            }

            @Override
            public final PagesRepository invoke() {
                return new PagesRepository(getDatabase(), getCounterStore());
            }
        }
        hintStore = LazyKt.lazy(new HintStoreInitializer());
        final class AnalyticsHubInitializer extends Lambda<PropertiesRepository> implements Function0<PropertiesRepository> {
            AnalyticsHubInitializer() {
                super(0);
            }

            @Override
            public final PropertiesRepository invoke() {
                // createDataSource builds a new Calculator here, separate from the one each
                // createNotificationBuilder call gets.
                return new PropertiesRepository(createDataSource(), getDatabase(), getFileStoreHandle(), getCounterStore());
            }
        }
        analyticsHub = LazyKt.lazy(new AnalyticsHubInitializer());
        final class VersionCheckerInitializer extends Lambda<VersionChecker> implements Function0<VersionChecker> {
            VersionCheckerInitializer() {
                super(0);
            }

            @Override
            public final VersionChecker invoke() {
                return new VersionChecker(getSharedPreferences());
            }
        }
        versionChecker = LazyKt.lazy(new VersionCheckerInitializer());
        final class PageCacheInitializer extends Lambda<PromoSuggestionManager> implements Function0<PromoSuggestionManager> {
            PageCacheInitializer() {
                super(0);
            }

            @Override
            public final PromoSuggestionManager invoke() {
                return new PromoSuggestionManager(getBonusRepository(), getHintStore(), getPrefsProvider());
            }
        }
        pageCache = LazyKt.lazy(new PageCacheInitializer());
        final class BalanceStoreInitializer extends Lambda<BonusTypesRepository> implements Function0<BonusTypesRepository> {
            BalanceStoreInitializer() {
                super(0);
            }

            @Override
            public final BonusTypesRepository invoke() {
                return new BonusTypesRepository(getDatabase(), getAnalyticsHub());
            }
        }
        balanceStore = LazyKt.lazy(new BalanceStoreInitializer());
        final class NotificationStoreInitializer extends Lambda<PropertyTagsRepository> implements Function0<PropertyTagsRepository> {
            NotificationStoreInitializer() {
                super(0);
            }

            @Override
            public final PropertyTagsRepository invoke() {
                return new PropertyTagsRepository(getDatabase(), getCounterStore(), getAnalyticsHub());
            }
        }
        notificationStore = LazyKt.lazy(new NotificationStoreInitializer());
        final class OfferRepositoryInitializer extends Lambda<ElementsRepository> implements Function0<ElementsRepository> {
            OfferRepositoryInitializer() {
                super(0);
            }

            @Override
            public final ElementsRepository invoke() {
                // Depends on five other singletons, including PropertiesRepository and
                // PremiumAccount, so building it first builds those too.
                return new ElementsRepository(getDatabase(), getAnalyticsHub(), getTagRepository(), getFileStoreHandle(), getCounterStore());
            }
        }
        offerRepository = LazyKt.lazy(new OfferRepositoryInitializer());
        final class LogHubInitializer extends Lambda<DarkThemeSettings> implements Function0<DarkThemeSettings> {
            LogHubInitializer() {
                super(0);
            }

            @Override
            public final DarkThemeSettings invoke() {
                return new DarkThemeSettings(getPrefsProvider());
            }
        }
        logHub = LazyKt.lazy(new LogHubInitializer());
    }

    /**
     * Throws NullPointerException if the platform returns null resources, instead of passing null
     * on.
     */
    public final Resources getResources() {
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final DataChangeListener getCounterStore() {
        return counterStore.getValue();
    }

    public final PagesRepository getHintStore() {
        return hintStore.getValue();
    }

    public final BillingManager getPropertyStore() {
        return propertyStore.getValue();
    }

    public final PremiumAccount getTagRepository() {
        return tagRepository.getValue();
    }

    public final PromoSuggestionManager getPageCache() {
        return pageCache.getValue();
    }

    public final PropertiesRepository getAnalyticsHub() {
        return analyticsHub.getValue();
    }

    public final PropertyTagsRepository getNotificationStore() {
        return notificationStore.getValue();
    }

    /**
     * Builds a new repository on every call, over the shared database.
     */
    public final PrinoRelRepository createPageLoader() {
        return new PrinoRelRepository(getDatabase());
    }

    /**
     * Returns the same lazily built RouterImpl as getRouterImpl, typed as the Router interface.
     */
    public final Router getRouterComponent() {
        return getRouterImpl();
    }

    public final RouterImpl getRouterImpl() {
        return router.getValue();
    }

    public final SheetRepository getBonusRepository() {
        return bonusRepository.getValue();
    }

    /**
     * Not cached: each call returns a new catalog.
     */
    public final TemplateAssetCatalog getTemplateAssets() {
        return new TemplateAssetCatalog();
    }

    /**
     * Returns the Analytics singleton, not a FileStore. FileStore is reachable only through
     * getRouterProvider.
     */
    public final Analytics getFileStoreHandle() {
        return syncManager.getValue();
    }

    public final AppRatingDialogTrigger getPageBuilder() {
        return pageBuilder.getValue();
    }

    public final StateHolder getBonusCache() {
        return bonusCache.getValue();
    }

    public final BonusTypesRepository getBalanceStore() {
        return balanceStore.getValue();
    }

    /**
     * Builds a new Calculator on every call; no caller shares one.
     */
    public final Calculator createDataSource() {
        return new Calculator();
    }

    public final VersionChecker getVersionChecker() {
        return versionChecker.getValue();
    }

    public final DarkThemeSettings getLogHub() {
        return logHub.getValue();
    }

    /**
     * Every repository reads the one Database owned by the SessionStore singleton. The first call
     * builds SessionStore.
     */
    public final Database getDatabase() {
        return getSessionStore().getDatabase();
    }

    /**
     * Returns the ThemeStore singleton typed as SheetSource; RouterImpl is built with it.
     */
    public final SheetSource getRouterFacade() {
        return getRouter();
    }

    public final ElementsRepository getOfferRepository() {
        return offerRepository.getValue();
    }

    /**
     * Builds a new helper per call, on the application context.
     */
    public final ExportImportFileHelper createUrlResolver() {
        return new ExportImportFileHelper(this.context);
    }

    /**
     * Builds a new manager per call, but over the shared database, PagesRepository and change
     * listener.
     */
    public final ExportImportManager createSyncRequest() {
        return new ExportImportManager(getDatabase(), getHintStore(), getCounterStore());
    }

    public final ExportStatus getWidgetFactory() {
        return widgetFactory.getValue();
    }

    /**
     * Each call gets its own Calculator but shares the database and PropertiesRepository.
     */
    public final FormulaRepository createNotificationBuilder() {
        return new FormulaRepository(createDataSource(), getDatabase(), getAnalyticsHub());
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Whether the what's new sheet is due: stored in the preferences, per app version.
     */
    public final ChangelogShownPreference getChangelogShownPreference() {
        return new ChangelogShownPreference(getPrefsProvider(), getPageRepository().getVersion());
    }

    /**
     * The private getters below only narrow a singleton to the interface a constructor expects.
     * They add no instance of their own.
     */
    private final SheetDataSource getNavigationCallbacks() {
        return getNotifier();
    }

    private final LocalSource getNotifier() {
        return notifier.getValue();
    }

    private final Tracker getPageRepository() {
        return getDefaultConfig();
    }

    private final TrackerImpl getDefaultConfig() {
        return defaultConfig.getValue();
    }

    private final PlatformAnalytics getRouterProvider() {
        return getFileStore();
    }

    private final FileStore getFileStore() {
        return fileStore.getValue();
    }

    private final SimpleStorage getPrefsProvider() {
        return getPrefsStore();
    }

    private final PrefsStore getPrefsStore() {
        return prefsStore.getValue();
    }

    private final SessionStore getSessionStore() {
        return sessionStore.getValue();
    }

    private final ThemeStore getRouter() {
        return themeStore.getValue();
    }

}
