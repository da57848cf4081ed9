/*
 * Abstract base for the main screens, serialized polymorphically. Companion.serializer returns a
 * sealed-class serializer that MainScreenSerializerFactory builds once, on first request, and a
 * lazy static field holds. The write methods here add no elements and only pass the Screen part
 * through to Screen.write$Self.
 */
package navigation.screens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.features.id.Id;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Базовый класс главных экранов; сериализуется как sealed-иерархия.
 */
@Serializable
public abstract class MainScreen extends Screen {
	public static final Companion Companion = new Companion(null);
	/**
	 * In PUBLICATION mode, concurrent first calls may each run the factory, but every caller then
	 * receives the first value stored.
	 */
	private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainScreenSerializerFactory.INSTANCE);

	private MainScreen() {
		super(null);
	}

	public MainScreen(int i, SerializationConstructorMarker serializationConstructorMarker) {
		super(i, serializationConstructorMarker);
	}

	public MainScreen(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}

	public static final Lazy access$getSerializerLazy$cp() {
		return serializerLazy;
	}

	public static final void write$Self(MainScreen mainScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
		Screen.write$Self(mainScreen, compositeEncoder, serialDescriptor);
	}

	/**
	 * Forwards unchanged to write$Self.
	 */
	public static final void write(MainScreen mainScreen, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
		write$Self(mainScreen, compositeEncoder, serialDescriptor);
	}

	public abstract Id getElementId();

	/**
	 * Класс для получения сериализатора для общего класса
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		private final Lazy<KSerializer<Object>> getSerializerLazy() {
			return MainScreen.access$getSerializerLazy$cp();
		}

		public final KSerializer<MainScreen> serializer() {
			// The first call triggers construction through the factory. The Object-typed
			// serializer is then cast to the MainScreen type.
			return (KSerializer) getSerializerLazy().getValue();
		}
	}
}
