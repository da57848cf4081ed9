package navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import formats.FormatConfig;

import kotlin.jvm.internal.Reflection;

import navigation.screens.Screen;

import serialization.BundleFormat;
import serialization.BundleSerializer;

/**
 * Представляет класс, который при своем создании/пересоздании получает некоторые данные(представленные объектом класса Screen),
 * определяющие состояние, в котором он находится
 * <p>
 * T - тип объекта класса Screen, используемого для хранения данных
 */
public interface ScreenHost<T extends Screen> {

    /**
     * Метод должен возвращать текущее значение переданного {@link Screen}
     *
     * @see ScreenHost.ScreenArgs#resolveScreen(ScreenHost)
     */
    @NonNull
    T getScreen();

    /**
     * Метод вызывается при создании {@link ScreenHost},
     * если данные не переданы со стороны {@link Router}
     */
    @NonNull
    T defaultScreen();

    /**
     * Метод должен возвращать текущее значение переданного {@link Intent}, с данными
     */
    @Nullable
    Intent getIntent();

    /**
     * Метод должен сохранять текущее значение переданного {@link Intent}, с данными
     */
    void setIntent(@NonNull Intent intent);

    /**
     * Методы работы с {@link Intent} для которых нужно задать {@link Screen}
     */
    ScreenIntents intents = ScreenIntents.INSTANCE;

    /**
     * Методы работы с {@link Intent} для которых нужно задать {@link Screen}
     */
    final class ScreenIntents {
        static final ScreenIntents INSTANCE = new ScreenIntents();

        private ScreenIntents() {}

        /**
         * Метод сохраняет экран в intent
         */
        public <T extends Screen> void putScreen(@NonNull Intent intent, @NonNull T screen) {
            // The key, the format and the Screen class here must match the ones resolveScreen
            // decodes with. Otherwise a screen written here is never found and the default screen
            // is used instead.
            FormatConfig.Default config = FormatConfig.Default.INSTANCE;
            Bundle bundle = BundleSerializer.encode(new BundleFormat(config), screen, Reflection.getOrCreateKotlinClass(Screen.class));
            intent.putExtra("activity_screen_key", bundle);
        }
    }

    /**
     * Методы по сохранению/загрузке состояния
     */
    final class ScreenArgs {

        /**
         * Метод является диспетчером сохранения/загрузки данных, соответствующих определенной точке входа.
         */
        @NonNull
        public static <T extends Screen> T resolveScreen(@NonNull ScreenHost<T> host) {
            // With no intent, a new empty one is stored on the host. The default screen written
            // below then stays with the host for later calls.
            Intent intent = host.getIntent();
            if (intent == null) {
                intent = new Intent();
                host.setIntent(intent);
            }
            FormatConfig.Default config = FormatConfig.Default.INSTANCE;
            Bundle bundle = intent.getBundleExtra("activity_screen_key");
            // The bundle is decoded as a Screen, not as T. A missing bundle gives null.
            Object argsMaybe = bundle != null ? BundleSerializer.decode(new BundleFormat(config), bundle, Reflection.getOrCreateKotlinClass(Screen.class), 0) : null;
            // A decoded value that is not a Screen counts as absent. The cast to T is unchecked,
            // so a Screen of another subtype passes here and fails only where the caller uses it.
            T screen = (argsMaybe instanceof Screen) ? (T) argsMaybe : null;
            // The default screen is encoded back into the intent. The next resolve then decodes it
            // and does not call defaultScreen again.
            if (screen == null) {
                screen = host.defaultScreen();
                Bundle newBundle = BundleSerializer.encode(new BundleFormat(config), screen, Reflection.getOrCreateKotlinClass(Screen.class));
                intent.putExtra("activity_screen_key", newBundle);
            }
            return screen;
        }

        /**
         * Never returns. It always throws an Exception with the message below, undeclared, through
         * sneakyThrow.
         */
        @Nullable
        public static <T extends Screen> T missingScreen(@NonNull ScreenHost<T> host) {
            try {
                throw new Exception("Activity was started a wrong way without screen params");
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Пробрасывает проверяемое исключение без его объявления
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original Throwable is thrown and no throws clause is
            // needed. The return type only lets callers write "throw sneakyThrow(...)".
            throw (T) thrown;
        }
    }
}
