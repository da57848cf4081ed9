package selecticon;

import presenter.BasePresenter;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import navigation.Router;

import org.jetbrains.annotations.NotNull;

import app.pages.SheetIcon;

import app.transaction.TransactionScope;

import navigation.screens.SelectIconScreen;

import kotlin.collections.ArraysKt;

/**
 * Presenter for icon selection. It publishes one state listing every SheetIcon constant, in the
 * order values() returns them. When the view reports a click, it hands the screen and the chosen
 * icon to router.postResultAndClose. As a CoroutineScope it reuses the coroutine context of the
 * injected TransactionScope.
 */
public final class SelectIconViewModel extends BasePresenter<SelectIconState> implements CoroutineScope {

    private final Router router;
    private final SelectIconScreen screen;
    private final TransactionScope screenCoroutineScope;

    public SelectIconViewModel(Router router, SelectIconScreen screen, TransactionScope screenCoroutineScope) {
        super();
        this.router = router;
        this.screen = screen;
        this.screenCoroutineScope = screenCoroutineScope;

        // The initial state lists every SheetIcon constant. A click only forwards to onIconClick.
        setState(new SelectIconState(ArraysKt.toList(SheetIcon.values()), icon -> {
            onIconClick(icon);
            return Unit.INSTANCE;
        }));

    }

    private void onIconClick(SheetIcon icon) {
        // The SelectIconScreen this presenter was created for is passed along with the icon, so
        // the router can tell which screen the result belongs to.
        router.postResultAndClose(screen, icon);
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines started in this scope run in screenCoroutineScope's context rather than one
        // of their own.
        return screenCoroutineScope.getCoroutineContext();
    }
}
